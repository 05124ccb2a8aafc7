package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A ChoiceMode allows selection of items on each ViewGroup in the
 * RecyclerView adapter.
 */
public interface ChoiceMode {

    boolean isChecked(int position);

    void clearChecks();

    void setChecked(int position, boolean t);

    public int getCheckedCount();

    /**
     * Returns the checked positions, used to look up the matching models.
     */
    public ArrayList<Integer> getAllPositions();

    public void onRestoreInstanceState(Bundle savedInstanceState);

    public void onSaveInstanceState(Bundle outState);
}

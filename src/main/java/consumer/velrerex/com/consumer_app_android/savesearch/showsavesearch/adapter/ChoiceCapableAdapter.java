package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter whose rows can be checked; the checks are kept by its ChoiceMode.
 */
public abstract class ChoiceCapableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final ChoiceMode choiceMode;

    public ChoiceCapableAdapter(ChoiceMode choiceMode) {
        this.choiceMode = choiceMode;
    }

    public void onChecked(RecyclerView.ViewHolder holder, int position, boolean isChecked) {
        choiceMode.setChecked(position, isChecked);
    }

    /**
     * Unchecks every row and redraws the list.
     */
    public void clearChecks() {
        choiceMode.clearChecks();
        notifyDataSetChanged();
    }

    public boolean isChecked(int position) {
        return choiceMode.isChecked(position);
    }

    public int getCheckedCount() {
        return choiceMode.getCheckedCount();
    }

    public ArrayList<Integer> getAllPositions() {
        return choiceMode.getAllPositions();
    }
}

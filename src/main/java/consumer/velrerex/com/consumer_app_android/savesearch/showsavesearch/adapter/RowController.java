/*
 * A view holder for one saved-search row whose selection state lives in its check box. Tapping the
 * card toggles the box, and every check change, whether it comes from a tap or is set directly, is
 * sent to the adapter with the holder's current adapter position. The holder also exposes the card
 * and the bottom frame through ItemTouchHelperViewHolder.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;

public class RowController extends RecyclerView.ViewHolder implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, ItemTouchHelperViewHolder {

    private ChoiceCapableAdapter adapter;

    @Bind(R.id.cardView)
    public RelativeLayout cardView;

    @Bind(R.id.bottom)
    public RelativeLayout mBottomFrame;


    @Bind(R.id.save_search_arrow)
    public CheckBox checkBox;

    @Bind(R.id.save_search_title)
    public TextView mSaveSearchTitleView;

    @Bind(R.id.save_search_listing_count)
    public TextView mSaveSearchListingCount;


    /**
     * The fields must be bound before the listeners are attached, because the listeners are set on
     * the bound views.
     */
    RowController(ChoiceCapableAdapter adapter, View row) {
        super(row);
        this.adapter = adapter;
        ButterKnife.bind(this, row);

        // The tag lets onClick recover the holder from the clicked view.
        cardView.setTag(this);
        cardView.setClickable(true);
        cardView.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        RowController holder = (RowController) v.getTag();

        // The click only flips the box. The adapter learns of the change through onCheckedChanged,
        // which is the single path for reporting it.
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);

        } else {
            holder.checkBox.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The position is read at the moment of the change. During a pending layout RecyclerView
        // can return NO_POSITION, which is -1.
        adapter.onChecked(this, getAdapterPosition(), isChecked);
    }

    public ChoiceCapableAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }

    @Override
    public ViewGroup getCardView() {
        return cardView;
    }

    @Override
    public void setBottomView() {
        mBottomFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public RelativeLayout getBottomView() {
        return mBottomFrame;
    }

    @Override
    public ImageButton getImageView() {
        return null;
    }
}

/*
 * Acts as the header row of an expandable saved-search list. It binds its views, routes clicks and
 * long presses on the card area to listeners supplied by its creator, and turns a drop-down arrow
 * to mirror the expanded state kept by ParentViewHolder. It also implements
 * ItemTouchHelperViewHolder, exposing the card and the bottom frame to touch-handling code.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;

public class SaveSearchGroupHolder extends ParentViewHolder implements ItemTouchHelperViewHolder {
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    /**
     * View.setRotation exists only from API 11 onward, so this flag guards the arrow turn; it is
     * computed once when the class loads.
     */
    private static final boolean HONEYCOMB_AND_ABOVE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;


    @Bind(R.id.save_search_title)
    public TextView mSaveSearchTitleView;
    @Bind(R.id.save_search_listing_count)
    public TextView mSaveSearchListingCount;
    @Bind(R.id.save_search_arrow)
    public ImageButton mParentDropDownArrow;
    @Bind(R.id.bottom)
    public RelativeLayout mBottomFrame;
    @Bind(R.id.cardView)
    public RelativeLayout cardView;

    public SaveSearchGroupHolder(View itemView, View.OnLongClickListener onLongClickListner, View.OnClickListener parentClickListner) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setClickable(true);
        // Storing the holder as a tag under cardview_onlongclick lets a shared listener recover
        // which row was pressed from the clicked view alone.
        cardView.setTag(R.id.cardview_onlongclick, this);
        cardView.setOnLongClickListener(onLongClickListner);
        cardView.setOnClickListener(parentClickListner);
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The superclass call records the state first. The arrow is then set to 180 degrees when
        // expanded and 0 when collapsed; these are absolute angles, so repeated calls do not add
        // up.
        super.setExpanded(expanded);
        if (HONEYCOMB_AND_ABOVE) {
            if (expanded) {
                mParentDropDownArrow.setRotation(ROTATED_POSITION);
            } else {
                mParentDropDownArrow.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }

    @Override
    public ImageButton getImageView() {
        return null;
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

}

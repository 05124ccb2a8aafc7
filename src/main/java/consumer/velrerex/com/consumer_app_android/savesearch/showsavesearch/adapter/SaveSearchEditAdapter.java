/*
 * Lists saved searches as flat, checkable cards for an edit mode, one RowController per row.
 * Checked state is held by the ChoiceCapableAdapter superclass. Each change to it recolours the
 * card and updates the action-mode title through the IActionModeListener. When the last checked
 * row is unchecked, the action mode set by setActiveMode is finished. setChecked asks for one row
 * to be checked on its next bind, and both swipe and drag are turned off.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.interfaces.IActionModeListener;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperAdapter;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SaveSearchEditAdapter extends ChoiceCapableAdapter<RowController> implements ItemTouchHelperAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private Locale mLocale;
    private ArrayList<ParentObject> items;
    /**
     * Stays null until setActiveMode is called. While it is null, unchecking a row leaves the
     * title and the card colour unchanged.
     */
    private ActionMode activeMode = null;
    private RowController controller;
    private ArrayList<RowController> viewHolderlist = new ArrayList<>();
    private View.OnClickListener checkBoxClick;
    private ActionMode.Callback mActiveModeCallback;
    private IActionModeListener listener;
    /**
     * -1 means no row is waiting to be checked by setChecked.
     */
    private int position = -1;
    private Activity mActivity;

    public SaveSearchEditAdapter(Activity activity, IActionModeListener listener, ActionMode.Callback actionModeCallback, ArrayList<ParentObject> itemList) {
        super(new MultiChoiceMode());
        this.context = activity;
        mInflater = LayoutInflater.from(context);
        mLocale = ConsumerApplication.mCountry.getCountryLocale();
        mActiveModeCallback = actionModeCallback;
        mActivity = activity;
        this.listener = listener;
        items = itemList;

    }



    @Override
    public RowController onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.save_search_row_edit_parent, parent, false);
        controller = new RowController(this, v);
        viewHolderlist.add(controller);
        return controller;
    }


    @Override
    public void onBindViewHolder(RowController holder, int position) {
        controller = holder;
        // Every entry in items must be a SaveSearchModel; the count text follows the same
        // empty-or-locale-grouped rule as the expandable list.
        SaveSearchModel model = (SaveSearchModel) items.get(position);
        controller.mSaveSearchTitleView.setText(model.title);
        String listingCount;
        if(model.listingCount.isEmpty()) {
            listingCount = "0";
        } else  listingCount = (NumberFormat.getNumberInstance(mLocale).format(Integer.parseInt(model.listingCount)));
        holder.mSaveSearchListingCount.setText(listingCount + " " + context.getString(R.string.save_search_cars_available));
        // A recycled holder takes this row's own check state and colour; the listener is off
        // meanwhile, so showing the state reports no change.
        boolean checked = isChecked(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checked);
        holder.checkBox.setOnCheckedChangeListener(holder);
        holder.getCardView().setBackgroundResource(checked ? R.color.delete_active_selection : android.R.color.white);

        // A pending request is applied only when its own row is bound. The checkbox is set with
        // the listener attached, the views are updated, and the request is reset to -1, so later
        // binds do not repeat it.
        if(this.position != -1) {
            if(this.position == position){
                 holder.checkBox.setChecked(true);
                updateCheckedViews(holder,true);
                this.position = -1;
            }

        }


    }
    /**
     * Rebinds every row so that the row at this position takes the pending check.
     */
    public void setChecked(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public void onChecked(RecyclerView.ViewHolder holder, int pos, boolean isChecked) {
        // The superclass records the change first, so getCheckedCount below already includes it.
        super.onChecked(holder, pos, isChecked);
        updateCheckedViews(holder, isChecked);

    }

    /**
     * For example, with two rows checked, unchecking one leaves a count of 1 and the title shows
     * 1. Unchecking the other leaves 0, so the card turns white, the listener is told and the
     * action mode finishes.
     */
    private void updateCheckedViews(RecyclerView.ViewHolder holder, boolean isChecked) {

        if (isChecked) {
            listener.updateTitle(getCheckedCount());
            ((RowController) holder).getCardView().setBackgroundResource(R.color.delete_active_selection);
        } else if (!isChecked && (getCheckedCount() != 0) &&  ((activeMode != null) )) {
            listener.updateTitle(getCheckedCount());
            ((RowController) holder).getCardView().setBackgroundResource(android.R.color.white);
        } else if ((!isChecked && (getCheckedCount() == 0)) && ((activeMode != null))) {
            ((RowController) holder).getCardView().setBackgroundResource(android.R.color.white);
            listener.actionModeCompleted();
            activeMode.finish();

        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the list passed to the constructor.
        return items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false refuses drags, so rows cannot be reordered here.
        return false;
    }

    @Override
    public void onItemDismiss(ItemTouchHelperViewHolder holder, int position, boolean isFromSwipe) {
        // Only logs; nothing is removed in edit mode.
        Log.d("itemDismiss", "itemDismiss");
    }

    @Override
    public void onItemSwiping(ItemTouchHelperViewHolder holder, int position) {
        return;
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Must be set once the action mode starts, or unchecking the last row cannot finish it.
     */
    public void setActiveMode(ActionMode activeMode) {
        this.activeMode = activeMode;
    }
}

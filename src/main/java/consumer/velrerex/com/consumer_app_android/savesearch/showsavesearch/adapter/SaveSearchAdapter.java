/*
 * Shows saved searches as expandable cards. Each parent row is a SaveSearchModel showing its title
 * and a listing count formatted for the app locale. Each child row is a RecentSearchModel drawn by
 * its own SaveSearchChildPresenter, tracked per holder. A swipe-dismiss first shows a progress
 * dialog and asks the repository to delete the search. The returned callback then removes the
 * search from the flattened list and the parent list, deletes the local database record and tells
 * the IActionModeListener to redraw and refresh. When a RowController from the edit list is
 * dismissed, the callback also clears its checks and ends the action mode.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ClickListeners.ParentItemClickListener;
import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.adapter.ExpandableRecyclerAdapter;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.interfaces.IActionModeListener;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperAdapter;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;
import consumer.velrerex.com.consumer_app_android.recentsearch.RecentSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchChildPresenter;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.SaveSearchListRepository;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders.SaveSearchChildHolder;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders.SaveSearchGroupHolder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SaveSearchAdapter extends ExpandableRecyclerAdapter<SaveSearchGroupHolder, SaveSearchChildHolder> implements ItemTouchHelperAdapter, ParentItemClickListener {

    private Context mContext;
    private ArrayList<SaveSearchGroupHolder> groupHolderList = new ArrayList<>();
    /**
     * Most recently created parent holder; each onCreateParentViewHolder call replaces it.
     */
    private SaveSearchGroupHolder groupHolder;
    private ArrayList<ParentObject> items;
    private LayoutInflater mInflater;
    private Locale mLocale;
    /**
     * Keyed by child view holder. Each bind replaces that holder's presenter and each recycle
     * removes it, so the map holds at most one presenter per live child holder.
     */
    protected final Map<Object, SaveSearchChildPresenter> parentPresenterMap;
    private SaveSearchListRepository repo;
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener parentClickListener;
    private boolean flag;
    private IActionModeListener listener;


    public SaveSearchAdapter(Context context, IActionModeListener listener, SaveSearchListRepository repository, View.OnLongClickListener longClickListener, View.OnClickListener parentClickListener, ArrayList<ParentObject> itemList) {
        super(context, itemList);
        mInflater = LayoutInflater.from(context);
        this.items = itemList;
        // The locale is read once here from the app-wide country, so a later country change does
        // not reach this adapter.
        mLocale = ConsumerApplication.mCountry.getCountryLocale();
        mContext = context;
        parentPresenterMap = new HashMap<>();
        repo = repository;
        this.longClickListener = longClickListener;
        this.parentClickListener = parentClickListener;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Returns null until the first parent holder has been created, and afterwards only the latest
     * one, not the one for any particular row.
     */
    public SaveSearchGroupHolder getGroupHolder() {
        return groupHolder;
    }

    @Override
    public SaveSearchGroupHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = mInflater.inflate(R.layout.save_search_row_parent, viewGroup, false);
        groupHolder = new SaveSearchGroupHolder(view, longClickListener, parentClickListener);
        return groupHolder;
    }

    @Override
    public SaveSearchChildHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.row_recent_search, viewGroup, false);
        return new SaveSearchChildHolder(view);
    }

    @Override
    public void onBindParentViewHolder(SaveSearchGroupHolder saveSearchGroupHolder, int position, Object parentObject) {
        SaveSearchModel searchModel = (SaveSearchModel)parentObject;
        // The search's index in the parent list is stored on the card so the shared
        // parentClickListener can tell which row was tapped, also below an expanded row.
        saveSearchGroupHolder.cardView.setTag(R.id.cardview_onclick, items.indexOf(searchModel));
        saveSearchGroupHolder.mSaveSearchTitleView.setText(searchModel.getTitle());
        String listingCount;
        // An empty count shows as "0". Otherwise the count is parsed and grouped for the locale,
        // so "12500" under an English locale becomes "12,500" and the label reads "12,500 " plus
        // the cars-available string. A non-numeric count makes Integer.parseInt throw
        // NumberFormatException.
        if(searchModel.listingCount.isEmpty()) {
            listingCount = "0";
        } else  listingCount = NumberFormat.getNumberInstance(mLocale).format(Integer.parseInt(searchModel.listingCount));
        saveSearchGroupHolder.mSaveSearchListingCount.setText(listingCount + " " + mContext.getString(R.string.save_search_cars_available));


    }

    @Override
    public void onBindChildViewHolder(SaveSearchChildHolder saveSearchChildHolder, int position, Object childListItem) {
        RecentSearchModel listings = (RecentSearchModel) childListItem;
        // A fresh presenter is made on every bind, so a recycled holder never keeps the presenter
        // of its previous row.
        SaveSearchChildPresenter presenter = new SaveSearchChildPresenter(listings, saveSearchChildHolder);
        presenter.setContext(mContext);
        parentPresenterMap.put(saveSearchChildHolder, presenter);
        presenter.updateViews();

    }




    /**
     * Walks the flattened item list and closes each parent entry, passing its flattened index to
     * closeParent.
     */
    public void closeAllExpanded() {
        for (int i =0; i < mItemList.size() - 1; i++) {
            if (mItemList.get(i) instanceof ParentObject) {
                closeParent((ParentObject) mItemList.get(i), i);
            }
        }


    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Drops the recycled holder's presenter so the map keeps nothing for views that no longer
        // show a row.
        parentPresenterMap.remove(holder);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Returning false refuses every drag, so saved searches cannot be reordered.
        return false;
    }

    @Override
    public void onItemDismiss(final ItemTouchHelperViewHolder holder, final int position, boolean isFromSwipe) {

        ((VelreRexActivity)mContext).showProgressDialog();
        // The position is an index into the flattened list, and the entry there is cast to
        // SaveSearchModel, so it must be a parent row. mContext must be a VelreRexActivity for the
        // progress dialog cast.
        repo.deleteSaveSearch(getDeleteCallback(holder, position), ConsumerApplication.profileData.account_uuid, (SaveSearchModel) mItemList.get(position));

    }

    /**
     * The holder and position are captured at swipe time and used when the repository answers.
     * Both outcomes dismiss the progress dialog opened in onItemDismiss.
     */
    SaveSearchListRepository.DeleteSaveSearchCallback getDeleteCallback(final ItemTouchHelperViewHolder holder, final int position) {
        return new SaveSearchListRepository.DeleteSaveSearchCallback() {
            @Override
            public void onSaveSearchDeleted() {
                // The model is read at the captured index, so the list must not have shifted
                // between the request and this response.
                SaveSearchModel deletedModel = (SaveSearchModel) mItemList.get(position);
                // The id is read before the model leaves the lists, because the local database
                // delete below needs it.
                String saved_searc_id = deletedModel.id;
                ((VelreRexActivity) mContext).dismissProgressDialog();
                // The flattened item list is trimmed at the adapter index and the backing parent
                // list by the model itself, since expanded rows shift the flattened indexes.
                mItemList.remove(position);
                items.remove(deletedModel);
                // Only the removed position is animated; the listener's setExpandableAdapter call
                // follows.
                notifyItemRemoved(position);
                listener.setExpandableAdapter();
                // A RowController comes from the edit list. Its row is made fully opaque again,
                // redrawn and unchecked, and the action mode is closed.
                if (holder instanceof RowController) {
                    RowController groupHolder = ((RowController) holder);
                    groupHolder.itemView.setAlpha(1f);
                    groupHolder.getAdapter().notifyItemChanged(position);
                    groupHolder.getAdapter().clearChecks();
                    listener.actionModeFinish();
                    listener.actionModeCompleted();

                }
                // When the last search is gone, the listener switches to the empty state.
                if(mItemList.isEmpty()){
                    listener.setShowSaveSearchEmpty();
                }
                // The local record is deleted only after the server-side delete has succeeded, and
                // then the listener reloads the data.
                SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
                savedSearch.delete(mContext, saved_searc_id);
                listener.refreshData();
            }

            @Override
            public void onSaveSearchListFailed(String message) {

                // A swiped parent card only calls the listener's setExpandableAdapter. A
                // RowController gets the same opacity, check and action-mode reset as on success.
                if (holder instanceof SaveSearchGroupHolder) {
                    listener.setExpandableAdapter();
                } else if (holder instanceof RowController) {
                    RowController groupHolder = ((RowController) holder);
                    groupHolder.itemView.setAlpha(1f);
                    groupHolder.getAdapter().notifyItemChanged(position);
                    groupHolder.getAdapter().clearChecks();
                    listener.actionModeFinish();
                    listener.actionModeCompleted();

                }
                ((VelreRexActivity) mContext).dismissProgressDialog();
                // Shows the repository's failure message once the progress dialog is gone.
                MessageDialog.showMessageDialog(getContext(), message);
            }
        };
    }


    @Override
    public void onItemSwiping(ItemTouchHelperViewHolder holder, int position) {

        // When a parent card is swiped while expanded, a click on its arrow collapses it, so its
        // children are not left open under a row that may be deleted.
        if (holder instanceof  SaveSearchGroupHolder) {

            SaveSearchGroupHolder vholder = (SaveSearchGroupHolder)holder;
            if (vholder.isExpanded()) {
                ((SaveSearchGroupHolder) holder).mParentDropDownArrow.performClick();
            }
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    public ArrayList<ParentObject> getItems() {
        return items;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}

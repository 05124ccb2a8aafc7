/*
 * Shows the user's saved searches in a list that switches between a browsing adapter and a
 * multi-select edit adapter, wired to a presenter that loads, edits and deletes entries. onCreate
 * builds the repository and presenter, and onCreateView binds the views and asks the presenter for
 * data, which comes back through the View contract methods such as setExpandableAdapter and
 * showSaveSearchEmpty. A long press, or onClickToEdit, starts a toolbar ActionMode over the edit
 * adapter. Deleting goes through a confirmation dialog to the presenter, and ending the mode swaps
 * the browsing adapter back in. Tapping a row opens search results for that entry's parameters.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.interfaces.IActionModeListener;
import consumer.velrerex.com.consumer_app_android.interfaces.OnSwipeListener;
import consumer.velrerex.com.consumer_app_android.interfaces.SimpleItemTouchHelperCallback;
import consumer.velrerex.com.consumer_app_android.savesearch.SaveSearchModel;
import consumer.velrerex.com.consumer_app_android.savesearch.savesearcdialog.db.SavedSearchDBContract;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.SaveSearchAdapter;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.SaveSearchEditAdapter;
import consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter.viewholders.SaveSearchGroupHolder;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultFragment;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.widget.DividerItemDecoration;

import java.util.ArrayList;

public class SaveSearchFragment extends ICarFragment implements SaveSearchListContract.View, SaveSearchListContract.Event, OnSwipeListener, ActionMode.Callback, IActionModeListener {

    /**
     * Created in onCreate with this fragment as both view and event listener; every later call
     * assumes it exists.
     */
    SaveSearchListPresenter presenter;
    SaveSearchListRepository repository;
    public SaveSearchAdapter saveSearchAdapter;
    public SaveSearchEditAdapter saveSearchEditAdapter;
    public FeatureFragmentToolbarUtility toolbarUtility;
    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; updateTitle, onDelete and
     * actionModeFinish rely on a mode being active.
     */
    private ActionMode activeMode = null;
    /**
     * Set by a long press so the delete action shows at once, and cleared when the action mode is
     * destroyed.
     */
    private boolean actionModeFlag;
    @Bind(R.id.save_search_list)
    public RecyclerView saveSearchListView;
    @Bind(R.id.downloadingProgressBar)
    public ProgressBar progressDialog;
    @Bind(R.id.emptysaveSearchResultTextView)
    public TextView emptyTextView;
    /**
     * Remembers the empty state so onCreateOptionsMenu can hide the edit item even when that state
     * was set before the menu existed.
     */
    private boolean isDataEmpty = false;
    @Bind(R.id.searchResultRecyclerViewBottomInternetNotAvailableTextView)
    public TextView noNetworkTextView;
    /**
     * Null until the options menu is created, which is why the empty-state methods check it.
     */
    private MenuItem editMenuItem;

    public static SaveSearchFragment newInstance() {
        SaveSearchFragment mInstance = new SaveSearchFragment();
        return mInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The presenter receives the activity, this repository and the fragment twice, once as
        // View and once as Event.
        repository = new SaveSearchListRepository();
        presenter = new SaveSearchListPresenter(mActivity, repository, this, this);
        ICarAnalyticEventSender.sendEvent(getContext().getString(R.string.flurry_event_saved_search_screen_view));
        // Calls flushTable on the saved-search table contract each time the fragment is created,
        // before any view exists.
        SavedSearchDBContract.SavedSearch savedSearch = new SavedSearchDBContract.SavedSearch();
        savedSearch.flushTable(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mRootView = inflater.inflate(R.layout.fragment_save_search, container, false);
        ButterKnife.bind(this, mRootView);

        // This toolbar wrapper is used later to start action modes and set titles.
        toolbarUtility = new FeatureFragmentToolbarUtility(mActivity, ((Toolbar) findViewById(R.id.tool_bar)));

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        saveSearchListView.setLayoutManager(mLinearLayoutManager);
        saveSearchListView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));

        // Data is requested only after the list has its layout manager, since results come back by
        // replacing the list's adapter.
        presenter.requestDataSet();

        // listen for updates until the one-time all-searches call has succeeded
        if (!VelreRexPreferenceUtility.isOneTimeAllSearchesAPIUCalledSuccessfully()) {
            // register for receiver
            presenter.registerReceiver();
        }

        return mRootView;
    }

    @Override
    public void refreshData() {
        presenter.requestDataSet();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_search, menu);
        setMenuItemPrimary(menu, R.id.edit, R.color.primary);
        final MenuItem item = menu.findItem(R.id.menu_search_fragment_reset);
        if (item != null) {
            item.setVisible(false);
        }
        editMenuItem = menu.findItem(R.id.edit);
        // Reapplies the stored empty state, since showSaveSearchEmpty may have run while
        // editMenuItem was still null.
        editMenuItem.setVisible(!isDataEmpty);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back through the activity and returns false rather than reporting the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            mActivity.onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // unregister for receiver
        presenter.unregisterReceiver();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean isInternetAvailable() {
        return NetworkInfoUtility.isNetworkAvailable();
    }

    @Override
    public void onSwipeToDelete() {
    }

    @Override
    public void onClickToEdit() {
        // Starting the mode calls onCreateActionMode, which reads the edit adapter, so that
        // adapter must already be set.
        toolbarUtility.getToolbar().startActionMode(this);
        showDefaultDeleteSelectedCount();
    }

    @Override
    public void onDelete(ArrayList<ParentObject> deletableItem) {
        // Rebuilds the browsing adapter from the given list; finishing the mode then runs
        // onDestroyActionMode, which rebuilds it once more from that same list through getItems.
        setExpandableAdapter(deletableItem);
        activeMode.finish();
    }

    @Override
    public void showSaveSearchEmpty(int result) {
        emptyTextView.setVisibility(View.VISIBLE);
        // result is a string resource id, not text; showSaveSearchError takes a ready message
        // instead.
        emptyTextView.setText(result);
        isDataEmpty = true;
        if (editMenuItem != null) {
            editMenuItem.setVisible(false);
        }
    }

    @Override
    public void hideSaveSearchEmpty() {
        isDataEmpty = false;
        emptyTextView.setVisibility(View.GONE);
        if (editMenuItem != null) {
            editMenuItem.setVisible(true);
        }
    }

    @Override
    public void hideRecyclerView() {
        saveSearchListView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        saveSearchListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSaveSearchError(String message) {
        emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setText(message);
    }

    View.OnLongClickListener clickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The holder is stored on the view under the cardview_onlongclick tag; its adapter
            // position indexes the current items.
            SaveSearchGroupHolder holder = (SaveSearchGroupHolder) v.getTag(R.id.cardview_onlongclick);
            int position = holder.getAdapterPosition();
            // Swaps in an edit adapter over the same items and checks the pressed row before the
            // mode starts, so the count passed to updateTitle includes it.
            setEditableAdapter(getItems());
            saveSearchEditAdapter.setChecked(position);
            // keep the long-pressed item in view after swapping adapters
            if (position > 6) {
                // Position 3 is left where the new adapter places it, while position 10 is
                // scrolled to.
                saveSearchListView.scrollToPosition(position);
            }
            // Makes onPrepareActionMode show the delete item regardless of the checked count.
            actionModeFlag = true;
            toolbarUtility.getToolbar().startActionMode(SaveSearchFragment.this);
            updateTitle(saveSearchEditAdapter.getCheckedCount());
            return true;
        }
    };

    @Override
    public void setExpandableAdapter(ArrayList<ParentObject> items) {
        // The browsing adapter gets both listeners: a long press enters edit mode, a plain click
        // opens results.
        saveSearchAdapter = new SaveSearchAdapter(mActivity, this, repository, clickListener, parentClickListener, items);

        //Optionally set the custom parent animation view id
        saveSearchAdapter.setCustomParentAnimationViewId(R.id.save_search_arrow);

        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(saveSearchAdapter);
        // The old helper is detached first so only the helper for the current adapter handles
        // swipes on the list.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(saveSearchListView);
        saveSearchListView.setAdapter(saveSearchAdapter);
        saveSearchAdapter.notifyDataSetChanged();
    }

    private ItemTouchHelper mItemTouchHelper;
    private View.OnClickListener parentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens unless the presenter reports a connection.
            if (presenter.checkInternetState()) {
                // The row's position is stored as an Integer under the cardview_onclick tag and
                // indexes getItems, whose entries are cast to SaveSearchModel.
                Integer position = (Integer) v.getTag(R.id.cardview_onclick);
                SaveSearchModel saveSearchModel;
                saveSearchModel = (SaveSearchModel) getItems().get(position);
                // Search parameters are handed over through the application-wide searchInputData
                // field, so it is set before the results fragment is added.
                ConsumerApplication.searchInputData = saveSearchModel.parameter;
                Fragment mSearchResultFragment = null;
                mSearchResultFragment = SearchResultFragment.newInstance();

                mActivity.addFragment(mSearchResultFragment, true);
            }
        }
    };

    @Override
    public void setEditableAdapter(ArrayList<ParentObject> items) {
        // Unlike the browsing adapter, this one gets no click listeners; the fragment is passed
        // twice and the repository not at all.
        saveSearchEditAdapter = new SaveSearchEditAdapter(mActivity, this, this, items);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(saveSearchEditAdapter);
        if (mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(saveSearchListView);
        saveSearchListView.setAdapter(saveSearchEditAdapter);
    }

    @Override
    public void setTitleWithCount(int title) {
        // Zero uses the saved_search_ string, and any other count takes the plural resource's form
        // for that count; for example 3 gives "3 " plus the lowercased plural form for three.
        if (title == 0) {
            toolbarUtility.setTitle(title + " " + getString(R.string.saved_search_).toLowerCase());
        } else {
            toolbarUtility.setTitle(title + " " + getResources().getQuantityString(R.plurals.plural_saved_searches, title).toLowerCase());
        }
    }

    @Override
    public ArrayList<ParentObject> getItems() {
        // Items always come from the browsing adapter, even while the edit adapter is shown;
        // before any data arrives this is a new empty list.
        return (saveSearchAdapter != null) ? saveSearchAdapter.getItems() : new ArrayList<ParentObject>();
    }

    @Override
    protected void performMenuItemClick(MenuItem menuItem) {
        // Edit is only started with a network connection; otherwise the no-connection dialog is
        // shown.
        if (menuItem.getItemId() == R.id.edit) {
            if (NetworkInfoUtility.isNetworkAvailable()) {
                presenter.editSaveSearch();
            } else {
                NetworkInfoUtility.showNoConnectionDialog(mActivity);
            }
        }
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void showNoConnectionDialog() {
        NetworkInfoUtility.showNoConnectionDialog(mActivity);
        // Besides the dialog, the banner text view is made visible; no method in this class hides
        // it again.
        noNetworkTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeleteMessageDialog(String message) {
    }

    @Override
    public void showDefaultDeleteSelectedCount() {
        // Does nothing when no mode is active, since activeMode is only stored in
        // onCreateActionMode.
        if (activeMode != null) {
            activeMode.setTitle(getString(R.string.saved_search_selected_items_title));
            activeMode.invalidate();
        }
    }

    @Override
    public void showProgressDialog() {
        mActivity.showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        mActivity.dismissProgressDialog();
    }

    @Override
    public void showDeleteActionIcon(MenuItem item) {
        item.setVisible(true);
    }

    @Override
    public void hideDeleteActionIcon(MenuItem item) {
        item.setVisible(false);
    }

    @Override
    public SaveSearchEditAdapter getSaveSearchEditAdapter() {
        return saveSearchEditAdapter;
    }

    @Override
    public void onSwipe(int position) {
    }

    @Override
    public void onDeleted(int position) {
    }

    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Confirming maps every checked position of the edit adapter to its model through the
            // presenter and asks the presenter to delete that list.
            ArrayList<ParentObject> list = presenter.getModelsFromPosition(saveSearchEditAdapter.getAllPositions());
            presenter.deleteSaveSearch(list);
        }
    };

    DialogInterface.OnClickListener cancelClickListener = new DialogInterface.OnClickListener() {
        // Cancelling leaves the selection and the action mode as they are.
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mActivity.getMenuInflater().inflate(R.menu.edit_menu, menu);
        mode.setTitle(R.string.saved_search_selected_items_title);
        // Stored before updateTitle, which writes to activeMode; the edit adapter is also handed
        // the mode.
        activeMode = mode;
        saveSearchEditAdapter.setActiveMode(mode);
        updateTitle(saveSearchEditAdapter.getCheckedCount());
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Delete is shown after a long press or when at least one row is checked, and hidden at
        // zero checks; with no edit adapter the menu is left unchanged.
        if (saveSearchEditAdapter != null) {
            if (actionModeFlag) {
                MenuItem menuItem = menu.findItem(R.id.delete);
                menuItem.setVisible(true);
            } else if (saveSearchEditAdapter.getCheckedCount() >= 1) {
                MenuItem menuItem = menu.findItem(R.id.delete);
                menuItem.setVisible(true);
            } else {
                menu.findItem(R.id.delete).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Delete only opens the confirmation dialog; the removal itself starts in okClickListener.
        if (item.getItemId() == R.id.delete) {
            MessageDialog.showMessageDialogWithCancel(mActivity,
                    getString(R.string.removed_saved_search_alert_dialog_title),
                    getString(R.string.removed_saved_search_alert_dialog_message),
                    okClickListener, cancelClickListener);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Swaps the browsing adapter back in first, using its own item list; the edit adapter is
        // then reset only if a mode was recorded.
        actionModeCompleted();
        if (activeMode != null) {
            activeMode = null;
            actionModeFlag = false;
            saveSearchEditAdapter.setActiveMode(null);
            // Clearing the checks makes the next edit session start with nothing selected.
            saveSearchEditAdapter.clearChecks();
            saveSearchEditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateTitle(int size) {
        // For example, size 2 gives "2 " followed by the selected-items title string.
        activeMode.setTitle(size + " " + getString(R.string.saved_search_selected_items_title));
        activeMode.invalidate();
    }

    @Override
    public void actionModeCompleted() {
        // Rebuilds from getItems, which reads the current browsing adapter, so the list only keeps
        // its rows if that adapter exists.
        setExpandableAdapter(getItems());
    }

    @Override
    public void actionModeFinish() {
        activeMode.finish();
    }

    @Override
    public void setExpandableAdapter() {
        setExpandableAdapter(getItems());
        if (getItems().size() == 0) {
            setTitle(getString(R.string.saved_search_));
        } else {
            setTitleWithCount(getItems().size());
        }
    }

    @Override
    public void setShowSaveSearchEmpty() {
        // Hides the list and shows the empty text, which also hides the edit item, then passes a
        // zero-count title to setTitle.
        hideRecyclerView();
        showSaveSearchEmpty(R.string.save_search_empty);
        setTitle("0 " + getString(R.string.saved_search_));
    }
}

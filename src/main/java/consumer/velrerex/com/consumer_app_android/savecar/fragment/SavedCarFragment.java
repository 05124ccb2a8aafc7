/*
 * Shows the stored saved cars in a list with swipe-to-delete and a compare slider, while a
 * presenter decides when each piece is set up and when data arrives. onCreate empties the local
 * saved-car table and builds the presenter. onCreateView binds the views and then calls
 * initialize, which calls back the slider, list and toolbar setup in that order before loading.
 * The slider panel is held in a static field that the adapter also receives, so it must be set
 * before the list is built. Loaded rows reach the list through setAdapterData, and swipes go
 * through a confirmation dialog before the adapter deletes.
 */
package consumer.velrerex.com.consumer_app_android.savecar.fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.velrerex.com.consumer_app_android.interfaces.OnSwipeListener;
import consumer.velrerex.com.consumer_app_android.interfaces.SimpleItemTouchHelperCallback;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.SaveCarAdapter;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.SaveCarAdapterContract;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.savecar.repository.SaveCarRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.widget.CompareSliderPanel;

/**
 * a related fragment which will be displayed on the FragmentContainer.
 */
public class SavedCarFragment extends ICarFragment implements SavedCarFragmentContract.View, OnSwipeListener {


    /**
     * Static, so it is shared by all instances; it is assigned in setUpCompareSlider and nulled in
     * onDestroyView.
     */
    public static CompareSliderPanel panel;
    @Bind(R.id.emptySearchResultTextView)
    TextView mEmptyTextView;
    @Bind(R.id.lastItemManagementTextView)
    TextView mLastItemManagementView;
    @Bind(R.id.searchResultRecyclerView)
    RecyclerView mRecyclerView;

    public GsonRequest request;

    public FeatureFragmentToolbarUtility toolbarUtility;
    private SaveCarAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * When the panel drops a listing, this unticks the visible rows that show it; rows off screen
     * are not checked here.
     */
    private CompareSliderPanel.OnRemoveListener onRemoveListener = new CompareSliderPanel.OnRemoveListener() {
        @Override
        public void remove(String id) {
            // The difference between the last and first visible positions is one less than the
            // number of visible rows, so the loop uses <=; with first 3 and last 7, i runs 0 to 4
            // and covers positions 3 to 7.
            int childCount = mLinearLayoutManager.findLastVisibleItemPosition() - mLinearLayoutManager.findFirstVisibleItemPosition();
            for (int i = 0; i <= childCount; i++) {
                // initialize the mRecyclerViewHolder on every iteration because there is a possibility that recycler view holder may get recycled
                SaveCarAdapterContract.View mRecyclerViewHolder = (SaveCarAdapterContract.View) mRecyclerView.findViewHolderForAdapterPosition(mLinearLayoutManager.findFirstVisibleItemPosition() + i);
                if (mRecyclerViewHolder == null) {
                    continue;
                }
                Result result = mRecyclerViewHolder.getCarSelectionTag();
                // The match ignores case, and holders with no tagged result are skipped.
                if (result != null && id.equalsIgnoreCase(result.listing_id)) {
                    mRecyclerViewHolder.setCarUnSelected();
                }
            }
        }
    };
    private CompareSliderPanel.OnVisible onVisible = new CompareSliderPanel.OnVisible() {
        @Override
        public void isVisible(boolean visible) {
            // GONE takes the text out of the layout while the panel is hidden, rather than leaving
            // a blank gap.
            int isVisible = visible ? View.VISIBLE : View.GONE;
            mLastItemManagementView.setVisibility(isVisible);
        }
    };
    /**
     * Cancel does nothing, so the swiped row is left in place.
     */
    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };
    private SavedCarFragmentContract.UserActions presenter;

    public SavedCarFragment() {
        // Required empty public constructor
    }

    /**
     * This method is used to initialize the fragment instance
     * from fragment class. Make sure you created instance of the
     * fragment from this method.
     *
     * @return fragment SavedCarFragment
     */
    public static SavedCarFragment newInstance() {
        Bundle args = new Bundle();
        SavedCarFragment fragment = new SavedCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clear the stored saved cars before they are loaded again
        SavedCarDBContract.SavedCar savedCar = new SavedCarDBContract.SavedCar();
        // This runs every time the fragment is created and writes through DatabaseHelper, not the
        // ContentResolver.
        savedCar.flushTable(getContext());

        // Built here so the presenter exists before onCreateView calls initialize on it.
        presenter = new SavedCarFragmentPresenter(this, new SaveCarRepositoryImpl());
        presenter.setMenuOptions();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_save_car, container, false);
        // Binding must come before initialize, because the setup callbacks use the bound views.
        ButterKnife.bind(this, mRootView);
        presenter.initialize();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // The static field would otherwise keep this view's panel after the view is gone.
        panel = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter then asks the view to clear Glide's memory cache.
        presenter.viewOnDestroy();
    }

    @Override
    public void onSwipe(final int position) {
        // The swiped position is captured in the OK listener, so nothing is deleted until the user
        // confirms.
        final DialogInterface.OnClickListener okListener = getDialogClickListener(position);
        MessageDialog.showMessageDialogWithCancel(mActivity, getString(R.string.delete_confirmation), R.string.save_car_confirm, okListener, cancelListener);
    }

    @Override
    public void onDeleted(int count) {
        // Only the empty case changes the screen: it shows the empty text and sets a title such as
        // "0 saved car" in lower case; other counts leave the title as it was.
        if (count == 0) {
            mEmptyTextView.setVisibility(View.VISIBLE);
            String message = count + " " + getResources().getString(R.string.saved_car);
            toolbarUtility.setTitle(message.toLowerCase());
        }
    }

    private DialogInterface.OnClickListener getDialogClickListener(final int position) {
        DialogInterface.OnClickListener okOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion of the confirmed row is handed to the adapter, using the position
                // captured at swipe time.
                adapter.onItemDismiss(null, position, false);
            }
        };
        return okOnClickListener;
    }

    @Override
    public void setUpCompareSlider() {
        panel = (CompareSliderPanel) findViewById(R.id.compareSlider);
        panel.setOnRemoveListener(onRemoveListener);
        panel.setOnVisible(onVisible);
        panel.setActivity(mActivity);
        // Registers both listeners before refreshView, so the first refresh can already update the
        // last-item text.
        panel.refreshView(null);
    }

    @Override
    public void setUpRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter takes the static panel and this fragment as its swipe listener, so
        // setUpCompareSlider must have run first.
        adapter = new SaveCarAdapter(mActivity, panel, this);
        mRecyclerView.setAdapter(adapter);

        // The callback wraps the adapter so that swipe gestures on the list reach it.
        ItemTouchHelper.Callback mRecyclerViewCallback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mRecyclerViewCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        // setAdapterData and onDeleted use this utility, so the toolbar must be set up before any
        // data arrives.
        toolbarUtility = new FeatureFragmentToolbarUtility(mActivity, toolbar);
    }

    @Override
    public void sendScreenNameToGA() {
        AnalyticsUtility.sendScreenName(mActivity.getString(R.string.ga_screen_name_ad_save_car));
    }

    @Override
    public void setUpMenuOptions() {
        setHasOptionsMenu(true);
    }

    @Override
    public void clearMemory() {
        Glide.get(getContext()).clearMemory();
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {

    }

    @Override
    public void hideRecyclerView() {
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyTextView() {
        mEmptyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public Fragment getFragmentReference() {
        return this;
    }

    @Override
    public void hideEmptyTextView() {
        mEmptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetAdapterData() {
        // A null cursor leaves the adapter with no rows to show.
        adapter.swapCursor(null);
    }

    @Override
    public void setAdapterData(Cursor cursor) {
        adapter.notifyDataSetChanged();
        adapter.swapCursor(cursor);
        int count = cursor.getCount();

        // Zero uses the plain string; otherwise the plural resource is chosen by count, so 1 gives
        // "1 saved car" and 3 the plural form, both in lower case. The presenter only passes
        // cursors with rows.
        if (count == 0)
            toolbarUtility.setTitle(count + " " + getString(R.string.saved_car).toLowerCase());
        else {
            String saved_cars = getResources().getQuantityString(R.plurals.plural_saved_cars, count);
            toolbarUtility.setTitle(count + " " + saved_cars.toLowerCase());
        }
    }

    @Override
    public void showDialog() {
        // The progress dialog belongs to the host activity and is dismissed in hideDialog once
        // loading ends.
        mActivity.showProgressDialog();
    }

    @Override
    public void hideDialog() {
        mActivity.dismissProgressDialog();
    }

}

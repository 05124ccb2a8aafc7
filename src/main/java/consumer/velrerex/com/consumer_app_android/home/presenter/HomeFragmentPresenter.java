/*
 * Decides which kind of row sits at each position of the home list and builds the view holder for
 * each row. initialize loads a saved order of row view types, falling back to the repository's
 * default order when the saved array is empty, and stores it in rows. It then asks the view to
 * show the list, set up pull to refresh and register three broadcast receivers;
 * onDestroyViewCalled unregisters the same three. getViewType reads rows directly, so initialize
 * must run before the adapter asks for view types.
 */
package consumer.velrerex.com.consumer_app_android.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.home.HomeFragmentContract;
import consumer.velrerex.com.consumer_app_android.home.adapter.viewholder.ButtonViewViewHolder;
import consumer.velrerex.com.consumer_app_android.home.adapter.viewholder.DataViewViewHolder;
import consumer.velrerex.com.consumer_app_android.home.adapter.viewholder.ImageViewViewHolder;
import consumer.velrerex.com.consumer_app_android.home.repository.HomeFragmentRepository;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresenter implements HomeFragmentContract.UserActions {

    /**
     * View type of each row, in row order; null until setUpRowPositions runs from initialize.
     */
    private List<Integer> rows;
    private final HomeFragmentContract.View view;


    public HomeFragmentPresenter(HomeFragmentContract.View view) {
        // checkNotNull throws NullPointerException for a null view, so a missing view fails here
        // and not on the first view call.
        this.view = Preconditions.checkNotNull(view);
    }

    /**
     * Returns the list itself, so a caller that changes it also changes what getViewType and
     * getCount return.
     */
    public List<Integer> getPositionOfRow() {
        return rows;
    }

    @Override
    public void initialize() {
        int[] arraysOfPositions = VelreRexPreferenceUtility.getHomeRowsPosition();
        // An empty saved array means no saved order; a saved {1, 4, 2} gives rows [1, 4, 2].
        if (arraysOfPositions.length > 0) {
            setUpRowPositions(arraysOfPositions);
        } else {
            setUpRowPositions(HomeFragmentRepository.viewTypeOnRowPosition);
        }
        // These view calls come after rows is set, so the list can already ask getCount and
        // getViewType.
        view.showRecyclerView();
        view.setPullToRefresh();
        view.registerBroadcastReceiver();
        view.registerInternetConnectedBroadcastReceiver();
        view.registerInternetDisconnectedBroadcastReceiver();

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // IMAGE_VIEW_TYPE and BUTTON_VIEW_TYPE get fixed layouts; any other value, such as
        // LATEST_CAR_TYPE (2), falls to default and is passed on to DataViewViewHolder.
        switch (viewType) {
            case HomeFragmentRepository.IMAGE_VIEW_TYPE:
                // create a new view
                View imageViewLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_home_fragment_recycle_view_image_view, parent, false);
                holder = new ImageViewViewHolder(imageViewLayout);
                break;
            case HomeFragmentRepository.BUTTON_VIEW_TYPE:
                // create a new view
                View buttonViewLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_home_fragment_recycle_view_button_view, parent, false);
                holder = new ButtonViewViewHolder(buttonViewLayout);
                break;
            default:
                // create a new view
                View dataLayout = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_home_fragment_recycle_view_data_view, parent, false);
                holder = new DataViewViewHolder(dataLayout, viewType);
        }
        return holder;
    }


    @Override
    public int getViewType(int position) {
        // Throws IndexOutOfBoundsException when position is at or past rows.size().
        return rows.get(position);
    }

    @Override
    public int getCount() {
        // The count is the size of rows; before initialize it falls back to the length of the
        // default order.
        return rows != null ? rows.size() : HomeFragmentRepository.viewTypeOnRowPosition.length;
    }

    @Override
    public void onDestroyViewCalled() {
        // Mirrors the three register calls in initialize, so every receiver registered there is
        // released here.
        view.unRegisterBroadcastReceiver();
        view.unRegisterInternetConnectedBroadcastReceiver();
        view.unRegisterInternetDisconnectedBroadcastReceiver();
    }

    /**
     * Replaces any earlier list with a new one; {1, 2} becomes [1, 2].
     */
    protected void setUpRowPositions(int[] rowsPosition) {
        rows = new ArrayList<>(rowsPosition.length);
        for (int i = 0; i < rowsPosition.length; i++) {
            rows.add(rowsPosition[i]);
        }
    }
}

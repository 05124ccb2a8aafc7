/*
 * Shows one horizontal row of cars on the home list. The constructor looks up a CarType for the
 * row's view type and fills the header icon, title, description and, if there are cars, the car
 * count. It then attaches a horizontal RecyclerView backed by HorizontalDataAdapter, wrapped in a
 * scale-in animation adapter. While the row is attached to a window, a local broadcast receiver
 * for the row's action refreshes the list and the count. Tapping the header while online stores a
 * sort order, hands the CarType to SearchResultActivity through a static field, sends an analytics
 * event and opens that activity.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter.viewholder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.anim.VelreRexScaleInAnimationAdapter;
import consumer.velrerex.com.consumer_app_android.home.adapter.HomeFragmentAdapterContract;
import consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.adapter.HorizontalDataAdapter;
import consumer.velrerex.com.consumer_app_android.home.repository.HomeFragmentRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;
import consumer.velrerex.com.consumer_app_android.searchresult.SearchResultActivity;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.views.LinearLayoutManager;

public class DataViewViewHolder extends RecyclerView.ViewHolder implements HomeFragmentAdapterContract.View {

    /**
     * Inner list adapter, used by the attach listener and the receiver. Both run only after the
     * constructor has assigned it.
     */
    private HorizontalDataAdapter adapter;
    /**
     * Chosen once in the constructor; parentClick uses it for the sort order, the hand-off and the
     * event name.
     */
    private CarType carType;

    @Bind(R.id.RowDataView_recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.includeRowHomeFragmentDataHeader_icon_image_view)
    ImageView iconImageView;

    @Bind(R.id.includeRowHomeFragmentDataHeader_title_text_view)
    TextView titleTextView;

    @Bind(R.id.includeRowHomeFragmentDataHeader_description_text_view)
    TextView descriptionTextView;

    @Bind(R.id.includeRowHomeFragmentDataHeader_counter_cars_description_text_view)
    TextView numberOfCarsDescriptionTextView;

    @Bind(R.id.includeRowHomeFragmentDataHeader_counter_text_view)
    TextView numberOfCarsTextView;


    public DataViewViewHolder(View itemView, int type) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The row's view type is the repository key for its CarType.
        carType = HomeFragmentRepositoryImpl.getInstance().get(type);
        CarType.HomeRowDataModel carsData = carType.getCarsData();

        iconImageView.setImageResource(carsData.iconId);
        titleTextView.setText(itemView.getContext().getString(carsData.titleId));
        descriptionTextView.setText(itemView.getContext().getString(carsData.description));

        // Registers with the item view's context while the row is attached to a window.
        final IntentFilter intentFilter = new IntentFilter(carsData.ACTION);
        // The receiver is registered on each attach and unregistered on each detach, so it holds
        // at most one registration at a time.
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(itemView.getContext());
        final LocalBroadcatsReciver receiver = new LocalBroadcatsReciver();
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                broadcastManager.registerReceiver(receiver, intentFilter);
                // A broadcast sent while the row was detached was missed; redraw from the model.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                broadcastManager.unregisterReceiver(receiver);
            }
        });

        // The layout id from the model is passed to HorizontalDataAdapter.
        int layel = carsData.layoutId;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(),
                LinearLayoutManager.VERTICAL, false);
        // Created as VERTICAL, but the orientation is switched here, so the inner list scrolls
        // horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Auto-measure lets the nested list size itself to its content inside the outer row.
        linearLayoutManager.setAutoMeasureEnabled(true);

        int spaceForFirstCell = itemView.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // The last cell's right inset is the absolute difference of these two sizes; for example,
        // 48 px and 30 px give 18 px.
        int removeMargineFroLastCell = itemView.getResources().getDimensionPixelSize(R.dimen.dp10);

        recyclerView.addItemDecoration(new SpacesItemDecoration(spaceForFirstCell, removeMargineFroLastCell));
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HorizontalDataAdapter(carsData, layel);
        // notifyDataSetChanged is called on the inner adapter, not on this wrapper.
        recyclerView.setAdapter(new VelreRexScaleInAnimationAdapter(adapter));

        // The count view is filled only when the model reports more than zero cars.
        manageNumberOfCarsView(itemView.getContext(), carsData);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.includeRowHomeFragmentDataParentContainer_linear_layout)
    public void parentClick(LinearLayout view) {
        // With no network the tap does nothing.
        if (NetworkInfoUtility.isNetworkAvailable()) {

            Intent intent = new Intent(itemView.getContext(), SearchResultActivity.class);

            // Latest cars are sorted by sort order 1, the others by 0
            if (carType.getAction().equalsIgnoreCase("latest.data.action")) {

                VelreRexPreferenceUtility.setSortingOrderSelection(1);
            } else {
                VelreRexPreferenceUtility.setSortingOrderSelection(0);
            }

            // The intent carries no extras, so SearchResultActivity reads the row's type from this
            // static field, which must be set before startActivity.
            SearchResultActivity.carType = carType;

            // The event name is read from a string resource id held by the CarType.
            ICarMixPanel.sendEvent(itemView.getContext().getString(carType.getMixPanelEventId()));

            itemView.getContext().startActivity(intent);
        }
    }

    private void manageNumberOfCarsView(Context context, CarType.HomeRowDataModel carsData) {
        // Zero or a negative count leaves the count view as the layout defines it.
        if (carsData.numberOfCars > 0) {
            setNumberOfCars(context, carsData.numberOfCars);
        }
    }

    private void setNumberOfCars(Context context, int numberOfCars) {
        numberOfCarsTextView.setVisibility(View.VISIBLE);
        // The formatted count gets a trailing space before it is shown.
        numberOfCarsTextView.setText(ConsumerApplication.getCountry().getFormattedDisplayNumberOfCars(numberOfCars) + " ");
        numberOfCarsTextView.startAnimation(getAlphaAnimation(context));
    }

    /**
     * Get alpha animation for Number of Cars view
     */
    private Animation getAlphaAnimation(Context context) {

        // Fades from invisible to opaque over the platform's long animation duration.
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));

        return alphaAnimation;
    }

    /**
     * On each broadcast it redraws the list. For the latest-data action it hides the count and
     * shows the "view all" text; otherwise it shows the adapter's count. Either way it then
     * scrolls back to the first item.
     */
    private class LocalBroadcatsReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            adapter.notifyDataSetChanged();

            if (intent.getAction().equals("latest.data.action")) {

                numberOfCarsTextView.setVisibility(View.GONE);
                numberOfCarsDescriptionTextView.setText(R.string.view_all);
                numberOfCarsDescriptionTextView.startAnimation(getAlphaAnimation(context));
            } else {
                setNumberOfCars(context, adapter.getNumberOfCars());
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;
        private int rightMargin;

        public SpacesItemDecoration(int space, int rightMargin) {
            this.space = space;
            this.rightMargin = rightMargin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Only the first item gets left spacing; every other item gets none.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = space;
            } else {
                outRect.left = 0;
            }
            // Only the last item gets right spacing, so a list with a single item gets both
            // insets.
            if (parent.getChildLayoutPosition(view) == (parent.getAdapter().getItemCount() - 1)) {
                outRect.right = Math.abs(space - rightMargin);
            } else {
                outRect.right = 0;
            }
        }
    }
}

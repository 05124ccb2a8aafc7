/*
 * Binds saved cars from a database cursor into RecyclerView rows and handles deleting them by
 * swipe or by button. Each bind builds a fresh repository and presenter from the current cursor
 * row, attaches it to the holder and tracks it in a weakly keyed map, so recycling can notify the
 * presenter and drop it. A delete reads the car at the given position, shows a progress dialog and
 * sends a request. On success the listener recounts the stored cars, retitles the toolbar and
 * reports the count. On failure the notifier closes the dialog, shows any message and rebinds the
 * rows.
 */
package consumer.velrerex.com.consumer_app_android.savecar.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.google.common.base.Preconditions;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.adapter.RecyclerViewCursorAdapter;
import consumer.icarasia.com.consumer_app_android.helper.MessageDialog;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperAdapter;
import consumer.velrerex.com.consumer_app_android.interfaces.ItemTouchHelperViewHolder;
import consumer.velrerex.com.consumer_app_android.interfaces.OnSwipeListener;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.presenter.SaveCarAdapterPresenter;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.repository.SaveCarAdapterRepository;
import consumer.velrerex.com.consumer_app_android.savecar.adapter.repository.SaveCarAdapterRepositoryImpl;
import consumer.velrerex.com.consumer_app_android.savecar.db.SavedCarDBContract;
import consumer.velrerex.com.consumer_app_android.widget.CompareSliderPanel;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class SaveCarAdapter extends RecyclerViewCursorAdapter<SaveCarViewHolder> implements ItemTouchHelperAdapter {

    public VelreRexActivity mVelreRexActivity;

    private SaveCarClient mSaveCarClient;

    private CompareSliderPanel mPanelReference;

    private MultipleClickHandler mMultipleClickHandler;

    private final LayoutInflater layoutInflater;

    private OnSwipeListener swipeListener;

    private GsonRequest mGsonRequest;

    private VelreRexHttpErrorHandler mVelreRexHttpErrorHandler;

    /**
     * Field initializers run before the constructor body, so this already exists when the
     * constructor hands it to getErrorListener. On failure it closes the dialog opened in
     * onItemDismiss, shows a message only when one is given, and rebinds every row from the
     * current cursor.
     */
    VelreRexHttpErrorHandler.IErrorNotifier notifier = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String result) {
            mVelreRexActivity.dismissProgressDialog();

            if(result != null){
                MessageDialog.showMessageDialog(mVelreRexActivity, result);
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Keyed by view holder; a WeakHashMap lets an entry go once its holder is no longer strongly
     * reachable, and recycling also removes it explicitly.
     */
    private Map<Object, SaveCarAdapterPresenter> presenters;

    /**
     * All three arguments must be non-null.
     */
    public SaveCarAdapter(VelreRexActivity context, CompareSliderPanel compareSliderPanel, OnSwipeListener listener) {
        this.mVelreRexActivity = Preconditions.checkNotNull(context);
        this.mPanelReference = Preconditions.checkNotNull(compareSliderPanel);
        this.swipeListener = Preconditions.checkNotNull(listener);
        this.layoutInflater = LayoutInflater.from(context);
        this.mMultipleClickHandler = new MultipleClickHandler();
        this.mSaveCarClient = new SaveCarClient(mVelreRexActivity);
        // One error handler is shared by every delete request this adapter sends.
        this.mVelreRexHttpErrorHandler = mVelreRexActivity.getErrorListener(notifier);
        this.presenters = new WeakHashMap<>();
    }

    @Override
    public SaveCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_saved_car, parent, false);
        return new SaveCarViewHolder(view, mVelreRexActivity, mMultipleClickHandler, mPanelReference);
    }

    @Override
    public void onViewRecycled(SaveCarViewHolder holder) {
        // Relies on onBindViewHolder having stored a presenter for this holder, since get returns
        // null for a key that was never put.
        presenters.get(holder).onViewRecycled();
        presenters.remove(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(SaveCarViewHolder holder, Cursor cursor) {
        // A new repository and presenter are made on every bind, each wrapping the car built from
        // the row the cursor is positioned on for this holder.
        SaveCarAdapterRepository repository = new SaveCarAdapterRepositoryImpl(mVelreRexActivity, Result.createFromCursor(cursor));
        SaveCarAdapterPresenter presenter = new SaveCarAdapterPresenter(holder, repository);
        holder.setPresenter(presenter);
        holder.setSwipeListener(swipeListener);
        presenters.put(holder, presenter);
        // Passes the cursor's current row index.
        presenter.populateData(cursor.getPosition());
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Reports every move as not performed.
        return false;
    }

    @Override
    public void onItemDismiss(ItemTouchHelperViewHolder holder, int position, boolean isFromSwipe) {
        // Builds the car from the cursor row at the given position. The progress dialog opened
        // next is closed by the success listener or by the error notifier.
        Result car = Result.createFromCursor(getItem(position));
        mVelreRexActivity.showProgressDialog();
        if (isFromSwipe) {
            mGsonRequest = mSaveCarClient.deleteCarFromSwipe(car, getDeleteSuccessListener(holder, position, isFromSwipe), mVelreRexHttpErrorHandler);
        } else {
            mGsonRequest = mSaveCarClient.deleteCar(car, getDeleteSuccessListener(holder, position, isFromSwipe), mVelreRexHttpErrorHandler);
        }
        // Registers the request just created with the shared error handler; the field holds only
        // the most recent delete request.
        mVelreRexHttpErrorHandler.setRequest(mGsonRequest);
    }

    @Override
    public void onItemSwiping(ItemTouchHelperViewHolder holder, int position) {
    }

    @Override
    public Context getContext() {
        return mVelreRexActivity;
    }

    private Response.Listener<JsonObject> getDeleteSuccessListener(final ItemTouchHelperViewHolder holder, final int position, final boolean isFromSwipe) {

        Response.Listener<JsonObject> mDeleteSavedCarJsonListener = new Response.Listener<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject) {
                SavedCarDBContract.SavedCar savedCar = new SavedCarDBContract.SavedCar();
                // Counts the saved cars left in the local database instead of reading the response
                // body.
                int size = savedCar.getCount(getContext());
                mVelreRexActivity.dismissProgressDialog();
                // Uses US digit grouping and the singular string only for exactly one. For
                // example, 1 gives "1" plus the car string, 1234 gives "1,234" plus the cars
                // string, and 0 takes the plural.
                mVelreRexActivity.setToolbarTitle(NumberFormat.getInstance(Locale.US).format(size) + " " + (size == 1 ? mVelreRexActivity.getString(R.string.car) : mVelreRexActivity.getString(R.string.cars)));
                if (swipeListener != null) {
                    swipeListener.onDeleted(size);
                }
            }
        };

        return mDeleteSavedCarJsonListener;
    }
}

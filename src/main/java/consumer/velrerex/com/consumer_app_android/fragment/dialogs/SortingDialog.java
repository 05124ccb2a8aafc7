/*
 * Shows the search-result sort orders in a list dialog built from resource arrays and keeps the
 * chosen index in preferences. A tap by the user stores the index, reports it to the Callback, and
 * dismisses the dialog. On create, resume and configuration change, a delayed programmatic click
 * marks the stored row again. mClickByCode tells that programmatic click apart so it only stores
 * the index and does not notify or dismiss. setRetainInstance keeps the fragment, and with it
 * mCallback, across configuration changes.
 */
package consumer.velrerex.com.consumer_app_android.fragment.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticData;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

import java.util.ArrayList;
import java.util.List;

public class SortingDialog extends DialogFragment {

    private Callback mCallback;

    private ListView listView;

    // set before a programmatic performItemClick() so the click listener skips the callback and dismiss
    private boolean mClickByCode = false;

    /**
     * The callback is held only in a field, not in arguments; mCallback may be null, and the click
     * listener checks for that before calling it.
     */
    public static final SortingDialog newInstance(Callback callback) {

        SortingDialog sortingDialog = new SortingDialog();
        sortingDialog.mCallback = callback;

        return sortingDialog;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog alertDialog = createAlertDialog();
        setUpAlertDialog(alertDialog);

        // Retaining the instance keeps mCallback and listView through a configuration change,
        // where onConfigurationChanged re-marks the stored row.
        setRetainInstance(true);

        listView = setUpListView(alertDialog);
        setListSelection(listView, VelreRexPreferenceUtility.getSortingOrderSelection());

        // send analytic data
        new AnalyticsUtility().sendAnalytic(AnalyticData.createData(5));


        return alertDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each of these calls schedules its own delayed click, so creating and then resuming the
        // dialog queues two.
        setListSelection(listView, VelreRexPreferenceUtility.getSortingOrderSelection());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setListSelection(listView, VelreRexPreferenceUtility.getSortingOrderSelection());
    }

    private AlertDialog createAlertDialog() {

        // The adapter's own listener is null because item clicks are handled by
        // mOnItemClickListener, set on the list view in setUpListView.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                .setAdapter(new SortingOrderAdapter(getActivity(), initDataForAdapter()), null)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        return alertDialog;
    }

    private void setUpAlertDialog(AlertDialog alertDialog) {
        alertDialog.setTitle(getString(R.string.choose_sorting_order));
        // Back and outside taps do nothing, so the dialog closes only by the cancel button or by
        // picking an item.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    private ListView setUpListView(AlertDialog mAlertDialog) {

        // getListView works here because create() has already run in createAlertDialog.
        ListView listView = mAlertDialog.getListView();
        listView.setSelected(true);
        listView.setItemsCanFocus(false);
        listView.setOnItemClickListener(mOnItemClickListener);
        return listView;
    }

    // selects the item after a delay by a programmatic click
    private void setListSelection(final ListView listView, final int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickByCode = true;
                // getChildAt uses the index relative to the first visible row: with position 3 and
                // first visible 1 it takes child 2, and if the row is not laid out it gets null,
                // which the listener tolerates. The lookup is made when the task runs, 1000 ms
                // after scheduling.
                listView.performItemClick(listView.getChildAt(position - listView.getFirstVisiblePosition()), position, listView.getAdapter().getItemId(position));
            }
        }, 1000);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Callback
    ///////////////////////////////////////////////////////////////////////////

    public interface Callback {
        /**
         * Receives the index into the sortingOrderOfSearchResult array, the same value stored in
         * preferences.
         */
        void sortingOrderSelected(int position);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Data using for the dialog
    ///////////////////////////////////////////////////////////////////////////

    private class SortingOrderModel {

        public String mText;
        public Drawable mLeftDrawable;
        public Drawable mCenterDrawable;

    }

    /**
     * Pairs strings and images by index, so the image array needs at least as many entries as the
     * string array.
     */
    private List<SortingOrderModel> initDataForAdapter() {

        String[] text = getResources().getStringArray(R.array.sortingOrderOfSearchResult);
        TypedArray leftImage = getResources().obtainTypedArray(R.array.sortingOrderOfSearchResultLeftImageIds);

        List<SortingOrderModel> data = new ArrayList<>();

        for (int i = 0; i < text.length; i++) {

            SortingOrderModel sortingOrderModel = new SortingOrderModel();
            sortingOrderModel.mText = text[i];
            sortingOrderModel.mLeftDrawable = leftImage.getDrawable(i);
            data.add(sortingOrderModel);
        }

        // Recycled only after the loop, once every drawable has been read from the TypedArray.
        leftImage.recycle();

        return data;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Adapter
    ///////////////////////////////////////////////////////////////////////////

    private class SortingOrderAdapter extends ArrayAdapter<SortingOrderModel> {

        public SortingOrderAdapter(Context context, List<SortingOrderModel> data) {
            super(context, R.layout.row_dialog_sorting_order_search_result, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SortingOrderModel sortingOrderModel = getItem(position);

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.row_dialog_sorting_order_search_result, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.sortingOrderDialogTextView);
            ImageView leftImageView = (ImageView) view.findViewById(R.id.sortingOrderDialogLeftImageView);

            textView.setText(sortingOrderModel.mText);
            leftImageView.setImageDrawable(sortingOrderModel.mLeftDrawable);

            return view;

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnItemClickListener
    ///////////////////////////////////////////////////////////////////////////

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (view != null) {
                view.setSelected(true);
            }

            // Stored for both user and programmatic clicks, so preferences always hold the last
            // marked row.
            VelreRexPreferenceUtility.setSortingOrderSelection(position);

            // The flag covers exactly one click and is cleared here, so the next real tap notifies
            // and dismisses.
            if (mClickByCode) {
                mClickByCode = false;
            } else {

                if (mCallback != null) {
                    mCallback.sortingOrderSelected(position);
                }

                // Queues another programmatic click on the same row before the dialog is
                // dismissed.
                setListSelection(listView, position);

                dismiss();
            }

        }
    };
}

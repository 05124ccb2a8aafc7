/*
 * Lets the user pick a body type for a filtered car search, following the same steps as the area
 * screen but always working on filterData read from the intent. onCreate saves the current body,
 * and each resume queries the search service again with the body cleared so the body facet counts
 * every type. The reply is sorted, stripped of blank names and topped with an all-types row
 * holding the summed count, and the saved body is preselected. A click writes the choice into
 * filterData, returns it and finishes.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.adapter.ArrayObjectAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.BodySelectionAdapter;
import consumer.velrerex.com.consumer_app_android.data.Item;
import consumer.velrerex.com.consumer_app_android.data.ListItem;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.Facets;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Body Type Selector activity allows the user to change the body  type in the search criteria
 */
public class BodyTypeActivity extends AbstractDterminatorActivity<ListItem> {
    private BodySelectionAdapter adapter;
    private String body = "";
    private ConsumerSearchClient searchClient;

    @Override
    protected void setUpList(RecyclerView selectionList) {
        selectionList.setAdapter(adapter);
    }

    @Override
    protected void onItemSelected(ListItem obj) {

    }

    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateBodyFromSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, since the base onCreate passes the list to setUpList,
        // which attaches this adapter.
        searchClient = new ConsumerSearchClient(this);
        adapter = new BodySelectionAdapter(this, itemClickListener);
        super.onCreate(savedInstanceState);
        // Read here, before onResume empties filterData.body for the request, so the preselection
        // uses the caller's value.
        body = filterData.body;
        // getTitle feeds the no-result message built in the base class, so this lower-cased label
        // appears there.
        setTitle(getString(R.string.lblBodyType).toLowerCase());
        setmTitleLabel(getString(R.string.choose_body_type));
    }

    private void updateBodyFromSearch() {
        if (NetworkInfoUtility.isNetworkAvailable()) {
            showProgressDialog();
            VelreRexHttpErrorHandler errorListener = getErrorListener(errorNotifier);
            filterData.body = "";
            // Only the body facet of the reply is read.
            GsonRequest request = searchClient.getSearchList(false, "" + 1, "" + 1, filterData,
                    getSuccessListener(), errorListener);
            errorListener.setRequest(request);
        } else {
            showNoInternetView();
        }
    }

    private Response.Listener<CarlistSearchListResponse> getSuccessListener() {
        Response.Listener<CarlistSearchListResponse> successListener =
                new Response.Listener<CarlistSearchListResponse>() {
                    @Override
                    public void onResponse(CarlistSearchListResponse resultItems) {
                        dismissProgressDialog();
                        ArrayList<Item> bodyTypes = new ArrayList<Item>();
                        Facets facets = resultItems.facets;
                        for (String key : facets.body.keySet()) {
                            bodyTypes.add(new Item(facets.body.get(key), key));
                        }
                        buildBodyItems(bodyTypes);
                    }
                };
        return successListener;
    }

    /**
     * Example: facets Sedan=4, SUV=6 and a blank with 1 sum to 11; the blank is removed, and the
     * rows become the all-types row with 11 followed by the two types in Item's sort order.
     */
    private void buildBodyItems(ArrayList<Item> items) {
        if (items.isEmpty()) {
            showNoResultView();
        } else {
            Collections.sort(items);
            int allCount = getAllBodyCount(items);
            items.add(0, new Item(allCount + "", getString(R.string.select_body_screen_all)));
            adapter.setItems(items);
            int indx = items.indexOf(new Item("",body));
            if (indx != -1)
                adapter.setSelectedPosition(indx);
        }
    }

    protected void onBodySelection(int position, String selectedBody) {
        // Row 0 stores an empty body, meaning no body restriction; both branches return filterData
        // under "extra_search_params" with RESULT_OK.
        if (position == 0) {
            filterData.body = "";
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_search_params", (Parcelable) filterData);
            setResult(RESULT_OK, resultIntent);
        } else {
            filterData.body = (selectedBody);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("extra_search_params", (Parcelable) filterData);
            setResult(RESULT_OK, resultIntent);
        }
    }

    /**
     * Errors only dismiss the progress dialog; the list keeps any earlier rows or stays empty.
     */
    VelreRexHttpErrorHandler.IErrorNotifier errorNotifier =
            new VelreRexHttpErrorHandler.IErrorNotifier() {
                @Override
                public void notifyOnError(String errorMessage) {
                    dismissProgressDialog();
                }
            };

    private int getAllBodyCount(ArrayList<Item> items) {
        // Same snapshot iteration as on the area screen: removals inside the loop do not throw
        // ConcurrentModificationException, blank items still count toward the total, and a
        // non-numeric count throws NumberFormatException.
        CopyOnWriteArrayList<Item> tmp = new CopyOnWriteArrayList<Item>(items);
        int allCount = 0;
        for (Item m : tmp) {
            allCount = allCount + Integer.parseInt(m.itemCount);
            if ("".equals(m.itemName))
                tmp.remove(m);
        }
        items.clear();
        items.addAll(tmp);
        return allCount;
    }

    ArrayObjectAdapter.OnElementClickListener itemClickListener
            = new ArrayObjectAdapter.OnElementClickListener() {

        @Override
        public void OnElementClick(View vew, int position) {
            onBodySelection(position, ((Item) adapter.getItem(position)).itemName);
            finish();
        }
    };
}

/*
 * Shows the colors available for the current search as a selectable list, with an "All" row first
 * and the other-color row last, and returns the chosen color to the caller. Each resume sends a
 * one-result search with the color in filterData cleared, so the facets count every color. The
 * success listener turns them into Items, and buildBodyItems sorts, totals and reorders them. The
 * color captured in onCreate is highlighted, and a click stores the choice in filterData and sends
 * it back in the result Intent before finishing.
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
import consumer.velrerex.com.consumer_app_android.adapter.ColorSelectionAdapter;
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

public class ColorSelectionActivity extends AbstractDterminatorActivity<ListItem> {
    /**
     * Built before super.onCreate so it exists when setUpList passes it to the list; the click
     * listener reads rows back from it.
     */
    private ColorSelectionAdapter adapter;
    private ConsumerSearchClient searchClient;
    /**
     * Color to highlight, taken from filterData in onCreate before updateBodyFromSearch clears it
     * there.
     */
    private String color="";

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
        // The color facets are fetched again on every resume, so the list follows the current
        // filters.
        updateBodyFromSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        searchClient = new ConsumerSearchClient(this);
        adapter = new ColorSelectionAdapter(this, itemClickListener);
        super.onCreate(savedInstanceState);
        setmTitleLabel(getString(R.string.choose_color));
        // filterData is read only after super.onCreate has run.
        color=filterData.color;
        setTitle(getString(R.string.lblColor).toLowerCase());
    }

    private void updateBodyFromSearch() {
        // Only the facets are used, so a single result on the first page is enough.
        int page = 1, page_size = 1;
        if (NetworkInfoUtility.isNetworkAvailable()) {
            showProgressDialog();
            VelreRexHttpErrorHandler errorHandler = getErrorListener(errorNotifier);
            // This clears the color on filterData itself, not on a copy; the value to highlight
            // was saved in color first.
            filterData.color = "";    // clear the color facet so that every color is returned
            GsonRequest request = searchClient.getSearchList(false, page + "", page_size + "", filterData, getSuccessListener(),
                    errorHandler);
            // Hands the built request to the error handler.
            errorHandler.setRequest(request);
        } else {
            showNoInternetView();
        }
    }

    private Response.Listener<CarlistSearchListResponse> getSuccessListener() {
        Response.Listener<CarlistSearchListResponse> responseListener = new Response.Listener<CarlistSearchListResponse>() {
            @Override
            public void onResponse(CarlistSearchListResponse carlistSearchListResponse) {
                ColorSelectionActivity.this.dismissProgressDialog();
                ArrayList<Item> items = new ArrayList<>();
                Facets facets = carlistSearchListResponse.facets;
                // Each facet key is a color name and its value the count, giving Item(count,
                // name); the order of the map does not matter because the list is sorted next.
                for (String key : facets.color.keySet()) {
                    items.add(new Item(facets.color.get(key), key));
                }

                ColorSelectionActivity.this.buildBodyItems(items);
            }
        };
        return responseListener;
    }

    private void buildBodyItems(ArrayList<Item> items) {

        if (items.isEmpty()) {
            showNoResultView();
        } else {
            // Sorting happens before the total row is inserted, so the "All" row stays at index 0,
            // where onBodySelection expects it.
            Collections.sort(items);
            int allBodyCount = getAllColorCount(items);
            // For counts 4 and 6, the second with an empty name, the total is 10 and the list
            // becomes All(10) followed by the named color.
            items.add(0, new Item("" + allBodyCount, getString(R.string.select_color_screen_all)));
            // move the "other" color entry to the end of the list
            int indexOfOthers= items.indexOf(new Item("",getString(R.string.color_other)));
            if(indexOfOthers>-1) {
                Item textOthers=items.get(indexOfOthers);
                items.remove(textOthers);
                items.add(items.size(), textOthers);
            }
            adapter.setItems(items);
            // The index is taken after reordering, so it points at the row's final position.
            int index = items.indexOf(new Item("", color));
            if (index != -1) {
                adapter.setSelectedPosition(index);
            }
        }
    }

    // Sums all counts and drops entries without a name from the list.
    private int getAllColorCount(ArrayList<Item> items) {
        int count = 0;
        // Iterating a copy-on-write snapshot allows removal inside the loop, where the ArrayList
        // would throw ConcurrentModificationException.
        CopyOnWriteArrayList<Item> bodyItems = new CopyOnWriteArrayList<>(items);
        for (Item item : bodyItems) {
            // Entries with a blank name still add to the total; a count that is not a decimal
            // integer throws NumberFormatException, and the sum wraps silently on int overflow.
            count += Integer.parseInt(item.itemCount);
            if ("".equals(item.itemName)) {
                bodyItems.remove(item);
            }
        }
        // The caller's list is refilled in place, so it sees the removals.
        items.clear();
        items.addAll(bodyItems);
        return count;
    }

    ArrayObjectAdapter.OnElementClickListener itemClickListener = new ArrayObjectAdapter.OnElementClickListener() {
        @Override
        public void OnElementClick(View vew, int position) {
            // position indexes the adapter's current items, where row 0 is the "All" row.
            onBodySelection(position, ((Item) adapter.getItem(position)).itemName);
            ColorSelectionActivity.this.finish();
        }
    };

    protected void onBodySelection(int position, String bodySelection) {
        // Row 0 clears the color, so the search is no longer restricted by color.
        if (position == 0) {
            filterData.color = "";
            Intent intent = new Intent();
            // The cast throws ClassCastException if the type of filterData does not implement
            // Parcelable.
            intent.putExtra("extra_search_params", (Parcelable) filterData);
            setResult(RESULT_OK, intent);
        } else {
            filterData.color = bodySelection;
            Intent intent = new Intent();
            intent.putExtra("extra_search_params", (Parcelable) filterData);
            setResult(RESULT_OK, intent);
        }
    }

    private VelreRexHttpErrorHandler.IErrorNotifier errorNotifier = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String errorMessage) {
            // Only the progress dialog is dismissed; the list keeps what it showed before and the
            // message is not displayed.
            dismissProgressDialog();
        }
    };
}

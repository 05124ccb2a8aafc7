/*
 * Lets the user pick one area for a car search, showing listing counts from the search service's
 * area facet. Each resume sends a search with the area cleared, either on inputData built from the
 * app-wide search or on filterData from the intent, so the counts span every area. The reply is
 * sorted, stripped of blank names and topped with an all-areas row holding the summed count, and
 * the area captured in onCreate is preselected. A click stores the choice and finishes.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.adapter.ArrayObjectAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.SelectionListAdapter;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.Item;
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
 * Shows the list of all possible areas
 */
public class AreaSelectionActivity extends AbstractDterminatorActivity<Item> {
    private SelectionListAdapter adapter;
    /**
     * The area in force when the screen opened, captured before the request clears it and used
     * only to preselect a row.
     */
    String area;
    private ConsumerSearchClient searchClient;
    private GsonRequest request;
    /**
     * Built by deepClone from the app-wide search input; when there is no action, this object, not
     * searchInputData, has its area emptied for the facet request.
     */
    private ConsumerInputData inputData;

    private ArrayObjectAdapter.OnElementClickListener onItemClickListener = new ArrayObjectAdapter.OnElementClickListener() {
        @Override
        public void OnElementClick(View view, int position) {
            // Sets the result from the clicked row's name, then closes the screen so the caller
            // receives it.
            onAreaSelection(position, ((Item) adapter.getItem(position)).itemName);
            finish();
        }
    };

    @Override
    protected void setUpList(RecyclerView selectionList) {
        selectionList.setAdapter(adapter);
    }

    @Override
    protected void onItemSelected(Item obj) {
        ConsumerApplication.searchInputData.setArea(obj.itemName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateStateFromSearch();
        setmTitleLabel(getString(R.string.title_activity_city_selection));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Client and adapter are created before super.onCreate because the base onCreate calls
        // setUpList, which attaches this adapter to the list.
        searchClient = new ConsumerSearchClient(this);
        adapter = new SelectionListAdapter(this, onItemClickListener);
        inputData = new ConsumerInputData();
        this.inputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);

        super.onCreate(savedInstanceState);
        // action and filterData are known only after super.onCreate, and this runs before onResume
        // clears the area, so the original choice is kept.
        if (action == null) {
            area = ConsumerApplication.searchInputData.area;
        } else {
            area = filterData.area;
        }
    }

    /**
     * Example: facets A=3, B=5 and a blank name with 2 give a total of 10; the blank row is
     * dropped, and the list becomes the all-areas row with 10 followed by A and B in Item's sort
     * order. indexOf uses a probe Item with an empty count built from the saved area and relies on
     * Item.equals; -1 leaves nothing preselected.
     */
    private void buildAreaList(ArrayList<Item> idList) {
        if (idList.isEmpty()) {
            showNoResultView();
        } else {
            Collections.sort(idList);
            int allStateCount = getAllAreaCount(idList);
            idList.add(0, new Item(allStateCount + "", getString(R.string.select_area_screen_all)));
            adapter.setItems(idList);
            int indx = idList.indexOf(new Item("",area));
            if (indx != -1)
                adapter.setSelectedPosition(indx);
        }
    }

    private int getAllAreaCount(ArrayList<Item> idList) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing blank-named items inside
        // the loop does not throw ConcurrentModificationException. The blank item's count still
        // goes into the total, and a non-numeric count makes parseInt throw NumberFormatException.
        CopyOnWriteArrayList<Item> tmp = new CopyOnWriteArrayList<Item>(idList);
        int allAreaCount = 0;
        for (Item item : tmp) {
            allAreaCount = allAreaCount + Integer.parseInt(item.itemCount);

            if ("".equals(item.itemName))
                tmp.remove(item);
        }
        idList.clear();
        idList.addAll(tmp);
        return allAreaCount;
    }

    protected void onAreaSelection(int position, String areaSelection) {

        // Row 0 is the all-areas row, stored as an empty area meaning no area restriction. Without
        // an action, the app-wide search is updated and RESULT_OK carries no data; with one, the
        // updated filterData is returned under "extra_search_params".
        if (position == 0) {
            if (action == null) {
                ConsumerApplication.searchInputData.setArea("");
                setResult(RESULT_OK);
            } else {
                filterData.setArea("");
                Intent resultIntent = new Intent();
                resultIntent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, resultIntent);
            }
        } else {
            if (action == null) {
                ConsumerApplication.searchInputData.setArea(areaSelection);
                setResult(RESULT_OK);
            } else {
                filterData.setArea(areaSelection);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, resultIntent);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_variant, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInternetConnected() {
    }

    @Override
    public void onInternetDisconnected() {
    }

    private void updateStateFromSearch() {
        if (NetworkInfoUtility.isNetworkAvailable()) {
            showProgressDialog();
            VelreRexHttpErrorHandler errorListener = getErrorListener(notifierCallback);
            if (action == null) {
                inputData.setArea("");
                // Only the facets of the reply are read, so the listing results themselves are not
                // used.
                request = searchClient.getSearchList(false, "" + 1, "" + 1, inputData,
                        getSuccessListener(), errorListener);
            } else {
                filterData.setArea("");
                request = searchClient.getSearchList(false, "" + 1, "" + 1, filterData,
                        getSuccessListener(), errorListener);
            }
            errorListener.setRequest(request);
        } else {
            // No request is made offline, and the list stays empty under the no-connection
            // message.
            showNoInternetView();
        }
    }

    private Response.Listener<CarlistSearchListResponse> getSuccessListener() {
        Response.Listener<CarlistSearchListResponse> successListener =
                new Response.Listener<CarlistSearchListResponse>() {
                    @Override
                    public void onResponse(CarlistSearchListResponse resultItems) {
                        dismissProgressDialog();
                        ArrayList<Item> areaList = new ArrayList<Item>();
                        Facets facets = resultItems.facets;
                        for (String key : facets.area.keySet()) {
                            areaList.add(new Item(facets.area.get(key), key));
                        }
                        buildAreaList(areaList);
                    }
                };
        return successListener;
    }

    /**
     * Errors only dismiss the progress dialog; the list stays empty and no message view is shown
     * here.
     */
    VelreRexHttpErrorHandler.IErrorNotifier notifierCallback =
            new VelreRexHttpErrorHandler.IErrorNotifier() {
                @Override
                public void notifyOnError(String errorMessage) {
                    dismissProgressDialog();
                }
            };
}

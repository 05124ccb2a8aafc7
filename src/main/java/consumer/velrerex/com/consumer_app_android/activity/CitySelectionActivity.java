/*
 * Shows the cities available for the current search as a selectable list with an "All" row on top,
 * and records the chosen city. On each resume it sends a one-result search with the city cleared,
 * so the response facets carry a count for every city. The success listener turns those facets
 * into Items, and buildCityList sorts them, adds the total row and highlights the city captured in
 * onCreate. When action is null the choice is written to the shared
 * ConsumerApplication.searchInputData; otherwise it goes into filterData and is returned to the
 * caller in the result Intent.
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
 * Lets the user pick a city from the search facets.
 */
public class CitySelectionActivity extends AbstractDterminatorActivity<Item> {
    /**
     * Shared by setUpList, buildCityList and the click listener, which reads the clicked row back
     * from it.
     */
    private SelectionListAdapter adapter;
    /**
     * Deep copy of the shared search input, so clearing its city for the facet query leaves
     * ConsumerApplication.searchInputData untouched.
     */
    private ConsumerInputData inputData;
    private ConsumerSearchClient searchClient;
    private GsonRequest request;
    /**
     * City to highlight, captured in onCreate before updateStateFromSearch clears the city in the
     * search data.
     */
    String city;

    @Override
    protected void setUpList(RecyclerView selectionList) {
        selectionList.setAdapter(adapter);
    }

    @Override
    protected void onItemSelected(Item obj) {
        // Writes the name straight into the shared search input, whatever the value of action.
        ConsumerApplication.searchInputData.city = obj.itemName;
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
        // The city facets are fetched again on every resume, so the list follows the current
        // search filters.
        updateStateFromSearch();
        setmTitleLabel(getString(R.string.title_activity_area_selection));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        searchClient = new ConsumerSearchClient(this);
        inputData = new ConsumerInputData();
        inputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);
        // setUpList hands this adapter to the list, so it must exist before that call.
        adapter = new SelectionListAdapter(this, onItemClickListener);
        super.onCreate(savedInstanceState);

        // action and filterData are read only after super.onCreate; a null action means the
        // selection lives in the shared search input rather than in filterData.
        if (action == null) {
            city = ConsumerApplication.searchInputData.city;
        } else {
            city = filterData.city;
        }
    }


    private void buildCityList(ArrayList<Item> items) {
        if (items.isEmpty()) {
            showNoResultView();
        } else {
            // Sorting happens before the total row is inserted, so the "All" row stays at index 0,
            // where onCitySelection expects it.
            Collections.sort(items);
            int allStateCount = getAllCityCount(items);
            // For counts 3, 5 and 2, the last with an empty name, the total is 10 and the list
            // becomes All(10) followed by the two named cities.
            items.add(0, new Item("" + allStateCount, getString(R.string.select_city_screen_all)));
            adapter.setItems(items);

            // The probe carries an empty count, so the match relies on Item.equals; when the
            // captured city is not in the list, nothing is highlighted.
            int index = items.indexOf(new Item("", city));
            if (index != -1) {
                adapter.setSelectedPosition(index);
            }
        }
    }

    // Sums all counts and drops entries without a name from the list.
    private int getAllCityCount(ArrayList<Item> items) {
        int count = 0;
        // Iterating a copy-on-write snapshot lets entries be removed inside the loop, where
        // removing from the ArrayList during a for-each would throw
        // ConcurrentModificationException.
        CopyOnWriteArrayList<Item> cityItems = new CopyOnWriteArrayList<>(items);
        for (Item item : cityItems) {
            // Entries with a blank name still add to the total before they are dropped; a count
            // that is not a decimal integer throws NumberFormatException, and the sum wraps
            // silently on int overflow.
            count += Integer.parseInt(item.itemCount);
            if ("".equals(item.itemName)) {
                cityItems.remove(item);
            }
        }
        // The caller's list is refilled in place, so it sees the removals.
        items.clear();
        items.addAll(cityItems);
        return count;
    }

    private ArrayObjectAdapter.OnElementClickListener onItemClickListener = new ArrayObjectAdapter.OnElementClickListener() {
        @Override
        public void OnElementClick(View view, int position) {
            // position indexes the adapter's current items, where row 0 is the "All" row.
            CitySelectionActivity.this.onCitySelection(position, ((Item) adapter.getItem(position)).itemName);
            CitySelectionActivity.this.finish();
        }
    };

    protected void onCitySelection(int position, String makeSelection) {
        // Row 0 clears the city, so the search is no longer restricted by city.
        if (position == 0) {
            if (action == null) {
                ConsumerApplication.searchInputData.city = "";
                // The caller gets only RESULT_OK here and reads the choice from the shared input.
                setResult(RESULT_OK);
            } else {
                filterData.city = "";
                Intent intent = new Intent();
                // The cast throws ClassCastException if the type of filterData does not implement
                // Parcelable.
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        } else {
            if (action == null) {
                ConsumerApplication.searchInputData.city = makeSelection;
                setResult(RESULT_OK);
            } else {
                filterData.city = makeSelection;
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_variant, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    private void updateStateFromSearch() {
        // Only the facets are used, so a single result on the first page is enough.
        int page = 1, page_size = 1;
        if (NetworkInfoUtility.isNetworkAvailable()) {
            showProgressDialog();
            VelreRexHttpErrorHandler errorHandler = getErrorListener(notifierCallback);
            if (action == null) {
                inputData.city = "";    // clear the city facet so that every city is returned
                request = searchClient.getSearchList(false, page + "", page_size + "", inputData, getSuccessListener(),
                        errorHandler);

            } else {
                // This clears the city on filterData itself rather than on a copy; the value to
                // highlight was already saved in city.
                filterData.city = "";    // clear the city facet so that every city is returned
                request = searchClient.getSearchList(false, page + "", page_size + "", filterData, getSuccessListener(),
                        errorHandler);

            }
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
                CitySelectionActivity.this.dismissProgressDialog();
                ArrayList<Item> items = new ArrayList<>();
                Facets facets = carlistSearchListResponse.facets;
                // Each facet key is a city name and its value the count, giving Item(count, name);
                // the order of the map does not matter because buildCityList sorts.
                for (String key : facets.city.keySet()) {
                    items.add(new Item(facets.city.get(key), key));
                }

                CitySelectionActivity.this.buildCityList(items);
            }
        };
        return responseListener;
    }

    VelreRexHttpErrorHandler.IErrorNotifier notifierCallback = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String errorMessage) {
            // Only the progress dialog is dismissed; the list keeps what it showed before and the
            // message is not displayed.
            dismissProgressDialog();

        }
    };
}

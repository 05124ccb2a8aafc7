/*
 * Lets the user pick a vehicle make for the search and hands the choice back to the calling
 * screen. On every resume it runs a one-result search with the make cleared, reads the make facet
 * counts from the response, and fills a list headed by an "all makes" row whose count is the sum
 * of the others; a grid of popular makes is offered alongside. The intent action picks one of two
 * modes. With no action, the choice is written into the shared
 * ConsumerApplication.searchInputData. With an action, it is written into the FilterData received
 * in the intent and returned as a result extra. The activity finishes right after any pick.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.adapter.ArrayObjectAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.PopularMakeAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.SelectionListAdapter;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.data.Item;
import consumer.velrerex.com.consumer_app_android.json.CarlistSearchListResponse;
import consumer.velrerex.com.consumer_app_android.json.Facets;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;
import consumer.velrerex.com.consumer_app_android.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;

public class MakeSelectionActivity extends VelreRexActivity {

    private SelectionListAdapter adapter;
    private RecyclerView makeList;
    private TextView mNoDataTxtView;
    private GsonRequest request;
    private PopularMakeAdapter popularMakeAdapter;
    private GridView popularMakeGrid;
    private ConsumerInputData inputData;
    private ConsumerSearchClient searchClient;
    Toolbar toolbar;
    FilterData filterData;
    /**
     * Intent action; null means the shared search input is edited in place, anything else means
     * filterData is edited and sent back to the caller.
     */
    String action;
    private RelativeLayout mNoDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_selection_class;
    }

    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    /**
     * Error callback for the make search: it only closes the progress dialog and leaves the list
     * as it was.
     */
    VelreRexHttpErrorHandler.IErrorNotifier notifier = new VelreRexHttpErrorHandler.IErrorNotifier() {

        @Override
        public void notifyOnError(String error) {
            dismissProgressDialog();
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.lblMake);
        setToolbarTitle(getString(R.string.title_search));
        AnalyticsUtility.sendScreenName(getString(R.string.ga_screen_name_ad_search_make));


        mNoDataView = (RelativeLayout)findViewById(R.id.noresults);
        mNoDataTxtView = (TextView) findViewById(R.id.emptyView);
        adapter = new SelectionListAdapter(this, onItemClickListener);
        Intent intent = getIntent();
        // Works on a deep clone so that clearing the make below leaves the shared search input
        // untouched; with the make blank, the facets returned cover every make instead of only the
        // one already chosen.
        inputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);
        inputData.setMake("");
        if (intent != null) {
            action = intent.getAction();
            if (action != null) {
                // With an action set, the caller's FilterData arrives inside a bundle. Its hotdeal
                // and priceMax are copied into the cloned input, and filterData is then rebuilt by
                // FilterBuilder from that input and the received filter.
                Bundle bundleData = intent.getBundleExtra("extra_key_bundle");
                filterData = (FilterData) bundleData.
                        getParcelable("extra_key_filter");
                inputData.hotdeal = filterData.hotdeal;
                inputData.priceMax = filterData.priceMax;
                filterData = new FilterData.FilterBuilder(inputData, filterData).build();
            }
        }

        popularMakeAdapter = new PopularMakeAdapter(this);
        searchClient = new ConsumerSearchClient(this);
        makeList = (RecyclerView) findViewById(R.id.makeList);
        makeList.setAdapter(adapter);
        makeList.addItemDecoration(new DividerItemDecoration(this, 1));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        makeList.setLayoutManager(mLayoutManager);

        popularMakeGrid = (GridView) findViewById(R.id.popularMakes);
        popularMakeGrid.setOnItemClickListener(popularMakeClickListener);
        popularMakeGrid.setAdapter(popularMakeAdapter);

        FeatureFragmentToolbarUtility featureFragmentToolbarUtility = new FeatureFragmentToolbarUtility(this, (Toolbar) findViewById(R.id.tool_bar));
        featureFragmentToolbarUtility.setTitle(getString(R.string.title_search));


    }


    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.rtl, R.anim.rtl_in);
        setToolbar();
        // Called from onResume rather than onCreate, so the make counts are fetched again each
        // time the screen returns to the foreground.
        updateMakesFromSearch();
    }

    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void updateMakesFromSearch() {
        showProgressDialog();
        // only the make facets are used, so a single result is requested
        int page = 1;
        int page_size = 1;
        // When offline, no request is sent: the progress dialog opened above is closed again and
        // the no-connection message is shown instead of the list.
        if (NetworkInfoUtility.isNetworkAvailable()) {
            VelreRexHttpErrorHandler errorHandler = getErrorListener(notifier);
            // Without an action the cloned shared input is sent, with one the rebuilt filterData;
            // both ask for page "1" with page size "1" as strings.
            if (action == null) {
                request = searchClient.getSearchList(false, page + "", page_size + "", inputData, getSuccessListener(), errorHandler);
            } else {
                request = searchClient.getSearchList(false, page + "", page_size + "", filterData, getSuccessListener(), errorHandler);
            }
            // The handler is handed the request it belongs to only after getSearchList has
            // returned it, which is why this step follows the call.
            errorHandler.setRequest(request);
            mNoDataView.setVisibility(View.GONE);
        } else {
            dismissProgressDialog();
            mNoDataTxtView.setText(R.string.constant_no_connection_title_not_available_offline);
            mNoDataView.setVisibility(View.VISIBLE);
        }
    }


    private Response.Listener<CarlistSearchListResponse> getSuccessListener() {
        Response.Listener<CarlistSearchListResponse> responseListener = new Response.Listener<CarlistSearchListResponse>() {

            @Override
            public void onResponse(CarlistSearchListResponse carlistSearchListResponse) {
                dismissProgressDialog();
                ArrayList<Item> itemList = new ArrayList<>();
                Log.d("inside", "sucessListener");
                // Each key of the make facet map becomes one row, with the map value as its count
                // and the key as its name; the map's iteration order does not matter because
                // buildMakeList sorts the rows.
                Facets obj = carlistSearchListResponse.facets;
                for (String key : obj.make.keySet()) {
                    Log.d("inside", key);
                    itemList.add(new Item(obj.make.get(key), key));
                }
                buildMakeList(itemList);
            }
        };
        return responseListener;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_make_selection_class, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sorts the rows by Item's natural order and then inserts the "all" row at index 0, so adapter
     * position 0 is always that row, which onMakeSelection treats as clearing the make. For
     * example, rows with counts "12" and "5" give an all row with count "17".
     */
    private void buildMakeList(ArrayList<Item> itemList) {
        Collections.sort(itemList);
        // Summed before the all row is inserted, so that row's own count is never part of the
        // total.
        int count = getAllMakeCount(itemList);
        Item mItem = new Item(count + "", getString(R.string.select_make_screen_all));
        itemList.add(0, mItem);
        adapter.setItems(itemList);
        String makeKeySelected;
        if (action == null) {
            makeKeySelected = ConsumerApplication.searchInputData.make;
        } else {
            makeKeySelected = filterData.make;
        }
        // The probe has an empty count and the selected make as its name; whether indexOf finds
        // the real row depends on Item.equals. If the make is not in the list, no row is
        // highlighted.
        Item okeItem = new Item("", makeKeySelected);
        int tempIndex = itemList.indexOf(okeItem);
        if (tempIndex != -1) {
            adapter.setSelectedPosition(tempIndex);
        }

    }

    /**
     * Adds up the row counts, skipping null or empty ones; a non-numeric count makes
     * Integer.parseInt throw NumberFormatException.
     */
    private int getAllMakeCount(ArrayList<Item> itemList) {
        int i = 0;
        for (Item item : itemList) {
            if (item.itemCount != null && !"".equals(item.itemCount)) {
                i += Integer.parseInt(item.itemCount);
            }
        }
        return i;
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.ltr, R.anim.ltr_out);
    }

    private ArrayObjectAdapter.OnElementClickListener onItemClickListener = new ArrayObjectAdapter.OnElementClickListener() {
        @Override
        public void OnElementClick(View vew, int position) {
            ConsumerInputData consumerInputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);
            Item item = adapter.getItem(position);
            // The adapter position decides the meaning: position 0 is the all row, any other
            // position carries a make name. The screen closes once the result has been set.
            onMakeSelection(position, item.itemName, consumerInputData);
            finish();
        }
    };

    private AdapterView.OnItemClickListener popularMakeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The popular-make adapter yields the make key string directly, and it is applied
            // without the all-row check used for the main list.
            String val = popularMakeAdapter.getItem(i);
            onPopularMakeSelection(val);
            finish();
        }
    };

    /**
     * Position 0 clears the make whatever makeKey holds; any other position stores makeKey. With
     * no action, the shared search input changes in place and RESULT_OK carries no data; with an
     * action, the updated filterData goes back under "extra_search_params".
     */
    protected void onMakeSelection(int position, String makeKey, ConsumerInputData consumerInputData) {
        if (position == 0) {
            if (action == null) {
                ConsumerApplication.searchInputData.setMake("");
                setResult(RESULT_OK);
            } else {
                filterData.setMake("");
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        } else {
            if (action == null) {
                ConsumerApplication.searchInputData.setMake(makeKey);
                setResult(RESULT_OK);
            } else {
                filterData.setMake(makeKey);
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        }
    }


    /**
     * Same two-mode write as onMakeSelection, for a make tapped in the popular grid; there is no
     * all row here, so the key is always stored.
     */
    protected void onPopularMakeSelection(String popularMakeKey) {
        if (action == null) {
            ConsumerApplication.searchInputData.setMake(popularMakeKey);
            setResult(RESULT_OK);
        } else {
            filterData.setMake(popularMakeKey);
            Intent intent = new Intent();
            intent.putExtra("extra_search_params", (Parcelable) filterData);
            setResult(RESULT_OK, intent);
        }
    }
}

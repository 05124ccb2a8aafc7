/*
 * Lets the user pick a model or a model group for the make already chosen and returns the choice
 * to the calling screen. On each resume it requests model counts for that make and vehicle type.
 * It turns the JSON object into a flat list in which a group appears as a header row followed by
 * its models, with an "all models" row first. A null intent action means the choice is written
 * into ConsumerApplication.searchInputData; otherwise the FilterData passed in the intent is
 * changed and returned as a result extra. A model and a model group are kept mutually exclusive:
 * setting one clears the other.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.adapter.ArrayObjectAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.ModelSelectionListAdapater;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.velrerex.com.consumer_app_android.data.HeaderItem;
import consumer.velrerex.com.consumer_app_android.data.Item;
import consumer.velrerex.com.consumer_app_android.data.ListItem;
import consumer.velrerex.com.consumer_app_android.network.ConsumerSearchClient;
import consumer.velrerex.com.consumer_app_android.network.GsonRequest;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

import java.util.ArrayList;
import java.util.Map;

public class ModelSelectionActivity extends AbstractDterminatorActivity<ListItem> {

    private ModelSelectionListAdapater adapter;
    private ConsumerInputData inputData;
    private ConsumerSearchClient searchClient;
    /**
     * Rows built from responses: Items for single models, HeaderItems for groups, and the all row
     * at index 0 once any rows exist.
     */
    private ArrayList<ListItem> modelsList;
    /**
     * Read from the "vehicle_type" extra and passed unchanged to getModels; it stays null if the
     * extra is absent.
     */
    private String vehicleType;
    FilterData filterData;
    String action;


    @Override
    protected void setUpList(RecyclerView list) {
        list.setAdapter(adapter);
    }

    /**
     * The one-argument callback is left empty; clicks are routed through the overload below, which
     * also receives the list position.
     */
    @Override
    protected void onItemSelected(ListItem obj) {

    }

    /**
     * Header rows select a whole group and other rows a single model; the activity closes
     * afterwards in both cases.
     */
    protected void onItemSelected(ListItem mListItem, int position) {
        if (mListItem instanceof HeaderItem) {
            onModelGroupSelection(position, mListItem.itemName);
        } else {
            onModelSelection(position, mListItem.itemName);
        }
        finish();
    }

    Response.Listener<JsonObject> successListener = new Response.Listener<JsonObject>() {

        @Override
        public void onResponse(JsonObject jsonElements) {
            Log.d("inside", "successListener");
            int modelGroupTotalCount = 0;//total count for the model grp
            int allItemsCount = 0;
            String allModels = ConsumerApplication.app.getString(R.string.select_model_screen_all);
            dismissProgressDialog();
            Item modelItem;
            JsonObject jsonObjectinner;
            JsonElement jsonValue;
            HeaderItem modelHeaderItem;
            // primitive entries are single models, object entries are model groups holding their models
            for (Map.Entry<String, JsonElement> elementMain : jsonElements.getAsJsonObject().entrySet()) {
                Log.d("inside", elementMain.getKey());
                if (elementMain.getValue().isJsonPrimitive()) {
                    // A primitive value is one model's car count; it becomes a row and is also
                    // added to the overall total.
                    modelItem = new Item(elementMain.getValue().getAsInt() + "", elementMain.getKey());
                    allItemsCount += elementMain.getValue().getAsInt();
                    modelsList.add(modelItem);

                } else {
                    if ((elementMain.getKey() == null || elementMain.getKey().equals("")) && (elementMain.getKey() == null || "no_group".equals(elementMain.getKey()))) {
                        continue;
                    } else {
                        // The group's inner object is walked twice: first to total its counts for
                        // the header, then to add one row per model. Example:
                        // {"x":3,"g":{"a":2,"b":4}} gives rows x(3), header g(6), a(2), b(4), and
                        // an all row of 9.
                        jsonObjectinner = jsonElements.getAsJsonObject().getAsJsonObject(elementMain.getKey());
                        for (Map.Entry<String, JsonElement> elements : jsonObjectinner.entrySet()) {
                            jsonValue = elements.getValue();
                            modelGroupTotalCount += jsonValue.getAsInt();
                        }
                        // A group with an empty key gets no header row, but its models and its
                        // count are still added.
                        if (!"".equals(elementMain.getKey())) {

                            modelHeaderItem = new HeaderItem(modelGroupTotalCount + "", elementMain.getKey());
                            modelsList.add(modelHeaderItem);

                        }
                        // The counter is reset before the second pass so the per-model loop cannot
                        // change the header's total, and reset again afterwards so the next group
                        // starts from zero.
                        allItemsCount += modelGroupTotalCount;
                        modelGroupTotalCount = 0;
                        for (Map.Entry<String, JsonElement> innerElement : jsonObjectinner.entrySet()) {
                            modelItem = new Item(innerElement.getValue().getAsInt() + "", innerElement.getKey());
                            modelGroupTotalCount += innerElement.getValue().getAsInt();
                            modelsList.add(modelItem);
                        }

                        modelGroupTotalCount = 0;
                    }
                }
            }
            // The all row is added only when there are rows. If the first row already equals it
            // under Item.equals, it is replaced so the fresh total is shown. An empty result
            // leaves the list empty, and buildMakeList then shows the no-result view.
            Item allItem = new Item(allItemsCount + "", allModels);
            if (!modelsList.isEmpty()) {
                if ((modelsList.get(0)).equals(allItem)) {
                    modelsList.set(0, allItem);
                } else {
                    modelsList.add(0, allItem);
                }
            }

            buildMakeList();
        }
    };

    /**
     * On a failed request, the no-result view replaces the list and the progress dialog is closed.
     */
    VelreRexHttpErrorHandler.IErrorNotifier notifer = new VelreRexHttpErrorHandler.IErrorNotifier() {

        @Override
        public void notifyOnError(String error) {
            showNoResultView();
            dismissProgressDialog();
        }
    };


    private ArrayObjectAdapter.OnElementClickListener onItemClickListener = new ArrayObjectAdapter.OnElementClickListener() {
        @Override
        public void OnElementClick(View view, int position) {
            // Position 0 is the all row: it clears both model and group and closes here, without
            // going through onItemSelected.
            if (position == 0) {
                onModelSelection(0, "");
                finish();
            } else {
                ListItem obj = adapter.getItem(position);
                onItemSelected(obj, position);
            }
        }
    };


    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields, intent extras and the adapter are set before super.onCreate runs; setUpList
        // hands adapter to the list, so it must already exist whenever the base class calls it.
        setTitle(R.string.titleModelScreen);
        AnalyticsUtility.sendScreenName(getString(R.string.ga_screen_name_ad_search_model));
        adapter = new ModelSelectionListAdapater(this, onItemClickListener);
        Intent intent = getIntent();
        if (intent != null) {
            vehicleType = intent.getStringExtra("vehicle_type");
            action = intent.getAction();
            // With an action, the caller's FilterData is read from the "extra_key_bundle" bundle
            // under "extra_key_filter"; the selection methods change this object before returning
            // it.
            if (action != null) {
                Bundle bundleData = intent.getBundleExtra("extra_key_bundle");
                filterData = (FilterData) bundleData.
                        getParcelable("extra_key_filter");
            }
        }
        inputData = new ConsumerInputData();
        searchClient = new ConsumerSearchClient(this);
        modelsList = new ArrayList<ListItem>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Model counts are requested again on every resume.
        updateModelFromSearch();
        setmTitleLabel(getString(R.string.title_activity_model_selection));
    }

    private void updateModelFromSearch() {
        // When offline, neither a request nor a progress dialog is started; the no-internet view
        // is shown instead.
        if (NetworkInfoUtility.isNetworkAvailable()) {
            showProgressDialog();
            VelreRexHttpErrorHandler errorListener = getErrorListener(notifer);
            GsonRequest request;
            // Models are requested for the make held in the shared search input or, with an
            // action, in filterData, together with the vehicle type from the intent.
            if (action == null) {
                request = searchClient.getModels(ConsumerApplication.searchInputData.make, vehicleType, successListener, errorListener);
            } else {
                request = searchClient.getModels(filterData.make, vehicleType, successListener, errorListener);
            }
            errorListener.setRequest(request);
        } else {
            showNoInternetView();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter is emptied on pause; rows appear again only when a later response reaches
        // buildMakeList.
        adapter.clear();
    }

    /**
     * Shows the no-result view for an empty list; otherwise it hands the rows to the adapter and
     * highlights the current choice. A selected group takes precedence over a selected model, and
     * both keys must be non-null because isEmpty is called on them.
     */
    private void buildMakeList() {
        if (modelsList.isEmpty()) {
            showNoResultView();
        } else {
            adapter.setItems(modelsList);
            String modelKey;
            String modelGroupKey;
            if (action == null) {
                modelGroupKey = ConsumerApplication.searchInputData.modelGroup;
                modelKey = ConsumerApplication.searchInputData.model;
            } else {
                modelGroupKey = filterData.modelGroup;
                modelKey = filterData.model;
            }
            if (!modelGroupKey.isEmpty()) {
                // The probe has an empty count and the key as its name; whether indexOf finds the
                // real row depends on Item.equals. If no row matches, nothing is highlighted.
                Item modelGroupSelection = new Item("", modelGroupKey);
                int tempIndex = modelsList.indexOf(modelGroupSelection);
                if (tempIndex != -1) {
                    adapter.setSelectionPosition(tempIndex);
                }
            } else {
                if (!modelKey.isEmpty()) {
                    Item modelSelection = new Item("", modelKey);
                    int tempIndex = modelsList.indexOf(modelSelection);
                    if (tempIndex != -1) {
                        adapter.setSelectionPosition(tempIndex);
                    }
                }
            }
        }
        Log.d("numberOfCars", adapter.getItemCount() + "");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_model_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Position 0 clears both model and group; any other position stores itemKey as the model and
     * clears the group. With no action, the shared input changes in place with a bare RESULT_OK;
     * otherwise filterData is returned under "extra_search_params".
     */
    protected void onModelSelection(int position, String itemKey) {
        if (position == 0) {
            if (action == null) {
                ConsumerApplication.searchInputData.setModel("");
                ConsumerApplication.searchInputData.setModelGroup("");
                setResult(RESULT_OK);
            } else {
                filterData.setModel("");
                filterData.setModelGroup("");
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        } else {
            if (action == null) {
                ConsumerApplication.searchInputData.setModel(itemKey);
                ConsumerApplication.searchInputData.setModelGroup("");
                setResult(RESULT_OK);
            } else {
                filterData.setModel(itemKey);
                filterData.setModelGroup("");
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        }

    }

    /**
     * Mirror of onModelSelection for header rows: position 0 clears both keys, and any other
     * position stores itemKey as the group and clears the model.
     */
    protected void onModelGroupSelection(int position, String itemKey) {

        if (position == 0) {
            if (action == null) {
                ConsumerApplication.searchInputData.setModel("");
                ConsumerApplication.searchInputData.setModelGroup("");
                setResult(RESULT_OK);
            } else {
                filterData.setModel("");
                filterData.setModelGroup("");
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        } else {
            if (action == null) {
                ConsumerApplication.searchInputData.setModel("");
                ConsumerApplication.searchInputData.setModelGroup(itemKey);
                setResult(RESULT_OK);
            } else {
                filterData.setModel("");
                filterData.setModelGroup(itemKey);
                Intent intent = new Intent();
                intent.putExtra("extra_search_params", (Parcelable) filterData);
                setResult(RESULT_OK, intent);
            }
        }

    }
}

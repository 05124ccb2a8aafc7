/*
 * Shows the variants available for the current search, each with its count, and records the one
 * the user picks. On every resume it sends a search with the variant blanked, and the success
 * listener turns the response's variant facet into Item rows. buildVariantList sorts those rows,
 * adds up their counts and puts an "all" row first that carries the total. When action is null the
 * choice is written to ConsumerApplication.searchInputData. Otherwise it is written to filterData,
 * which is handed back in the result intent. Tapping a row sets the result and then closes the
 * screen.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.app.Activity;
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
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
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
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class VariantSelectionActivity extends AbstractDterminatorActivity<Item>
{
    /**
     * Name of the variant chosen when the screen opened, used only to find the row to highlight.
     * onCreate sets it from the global search data or from filterData.
     */
    private String variant = "";
    private SelectionListAdapter adapter;
    /**
     * Row 0 is the "all" row that buildVariantList prepends, so onVariantSelection treats it as
     * clearing the variant. finish() runs after the result has been set, so the caller receives
     * it.
     */
    private ArrayObjectAdapter.OnElementClickListener onItemClickListener = new ArrayObjectAdapter.OnElementClickListener()
    {
        @Override
        public void OnElementClick(View view, int position)
        {
            onVariantSelection(position,adapter.getItem(position).itemName);
            finish();
        }
    };

    @Override
    protected void setUpList(RecyclerView selectionList)
    {
        selectionList.setAdapter(adapter);
    }

    /**
     * Unlike onVariantSelection, this writes to the global search data even when action is
     * non-null.
     */
    @Override
    protected void onItemSelected(Item obj)
    {
        ConsumerApplication.searchInputData.setVariant(obj.itemName);
    }

    /**
     * A new request is issued on each resume, so the list and counts are rebuilt every time the
     * screen returns to the foreground.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        updateVariantFromSearch();
        setmTitleLabel(getString(R.string.selectVariant));
    }

    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    /**
     * On a request error this only hides the progress dialog, so whatever the list showed before
     * stays on screen.
     */
    VelreRexHttpErrorHandler.IErrorNotifier notifier = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String message) {
            dismissProgressDialog();
        }
    };

    @Override
    protected void onCreate
            (Bundle savedInstanceState)
    {
        // The search client, inputData and adapter are assigned before super.onCreate runs. action
        // and filterData are read only after it returns.
        setTitle(getString(R.string.titleVariantScreen).toLowerCase());
        AnalyticsUtility.sendScreenName(getString(R.string.ga_screen_name_ad_search_variant));
        this.searchClient = new ConsumerSearchClient(this);
        // updateVariantFromSearch clears the variant on this object rather than directly on
        // ConsumerApplication.searchInputData.
        inputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);
        adapter = new SelectionListAdapter(this,onItemClickListener);

        super.onCreate(savedInstanceState);
        // A null action means the global search data is the source; otherwise filterData is.
        if(action==null) {
            variant = ConsumerApplication.searchInputData.variant;
        }else{
            variant = filterData.variant;
        }

    }

    /**
     * For example, facets {"B":"5","A":"3"} become A(3) and B(5) after sorting, and the total of 8
     * goes on the "all" row at index 0. An empty list shows the no-result view and leaves the
     * adapter untouched.
     */
    private void buildVariantList(ArrayList<Item> items)
    {
        if (items.isEmpty())
        {
            showNoResultView();
        }
        else
        {
            // Sorting uses Item's natural ordering, which does not depend on the map's key order.
            Collections.sort(items);
            int allMakeCount = getAllVariantCount(items);

            items.add(0,new Item(allMakeCount+"", getString(R.string.select_variant_screen_all)));

            adapter.setItems(items);

            // Looks for the current variant through Item.equals on a probe item with a blank
            // count. When indexOf returns -1, no row is highlighted.
            int index = items.indexOf(new Item("",variant));
            if(index != -1)
                adapter.setSelectedPosition(index);

        }
    }


    /**
     * Adds up every entry's count, including entries with an empty name, and then removes those
     * unnamed entries in place. For example, [""(1), A(3)] returns 4 and leaves [A(3)]. The
     * copy-on-write list's iterator walks a snapshot, so removing during the loop does not throw.
     * A count that isn't numeric makes parseInt throw NumberFormatException.
     */
    private int getAllVariantCount(ArrayList<Item> Variants)
    {
        CopyOnWriteArrayList<Item> list = new CopyOnWriteArrayList<>(Variants);
        int count = 0;
        for (Item item : list)
        {
            count += Integer.parseInt(item.itemCount);
            if("".equals(item.itemName)){
                list.remove(item);
            }
        }

        // The filtered contents are written back into the caller's own list, because
        // buildVariantList keeps using that reference.
        Variants.clear();
        Variants.addAll(list);
        return count;
    }

    /**
     * Position 0 sets the variant to an empty string; any other position stores the tapped name.
     * With action null the result carries no data. Otherwise filterData goes back under
     * "extra_search_params", and the cast requires filterData to be Parcelable.
     */
    protected void onVariantSelection(int position,String variantSelection) {
        if(position==0) {
            if(action == null) {
                ConsumerApplication.searchInputData.setVariant("");
                setResult(Activity.RESULT_OK);
            }
            else{
                filterData.setVariant("");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("extra_search_params",(Parcelable) filterData);
                setResult(Activity.RESULT_OK, returnIntent);
            }
        }
        else {
            if(action==null) {
                ConsumerApplication.searchInputData.setVariant(variantSelection);
                setResult(Activity.RESULT_OK);
            } else {
                filterData.setVariant(variantSelection);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("extra_search_params",(Parcelable) filterData);
                setResult(Activity.RESULT_OK, returnIntent);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_variant, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();



        return super.onOptionsItemSelected(item);
    }

    /**
     * Page 1 with a page size of 1 keeps the result list small, since only the response's facets
     * are read. The variant is blanked on the object that is sent, so the search is not narrowed
     * to the current variant. Without a network no request is made and the no-internet view is
     * shown.
     */
    private void updateVariantFromSearch() {
        int page = 1;
        int page_size = 1;

        if (NetworkInfoUtility.isNetworkAvailable()) {
            showProgressDialog();
            VelreRexHttpErrorHandler errorHandler = getErrorListener(notifier);

            if(action==null) {
                inputData.variant = "";
                request = searchClient.getSearchList(false, page + "", page_size + "", inputData, getSuccessListener(), errorHandler);
            } else{
                filterData.variant = "";
                request = searchClient.getSearchList(false, page + "", page_size + "", filterData, getSuccessListener(), errorHandler);
            }
            // The handler receives the request only after getSearchList has created it.
            errorHandler.setRequest(request);
        } else {
            showNoInternetView();
        }
    }

    private GsonRequest request;
    private ConsumerSearchClient searchClient;
    private ConsumerInputData inputData;

    /**
     * Each key of facets.variant becomes an Item built from the key's value (its count) and the
     * key (its name), in the map's own iteration order.
     */
    private Response.Listener<CarlistSearchListResponse> getSuccessListener() {
        Response.Listener<CarlistSearchListResponse> responseListener
                = new Response.Listener<CarlistSearchListResponse>() {

            @Override
            public void onResponse(CarlistSearchListResponse carlistSearchListResponse) {
                dismissProgressDialog();

                ArrayList<Item> items = new ArrayList<>();
                Facets facets = carlistSearchListResponse.facets;

                Iterator<String> iterator = facets.variant.keySet().iterator();
                while (iterator.hasNext())
                {
                    String key = iterator.next();
                    items.add(new Item(facets.variant.get(key),key));
                }
                buildVariantList(items);
            }
        };
        return responseListener;
    }
}

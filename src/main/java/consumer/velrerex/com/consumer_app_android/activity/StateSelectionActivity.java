/*
 * Shows the states with their listing counts for the current search and stores the one picked. The
 * choice goes either into the app-wide search input or into a filter passed back as a result. Each
 * resume sends a one-result search with the state cleared, so the response's state facets count
 * every state. The success listener turns the facet map into items, and buildVariantList sorts
 * them, puts an "all states" row with the summed count first, and highlights the current state.
 * The inherited action decides the target: null means the shared
 * ConsumerApplication.searchInputData, otherwise the inherited filterData.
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
import java.util.concurrent.CopyOnWriteArrayList;

public class StateSelectionActivity extends AbstractDterminatorActivity<Item> {

	private SelectionListAdapter adapter;
	private ConsumerInputData inputData;
	private ConsumerSearchClient searchClient;
	private GsonRequest request;
	/**
	 * Name of the state to highlight, taken in onCreate from whichever target is in use.
	 */
	private String state;

	@Override
	protected void setUpList(RecyclerView selectionList) {
		selectionList.setAdapter(adapter);
	}

	@Override
	protected void onItemSelected(Item obj) {
		ConsumerApplication.searchInputData.setState(obj.itemName);

	}

	@Override
	protected void onResume() {
		super.onResume();

		updateStateFromSearch();

		setmTitleLabel(getString(R.string.title_activity_state_selection));
	}

	@Override
	public void onInternetConnected() {

	}

	@Override
	public void onInternetDisconnected() {

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.titleStateScreen).toLowerCase());
		AnalyticsUtility.sendScreenName(getString(R.string.ga_screen_name_ad_search_location));
		searchClient = new ConsumerSearchClient(this);
		inputData = new ConsumerInputData();
		// inputData is a deep copy, so clearing its state for the facet query leaves the shared
		// search input as it was.
		inputData = (ConsumerInputData) deepClone(ConsumerApplication.searchInputData);
		adapter = new SelectionListAdapter(this, onItemClickListener);
		super.onCreate(savedInstanceState);

		// action and filterData are inherited members; state is read only after super.onCreate has
		// run.
		if (action == null) {

			state = ConsumerApplication.searchInputData.state;
		} else {

			state = filterData.state;
		}

	}

	private void buildVariantList(final ArrayList<Item> items) {

		// With no facets the list is left untouched and the no-result view is shown instead.
		if (items.isEmpty()) {

			showNoResultView();

		} else {
			Collections.sort(items);
			// Runs before the "all" row is added, so the total covers only facet rows. For
			// example, facets {A:"3", B:"5", "":"2"} give a count of 10 and the list [all(10),
			// A(3), B(5)]. The unnamed entry is dropped from the list but still counted.
			int allStateCount = getAllStateCount(items);
			items.add(0, new Item("" + allStateCount, getString(R.string.select_state_screen_all)));

			adapter.setItems(items);

			// The probe Item carries only the state name, so a row is found only if Item equality
			// matches on the name. The index already includes the "all" row at 0.
			int index = items.indexOf(new Item("", state));

			if (index != -1) {

				adapter.setSelectedPosition(index);

			}

		}

	}

	private int getAllStateCount(ArrayList<Item> items) {
		// The for-each runs over a CopyOnWriteArrayList, so removing unnamed entries during the
		// loop does not throw. items is then refilled with what remains. A count that is not
		// numeric throws NumberFormatException.
		CopyOnWriteArrayList<Item> stateItems = new CopyOnWriteArrayList<Item>(items);

		int count = 0;
		for (Item item : stateItems) {
			count += Integer.parseInt(item.itemCount);

			if ("".equals(item.itemName)) {
				stateItems.remove(item);
			}

		}
		items.clear();
		items.addAll(stateItems);

		return count;
	}

	protected void onStateSelection(int position, String makeSelection) {
		// Row 0 is the "all states" row, which clears the state to "". In shared mode the result
		// has no intent; in filter mode filterData goes back under "extra_search_params".
		if (position == 0) {
			if (action == null) {
				ConsumerApplication.searchInputData.setState("");
				setResult(Activity.RESULT_OK);

			} else {

				filterData.setState("");
				Intent intent = new Intent();
				intent.putExtra("extra_search_params", (Parcelable) filterData);
				setResult(Activity.RESULT_OK, intent);

			}

		} else {

			if (action == null) {
				ConsumerApplication.searchInputData.setState(makeSelection);

				setResult(Activity.RESULT_OK);

			} else {

				filterData.setState(makeSelection);
				Intent intent = new Intent();
				intent.putExtra("extra_search_params", (Parcelable) filterData);
				setResult(Activity.RESULT_OK, intent);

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
		int itemId = item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	private ArrayObjectAdapter.OnElementClickListener onItemClickListener = new ArrayObjectAdapter.OnElementClickListener() {

		@Override
		public void OnElementClick(View view, int position) {
			Item item = (Item) adapter.getItem(position);
			onStateSelection(position, item.itemName);
			finish();

		}
	};

	private void updateStateFromSearch() {

		// Asks for a single result, because only the facets of the response are read.
		int page = 1;
		int page_size = 1;
		if (NetworkInfoUtility.isNetworkAvailable()) {

			showProgressDialog();
			VelreRexHttpErrorHandler errorHandler = getErrorListener(errorNotifier);

			// Search without a state so the facets list every state
			if (action == null) {
				inputData.setState("");
				request = searchClient.getSearchList(false, "" + page, "" + page_size, inputData,
						getSuccessListener(), errorHandler);

			} else {
				// In filter mode the state is cleared on filterData itself, whereas shared mode
				// changes only the copy in inputData.
				filterData.setState("");
				request = searchClient.getSearchList(false, "" + page, "" + page_size, filterData,
						getSuccessListener(), errorHandler);

			}

			// The handler is created before the request exists, so the request is handed to it
			// afterwards.
			errorHandler.setRequest(request);

		} else {
			// Offline, no request is sent, and the list is replaced by the no-internet view.
			showNoInternetView();

		}

	}

	private Response.Listener<CarlistSearchListResponse> getSuccessListener() {

		Response.Listener<CarlistSearchListResponse> responseListener = new Response.Listener<CarlistSearchListResponse>() {

			@Override
			public void onResponse(CarlistSearchListResponse carlistSearchListResponse) {
				dismissProgressDialog();
				ArrayList<Item> items = new ArrayList<Item>();

				Facets facets = carlistSearchListResponse.facets;

				for (String key : facets.state.keySet()) {

					// Each facet key is a state name and its value is the count string, which
					// getAllStateCount later parses.
					items.add(new Item(facets.state.get(key), key));

				}
				buildVariantList(items);

			}
		};

		return responseListener;

	}

	private VelreRexHttpErrorHandler.IErrorNotifier errorNotifier = new VelreRexHttpErrorHandler.IErrorNotifier() {

		@Override
		public void notifyOnError(String title) {
			// On error only the progress dialog is closed; the list keeps whatever it showed
			// before.
			dismissProgressDialog();
		}
	};

}

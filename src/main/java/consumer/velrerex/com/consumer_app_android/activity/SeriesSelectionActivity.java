/*
 * Lists selectable items and writes the chosen item's name into the app-wide search input as its
 * nickname, then closes. onCreate creates and fills the adapter before handing off to
 * super.onCreate, and setUpList attaches that adapter to the list it is given. A tap resolves the
 * item by its adapter position and passes it to onItemSelected.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.adapter.ArrayObjectAdapter;
import consumer.velrerex.com.consumer_app_android.adapter.SelectionListAdapter;
import consumer.velrerex.com.consumer_app_android.data.ConsumerInputData;
import consumer.velrerex.com.consumer_app_android.data.Item;

public class SeriesSelectionActivity extends AbstractDterminatorActivity<Item> {

	private SelectionListAdapter adapter;
	private ConsumerInputData inputData;

	@Override
	protected void setUpList(RecyclerView selectionList) {
		selectionList.setAdapter(adapter);
	}

	@Override
	protected void onItemSelected(Item obj) {
			ConsumerApplication.searchInputData.nickname = obj.itemName;
			finish();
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
		adapter = new SelectionListAdapter(this, onItemClickListener);
		inputData = new ConsumerInputData();
		buildMakeList();
		super.onCreate(savedInstanceState);
	}

	/**
	 * Adds ten items, each built from the same two strings.
	 */
	private void buildMakeList() {

		for (int i = 0; i < 10; i++) {

			adapter.add(new Item("hello", "no"));

		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_series_selection, menu);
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
			Item obj = (Item) adapter.getItem(position);

			onItemSelected(obj);

		}

	};

}

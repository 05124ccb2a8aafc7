/*
 * Shows two string pickers for the lower and upper bound of price, mileage, engine size or year,
 * chosen by the integer "category" extra, and returns the edited filter. onCreate adds both
 * pickers to their frames and reads the incoming FilterData. It then runs the category's builder,
 * which fills the display list values and, for all but year, a parallel list dummyValues of raw
 * numbers at the same indexes. Each value change runs isValidated to colour the dividers and
 * enable or disable Done. Done rebuilds inputData from the chosen bounds and returns it as a
 * Parcelable result.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.data.FilterData;
import consumer.icarasia.com.consumer_app_android.helper.SearchHelper;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;
import consumer.velrerex.com.consumer_app_android.widget.StringPicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lets the user pick a from/to range for price, mileage, engine size or year.
 */
public class PickerActivity extends VelreRexActivity implements NumberPicker.OnScrollListener, Serializable {
	/**
	 * Codes compared with the "category" extra. A missing extra reads as 0, which selects price.
	 */
	public static final int MILEAGE_CATEGORY = 1;
	public static final int PRICE_CATEGORY = 0;
	public static final int YEAR_CATEGORY = 3;
	public static final int ENGINE_CATEGORY = 2;
	private Button btnDone;
	/**
	 * values holds the labels the pickers show, and dummyValues holds the matching raw numbers.
	 * After both get the "Any" label at index 0, an index means the same entry in either list.
	 */
	private ArrayList<String> values;
	private ArrayList<String> dummyValues;
	private StringPicker fromPicker, toPicker;
	private Button btncancel;
	@Bind(R.id.title_choose_make)
	public TextView title;
	private SearchHelper helper;
	@Bind(R.id.error_left)
    public TextView errorLeft;

	@Bind(R.id.error_right)
    public TextView errorRight;
	int[] valueArr;

	private FilterData inputData;

	int category;

	/**
	 * When the range is invalid, marks only the from divider red and disables Done. Otherwise it
	 * resets both dividers and enables Done.
	 */
	NumberPicker.OnValueChangeListener fromValueChange = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			if (!isValidated()) {

				toPicker.setDividerColor(R.color.title_top_make);
				fromPicker.setDividerColor(android.R.color.holo_red_dark);

				btnDone.setEnabled(false);
			} else {

				toPicker.setDividerColor(R.color.title_top_make);
				fromPicker.setDividerColor(R.color.title_top_make);

				btnDone.setEnabled(true);
			}

		}
	};
	/**
	 * Mirror of fromValueChange: an invalid range after a move of the to picker turns only the to
	 * divider red.
	 */
	NumberPicker.OnValueChangeListener toValueChangeListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			if (!isValidated()) {

				toPicker.setDividerColor(android.R.color.holo_red_dark);
				fromPicker.setDividerColor(R.color.title_top_make);

				btnDone.setEnabled(false);
			} else {
				toPicker.setDividerColor(R.color.title_top_make);
				fromPicker.setDividerColor(R.color.title_top_make);

				btnDone.setEnabled(true);

			}

		}
	};
	private RelativeLayout fromPickerFrame;
	private RelativeLayout toPickerFrame;

	View.OnClickListener doneClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Checks the range again before building the result, so an invalid pair is never
			// returned.
			if (isValidated()) {
				buildParams();

				Intent intent = new Intent();
				// The result goes back under the same key the input arrived with, so the caller
				// reads it the way it wrote it.
				intent.putExtra("extra_search_params", (Parcelable) inputData);
				setResult(Activity.RESULT_OK, intent);
				finish();

			}

		}
	};
	View.OnClickListener cancelClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// No result is set here, so the caller gets Android's default cancelled result.
			finish();

		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_year_picker;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);
		AnalyticsUtility.sendScreenName(getString(R.string.ga_screen_name_ad_search_year));

		values = new ArrayList<String>();
		dummyValues = new ArrayList<String>();

		fromPickerFrame = (RelativeLayout) findViewById(R.id.yearFromPicker);
		fromPicker = new StringPicker(this);
		fromPickerFrame.addView(fromPicker);
		fromPicker.setOnValueChangedListener(fromValueChange);
		fromPicker.setDividerColor(R.color.title_top_make);
		
		toPickerFrame = (RelativeLayout) findViewById(R.id.yearToPicker);
		toPicker = new StringPicker(this);
		toPickerFrame.addView(toPicker);
		toPicker.setOnValueChangedListener(toValueChangeListener);
		toPicker.setDividerColor(R.color.title_top_make);

		btnDone = (Button) findViewById(R.id.done);
		btnDone.setOnClickListener(doneClickListener);
		btncancel = (Button) findViewById(R.id.cancel);
		btncancel.setOnClickListener(cancelClickListener);
		helper = SearchHelper.getInstance();
		Intent intent = getIntent();
		// inputData must be read before selectPickers, because the price, mileage and year
		// builders use its bounds to preselect the pickers.
		category = intent.getIntExtra("category", 0);
		inputData = (FilterData) intent.getParcelableExtra("extra_search_params");

		selectPickers(category);

		FeatureFragmentToolbarUtility toolbarUtility = new FeatureFragmentToolbarUtility(this,
				(Toolbar) findViewById(R.id.tool_bar));

		toolbarUtility.setTitle(getString(R.string.title_search));
	}

	/**
	 * An unknown category matches no case and leaves both pickers without values.
	 */
	private void selectPickers(int category) {
		switch (category) {
		case PRICE_CATEGORY:
			buildPriceValues();
			break;

		case MILEAGE_CATEGORY:
			buildMileageValues();
			break;
		case ENGINE_CATEGORY:
			buildEngineValues();
			break;

		case YEAR_CATEGORY:

			buildYearValues();
			break;
		default:
			break;
		}

	}

	/**
	 * Engine labels are formatted numbers followed by " cc". Both pickers start at "Any" without
	 * reading inputData. buildParams has no engine case, so Done returns inputData as received.
	 */
	private void buildEngineValues() {
		title.setText(R.string.choose_engine);
		valueArr = getResources().getIntArray(R.array.engine_values);
		for (int i = 0; i < valueArr.length; i++) {
			values.add( ConsumerApplication.mCountry.getFormattedMileage( ""+valueArr[i] ) + " cc");
			dummyValues.add("" + valueArr[i]);
		}
		// Inserting "Any" after the loop moves every number up by one in both lists, which keeps
		// them aligned.
		values.add(0, getString(R.string.lblAny));
		dummyValues.add(0, getString(R.string.lblAny));
		fromPicker.setValues(values);
		fromPicker.changeValueByOne(true);

		fromPicker.setCurrent(0);

		toPicker.setValues(values);
		toPicker.changeValueByOne(true);
		toPicker.setCurrent(0);

	}

	private void buildMileageValues() {
		title.setText(R.string.choose_mileage);
		valueArr = getResources().getIntArray(R.array.mileage_values);

		for (int i = 0; i < valueArr.length; i++) {
			values.add(ConsumerApplication.mCountry.getFormattedMileage( valueArr[i]+" "  )+" " + getString(R.string.lbl_km));
			dummyValues.add("" + valueArr[i]);

		}
		// "Any" goes into dummyValues before the lookups, so a found index already matches its
		// picker position once values also gets "Any" at 0. A bound that is not in the list gives
		// -1 and falls back to "Any".
		dummyValues.add(0, getString(R.string.lblAny));
		int minIndex = dummyValues.indexOf(inputData.mileageMin);
		int maxIndex = dummyValues.indexOf(inputData.mileageMax);
		values.add(0, getString(R.string.lblAny));
		fromPicker.setValues(values);
		if (minIndex > -1) {
			fromPicker.setCurrent(minIndex);
		} else {
			fromPicker.setCurrent(0);
		}

		toPicker.setValues(values);
		if (maxIndex > -1) {
			toPicker.setCurrent(maxIndex);
		} else {
			toPicker.setCurrent(0);
		}

	}

	private void buildPriceValues() {

		title.setText(R.string.choose_price);
		valueArr = getResources().getIntArray(R.array.price_values);

		for (int i = 0; i < valueArr.length; i++) {
			values.add(ConsumerApplication.mCountry.getFormattedCurrencyPrice(""+valueArr[i] ));
			dummyValues.add("" + valueArr[i]);

		}
		
		dummyValues.add(0, getString(R.string.lblAny));

		// Same alignment as mileage. A stored priceMin equal to the first price_values entry is
		// found at index 1, just after "Any".
		int minIndex = dummyValues.indexOf(inputData.priceMin);
		int maxIndex = dummyValues.indexOf(inputData.priceMax);
		values.add(0, getString(R.string.lblAny));
		fromPicker.setValues(values);
		if (minIndex > -1) {
			fromPicker.setCurrent(minIndex);
		} else {
			fromPicker.setCurrent(0);
		}

		toPicker.setValues(values);
		if (maxIndex > -1) {
			toPicker.setCurrent(maxIndex);
		} else {
			toPicker.setCurrent(0);
		}

	}

	/**
	 * Years run from the country's minimum year M up to the current year C, inclusive. That gives
	 * C−M+1 labels plus "Any".
	 */
	private void buildYearValues() {

		title.setText(R.string.choose_yeat);

		int currentYear = Calendar.getInstance().get(Calendar.YEAR);

		for (int i = helper.getMinYearValueOnCountry(); i <= currentYear; i++) {
			values.add("" + i);

		}
		
		values.add(0, getString(R.string.lblAny));
		// Year labels are plain numbers, so the stored bounds are looked up in values directly.
		// dummyValues stays empty for years.
		int minIndex = values.indexOf(inputData.yearMin);
		int maxIndex = values.indexOf(inputData.yearMax);
	
		fromPicker.setValues(values);
		if (minIndex > -1) {
			fromPicker.setCurrent(minIndex);
		} else {
			fromPicker.setCurrent(0);
		}

		toPicker.setValues(values);
		if (maxIndex > -1) {
			toPicker.setCurrent(maxIndex);
		} else {
			toPicker.setCurrent(0);
		}

	}

	@Override
	public boolean onSupportNavigateUp() {
		// Toolbar up navigation behaves the same as the back button.
		onBackPressed();
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_year_picker, menu);

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, not only the first start.
		overridePendingTransition(R.anim.rtl, R.anim.rtl_in);

		updateViews();

	}

	/**
	 * Stops the from picker's child views from taking focus; the to picker is left as is.
	 */
	private void updateViews() {

		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		fromPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

	}

	/**
	 * Price and mileage send the raw numbers from dummyValues at the current positions, and
	 * position 0 sends the "Any" label. Year sends the shown labels directly. The builder combines
	 * the country's criteria with the previous inputData. Engine and unknown categories leave
	 * inputData unchanged.
	 */
	private void buildParams() {
		switch (category) {
		case PRICE_CATEGORY:
			inputData = new FilterData.FilterBuilder(ConsumerApplication.mCountry.priceCriteria(inputData,
					dummyValues.get(fromPicker.getCurrent()), dummyValues.get(toPicker.getCurrent())), inputData).build();

			break;

		case MILEAGE_CATEGORY:
			inputData = new FilterData.FilterBuilder(ConsumerApplication.mCountry.mileageCriteria(inputData,
					dummyValues.get(fromPicker.getCurrent()), dummyValues.get(toPicker.getCurrent())), inputData).build();

			break;
		case YEAR_CATEGORY:
			inputData = new FilterData.FilterBuilder(ConsumerApplication.mCountry.yearCriteria(inputData,
					fromPicker.getCurrentValue(), toPicker.getCurrentValue()), inputData).build();
			break;

		default:
			break;
		}

	}

	private boolean isValidated() {
		boolean flag = false;
		// "Any" on either side counts as valid, because an open bound cannot conflict with the
		// other.
		if (getString(R.string.lblAny).equals(toPicker.getCurrentValue())
				|| getString(R.string.lblAny).equals(fromPicker.getCurrentValue())) {
			
			return true;
		} else {
			int from, to;
			if (category == YEAR_CATEGORY) {

				from = Integer.parseInt(fromPicker.getCurrentValue());
				to = Integer.parseInt(toPicker.getCurrentValue());
			} else {
				// Formatted labels cannot be parsed, so each label is mapped back through its
				// index in values to the raw number in dummyValues. For example, raw 5000 against
				// raw 3000 gives false, while equal bounds give true.
				int fromindex = values.indexOf(fromPicker.getCurrentValue());
				int toIndex = values.indexOf(toPicker.getCurrentValue());

				from = Integer.parseInt(dummyValues.get(fromindex));
				to = Integer.parseInt(dummyValues.get(toIndex));
			}

			flag = from <= to;

		}

		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.ltr, R.anim.ltr_out);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onInternetConnected() {
	}

	@Override
	public void onInternetDisconnected() {
	}

	@Override
	public void onScrollStateChange(NumberPicker view, int scrollState) {
	}

}

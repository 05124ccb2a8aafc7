/*
 * Implements a loan calculator screen: the user enters a car price and a deposit and picks a
 * repayment period and an interest rate on two seek bars, and the monthly figure is recomputed
 * through the calculator helper after each change. The constructors seed default values, or a
 * price and listing id when the screen is opened from a listing, and the reset fields keep those
 * starting values. initViews wires the views after binding. Text watchers reformat each typed
 * amount and push it into carPrice or depositAmount, and calculateEMI reads those shared fields
 * together with yearProgress and interestProgress. reset restores the seeded values and is reached
 * from the menu, the reset text or a local broadcast.
 */
package consumer.velrerex.com.consumer_app_android.calculator;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticData;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.fragment.ICarFragment;
import consumer.icarasia.com.consumer_app_android.helper.CalculatorHelper;
import consumer.velrerex.com.consumer_app_android.helper.KeyboardVisibilityHelper;
import consumer.velrerex.com.consumer_app_android.utility.FeatureFragmentToolbarUtility;

import java.text.NumberFormat;
import java.util.Currency;

public class CalculatorFragment extends ICarFragment {
    /**
     * Bound views are package-private so the binder class in this package can assign them; they
     * are null until onCreateView has bound the layout.
     */
    @Bind(R.id.carPriceTitleTextView)
    TextView carPriceTitleTextView;
    @Bind(R.id.editActualPrice)
    EditText edtActualPrice;
    @Bind(R.id.depositPriceTitleTextView)
    TextView depositPriceTitleTextView;
    @Bind(R.id.editDeposit)
    EditText edtIntialAmt;
    @Bind(R.id.repaymentPeriodTitleTextView)
    TextView repaymentPeriodTitleTextView;
    @Bind(R.id.txtYear)
    TextView txtYear;
    @Bind(R.id.yearSeek)
    SeekBar yearRange;
    @Bind(R.id.yearSeekStartTitleTextView)
    TextView yearSeekStartTitleTextView;
    @Bind(R.id.yearSeekEndTitleTextView)
    TextView yearSeekEndTitleTextView;
    @Bind(R.id.interestRateTitleTextView)
    TextView interestRateTitleTextView;
    @Bind(R.id.txtRange)
    TextView txtRange;
    @Bind(R.id.rateSeek)
    SeekBar interestRange;
    @Bind(R.id.interestRateSeekBarStartTitle)
    TextView interestRateSeekBarStartTitle;
    @Bind(R.id.interestRateSeekBarEndTitle)
    TextView interestRateSeekBarEndTitle;
    @Bind(R.id.monthlyInstallmentTitleTextView)
    TextView monthlyInstallmentTitleTextView;
    @Bind(R.id.edtEMI)
    TextView edtEmiAmt;
    @Bind(R.id.calculatorResetTextView)
    TextView resetTextView;

    /**
     * Raw year seek-bar position. The label shows it plus one, so position 0 reads as one year,
     * while the helper receives the raw value.
     */
    private int yearProgress;
    /**
     * Holds a raw seek-bar position until initViews converts it, and a percentage after that
     * until onDestroyView stores the position again (progress 0 gives 1.0%, progress 15 gives 2.5%).
     */
    private double interestProgress;
    /**
     * Last result of calculateEMI, kept so the reset paths can write it to the result field again.
     */
    private double emi;

    /**
     * Starting values captured by the constructors, which reset restores. resetInterestProgress is
     * a seek-bar position, not a percentage.
     */
    private int resetYearProgress;
    private int resetInterestProgress;
    private double resetCarPrice;
    private double resetDepositAmount;

    private String mListingId;

    public FeatureFragmentToolbarUtility toolbarUtility;

    /**
     * Passes an empty argument bundle; the no-argument constructor supplies the defaults, with a
     * price and deposit of zero.
     */
    public static CalculatorFragment newInstance() {
        CalculatorFragment fragment = new CalculatorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public CalculatorFragment() {
        super();
        yearProgress = CalculatorHelper.getDefaultYear();
        interestProgress = CalculatorHelper.getDefaultViewInterest();
        resetYearProgress = yearProgress;
        // Taken before initViews converts interestProgress to a percentage, so the cast keeps the
        // seek-bar position that reset must restore.
        resetInterestProgress = (int) interestProgress;
        resetCarPrice = 0;
        resetDepositAmount = 0;

    }

    /**
     * Current deposit and car price fed to the EMI calculation; the text watchers overwrite them
     * as the user types.
     */
    private double depositAmount;

    private double carPrice;

    /**
     * Seek-bar maximums, read from integer resources in initViews.
     */
    private int yearMax;

    private int interestMax;

    /**
     * Set only by the listing constructor; initViews uses it to show the toolbar and hide the
     * reset text.
     */
    private boolean isFromDetailScreen = false;

    // region Life Cycle
    @SuppressLint("ValidFragment")
    public CalculatorFragment(String price, String listingId) {
        isFromDetailScreen = true;
        yearProgress = CalculatorHelper.getDefaultYear();
        interestProgress = CalculatorHelper.getDefaultViewInterest();
        resetYearProgress = yearProgress;
        resetInterestProgress = (int) interestProgress;
        mListingId = listingId;

        // Integer.parseInt throws NumberFormatException for a price with separators or decimals,
        // such as "12,500", and trim only removes surrounding spaces. The helper derives the
        // suggested deposit from the parsed price, and both values become the reset targets.
        depositAmount = CalculatorHelper.calculateDownPayment(Integer.parseInt(price.trim()));
        carPrice = Integer.parseInt(price.trim());
        resetCarPrice = carPrice;
        resetDepositAmount = depositAmount;
    }

    private KeyboardVisibilityHelper keyboardVisibilityHelper;

    private InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        keyboardVisibilityHelper = new KeyboardVisibilityHelper();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mRootView, inherited from the base class, must be set before initViews runs, because
        // initViews looks up the toolbar in it.
        mRootView = inflater.inflate(R.layout.fragment_calculator, container, false);
        // Binding has to come before initViews because every listener set there uses the bound
        // fields.
        ButterKnife.bind(this, mRootView);

        initViews();
        // Both receivers are registered in each onCreateView and removed in onDestroyView, so each
        // view lifetime holds one registration of each.
        registerTabSelectionBroadcastReceiver();
        registerTabUnSelectionBroadcastReceiver();

        return mRootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        //hide the share icon
        MenuItem shareItemToHide = menu.findItem(R.id.menu_item_share);
        // Items added by other menus may be absent, so each lookup is checked for null before it
        // is hidden.
        if (shareItemToHide != null) {
            shareItemToHide.setVisible(false);
        }

        //hide both saved and unsaved star icons
        MenuItem favouriteIcon = menu.findItem(R.id.menu_item_star_saved);
        MenuItem unfavouriteIcon = menu.findItem(R.id.menu_item_star_unsaved);

        if (favouriteIcon != null)
            favouriteIcon.setVisible(false);

        if (unfavouriteIcon != null)
            unfavouriteIcon.setVisible(false);

        // The calculator's own items are added only after the hiding above, so the lookups cannot
        // touch them.
        inflater.inflate(R.menu.menu_calculator, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for the two handled ids; any other id is passed to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.onBackPressed();
                break;
            case R.id.menu_reset:
                reset();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The amounts are restored before the seek bars. Each setProgress that changes a position
     * fires its listener, which recomputes the EMI with the restored amounts.
     */
    private void reset() {
        carPrice = resetCarPrice;
        depositAmount = resetDepositAmount;
        actualReset(resetCarPrice, resetDepositAmount);
        depositReset(resetDepositAmount);
        yearRange.setProgress(resetYearProgress);
        interestRange.setProgress(resetInterestProgress);
    }

    @Override
    protected void performMenuItemClick(MenuItem item) {
        // .. no-op
    }


    private void initViews() {
        toolbarUtility = new FeatureFragmentToolbarUtility(mActivity,
                (Toolbar) mRootView.findViewById(R.id.tool_bar));
        toolbarUtility.setTitle(getString(R.string.loan_calculator));

        // Only the listing path shows the toolbar and hides the reset text; the reset in the menu
        // stays available.
        if (isFromDetailScreen) {
            toolbarUtility.getToolbar().setVisibility(View.VISIBLE);
            resetTextView.setVisibility(View.INVISIBLE);
        }

        AnalyticsUtility.sendScreenName(mActivity.getString(R.string.ga_screen_name_ad_calculator));

        // The analytics event is sent only when a listing id exists, which only the listing
        // constructor sets.
        if (mListingId != null) {
            new AnalyticsUtility().sendAnalytic(AnalyticData.createData(7, mListingId));
        }
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // One detector serves all three fields. Its listener answers only double taps, so onTouch
        // returns true, consuming the event, just when a double tap is detected, and every other
        // touch reaches the field.
        final GestureDetector gestureDetector = new GestureDetector(mActivity, new GestureListener());

        edtActualPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        edtIntialAmt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        edtEmiAmt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        // Maximums are set before the positions, so the starting positions are not clamped to the
        // seek bar's previous maximum.
        yearMax = getResources().getInteger(R.integer.calculator_year_max);
        yearRange.setMax(yearMax);
        // The year listener is attached before setProgress, so setting a new position already
        // updates yearProgress and the EMI.
        yearRange.setOnSeekBarChangeListener(yearChangeListener);
        interestMax = getResources().getInteger(R.integer.calculator_interest_max);
        interestRange.setMax(interestMax);
        yearRange.setProgress(yearProgress);
        // The interest listener is attached only after this setProgress, so the position is not
        // converted to a percentage twice; the next line converts it once.
        interestRange.setProgress((int) interestProgress);
        interestRange.setOnSeekBarChangeListener(interestChangeListener);

        // From here on interestProgress is a percentage, which is the form both the rate label and
        // calculateEmi read.
        interestProgress = (interestProgress + 10.0) / 10.0;
        updateInterestValue();
        updateYearValue();
        updateDepositAmount(edtIntialAmt, depositAmount);
        // The car price field is filled before its watcher is attached, so this write does not run
        // the parsing logic.
        updateDepositActual(edtActualPrice, carPrice);
        edtIntialAmt.addTextChangedListener(depositChangeObserver);
        edtActualPrice.addTextChangedListener(actualPriceChangeListener);
        // Computes and shows the first result from the seeded amounts, period and rate.
        calculateEMI();
    }

    private void updateYearValue() {
        // Shows the position plus one, so position 4 reads as 5 years.
        txtYear.setText(getString(R.string.txtYears, (yearProgress + 1)));
    }

    private void updateInterestValue() {
        // The rate string formats the percentage, and the percent sign is appended after
        // formatting.
        txtRange.setText(getString(R.string.txtRate, interestProgress) + "%");
    }

    /**
     * Writes both amounts, then removes and re-adds the car price watcher so that exactly one copy
     * stays attached. This also holds when the call comes from that watcher after it has detached
     * itself.
     */
    private void actualReset(double carPriceValue, double depositValue) {
        updateDepositActual(edtActualPrice, carPriceValue);
        updateDepositAmount(edtIntialAmt, depositValue);
        edtActualPrice.removeTextChangedListener(actualPriceChangeListener);
        edtActualPrice.addTextChangedListener(actualPriceChangeListener);
        carPrice = carPriceValue;
        calculateEMI();
        updateEMI(edtEmiAmt, emi);
    }

    /**
     * Detaches the deposit watcher around the write so the new text is not parsed again, then
     * stores the value and refreshes the result.
     */
    private void depositReset(double depositValue) {
        edtIntialAmt.removeTextChangedListener(depositChangeObserver);
        updateDepositAmount(edtIntialAmt, depositValue);
        depositAmount = depositValue;
        edtIntialAmt.addTextChangedListener(depositChangeObserver);
        calculateEMI();
        updateEMI(edtEmiAmt, emi);
    }

    /**
     * Floors the amount and formats it with the country's locale and calculator currency form, so
     * 12500.9 is shown from 12500. The write happens with the deposit watcher detached.
     */
    private void updateDepositAmount(EditText edtText, double depositAmount) {
        NumberFormat nf = NumberFormat.getInstance(ConsumerApplication.mCountry.getCountryLocale());
        String amountStrDisplay = nf.format(Math.floor(depositAmount));
        edtIntialAmt.removeTextChangedListener(depositChangeObserver);
        String RMFormatted = ConsumerApplication.mCountry.getFormattedCurrencyForCalculator(amountStrDisplay);
        edtText.setText(RMFormatted);
        setSelectionForEditText(edtText, edtText.getText().toString());
        edtIntialAmt.addTextChangedListener(depositChangeObserver);
    }

    /**
     * Same formatting as updateDepositAmount, but no watcher is detached here, so a watcher on the
     * passed field still sees the write.
     */
    private void updateDepositActual(EditText edtText, double depositAmount) {
        NumberFormat nf = NumberFormat.getInstance(ConsumerApplication.mCountry.getCountryLocale());
        String amountStrDisplay = nf.format(Math.floor(depositAmount));
        String RMFormatted = ConsumerApplication.mCountry.getFormattedCurrencyForCalculator(amountStrDisplay);
        edtText.setText(RMFormatted);
        setSelectionForEditText(edtText, edtText.getText().toString());
    }

    private void updateEMI(TextView edtText, Double depositAmount) {
        // Rounds to the nearest whole unit before formatting, so 1234.5 is shown as 1235, whereas
        // the amount fields are floored.
        long amt = Math.round(depositAmount);
        NumberFormat nf = NumberFormat.getInstance(ConsumerApplication.mCountry.getCountryLocale());
        nf.setCurrency(Currency.getInstance(getString(R.string.currency_code)));
        String amountStrDisplay = nf.format(amt);
        String RMFormatted = ConsumerApplication.mCountry.getFormattedCurrencyForCalculator(amountStrDisplay);
        edtText.setText(RMFormatted);
    }

    private SeekBar.OnSeekBarChangeListener yearChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Any change, whether from the user or from setProgress, stores the raw position and
            // refreshes both the label and the result.
            yearProgress = progress;
            updateYearValue();
            calculateEMI();
        }
    };

    private SeekBar.OnSeekBarChangeListener interestChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Same conversion as in initViews, applied to each new position before the label and
            // result are refreshed.
            interestProgress = (progress + 10) / 10.0;
            updateInterestValue();
            calculateEMI();
        }
    };

    private TextWatcher actualPriceChangeListener = new TextWatcher() {

        // Last text this watcher wrote; a change whose text equals it is skipped.
        String current = "";

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before,
                                  int count) {
            if (!current.equals(s.toString())) {
                // Detached first so the reformatting setText below does not call this method
                // again.
                edtActualPrice.removeTextChangedListener(this);
                // Strips every character of the currency string as well as commas and dots, so
                // "12,500" parses as 12500.
                String cleanString =
                        s.toString().replaceAll("["+getString(R.string.currency)+",.]", "");
                cleanString = cleanString.trim();

                double actualPrice;
                double depositAmountTemp;

                // An emptied field resets both price and deposit to zero, and actualReset also
                // re-attaches this watcher.
                if ("".equalsIgnoreCase(cleanString)) {
                    actualReset(0, 0);
                } else {
                    // Inner spaces are removed as well; any other non-numeric character left over
                    // makes parseDouble throw NumberFormatException.
                    actualPrice = Double.parseDouble(cleanString.replaceAll(" ", ""));
                    depositAmountTemp = CalculatorHelper.calculateDownPayment(actualPrice);


                    // A new price replaces the deposit with the helper's suggestion for that
                    // price, discarding any deposit the user typed.
                    carPrice = actualPrice;
                    // The suggested deposit is shown in the field and stored, and the EMI is
                    // recalculated.
                    updateDepositAmount(edtIntialAmt, depositAmountTemp);
                    depositAmount = depositAmountTemp;
                    calculateEMI();

                    NumberFormat nf = NumberFormat.getInstance(
                            ConsumerApplication.mCountry.getCountryLocale());
                    String amountStr = nf.format(Math.floor(actualPrice));
                    // current is set before setText so the check above recognises the formatted
                    // text.
                    current = ConsumerApplication.mCountry.getFormattedCurrencyForCalculator(amountStr);

                    edtActualPrice.setText(current);
                    setSelectionForEditText(edtActualPrice, current);
                    edtActualPrice.addTextChangedListener(this);
                }
            }
        }
    };

    private TextWatcher depositChangeObserver = new TextWatcher() {

        String current = "";

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, int start, int before,
                                  int count) {

            // Uses the same parse and reformat steps as the price watcher. A deposit above the car
            // price only shows an error, and depositAmount and the result keep their previous
            // values.
            if (!current.equals(s.toString())) {
                edtIntialAmt.removeTextChangedListener(this);
                String cleanString =
                        s.toString().replaceAll("["+getString(R.string.currency)+",.]", "");
                cleanString = cleanString.trim();
                double amount;
                if ("".equalsIgnoreCase(cleanString)) {
                    // Empty text sets the deposit to zero; depositReset re-attaches this watcher.
                    depositReset(0);
                } else {
                    amount = Double.parseDouble(cleanString.replaceAll(" ", ""));
                    edtIntialAmt.setError(null);
                    NumberFormat nf = NumberFormat.getInstance(
                            ConsumerApplication.mCountry.getCountryLocale());
                    String amountStr = nf.format(Math.floor(amount));
                    current = ConsumerApplication.mCountry.getFormattedCurrencyForCalculator(amountStr);
                    edtIntialAmt.setText(current);
                    setSelectionForEditText(edtIntialAmt, current);
                    edtIntialAmt.addTextChangedListener(this);
                    // Example: with a price of 50000, typing 60000 shows the error and leaves the
                    // EMI unchanged, while typing 10000 stores it and recalculates.
                    if (amount > carPrice) {
                        edtIntialAmt.setError(getString(R.string.error_deposit_invalid));
                    } else {
                        depositAmount = amount;
                        edtIntialAmt.setError(null);
                        calculateEMI();
                        updateEMI(edtEmiAmt, emi);
                    }
                }
            }
        }
    };

    private double calculateEMI() {
        // Reads the four shared values: price, deposit, rate as a percentage and the raw year
        // position. The result is stored in emi and written to the result field.
        emi = CalculatorHelper
                .calculateEmi(carPrice, depositAmount, interestProgress, yearProgress);
        updateEMI(edtEmiAmt, emi);
        return emi;
    }


    @Override
    public void onDestroyView() {
        new KeyboardVisibilityHelper().hide(mActivity);
        // Must run while interestRange is still bound. The receivers are removed here to match
        // their registration in onCreateView.
        interestProgress = interestRange.getProgress();
        unregisterTabSelectionBroadcastReceiver();
        unregisterTabUnSelectionBroadcastReceiver();
        super.onDestroyView();
    }

    /**
     * onDoubleTap returning true makes the detector report a double tap as handled; the base
     * listener returns false for the other gestures.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
    }

    private void setSelectionForEditText(EditText editText, String value) {
        editText.setSelection(ConsumerApplication.mCountry.getCursorLocationForEditText(value));
    }

    @OnClick(R.id.calculatorResetTextView)
    public void resetClick() {
        reset();
    }

    // region Broadcast receivers
    private BroadcastReceiver tabSelectedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for every local broadcast whose action equals this class's simple name, as
            // registered below.
            reset();
        }
    };

    public void registerTabSelectionBroadcastReceiver() {
        // The action is the runtime class's simple name, so a subclass would listen under its own
        // name.
        LocalBroadcastManager.getInstance(mActivity)
                .registerReceiver(tabSelectedBroadcastReceiver, new IntentFilter(this.getClass().getSimpleName()));
    }


    /**
     * Receives the matching unselected action but does nothing with it.
     */
    private BroadcastReceiver tabUnSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    public void registerTabUnSelectionBroadcastReceiver() {
        // Uses the same class name with "UnSelected" appended as the action.
        LocalBroadcastManager.getInstance(mActivity)
                .registerReceiver(tabUnSelectedReceiver,
                        new IntentFilter(this.getClass().getSimpleName() + "UnSelected"));
    }

    public void unregisterTabSelectionBroadcastReceiver() {
        LocalBroadcastManager.getInstance(mActivity)
                .unregisterReceiver(tabSelectedBroadcastReceiver);
    }

    public void unregisterTabUnSelectionBroadcastReceiver() {
        LocalBroadcastManager.getInstance(mActivity)
                .unregisterReceiver(tabUnSelectedReceiver);
    }


    @OnClick(R.id.calculatorContainerRelativeLayout)
    public void hideKeyboard(View view){
        // Uses the helper created in onCreate; it is bound to taps on the container, so tapping
        // outside the fields hides the keyboard.
        keyboardVisibilityHelper.hide(getActivity());
    }
}

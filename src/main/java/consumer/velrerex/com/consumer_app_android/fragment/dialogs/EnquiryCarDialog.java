/*
 * Collects the buyer's name, phone number, up to four preset questions and free text about a car
 * listing, checks the input, and sends it to the seller through MessageClient. onCreate reads the
 * listing, seller and source from the launching Intent, then init binds the views and prefills the
 * contact fields from preferences. The send button runs sendMessage, which validates the input and
 * queues the request. The success listener saves the contact details, records the call time for
 * the listing, finishes the screen and fires tracking events. The error notifier dismisses the
 * progress dialog and shows a toast.
 */
package consumer.velrerex.com.consumer_app_android.fragment.dialogs;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticData;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.analytics.ICarMixPanel;
import consumer.velrerex.com.consumer_app_android.analytics.fabric.ICarFabricAnswers;
import consumer.velrerex.com.consumer_app_android.analytics.leanplum.ICarAnalyticEventSender;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpClient;
import consumer.velrerex.com.consumer_app_android.network.VelreRexHttpErrorHandler;
import consumer.velrerex.com.consumer_app_android.network.MessageClient;
import consumer.velrerex.com.consumer_app_android.network.SaveCarClient;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;
import consumer.velrerex.com.consumer_app_android.utility.Logger;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

/**
 * This activity is the click listener for both the send and cancel controls, and onClick tells
 * them apart by view id.
 */
public class EnquiryCarDialog extends VelreRexActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and replaced each time onCreate runs; the success
     * listener hands it to updateCallDate.
     */
    private static Result mResult;
    public static final String LISTING_RESULTS_EXTRA = "extra_listing_results";
    public static final String LISTING_ID_EXTRA = "listing_id_extra";
    public static final String SELLER_ID_EXTRA = "seller_id_extra";
    public static final String SELLER_PROFILE_ID_EXTRA = "seller_profile_id_extra";
    public static final String IS_FROM_DETAIL_EXTRA = "is_from_detail_id_extra";

    /**
     * Read once in onCreate; the three ids go into every send request, and mListingId is also used
     * in the post-send analytic.
     */
    private String mListingId;
    private String mSellerId;
    private String mSellerProfileId;
    /**
     * False when the extra is absent; it picks the "Detail" or "Listing" label for the
     * message-sent event.
     */
    private boolean mIsFromDetail;

    private MessageClient mMessageClient;
    /**
     * A new instance is created on each send attempt, and both the success listener and the error
     * notifier dismiss whichever is current.
     */
    private ProgressDialog mProgressDialog;

    private EditText mOwnerNameEditText;
    private EditText mOwnerPhoneNumberEditText;

    private CheckBox mMessageIsThisCarStillAvailableCheckBox;
    private CheckBox mMessageIWouldLikeToViewTheCarCheckBox;
    private CheckBox mMessageIsAFullLoanAvailable;
    private CheckBox mMessageWhatIsTheBestPrice;

    private TextView mMessageIsThisCarStillAvailableTextView;
    private TextView mMessageIWouldLikeToViewTheCarTextView;
    private TextView mMessageIsAFullLoanAvailableTextView;
    private TextView mMessageWhatIsTheBestPriceTextView;

    private EditText mAdditinalMessageToSellerEditText;
    private TextView mCancelTextView;
    private Button mSendButton;

    /**
     * Label colour read in init and restored on a preset's label when its box is unchecked.
     */
    private int defaulTextViewColor;
    private AlertDialog mAlertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_enquiry_car;
    }

    /**
     * Connectivity changes are ignored here; sendMessage and the error notifier check the network
     * themselves at the moment they need it.
     */
    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops a tap outside the window from closing the screen while the form is being filled
        // in.
        setFinishOnTouchOutside(false);

        //get data from intent/bundle
        mResult = (Result) getIntent().getSerializableExtra(LISTING_RESULTS_EXTRA);
        mListingId = getIntent().getStringExtra(LISTING_ID_EXTRA);
        mSellerId = getIntent().getStringExtra(SELLER_ID_EXTRA);
        mSellerProfileId = getIntent().getStringExtra(SELLER_PROFILE_ID_EXTRA);
        mIsFromDetail = getIntent().getBooleanExtra(IS_FROM_DETAIL_EXTRA, false);

        //set title
        setTitle(getString(R.string.enquiry_about_this_car));

        // init has to run before anything touches the views, mMessageClient or
        // defaulTextViewColor.
        init();

        //send analytic data
        new AnalyticsUtility().sendAnalytic(AnalyticData.createData(6));
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.sendButton:
                sendMessage();
                break;

            // Cancel goes through onBackPressed, so it closes the screen the same way the back key
            // does.
            case R.id.cancelButton:
                onBackPressed();
                break;

        }
    }

    private void init() {

        mMessageClient = new MessageClient(this);

        mOwnerNameEditText = (EditText) findViewById(R.id.ownerNameEditText);
        mOwnerPhoneNumberEditText = (EditText) findViewById(R.id.ownerPhoneNumberEditText);

        mMessageIsThisCarStillAvailableCheckBox = (CheckBox) findViewById(R.id.messageIsThisCarStillAvailableCheckBox);mMessageIsThisCarStillAvailableCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        mMessageIsThisCarStillAvailableTextView = (TextView) findViewById(R.id.messageIsThisCarStillAvailableTextView);

        mMessageIWouldLikeToViewTheCarCheckBox = (CheckBox) findViewById(R.id.messageIWouldLikeToViewTheCarCheckBox);mMessageIWouldLikeToViewTheCarCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        mMessageIWouldLikeToViewTheCarTextView = (TextView) findViewById(R.id.messageIWouldLikeToViewTheCarTextView);

        mMessageIsAFullLoanAvailable = (CheckBox) findViewById(R.id.messageIsAFullLoanAvailableCheckBox); mMessageIsAFullLoanAvailable.setOnCheckedChangeListener(onCheckedChangeListener);
        mMessageIsAFullLoanAvailableTextView = (TextView) findViewById(R.id.messageIsAFullLoanAvailableTextView);

        mMessageWhatIsTheBestPrice = (CheckBox) findViewById(R.id.messageWhatIsTheBestPriceCheckBox); mMessageWhatIsTheBestPrice.setOnCheckedChangeListener(onCheckedChangeListener);
        mMessageWhatIsTheBestPriceTextView = (TextView) findViewById(R.id.messageWhatIsTheBestPriceTextView);

        mAdditinalMessageToSellerEditText = (EditText) findViewById(R.id.messageAdditionalMessageToSeller);

        mSendButton = (Button) findViewById(R.id.sendButton);
        mCancelTextView = (TextView) findViewById(R.id.cancelButton);

        defaulTextViewColor = getResources().getColor(R.color.label_color);

        // Prefills from preferences, which the success listener writes after each successful send.
        mOwnerNameEditText.setText(VelreRexPreferenceUtility.getUsername());
        mOwnerPhoneNumberEditText.setText(VelreRexPreferenceUtility.getContact());
        // With no saved contact the field starts with the country code, so the prefix check in
        // sendMessage passes once the user types the rest of the number.
        if(mOwnerPhoneNumberEditText.getText().toString().isEmpty()) {
        	mOwnerPhoneNumberEditText.setText(getString(R.string.country_code));
        }

        mSendButton.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
    }

    private void sendMessage() {

        // Created before validation but shown only after the request is queued, so rejected input
        // never displays it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);


        if(!NetworkInfoUtility.isNetworkAvailable()) {
            Toast.makeText(this, R.string.constant_no_connection_title_not_available_offline, Toast.LENGTH_SHORT).show();
        }else {
            final String username = mOwnerNameEditText.getText().toString();
            String phone = mOwnerPhoneNumberEditText.getText().toString();
            // Checks run in order and stop at the first failure, each showing one toast: network,
            // empty name, empty phone, country-code prefix, then length.
            if (username.isEmpty()) {

                Toast.makeText(this, R.string.enter_username, Toast.LENGTH_SHORT).show();

            } else if (phone.isEmpty()) {

                Toast.makeText(this, R.string.enter_phone_number, Toast.LENGTH_SHORT).show();

            } else if (phone.length() < 3 || !getString(R.string.country_code).equalsIgnoreCase(phone.substring(0, 3))) {

                // Reached when the number has fewer than 3 characters or its first 3 do not match
                // the country_code string, ignoring case; the length test comes first so substring
                // cannot throw.
                Toast.makeText(this, R.string.enter_country_code, Toast.LENGTH_SHORT).show();

            } else if (phone.length() < 12 || phone.length() >= 17) {

                // Accepted lengths are 12 to 16 characters, prefix included: 11 is rejected here,
                // 12 and 16 pass, and 17 is rejected.
                Toast.makeText(this, R.string.contact_number_is_wrong, Toast.LENGTH_SHORT).show();

            } else {

            	// Each checked preset adds its text plus a newline in fixed order, then the free
            	// text is appended; with only the view and price boxes checked and text
            	// "Tomorrow?" the message has three lines. With nothing checked and no text, an
            	// empty string is sent.
            	StringBuilder messageBuilder = new StringBuilder();

                if (mMessageIsThisCarStillAvailableCheckBox.isChecked()) {
                    messageBuilder.append(getString(R.string.is_this_car_still_available)).append("\n");
                }

                if (mMessageIWouldLikeToViewTheCarCheckBox.isChecked()) {
                    messageBuilder.append(getString(R.string.i_would_like_to_view_the_car)).append("\n");
                }

                if (mMessageIsAFullLoanAvailable.isChecked()) {
                	messageBuilder.append(getString(R.string.is_a_full_loan_available)).append("\n");
                }

                if (mMessageWhatIsTheBestPrice.isChecked()) {
                	messageBuilder.append(getString(R.string.what_is_the_best_price)).append("\n");
                }
                messageBuilder.append(mAdditinalMessageToSellerEditText.getText().toString());


                // Uri.encode() turns the + sign into %2B
                Logger.showLog("before: "+phone, getClass());
                // Encoding happens after validation, so the length and prefix checks see the raw
                // text, not the longer escaped form.
                phone = Uri.encode(phone);
                Logger.showLog(phone, getClass());


                VelreRexHttpErrorHandler errorHandler = getErrorListener(notifier);
                // The result arrives either on mSuccessListener or through errorHandler, which
                // reports to notifier.
                mMessageClient.sendMessage(mListingId, username, phone, messageBuilder.toString(), mSellerId, mSellerProfileId, mSuccessListener, errorHandler);
                mProgressDialog.show();
            }
        }
    }

    /**
     * The network is checked again at failure time to choose between the offline message and the
     * generic one.
     */
    private VelreRexHttpErrorHandler.IErrorNotifier notifier = new VelreRexHttpErrorHandler.IErrorNotifier() {
        @Override
        public void notifyOnError(String errorMessage) {
            mProgressDialog.dismiss();

            if(!NetworkInfoUtility.isNetworkAvailable()) {
                Toast.makeText(EnquiryCarDialog.this, R.string.constant_no_connection_title_not_available_offline, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(EnquiryCarDialog.this, R.string.some_thing_went_wrong_please_try_later, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private Response.Listener mSuccessListener = new Response.Listener() {
        @Override
        public void onResponse(Object response) {

            // Saves the unencoded values as typed, so the next opening of this screen prefills
            // them.
            VelreRexPreferenceUtility.setUsername(mOwnerNameEditText.getText().toString());
            VelreRexPreferenceUtility.setContact(mOwnerPhoneNumberEditText.getText().toString());

            mProgressDialog.dismiss();

            updateCallDate(mResult);

            // finish only schedules closing; the analytic and tracking calls below still run.
            finish();

            // send analytic
            sendAnalyticInfo();

            //send tracking events
            ICarFabricAnswers.sendMessageEvent(mIsFromDetail ? "Detail" : "Listing");
            ICarAnalyticEventSender.sendEvent("message from details view");
            ICarMixPanel.sendEvent(ConsumerApplication.app.getString(R.string.mixpanel_event_message_sent));
        }
    };

    @Override
    public VelreRexHttpErrorHandler getErrorListener(VelreRexHttpErrorHandler.IErrorNotifier errorNotifier) {

        // Each call builds a fresh client and handler that wrap the given notifier.
        VelreRexHttpClient httpClient = new VelreRexHttpClient(ConsumerApplication.app);
        VelreRexHttpErrorHandler errorHandler = new VelreRexHttpErrorHandler(httpClient, errorNotifier);

        return errorHandler;
    }

    private void updateCallDate(Result result) {

        SaveCarClient consumerSearchClient = new SaveCarClient(ConsumerApplication.app);
        consumerSearchClient.updateCallDateTime(mResult, null, null, 0);
    }

    private void sendAnalyticInfo() {

        new AnalyticsUtility().sendAnalytic(AnalyticData.createData(0, mListingId));
    }

    /**
     * Shared by all four preset boxes, told apart by view id: a checked box turns its label
     * colorTitle, and an unchecked one restores defaulTextViewColor.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.messageIsThisCarStillAvailableCheckBox:
                    if (isChecked) {
                        mMessageIsThisCarStillAvailableTextView.setTextColor(getResources().getColor(R.color.colorTitle));
                    } else {
                        mMessageIsThisCarStillAvailableTextView.setTextColor(defaulTextViewColor);
                    }
                    break;
                case R.id.messageIWouldLikeToViewTheCarCheckBox:
                    if (isChecked) {
                        mMessageIWouldLikeToViewTheCarTextView.setTextColor(getResources().getColor(R.color.colorTitle));
                    } else {
                        mMessageIWouldLikeToViewTheCarTextView.setTextColor(defaulTextViewColor);
                    }
                    break;
                case R.id.messageIsAFullLoanAvailableCheckBox:
                    if (isChecked) {
                        mMessageIsAFullLoanAvailableTextView.setTextColor(getResources().getColor(R.color.colorTitle));
                    } else {
                        mMessageIsAFullLoanAvailableTextView.setTextColor(defaulTextViewColor);
                    }
                    break;
                case R.id.messageWhatIsTheBestPriceCheckBox:
                    if (isChecked) {
                        mMessageWhatIsTheBestPriceTextView.setTextColor(getResources().getColor(R.color.colorTitle));
                    } else {
                        mMessageWhatIsTheBestPriceTextView.setTextColor(defaulTextViewColor);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}

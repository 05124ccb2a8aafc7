/*
 * Collects a buyer's enquiry about one listing: name, phone, message and five checkbox choices.
 * Every edit or tick is forwarded at once to the presenter, which holds the form state. The
 * presenter answers through the View methods below: it prefills fields from AppPref, shows or
 * clears field errors, toggles the send button, and opens login or profile screens whose results
 * come back through onActivityResult. The presenter is started only after all listeners are
 * attached.
 */
package velrerex.consumer.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Toast

import com.flurry.android.FlurryAgent

import velrerex.consumer.R
import velrerex.consumer.analytics.toListingMetrics
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.cardetails.DetailsActivity
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.preference.AppPref
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity
import velrerex.consumer.utility.icar.appendRequiredChar
import velrerex.utilities.toVisibility
import velrerex.utilities.widget.BarInfo

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_enquiry_vehicle.*

class EnquiryVehicleFragment : BaseFragment<EnquiryVehiclePresenter>(), EnquiryVehiclePresenter.View {

    // Read only by prefillProfileField, for the last edited name and phone.
    @Inject
    lateinit var appPref: AppPref

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enquiry_vehicle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameLabel.appendRequiredChar()
        phoneLabel.appendRequiredChar()
        checkboxLabel.appendRequiredChar()
        // Only onTextChanged does anything, so the presenter gets the full field text after every
        // change.
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onNameChange(text.toString())
            }
        })
        messageEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onMessageChange(text.toString())
            }

        })
        // Keep touch events in the message field while it has more than five lines, so it scrolls itself
        messageEditText.setOnTouchListener { v, event ->
            (v as EditText).run {
                // Masking drops the pointer index from the action. With seven lines and a MOVE
                // event the parent ScrollView is barred from intercepting, so the field scrolls
                // its own text; on UP, or with five lines or fewer, the parent may intercept
                // again.
                v.parent.requestDisallowInterceptTouchEvent(lineCount > 5 && event.action and
                        MotionEvent.ACTION_MASK != MotionEvent.ACTION_UP)
            }
            // Returning false leaves the event unconsumed, so the EditText still handles its own
            // cursor and scrolling.
            false
        }
        phoneEditText.apply {
            addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The super call lets the formatter track the edit. Its reformatting rewrites
                    // the text, so this method can run again and the presenter may get more than
                    // one value per keystroke.
                    super.onTextChanged(s, start, before, count)
                    presenter.onPhoneNumberChange(s.toString())
                }
            })
        }
        availCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onAvailableChecked(isChecked)
        }
        viewCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onViewChecked(isChecked)
        }
        priceCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onPriceChecked(isChecked)
        }
        loanCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onLoanChecked(isChecked)
        }
        locCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onLocationChecked(isChecked)
        }
        sendButton.setOnClickListener {
            presenter.onSendClick()
        }
        // Init runs last, so any state the presenter pushes in reaches fields whose listeners are
        // already attached.
        presenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as leaving with back, is treated as failure.
        val isSuccess = resultCode == Activity.RESULT_OK
        // Results for any other request code are ignored.
        when (requestCode) {
            RC_LOGIN -> {
                presenter.onLogin(isSuccess)
            }
            RC_PROFILE_UPDATE -> {
                presenter.onProfileUpdated(isSuccess)
            }
        }
    }

    override fun setBarInfo(info: BarInfo) {
        // A tap on the listing bar goes to the presenter, which decides whether to call
        // openListingDetails.
        listingInfoView.setInfo(info) {
            presenter.onViewAdClick()
        }
    }

    override fun prefillProfileField() {
        // setText fires the text watchers, so the prefilled name and phone reach the presenter
        // just like typed input.
        nameEditText.setText(appPref.editedName)
        phoneEditText.setText(appPref.editedPhone)
    }

    override fun openListingDetails(listingId: Long) {
        // Without an attached context the navigation is skipped without any message.
        context?.let {
            DetailsActivity.start(it, listingId)
        }
    }

    override fun openLoginSignUp() {
        context?.let {
            startActivityForResult(SplashLoginActivity.getIntent(it, 2), RC_LOGIN)
        }
    }

    override fun openProfileUpdate() {
        context?.let {
            startActivityForResult(ProfileIncompleteActivity.getIntent(it), RC_PROFILE_UPDATE)
        }
    }

    override fun showToast(msgId: Int) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show()
    }

    override fun showNameError(errorId: Int) {
        // An id of 0 becomes null, which clears the error, so one method both shows and removes
        // it.
        val message = loadText(errorId)
        nameInputLayout.error = message
        scrollView.smoothScrollTo(0, nameInputLayout.top)
        nameEditText.requestFocus()
    }

    // showScroll false sets or clears the error without moving the view or the focus.
    override fun showPhoneError(errorId: Int, showScroll: Boolean) {
        val message = loadText(errorId)
        phoneInputLayout.error = message
        if (showScroll) {
            scrollView.smoothScrollTo(0, phoneInputLayout.top)
            phoneEditText.requestFocus()
        }
    }

    override fun showMessageError(errorId: Int, showScroll: Boolean) {
        val message = loadText(errorId)
        messageInputLayout.error = message
        if (showScroll) {
            // The message field is scrolled to by going to the bottom of the form.
            scrollView.fullScroll(ScrollView.FOCUS_DOWN)
            messageEditText.requestFocus()
        }
    }

    // Example: loadText(0) returns null; any other id is looked up as a string resource.
    private fun loadText(textId: Int): String? {
        return if (textId == 0) {
            null
        } else {
            getString(textId)
        }
    }

    override fun showSend(show: Boolean) {
        sendButton.setVisibility(show.toVisibility())
    }

    // Only records the lead, in Flurry and in the app analytics with the listing's metrics; it
    // sends no message itself.
    override fun sendLead(listingInfo: ListingInfo, leadInfo: LeadInfo) {
        FlurryAgent.logEvent("message from details view")
        analytics.sendLeadEvent(leadInfo.screen, "message", leadInfo.category, listingInfo.toListingMetrics())
    }

    companion object {
        /**
         * Request codes that tell the two returning screens apart in onActivityResult.
         */
        private const val RC_LOGIN = 601
        private const val RC_PROFILE_UPDATE = 602

        /**
         * The listing is stored as a Serializable and the lead as a Parcelable, under the keys
         * "listing" and "lead".
         */
        fun newInstance(info: ListingInfo, leadInfo: LeadInfo): EnquiryVehicleFragment {
            return EnquiryVehicleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("listing", info)
                    putParcelable("lead", leadInfo)
                }
            }
        }

    }
}

/*
 * Drives an enquiry form that sends a message about one listing to its seller. On init it fills
 * the header bar and checks login: a logged-out user is sent to sign-up, and a logged-in user's
 * profile is fetched to choose between prefilling the fields and opening profile update. Text and
 * checkbox callbacks keep trimmed inputs and rebuild the outgoing text, and onSendClick validates
 * name, phone and message before sending. When the profile is incomplete, the send waits in
 * msgPending until onProfileUpdated reports completion. A successful send posts lead stats and
 * then exits the screen.
 */
package velrerex.consumer.message

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.toApiEvParam
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.asBarInfo
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn
import velrerex.utilities.widget.BarInfo

class EnquiryVehiclePresenter(
    view: View,
    private val info: ListingInfo,
    private val leadInfo: LeadInfo,
    private val appFormatter: AppFormatter,
    private val validator: FieldValidator,
    private val appPref: AppPref,
    private val repo: SearchRepository,
    private val profileRepo: ProfileRepository
) :
    BasePresenter<EnquiryVehiclePresenter.View>(view) {
    private var name: String = ""
    private var phone: String = ""
    /**
     * message holds only the typed text, while fullMessage holds the checkbox lines followed by
     * that text and is what gets sent.
     */
    private var message = ""
    private var fullMessage = ""
    private var profileCompleted = false

    private var availableChecked = false
    private var viewChecked = false
    private var priceChecked = false
    private var loanChecked = false
    private var locationChecked = false

    /**
     * -1 means no error is shown; any other value is the last validator code, so the next edit of
     * that field clears the error display with resource 0.
     */
    private var nameError = -1
    private var phoneError = -1
    private var messageHasError = false

    /**
     * Set when sending waits for a profile update, and cleared by onProfileUpdated whatever the
     * outcome.
     */
    private var msgPending = false

    override fun init() {
        view?.apply {
            setBarInfo(info.asBarInfo(appFormatter))
        }
        // Passing true here makes a missing login open sign-up, whereas a failed login reported
        // later through onLogin exits the screen.
        processLogin(appPref.isLoggedIn, true)
    }

    fun onNameChange(text: String) {
        name = text.trim()
        if (nameError != -1) {
            nameError = -1
            view?.showNameError(0)
        }
    }

    fun onPhoneNumberChange(text: String) {
        phone = text.trim()
        if (phoneError != -1) {
            phoneError = -1
            view?.showPhoneError(0)
        }
    }

    fun onAvailableChecked(checked: Boolean) {
        availableChecked = checked
        updateMessage()
    }

    fun onViewChecked(checked: Boolean) {
        viewChecked = checked
        updateMessage()
    }

    fun onPriceChecked(checked: Boolean) {
        priceChecked = checked
        updateMessage()
    }

    fun onLoanChecked(checked: Boolean) {
        loanChecked = checked
        updateMessage()
    }

    fun onLocationChecked(checked: Boolean) {
        locationChecked = checked
        updateMessage()
    }

    fun onMessageChange(text: String) {
        message = text.trim()
        updateMessage()
    }

    private fun updateMessage() {
        // Lines are appended in a fixed order that differs from the callback order: available,
        // view, loan, price, location, then the typed text. For example, available and price
        // checked with "Hi" typed gives "<available>\n<price>\nHi".
        fullMessage = buildString {
            appendIfChecked(availableChecked, this@EnquiryVehiclePresenter, R.string.enquiry_msg_cb_car_available)
            appendIfChecked(viewChecked, this@EnquiryVehiclePresenter, R.string.enquiry_msg_cb_view_car)
            appendIfChecked(loanChecked, this@EnquiryVehiclePresenter, R.string.enquiry_msg_cb_full_loan)
            appendIfChecked(priceChecked, this@EnquiryVehiclePresenter, R.string.enquiry_msg_cb_best_price)
            appendIfChecked(locationChecked, this@EnquiryVehiclePresenter, R.string.enquiry_msg_cb_your_location)
            append(message)
        }
        // Any edit that rebuilds the message also clears a message error shown by the last
        // validation.
        if (messageHasError) {
            messageHasError = false
            view?.showMessageError(0)
        }
    }

    /**
     * The presenter is passed explicitly because inside buildString the receiver is the
     * StringBuilder.
     */
    private fun StringBuilder.appendIfChecked(checked: Boolean, presenter: EnquiryVehiclePresenter, resId: Int) {
        if (checked) {
            // With no view attached, the string is empty but the newline is still appended.
            append(presenter.view?.loadString(resId) ?: "")
            append("\n")
        }
    }

    fun onSendClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                // The message is sent only if all three checks pass, and an incomplete profile
                // diverts to profile update first.
                if (processAll()) {
                    if (profileCompleted) {
                        doSendMessage(fullMessage)
                    } else {
                        msgPending = true
                        openProfileUpdate()
                    }
                }
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onViewAdClick() {
        view?.openListingDetails(info.id)
    }

    /**
     * All three fields are always validated so every error shows at once. processPhone runs only
     * for its side effects when the name fails, and its result is discarded. The message check
     * gets !it as its scroll flag; for example, a valid name with a bad phone gives it = false, so
     * processMessage(true) runs and the overall result is false.
     */
    private fun processAll() = if (!processName()) {
        !processPhone(false)
        false
    } else {
        processPhone(true)
    }.let { processMessage(!it) && it }

    private fun processName(): Boolean {
        nameError = validator.validateFirstName(name)
        view?.apply {
            val result = when (nameError) {
                // Only codes 102 and 103 count as failures; any other code passes. The stored code
                // still makes the next onNameChange clear the error display.
                102 -> {
                    R.string.enquiry_msg_enter_username
                }
                103 -> {
                    R.string.enquiry_msg_name_letters_only
                }
                else -> {
                    // Other codes are not reported as errors
                    return true
                }
            }
            showNameError(result)
        }
        // Also reached when no view is attached, so validation then reports failure.
        return false
    }

    private fun processPhone(scroll: Boolean): Boolean {
        phoneError = validator.validatePhone(phone)
        view?.apply {
            val result = when (phoneError) {
                502 -> {
                    R.string.enquiry_msg_enter_phone_number
                }
                503 -> {
                    R.string.enquiry_msg_wrong_contact_number
                }
                else -> {
                    // Other codes are not reported as errors
                    return true
                }
            }
            showPhoneError(result, scroll)
        }
        return false
    }

    private fun processMessage(scroll: Boolean): Boolean {
        // The flag starts as true and is cleared only when both checks pass, so updateMessage
        // knows to clear a shown error.
        messageHasError = true
        // The 500-character limit applies to the typed text only, while the emptiness check covers
        // the checkbox lines too.
        if (message.length > 500) {
            view?.showMessageError(R.string.enquiry_msg_message_exceed_limit, scroll)
        } else if (fullMessage.isBlank()) {
            view?.showMessageError(R.string.enquiry_msg_message_empty, true)
        } else {
            messageHasError = false
        }
        return !messageHasError
    }

    private fun doSendMessage(msgToSend: String) {
        view?.apply {
            // Network is checked again because this is also reached from onProfileUpdated, after a
            // possible delay.
            if (isNetworkAvailable()) {
                showLoading(true)
                addDisposable(
                    repo.sendMessage(
                        info.id,
                        name,
                        phone,
                        msgToSend,
                        info.sellerId,
                        info.sellerProfileId
                    )
                        .listen()
                        .doAfterTerminate {
                            // Runs after both success and error, so the spinner never stays on.
                            view?.showLoading(false)
                        }
                        .subscribe(
                            {
                                view?.apply {
                                    showToast(R.string.enquiry_msg_msg_sent_successful)
                                    updateFavoriteCall()
                                    sendLead(info, leadInfo)
                                    // And then exit...
                                    addDisposable(
                                        repo.sendLeadStats(info.toApiEvParam(), "send_msg_count")
                                            .setupOn()
                                            .subscribe {
                                                // The screen exits only once the lead stats call
                                                // delivers a result, after the toast, favorite
                                                // update and lead have been issued.
                                                this@EnquiryVehiclePresenter.view?.exit()
                                            }
                                    )
                                }
                            },
                            {
                                // On a send failure the screen stays open with the form as it was,
                                // so the user can retry.
                                view?.showMessageDialog(R.string.common_msg_error_please_try_later)
                            }
                        )
                )
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onLogin(success: Boolean) {
        processLogin(success)
    }

    fun onProfileUpdated(complete: Boolean) {
        profileCompleted = complete
        view?.prefillProfileField()
        if (profileCompleted && msgPending) {
            doSendMessage(fullMessage)
        }
        // Cleared even when the profile is still incomplete, so a later completion without a new
        // send attempt sends nothing.
        msgPending = false
    }

    private fun processLogin(loggedIn: Boolean, openLoginIfNeeded: Boolean = false) {
        if (loggedIn) {
            addDisposable(
                profileRepo.getUserDetails(true)
                    .listen()
                    .subscribe { it ->
                        view?.apply {
                            // profileCompleted is set before choosing, so onSendClick sees the
                            // fetched state.
                            profileCompleted = it.isCompleted
                            if (profileCompleted) {
                                prefillProfileField()
                            } else {
                                openProfileUpdate()
                            }
                        }
                    }
            )
        } else {
            // From init this opens sign-up; from onLogin(false) the screen closes.
            if (openLoginIfNeeded) {
                view?.openLoginSignUp()
            } else {
                view?.exit()
            }
        }
    }

    override fun onKeyboardVisible(visible: Boolean) {
        // The send control is hidden while the keyboard is visible.
        view?.showSend(!visible)
    }

    private fun updateFavoriteCall() {
        // The result of this update is ignored, and its subscription is not added with
        // addDisposable.
        repo.updateFavoriteLastContact(info, false)
            .listen()
            .subscribe()
    }

    /**
     * Resource ids of 0 passed to the error methods are used to clear a previously shown error.
     */
    interface View : BasePresenter.View {
        fun showNameError(textResId: Int)
        fun showPhoneError(textResId: Int, doScroll: Boolean = false)
        fun showMessageError(textResId: Int, doScroll: Boolean = false)
        fun openLoginSignUp()
        fun openProfileUpdate()
        fun showSend(show: Boolean)
        fun setBarInfo(info: BarInfo)
        fun showToast(id: Int)
        fun prefillProfileField()
        fun openListingDetails(id: Long)
        fun sendLead(info: ListingInfo, leadInfo: LeadInfo)
    }
}

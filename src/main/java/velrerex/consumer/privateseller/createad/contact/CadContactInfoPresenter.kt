/*
 * Presenter for the contact step of ad creation: it fills the form from the original ContactData,
 * edits a copy (newData), and compares the two to tell whether anything changed. Each field
 * callback writes into newData and clears that field's shown error. Confirm validates every field,
 * requires a verified phone, then either hands newData back unchanged or sends a full profile
 * update first. Verify sends a phone-only update, requests a code, and opens code entry.
 * onCodeVerified then marks both copies verified.
 */
package velrerex.consumer.privateseller.createad.contact

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.privateseller.createad.entity.ContactData
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.utility.icar.listen

class CadContactInfoPresenter(
    view: View,
    // old data:
    private val contactData: ContactData,
    private val validator: FieldValidator,
    private val repo: ProfileRepository
) : BasePresenter<CadContactInfoPresenter.View>(view) {

    /**
     * True only while init() fills the view. Field-change callbacks that fire while the fields are
     * set bail out early, because newData is not assigned until after the fields are filled and
     * reading it sooner would throw.
     */
    private var isInit = false
    /**
     * Working copy that all edits go into. It is compared with contactData by ==, so any
     * difference counts as an unsaved change.
     */
    private lateinit var newData: ContactData

    /**
     * Last validator code per text field, where -1 means nothing to clear. Any other value, even
     * one left by a passing validation, makes the next edit reset it to -1 and call the matching
     * show*Error(0).
     */
    private var firstNameError = -1
    private var lastNameError = -1
    private var emailError = -1
    private var phoneError = -1
    private var idNumberError = -1
    /**
     * Set when an image-missing error is displayed, so the next selection knows to clear it.
     */
    private var idCardErrorShown = false
    private var regCardErrorShown = false

    override fun init() {
        isInit = true

        // populate form
        if (contactData.firstName.isNotBlank()) view?.setFirstNameField(contactData.firstName)
        if (contactData.lastName.isNotBlank()) view?.setLastNameField(contactData.lastName)
        // A prefilled email is also locked. A blank one stays editable.
        if (contactData.email.isNotBlank()) {
            view?.setEmailField(contactData.email)
            view?.setEmailFieldEnabled(false)
        }
        if (contactData.phone.isNotBlank()) view?.setPhoneField(contactData.phone)
        if (contactData.idNumber.isNotBlank()) view?.setIdNumberField(contactData.idNumber)
        view?.setIdCard(contactData.idCard)
        view?.setRegCard(contactData.regCard)
        view?.setPhoneVerified(contactData.isPhoneVerified)

        newData = contactData.copy()
        // With cards not editable, both card sections are hidden, and processIdCard/processRegCard
        // pass without checking them.
        if (!newData.cardEditable) {
            view?.hideIdFields()
            view?.hideRegCardFields()
        }

        isInit = false
    }

    override fun onViewResumed() {
        view?.trackScreen("pvs:private_sel_ad_det_contact")
    }

    fun onFirstNameChanged(firstName: String) {
        if (isInit) return
        newData.firstName = firstName

        if (firstNameError != -1) {
            firstNameError = -1
            view?.showFirstNameError(0)
        }
    }

    fun onLastNameChanged(lastName: String) {
        if (isInit) return
        newData.lastName = lastName

        if (lastNameError != -1) {
            lastNameError = -1
            view?.showLastNameError(0)
        }
    }

    fun onEmailChanged(email: String) {
        if (isInit) return
        newData.email = email

        if (emailError != -1) {
            emailError = -1
            view?.showEmailError(0)
        }
    }

    fun onPhoneChanged(phone: String) {
        if (isInit) return
        newData.phone = phone

        // Verification holds only for the original verified number. For example, original "0123"
        // verified, typing "01234" gives false, and deleting back to "0123" gives true again.
        val verified = contactData.isPhoneVerified && contactData.phone == newData.phone
        newData.isPhoneVerified = verified
        view?.setPhoneVerified(verified)

        if (phoneError != -1) {
            phoneError = -1
            view?.showPhoneError(0)
        }
    }

    fun onIdNumberChanged(idNumber: String) {
        if (isInit) return
        newData.idNumber = idNumber

        if (idNumberError != -1) {
            idNumberError = -1
            view?.showIdNumberError(0)
        }
    }

    fun onIdImageClick() {
        view?.openIdCardSelection()
    }

    fun onIdImageSelected(idCard: DraftCard) {
        newData.idCard = idCard
        view?.setIdCard(idCard)

        if (idCardErrorShown) {
            idCardErrorShown = false
            view?.showIdCardError(0)
        }
    }

    /**
     * Clears the image without showing an error. A missing card is reported only when confirm runs
     * validation.
     */
    fun onRemoveIdImageClick() {
        newData.idCard = null
        view?.setIdCard(null)
    }

    fun onRegCardClick() {
        view?.openRegCardSelection()
    }

    fun onRegCardSelected(regCard: DraftCard) {
        newData.regCard = regCard
        view?.setRegCard(regCard)

        if (regCardErrorShown) {
            regCardErrorShown = false
            view?.showRegCardError(0)
        }
    }

    fun onRemoveRegCardClick() {
        newData.regCard = null
        view?.setRegCard(null)
    }

    /**
     * Clears any phone error first, then does nothing if the phone is already verified. Otherwise
     * only the phone is validated, and if it passes the phone-only update starts the code flow.
     */
    fun onVerifyClick() {
        if (phoneError != -1) {
            phoneError = -1
            view?.showPhoneError(0)
        }
        if (newData.isPhoneVerified) return

        if (processPhone()) return submitDetailsUpdate(true)
    }

    private fun submitDetailsUpdate(phoneVerification: Boolean) {
        // Nothing happens if the view is detached. Without network only the dialog is shown and no
        // request is made.
        val v = view ?: return
        if (!v.isNetworkAvailable) return v.showNoConnectionDialog()

        // Verification sends just the phone number. Confirm sends all text fields, but card images
        // are not part of this call.
        val pubisher = if (!phoneVerification) repo.updateUserDetails(
            firstName = newData.firstName,
            lastName = newData.lastName,
            email = newData.email,
            phoneNo = newData.phone,
            idNo = newData.idNumber,
        )
        else repo.updateUserDetails(
            phoneNo = newData.phone
        )

        // doAfterTerminate hides the loader after either outcome. On the verification path the TAC
        // request starts from the success callback and does not show the loader again.
        v.showLoading(true)
        val disposable = pubisher.listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe(
                {
                    if (phoneVerification) {
                        startVerification()
                    } else {
                        view?.returnContact(newData)
                    }
                },
                { view?.showErrorDialog() }
            )
        addDisposable(disposable)
    }

    private fun startVerification() {
        val disposable = repo.requestTAC().listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe(
                {
                    // requestTAC yields a Boolean. Only true opens code entry for the current
                    // phone. False and errors both show the generic error dialog.
                    if (it) {
                        view?.openVerifyCode(newData.phone)
                    } else {
                        view?.showErrorDialog()
                    }
                },
                { view?.showErrorDialog() }
            )
        addDisposable(disposable)
    }

    /**
     * All fields are validated before the phone check, so every invalid field shows its error.
     * phoneError = 0 makes the next phone edit clear the unverified message.
     */
    fun onConfirmClick() {
        if (!processAll()) return

        if (!newData.isPhoneVerified) {
            view?.showPhoneError(R.string.cad_contact_msg_error_phone_unverified)
            phoneError = 0
            return
        }

        // If nothing changed, the data is returned without a network call.
        if (contactData == newData) view?.returnContact(newData)
        else submitDetailsUpdate(false)
    }

    fun onCloseClick() {
        if (contactData != newData) view?.showConfirmDiscardDialog()
        else view?.exit()
    }

    /**
     * Each check runs into its own val before combining, so every failing field shows its error at
     * once. Chaining the calls with && would stop at the first failure.
     */
    private fun processAll(): Boolean {
        val firstName = processFirstName()
        val lastName = processLastName()
        val email = processEmail()
        val phone = processPhone()
        val idNumber = processIdNumber()
        val idCard = processIdCard()
        val regCard = processRegCard()
        return firstName && lastName && email && phone && idNumber && idCard && regCard
    }

    private fun processFirstName(): Boolean {
        firstNameError = validator.validateFirstName(newData.firstName)
        view?.apply {
            // Only the two listed codes count as failures, and any other code returns true from
            // the whole method. If the view is null, the apply block is skipped and false is
            // returned.
            when (firstNameError) {
                102 -> showFirstNameError(R.string.cad_contact_msg_error_empty_first_name)
                103 -> showFirstNameError(R.string.cad_contact_msg_error_invalid_first_name)
                else -> return true
            }
        }
        return false
    }

    private fun processLastName(): Boolean {
        // Same mapping as first name. The false argument is passed through to the validator
        // unchanged.
        lastNameError = validator.validateLastName(newData.lastName, false)
        view?.apply {
            when (lastNameError) {
                102 -> showLastNameError(R.string.cad_contact_msg_error_empty_last_name)
                103 -> showLastNameError(R.string.cad_contact_msg_error_invalid_last_name)
                else -> return true
            }
        }
        return false
    }


    private fun processEmail(): Boolean {
        emailError = validator.validateEmail(newData.email)
        view?.apply {
            when (emailError) {
                402 -> showEmailError(R.string.login_signup_msg_empty_email_signup)
                403 -> showEmailError(R.string.login_signup_msg_invalid_email)
                else -> return true
            }
        }
        return false
    }

    private fun processPhone(): Boolean {
        phoneError = validator.validatePhone(newData.phone)
        view?.apply {
            when (phoneError) {
                502 -> showPhoneError(R.string.login_signup_msg_empty_phone)
                503 -> showPhoneError(R.string.login_signup_msg_invalid_phone)
                else -> return true
            }
        }
        return false
    }

    /**
     * Only the empty case is reported here, and every other code is accepted.
     */
    private fun processIdNumber(): Boolean {
        idNumberError = validator.validateIdNumber(newData.idNumber)
        view?.apply {
            when (idNumberError) {
                602 -> showIdNumberError(R.string.cad_contact_msg_error_ic_number_empty)
                else -> return true
            }
        }
        return false
    }

    private fun processIdCard(): Boolean {
        // Card images are required only when cards are editable.
        if (!newData.cardEditable) return true
        if (newData.idCard == null) {
            idCardErrorShown = true
            view?.showIdCardError(R.string.cad_contact_msg_error_ic_image_empty)
            return false
        }
        return true
    }

    private fun processRegCard(): Boolean {
        if (!newData.cardEditable) return true
        if (newData.regCard == null) {
            regCardErrorShown = true
            view?.showRegCardError(R.string.cad_contact_msg_error_reg_card_empty)
            return false
        }
        return true
    }

    fun onDiscardConfirmed() {
        view?.exit()
    }

    /**
     * contactData is updated too, so onPhoneChanged treats this number as the verified baseline.
     * Because the phone was already sent by the verification path, a form whose only change was
     * the phone then equals contactData, and confirm returns without a second update.
     */
    fun onCodeVerified() {
        newData.isPhoneVerified = true
        contactData.isPhoneVerified = true
        contactData.phone = newData.phone
        view?.setPhoneVerified(true)
    }

    override fun onKeyboardVisible(visible: Boolean) {
        // The confirm control is hidden while the keyboard is up.
        view?.showConfirm(!visible)
    }


    fun onViewRegCardClick() {
        // Preview opens only when a card is set.
        newData.regCard?.let { view?.openCardPreview(it) }
    }

    fun onViewIdImageClick() {
        newData.idCard?.let { view?.openCardPreview(it) }
    }

    /**
     * The errResId methods receive a string resource id, and the presenter passes 0 to clear a
     * shown error.
     */
    interface View : BasePresenter.View {
        fun setFirstNameField(firstName: String)
        fun setLastNameField(lastName: String)
        fun setEmailField(email: String)
        fun setEmailFieldEnabled(enable: Boolean)
        fun setPhoneField(phone: String)
        fun setIdNumberField(idNumber: String)
        fun setIdCard(idCard: DraftCard?)
        fun setRegCard(regCard: DraftCard?)
        fun setPhoneVerified(isPhoneVerified: Boolean)

        fun showFirstNameError(errResId: Int)
        fun showLastNameError(errResId: Int)
        fun showEmailError(errResId: Int)
        fun showPhoneError(errResId: Int)
        fun showIdNumberError(errResId: Int)
        fun showIdCardError(errResId: Int)
        fun showRegCardError(errResId: Int)


        fun hideIdFields()
        fun hideRegCardFields()

        fun openIdCardSelection()
        fun openRegCardSelection()
        fun openVerifyCode(phoneNumber: String)
        fun openCardPreview(card: DraftCard)


        fun showErrorDialog()
        fun showConfirmDiscardDialog()
        fun showConfirm(show: Boolean)
        fun returnContact(contactData: ContactData)
    }
}

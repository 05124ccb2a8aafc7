/*
 * Holds the report form's state and validates it before sending the report for one listing. Text
 * edits and selection results update private fields and clear any error shown for that field. On
 * submit, the presenter checks the network, validates every field, then calls repo.reportListing
 * and shows loading until the call ends. Each error flag or code records that an error is on
 * screen, so the next edit of that field clears it once.
 */
package velrerex.consumer.report

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.utility.icar.listen

class ReportPresenter(
    view: View,
    private val listingId: Long,
    private val validator: FieldValidator,
    private val repo: SearchRepository
) : BasePresenter<ReportPresenter.View>(view) {

    interface View : BasePresenter.View {
        fun notifySelectionError(textId: Int)
        fun notifySuccess()
        fun setReasonSelected(value: String)
        fun setLocationSelected(value: String)
        fun showNameError(textId: Int)
        fun showEmailError(textId: Int)
        fun showCommentError(textId: Int)
        fun showSubmit(show: Boolean)
        fun openReasonSelection(preValue: String)
        fun openLocationSelection(preValue: String)
    }

    /**
     * Stored trimmed, so whitespace-only input becomes empty and fails the blank checks.
     */
    private var comment: String = ""
    private var name: String = ""
    private var email: String = ""
    private var reason: String = ""
    private var location: String = ""
    private var commentHasError = false
    /**
     * -1 means no name error is flagged. Any other value, including a passing validator result,
     * makes the next name edit clear the error once.
     */
    private var nameError = -1
    private var emailError = -1

    override fun init() {

    }

    /**
     * Clearing only when flagged stops each keystroke from calling the view after the error is
     * gone.
     */
    fun onCommentChange(text: String) {
        comment = text.trim()
        if (commentHasError) {
            commentHasError = false
            view?.showCommentError(0)
        }
    }

    fun onNameChange(text: String) {
        name = text.trim()
        if (nameError != -1) {
            nameError = -1
            view?.showNameError(0)
        }
    }

    fun onEmailChange(text: String) {
        email = text.trim()
        if (emailError != -1) {
            emailError = -1
            view?.showEmailError(0)
        }
    }

    fun onReasonClick() {
        view?.openReasonSelection(reason)
    }

    fun onReasonSelected(value: String) {
        // Picking the same value again, such as confirming the current reason, skips the view
        // update.
        if (reason == value) {
            return
        }
        reason = value
        view?.setReasonSelected(value)
    }

    fun onLocationClick() {
        view?.openLocationSelection(location)
    }

    fun onLocationSelected(value: String) {
        if (location == value) {
            return
        }
        location = value
        view?.setLocationSelected(value)
    }

    fun onSubmitClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                if (processAll()) {
                    showLoading(true)
                    addDisposable(
                        repo.reportListing(listingId, reason, name, email, location,
                            comment)
                            .listen()
                            .doAfterTerminate { view?.showLoading(false) }
                            .subscribe({
                                view?.apply {
                                    notifySuccess()
                                    exit()
                                }
                            }, { ex ->
                                ex.message?.let { view?.showMessageDialog(it) }
                            })
                    )
                }
            } else {
                showNoConnectionDialog()
            }
        }
    }

    private fun processAll(): Boolean {
        // Every check runs before the results are combined, so all failing fields show their
        // errors at once. Chaining the calls with && would stop at the first failure.
        val validSelection = processSelection()
        val validComment = processComment()
        val validName = processName()
        val validEmail = processEmail()
        return validSelection && validComment && validName && validEmail
    }

    private fun processSelection(): Boolean {
        // When both are blank, one combined message is shown instead of two. The selection passes
        // only when both are filled.
        when {
            reason.isBlank() && location.isBlank() -> view?.notifySelectionError(R.string.report_msg_select_both)
            reason.isBlank() -> view?.notifySelectionError(R.string.report_msg_select_reason)
            location.isBlank() -> view?.notifySelectionError(R.string.report_msg_select_location)
            else -> return true
        }
        return false
    }

    private fun processComment(): Boolean {
        commentHasError = comment.isBlank()
        if (commentHasError) {
            view?.showCommentError(R.string.report_msg_comment_error)
        }
        return !commentHasError
    }

    private fun processName(): Boolean {
        // Only codes 102 and 103 count as failures, each with its own message; any other code
        // passes. With no view attached, the name counts as invalid.
        nameError = validator.validateFirstName(name)
        view?.apply {
            when (nameError) {
                102 -> {
                    showNameError(R.string.report_msg_name_error)
                    return@processName false
                }
                103 -> {
                    showNameError(R.string.report_msg_name_letters_only)
                    return@processName false
                }
                else -> return@processName true
            }
        }
        return false
    }

    private fun processEmail(): Boolean {
        // Codes 402 and 403 fail with their own messages and any other code passes. With no view
        // attached, the email counts as invalid.
        emailError = validator.validateEmail(email)
        view?.apply {
            when (emailError) {
                402 -> {
                    showEmailError(R.string.report_msg_email_error)
                    return@processEmail false
                }
                403 -> {
                    showEmailError(R.string.report_msg_mail_notvalid)
                    return@processEmail false
                }
                else -> return@processEmail true
            }
        }
        return false
    }

    override fun onKeyboardVisible(visible: Boolean) {
        // Hides the submit button while the keyboard is showing and brings it back when the
        // keyboard closes.
        view?.showSubmit(!visible)
    }
}

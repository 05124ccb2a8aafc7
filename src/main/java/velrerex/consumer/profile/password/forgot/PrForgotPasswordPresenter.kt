/*
 * Checks the entered email and asks ProfileRepository for a password reset, then tells its View
 * which screen or error to show. The fragment sends every email edit to onEnteredEmailChanged,
 * which stores it, and onResetPasswordClick reads that stored value. The two methods share
 * hasError: each path that shows an email error sets it, and the next edit clears the error once.
 * The reset request's subscription is kept through addDisposable, and the screen is tracked on
 * every resume.
 */
package velrerex.consumer.profile.password.forgot

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.network.NetworkException
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.info.RecoveryType
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.utility.icar.listen

import javax.inject.Inject

class PrForgotPasswordPresenter @Inject constructor(view: View, private val repo: ProfileRepository) :
    BasePresenter<PrForgotPasswordPresenter.View>(view) {

    //**********************************************************************************************
    //
    //  Fields
    //
    //**********************************************************************************************

    private var hasError = false
    /**
     * Last text reported by the view. It starts empty, so pressing reset before typing shows the
     * empty-email error.
     */
    private var email = ""


    //**********************************************************************************************
    //
    //  Initializations
    //
    //**********************************************************************************************

    override fun init() {
    }

    override fun onViewResumed() {
        // Runs on every resume, so coming back to this screen is tracked again.
        view?.trackScreen("aut:forget_pwd")
    }


    //**********************************************************************************************
    //
    //  Events
    //
    //**********************************************************************************************

    fun onEnteredEmailChanged(email: String) {
        this.email = email
        // Only the first edit after an error clears it; later edits skip the view call.
        if (hasError) {
            hasError = false
            view?.showEmailError(0)
        }
    }

    fun onResetPasswordClick() {
        // Look for network availability
        view?.apply {
            // Without a network the input is not checked at all, and only the no-connection dialog
            // appears.
            if (isNetworkAvailable()) {

                // Look for error
                fun getError(): Int? {
                    // isBlank treats whitespace-only input as empty, so "  " fails here, while any
                    // text with a visible character goes to the server unchanged.
                    if (email.isBlank()) return R.string.login_signup_msg_empty_email
                    return null
                }

                // Execute or show error
                getError().also { error ->
                    if (error != null) {
                        hasError = true
                        showEmailError(error)
                    } else {
                        // The loader is turned off in doAfterTerminate, so it ends after either
                        // the success or the error path.
                        showLoading(true)
                        val d = repo
                            .forgotPassword(email, RecoveryType.ALL)
                            .listen()
                            .doAfterTerminate { view?.showLoading(false) }
                            .subscribe({
                                view?.apply {
                                    // sendResult picks the callback, but both branches pass the
                                    // full info and then close this screen with exit.
                                    if (it.sendResult) openSuccess(it)
                                    else openFailure(it)
                                    exit()
                                }
                            }, {
                                view?.apply {
                                    // A 404 is shown on the email field as no matching account,
                                    // and hasError is set so the next edit clears it. Every other
                                    // failure, network or not, gets the generic error dialog.
                                    if (it is NetworkException && it.code == 404) {
                                        hasError = true
                                        showEmailError(R.string.pr_pwd_msg_error_no_username_email_exist)
                                    } else
                                        showErrorDialog()
                                }
                            })
                        // Keeps the subscription among the presenter's disposables instead of
                        // leaving it untracked.
                        addDisposable(d)
                    }
                }
            } else
                showNoConnectionDialog()
        }
    }

    fun onContactUsClick() {
        view?.openHelp()
    }


    //**********************************************************************************************
    //
    //  Callbacks View
    //
    //**********************************************************************************************

    interface View : BasePresenter.View {

        /** Show or remove error from email field */
        fun showEmailError(textResId: Int)

        /** Open success screen */
        fun openSuccess(info: ForgotPasswordInfo)

        /** Open failure screen */
        fun openFailure(info: ForgotPasswordInfo)

        /** Open help contact */
        fun openHelp()

        /** Show common server error dialog */
        fun showErrorDialog()
    }
}

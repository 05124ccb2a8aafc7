/*
 * Drives phone verification. It holds the typed code, sends it to the repository for checking, and
 * asks the repository to send a new code when the user requests one. Results come back through an
 * Rx chain that toggles the loading indicator and ends in either returnSuccess or an error message
 * on the view.
 */
package velrerex.consumer.profile.phone.verify

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.utility.icar.listen

class PrPhoneVerificationPresenter(
    view: PrPhoneVerificationPresenter.View,
    private val phoneNumber: String,
    private val repo: ProfileRepository
) : BasePresenter<PrPhoneVerificationPresenter.View>(view) {
    interface View : BasePresenter.View {
        fun setPhoneNumber(phoneNumber: String)
        fun showVerifyError(textResId: Int)
        fun showErrorDialog()
        fun returnSuccess()
    }

    /**
     * Tracks whether an error is on screen, so typing clears it once instead of on every
     * keystroke.
     */
    private var errorShowing = false
    private var code = ""

    override fun init() {
        view?.setPhoneNumber(phoneNumber)
    }

    fun onVerifyClick() {
        // A blank code is rejected locally and no request is sent.
        if (code.isBlank()) {
            errorShowing = true
            view?.showVerifyError(R.string.pr_tac_msg_error_empty_code)
            return
        }

        view?.showLoading(true)
        val disposable = repo.verifyTAC(code)
            .listen()
            .doAfterTerminate { view?.showLoading(false) }
            .subscribe({
                view?.apply {
                    if (it) returnSuccess()
                    else {
                        errorShowing = true
                        showVerifyError(R.string.pr_tac_msg_error_invalid_code)
                    }
                }
            }, {
                // A failed request is shown the same way as a wrong code.
                errorShowing = true
                view?.showVerifyError(R.string.pr_tac_msg_error_invalid_code)
            })
        addDisposable(disposable)
    }

    fun onCodeChanged(code: String) {
        this.code = code

        if (errorShowing) {
            errorShowing = false
            view?.showVerifyError(0)
        }
    }

    fun onEditClick() {
        view?.exit()
    }

    fun onResendClick() {
        view?.let {
            // With no network, no request is made and the view shows its no-connection dialog
            // instead.
            if (it.isNetworkAvailable()) {
                it.showLoading(true)
                val disposable = repo.requestTAC()
                    .listen()
                    .doAfterTerminate { view?.showLoading(false) }
                    .subscribe()
                addDisposable(disposable)
            } else {
                it.showNoConnectionDialog()
            }
        }
    }
}

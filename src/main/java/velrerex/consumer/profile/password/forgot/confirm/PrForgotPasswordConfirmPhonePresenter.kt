/*
 * Holds the number being confirmed and decides what each fragment event does. init shows the
 * number. Send finishes with success only when the network is available and otherwise shows a
 * no-connection dialog. Contact-us opens help.
 */
package velrerex.consumer.profile.password.forgot.confirm

import velrerex.consumer.base.BasePresenter

class PrForgotPasswordConfirmPhonePresenter(view: View, private val phoneNumber: String) : BasePresenter<PrForgotPasswordConfirmPhonePresenter.View>(view) {
    override fun init() {
        // Every view call here uses ?., so events that arrive after the view is detached are
        // ignored.
        view?.setPhoneNumber(phoneNumber)
    }

    fun onSendClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                // Success carries no data; the calling screen sends the SMS request itself.
                returnSuccess()
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onContactUsClick() {
        view?.openHelp()
    }

    interface View : BasePresenter.View {
        fun setPhoneNumber(phoneNumber: String)

        fun returnSuccess()

        fun openHelp()
    }
}

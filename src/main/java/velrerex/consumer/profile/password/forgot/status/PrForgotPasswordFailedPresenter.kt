/*
 * Decides what the failed-reset screen shows and runs the SMS fallback. init maps the current
 * response to a title, the failed address and whether the SMS button appears. onSendSmsClick asks
 * the view to confirm the phone number. onPhoneNumberConfirmed then requests a reset by SMS and
 * either passes a successful reply to the status screen or stores a failed one and runs init
 * again.
 */
package velrerex.consumer.profile.password.forgot.status

import android.text.TextUtils

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.info.RecoveryType
import velrerex.consumer.data.profile.info.SendType
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.utility.icar.listen

class PrForgotPasswordFailedPresenter(view: PrForgotPasswordFailedPresenter.View,
                                      private var forgotInfo: ForgotPasswordInfo?,
                                      private val repo: ProfileRepository) : BasePresenter<PrForgotPasswordFailedPresenter.View>(view) {
    /**
     * This non-null accessor throws if forgotInfo is null. init hides the SMS button in that case,
     * which keeps the paths that use this accessor out of reach.
     */
    private val info: ForgotPasswordInfo
        get() = forgotInfo!!

    override fun init() {
        view?.let {
            forgotInfo?.let { info ->
                if (info.sendType == SendType.PHONE) {
                    it.setSendTypeError(SendType.PHONE, info.phone)
                    // SMS is the channel that just failed, so the fallback button is hidden.
                    it.showSmsOption(false)
                } else {
                    it.setSendTypeError(SendType.EMAIL, info.email)
                    // After an email failure, SMS is offered only when a phone is on record: a
                    // null or empty phone hides the button, and any non-empty phone shows it.
                    it.showSmsOption(!TextUtils.isEmpty(info.phone))
                }
            } ?: it.apply {
                // Without response data, the screen shows the email texts with no address and no
                // SMS option.
                setSendTypeError(SendType.EMAIL, null)
                showSmsOption(false)
            }
        }
    }

    fun onSendSmsClick() {
        view?.apply {
            if (isNetworkAvailable()) {
                // This only opens the confirm screen; the reset request waits for
                // onPhoneNumberConfirmed.
                openConfirmNumber(info.phone)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onPhoneNumberConfirmed() {
        view?.apply {
            if (isNetworkAvailable()) {
                // Loading is cleared in doAfterTerminate, so it turns off after both success and
                // error.
                showLoading(true)

                // username comes from the stored response; the subscribe lambda's info parameter
                // below shadows this property with the new reply.
                val disposable = repo.forgotPassword(info.username, RecoveryType.SMS)
                        .listen()
                        .doAfterTerminate {
                            // view is read again because the request may finish after the view has
                            // detached.
                            view?.showLoading(false)
                        }
                        .subscribe({ info ->
                            view?.let {
                                if (info.sendResult) {
                                    it.openSuccess(info)
                                    // exit follows openSuccess, so this screen closes once the
                                    // status screen opens.
                                    it.exit()
                                } else {
                                    // A failed reply replaces the stored response, and init
                                    // redraws from it; for example, a PHONE send type now hides
                                    // the SMS button.
                                    forgotInfo = info
                                    init()
                                }

                            }
                        }, {
                            // An error leaves forgotInfo unchanged, so the user can try the SMS
                            // again.
                            view?.showErrorDialog()
                        })

                // The subscription is tracked with addDisposable, together with the presenter's
                // other subscriptions.
                addDisposable(disposable)
            } else {
                showNoConnectionDialog()
            }
        }
    }

    fun onContactUsClick() {
        view?.openHelp()
    }

    interface View : BasePresenter.View {
        fun setSendTypeError(sendType: SendType, failedValue: String?)

        fun showSmsOption(show: Boolean)

        fun openConfirmNumber(phoneNumber: String)

        fun openSuccess(info: ForgotPasswordInfo)

        fun openHelp()

        fun showErrorDialog()
    }
}

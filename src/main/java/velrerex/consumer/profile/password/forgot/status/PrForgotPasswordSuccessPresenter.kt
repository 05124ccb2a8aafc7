/*
 * Drives the reset-sent screen. init reads ForgotPasswordInfo to choose SMS or email wording,
 * decides whether the other channel is offered, and records the channel in isPhone. Resend taps
 * and confirmed channel switches end in doResend, which asks ProfileRepository.forgotPassword to
 * send to the username by SMS or EMAIL and shows loading until the call ends. A successful
 * response replaces forgotInfo and runs init again. A failed response opens the failure screen and
 * exits.
 */
package velrerex.consumer.profile.password.forgot.status

import android.text.TextUtils

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.info.RecoveryType
import velrerex.consumer.data.profile.info.SendType
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.utility.icar.listen

class PrForgotPasswordSuccessPresenter(
    view: View,
    private var forgotInfo: ForgotPasswordInfo?,
    private val repo: ProfileRepository
) :
    BasePresenter<PrForgotPasswordSuccessPresenter.View>(view) {
    /**
     * Holds the channel of the current info, and only init sets it. It decides which channel a
     * plain resend uses.
     */
    private var isPhone = false

    /**
     * This getter is only valid once forgotInfo is non-null, because the !! throws otherwise.
     */
    private val info: ForgotPasswordInfo
        get() = forgotInfo!!

    override fun init() {
        getView()?.also { v ->
            if (forgotInfo == null) {
                isPhone = false
                v.setSendTypeSuccess(SendType.EMAIL, null)
                v.showOtherOption(false)
            } else {
                isPhone = forgotInfo!!.sendType == SendType.PHONE
                if (isPhone) {
                    v.setSendTypeSuccess(SendType.PHONE, forgotInfo?.phone)
                    // The other channel is offered only when its value is non-empty. For example,
                    // after an SMS send with email "", the email link is hidden.
                    v.showOtherOption(!TextUtils.isEmpty(forgotInfo?.email))
                } else {
                    v.setSendTypeSuccess(SendType.EMAIL, forgotInfo?.email)
                    v.showOtherOption(TextUtils.isEmpty(forgotInfo?.phone).not())
                }
            }
        }
    }

    fun onResendClick() {
        doResend(isPhone)
    }

    fun onSendOtherClick() {
        // Switching from email to SMS first requires phone confirmation, which calls
        // onPhoneNumberConfirmed. Switching from SMS to email resends right away.
        if (!isPhone) {
            getView()?.openConfirmNumber(info.phone)
        } else {
            //resend to email
            doResend(false)
        }
    }

    fun onPhoneNumberConfirmed() {
        doResend(true)
    }

    fun onLoginClick() {
        getView()?.openLogin()
    }

    private fun doResend(sendPhone: Boolean) {
        getView()?.also { v ->
            if (v.isNetworkAvailable()) {
                v.showLoading(true)
                // doAfterTerminate hides loading after both success and error. The disposable is
                // handed to addDisposable.
                val disposable = repo.forgotPassword(
                    info.username,
                    if (sendPhone) RecoveryType.SMS else RecoveryType.EMAIL
                ).listen()
                    .doAfterTerminate {
                        getView()?.showLoading(false)
                    }
                    .subscribe({ resp ->
                        getView()?.also {
                            // When sendResult is true, the response becomes the new forgotInfo and
                            // init reapplies it. For example, after confirming the phone on an
                            // email screen, the labels switch to SMS and isPhone becomes true.
                            if (resp.sendResult) {
                                forgotInfo = resp
                                init()
                            } else {
                                it.openFailed(resp)
                                it.exit()
                            }
                        }
                    }) {
                        // A request error only shows the dialog. forgotInfo and isPhone keep their
                        // values.
                        getView()?.showErrorDialog()
                    }

                addDisposable(disposable)
            } else {
                // Without a network, no request is sent.
                v.showNoConnectionDialog()
            }
        }
    }

    fun onContactUsClick() {
        getView()?.openHelp()
    }

    interface View : BasePresenter.View {
        fun showOtherOption(show: Boolean)

        fun openFailed(info: ForgotPasswordInfo)

        fun setSendTypeSuccess(sendType: SendType, failedValue: String?)

        fun showErrorDialog()

        fun openConfirmNumber(phoneNumber: String)

        fun openLogin()

        fun openHelp()
    }
}

/*
 * Stores the user's answer to the notification consent prompt. Either button sets isInboxEnabled,
 * which decides whether pushes are shown, asks the view to change its topic subscription, then
 * exits.
 */
package velrerex.consumer.push

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.preference.AppPref

class NotificationConsentPresenter(view: View, private val appPref: AppPref) : BasePresenter<NotificationConsentPresenter.View>(view) {

    override fun init() { }

    fun onOkClick() {
        appPref.isInboxEnabled = true
        view?.fcmTopicSubscription(true)
        view?.exit()
    }

    fun onBlockClick() {
        appPref.isInboxEnabled = false
        view?.fcmTopicSubscription(false)
        view?.exit()
    }

    interface View : BasePresenter.View {
        fun fcmTopicSubscription(subscribe: Boolean)
    }
}

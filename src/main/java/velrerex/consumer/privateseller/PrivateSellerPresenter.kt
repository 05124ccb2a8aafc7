/*
 * Decides at startup whether the private-seller screen shows its pages directly or opens profile
 * switching first, and forwards inbox count changes from AppPref to the view. The view is
 * nullable, so each call is skipped when it is absent.
 */
package velrerex.consumer.privateseller

import velrerex.consumer.base.BasePresenter
import velrerex.consumer.preference.AppPref
import velrerex.utilities.setupOn

class PrivateSellerPresenter(view: PrivateSellerPresenter.View,
                             private val isSwitching: Boolean,
                             private val appPref: AppPref) :
        BasePresenter<PrivateSellerPresenter.View>(view) {

    interface View: BasePresenter.View {
        fun setFirebaseAutoInit()
        fun showProfileSwitching()
        fun setupPager()
        fun setInboxCount(count: Int)
        fun navigateToMyAd(storyUrl: String = "")
    }

    override fun init() {
        init(false)
    }

    fun init(recreate: Boolean) {
        // Registered with addDisposable for later disposal; since the subject does not replay, the
        // badge first updates on the next read or write of the count.
        addDisposable(appPref.inboxCountNotifier.setupOn()
                .subscribe {
                    view?.setInboxCount(it)
                })

        view?.let {
            it.setFirebaseAutoInit()
            // A fresh start with isSwitching true is the only case that opens the switching
            // screen, and onProfileSwitched then builds the pager.
            if (recreate || !isSwitching) {
                it.setupPager()
            } else {
                it.showProfileSwitching()
            }
        }
    }

    fun onProfileSwitched() {
        view?.setupPager()
    }

    fun onOpenStory(storyUrl: String) {
        view?.navigateToMyAd(storyUrl)
    }
}

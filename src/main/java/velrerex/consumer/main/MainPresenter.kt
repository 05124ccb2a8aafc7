/*
 * Drives the home screen and reacts to its dialog and navigation clicks. Calling init(false)
 * subscribes to the inbox count, then does one-time startup work. That work sets Firebase
 * auto-init, registers push and downloads config. It then either shows profile switching or routes
 * to a pending news tag or story URL. If neither is pending, it counts a session and shows at most
 * one prompt dialog. The constructor's newsTag and storyUrl are cleared once used. Later
 * init(true) calls only subscribe to the inbox count again.
 */
package velrerex.consumer.main

import velrerex.consumer.NewsTag
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.TipKey
import velrerex.consumer.utility.icar.listen
import velrerex.utilities.setupOn

class MainPresenter(
    view: View,
    private val isSwitching: Boolean,
    private var newsTag: NewsTag?,
    private var storyUrl: String,

    private val appPref: AppPref,
    private val profileRepo: ProfileRepository
) : BasePresenter<MainPresenter.View>(view) {
    interface View : BasePresenter.View {
        fun setInboxCount(count: Int)

        fun setFirebaseAutoInit()
        fun fcmTopicSubscription()

        fun showProfileNavIndicator(show: Boolean)
        fun navigateToProfile()

        fun setMyGarageBadge()
        fun navigateToMyGarage()

        fun showNotificationDialog()
        fun showSellDialog()
        fun showRecommendDialog()
        fun showRateDialog()
        fun showFeedbackDialog()
        fun launchRating()
        fun launchFeedback()

        fun openIncompleteForm()
        fun showCheckPriceDialog()

        fun navigateToMain(storyUrl: String = "")
        fun navigateToNews(newsTag: NewsTag? = null)
        fun showProfileSwitching()
    }

    override fun init() {
        init(false)
    }

    /**
     * The inbox-count subscription is added on every call, including recreate. Everything after
     * the early return runs only when recreate is false.
     */
    fun init(recreate: Boolean) {
        addDisposable(appPref.inboxCountNotifier.setupOn().subscribe { view?.setInboxCount(it) })

        if (recreate)
            return

        view?.apply {
            setFirebaseAutoInit()

            addDisposable(profileRepo.registerPush().setupOn().subscribe())
            addDisposable(profileRepo.downloadConfig().setupOn().subscribe())

            if (isSwitching) {
                showProfileSwitching()
            } else {
                // A news tag wins over a story URL. Clearing each after use means a repeated
                // init(false) on the same presenter will not route a second time.
                if (newsTag != null) {
                    navigateToNews(newsTag)
                    newsTag = null
                } else if (storyUrl.isNotBlank()) {
                    navigateToMain(storyUrl)
                    storyUrl = ""
                } else {
                    // The session counter is bumped only on a plain launch with no pending news
                    // tag or story URL.
                    appPref.incrementSessionCount()
                    // Only the first true flag is acted on. For example, if both the notification
                    // and sell flags are true, only the notification dialog appears.
                    when {
                        appPref.showNotificationDialog -> showNotificationDialog()
                        appPref.showSellDialog -> showSellDialog()
                        appPref.showRecommendDialog -> showRecommendDialog()
                    }
                }

                // These steps run whether or not a deep link was handled, but never while
                // switching profiles.
                if (appPref.isInboxEnabled) fcmTopicSubscription()

                if (!appPref.isTooltipShown(TipKey.PROFILE_SELL)) {
                    showProfileNavIndicator(true)
                }

                if (appPref.isLoggedIn) {
                    // The callback reads view again because the view may have been cleared before
                    // the user details arrive.
                    addDisposable(profileRepo.getUserDetails(true).listen().subscribe { it ->
                        if (!it.isCompleted) view?.openIncompleteForm()
                    })
                }
            }
        }
    }

    fun onSellPositiveClick() {
        view?.navigateToProfile()
    }

    fun onProfileNavClick() {
        view?.showProfileNavIndicator(false)
    }

    fun onMyGarageNavClick() {
        view?.sendEvent("Home", "tap", "My Garage", null, "Home menu My Garage")
    }

    fun onRecommendPositiveClick() {
        view?.showRateDialog()
    }

    fun onRecommendNegativeClick() {
        view?.showFeedbackDialog()
    }

    fun onRatePositiveClick() {
        view?.launchRating()
    }

    fun onFeedbackPositiveClick() {
        view?.launchFeedback()
    }

    /**
     * Off the main tab, back returns to main with an empty story URL. On the main tab, back exits.
     */
    fun onBackClick(onMainNav: Boolean) {
        if (!onMainNav) {
            view?.navigateToMain()
        } else {
            view?.exit()
        }
    }

    fun onOpenStory(storyUrl: String) {
        view?.navigateToMain(storyUrl)
    }
}

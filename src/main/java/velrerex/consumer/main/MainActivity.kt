/*
 * Hosts the main screen, where a bottom navigation bar drives a pager of four tab fragments and a
 * MainPresenter decides which dialogs, badges, tab changes and launches happen. A tap on the bar
 * goes to the presenter for the profile and garage items. The pager then moves to the page whose
 * index equals the tapped item's position in the menu. The presenter calls back through the View
 * methods here. Tabs selected from code run the same listener, and deep-link data such as a story
 * URL or news tag is left in a fragment's static field before the tab switch.
 */
package velrerex.consumer.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.flurry.android.FlurryAgent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import velrerex.consumer.NewsTag
import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.base.DialogActivity
import velrerex.consumer.base.ICarActivity
import velrerex.consumer.home.HomeFragment
import velrerex.consumer.home.MyHomeFragment
import velrerex.consumer.inbox.InboxListFragment
import velrerex.consumer.news.NewsFragment
import velrerex.consumer.profile.ProfileFragment
import velrerex.consumer.profile.ProfileSwitchingActivity
import velrerex.consumer.profile.incomplete.ProfileIncompleteActivity
import velrerex.consumer.utility.common.buildBadge
import velrerex.consumer.utility.common.updateBadge
import velrerex.consumer.utility.icar.myTopicsSubs
import velrerex.consumer.utility.icar.sendFeedback
import velrerex.consumer.views.LockedViewPager
import velrerex.utilities.launchPlayStore
import velrerex.utilities.toPxInt
import java.io.Serializable
import javax.inject.Inject

class MainActivity : ICarActivity(), InboxListFragment.Callbacks, MainPresenter.View {

    companion object {
        const val EXTRA_IS_SWITCHING = "switching"
        const val EXTRA_STORY_URL = "story_uri"
        const val EXTRA_NEWS_TAG = "news_tag"
        /**
         * When switching profiles, NEW_TASK together with CLEAR_TASK drops the existing back stack
         * so this screen becomes the only one. Otherwise it is pushed on top of the caller.
         */
        fun start(context: Context, isProfileSwitching: Boolean) {
            Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_IS_SWITCHING, isProfileSwitching)
                if (isProfileSwitching) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(this)
            }
        }

        /**
         * Only builds the intent and does not start it. The tag is cast to Serializable so it can
         * go into the extras.
         */
        fun getNewsIntent(context: Context, newsTag: NewsTag): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_NEWS_TAG, newsTag as Serializable)
            }
        }

        fun getStoryIntent(context: Context, storyUrl: String): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(EXTRA_STORY_URL, storyUrl)
            }
        }

        /**
         * Style keys passed to buildBadge: "count" for the numeric inbox badge and "new" for the
         * garage tag badge.
         */
        const val BADGE_TYPE_COUNT = "count"
        const val BADGE_TYPE_NEW = "new"
    }


    /**
     * Badge views are built lazily on first use and kept, so later updates reuse the same view
     * instead of adding another badge.
     */
    private var inboxCountTextView: TextView? = null
    private var myGarageNewBadgeTextView: TextView? = null

    @Inject
    lateinit var myPresenter: MainPresenter

    /**
     * Exposes the injected MainPresenter as the base type the parent activity works with. The cast
     * is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<LockedViewPager>(R.id.viewPager).adapter = MainAdapter()
        // A limit of five on each side covers all four pages, so every tab fragment stays alive
        // while the user switches tabs.
        findViewById<LockedViewPager>(R.id.viewPager).offscreenPageLimit = 5
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottomNav)
        // The garage item is removed before the listener is set, so the remaining menu positions
        // line up one to one with the adapter's pages.
        bottomNav.menu.removeItem(R.id.action_garage)
        bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_profile -> myPresenter.onProfileNavClick()
                R.id.action_garage -> myPresenter.onMyGarageNavClick()
            }
            val bottomNavMenu = findViewById<BottomNavigationView>(R.id.bottomNav).menu
            // The page is chosen by the item's position in the menu. For example, the third menu
            // item moves the pager to page 2 (inbox), so the menu order must match the adapter's
            // list.
            for (menuItemIndex in 0 until bottomNavMenu.size()) {
                val menuItem = bottomNavMenu.getItem(menuItemIndex)
                if (it.itemId == menuItem.itemId) {
                    findViewById<LockedViewPager>(R.id.viewPager).currentItem = menuItemIndex
                }
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }
        // Tells the presenter whether the activity is being restored from saved state (true) or
        // created fresh (false).
        myPresenter.init(savedInstanceState != null)
    }


    override fun onBackPressed() {
        // Back handling is left wholly to the presenter, which is told whether the search tab is
        // the selected one.
        val isSearchMode = findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId ==
                R.id.action_search
        myPresenter.onBackClick(isSearchMode)
    }

    override fun setFirebaseAutoInit() {
        Firebase.messaging.isAutoInitEnabled = true
    }

    override fun fcmTopicSubscription() {
        Firebase.messaging.myTopicsSubs(true)
    }

    override fun showProfileSwitching() {
        ProfileSwitchingActivity.start(this, false)
    }

    override fun showNotificationDialog() {
        DialogActivity.showNotificationConsent(this)
    }

    override fun showCheckPriceDialog() {
        DialogActivity.showCheckPrice(context = this)
    }

    override fun showSellDialog() {
        // The header is inflated with no parent, so it gets no layout params from a container
        // before the dialog takes it.
        val customTitle = LayoutInflater.from(this)
                .inflate(R.layout.view_sell_dialog_header, null)

        AlertDialog.Builder(this).apply {
            setCustomTitle(customTitle)
            setMessage(R.string.private_seller_msg_sell_car_dialog_msg)
            setPositiveButton(R.string.private_seller_label_sell_now) { _, _ ->
                myPresenter.onSellPositiveClick()
            }
            // "Later" only dismisses the dialog; nothing is sent to the presenter.
            setNegativeButton(R.string.common_label_later) { _, _ -> }
            setCancelable(true)
            show()
        }
    }

    override fun showRecommendDialog() {
        // The analytics event is logged when the dialog is shown, before the user picks either
        // button.
        FlurryAgent.logEvent("Feedback Popup")
        AlertDialog.Builder(this).apply {
            setTitle(R.string.common_label_app_name)
            setMessage(R.string.feedback_msg_recommend_to_friends)
            setPositiveButton(velrerex.utilities.R.string.util_label_ok) { _, _ ->
                myPresenter.onRecommendPositiveClick()
            }
            setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ ->
                myPresenter.onRecommendNegativeClick()
            }
            setCancelable(true)
            show()
        }
    }

    override fun showRateDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.feedback_label_rate_us)
            setMessage(R.string.feedback_msg_rate_us)
            setPositiveButton(R.string.feedback_label_rate_us) { _, _ ->
                myPresenter.onRatePositiveClick()
            }
            setNegativeButton(R.string.feedback_label_no_thanks) { _, _ -> }
            setCancelable(true)
            show()
        }
    }

    override fun showFeedbackDialog() {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.feedback_label_feedback)
            setMessage(R.string.feedback_msg_help_improve)
            setPositiveButton(velrerex.utilities.R.string.util_label_ok) { _, _ ->
                myPresenter.onFeedbackPositiveClick()
            }
            setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ -> }
            setCancelable(true)
            show()
        }
    }

    /**
     * The dot is created on the first show and kept, so later shows reuse the same view.
     */
    private var navIndicatorView: View? = null

    /**
     * Looks up the profile item's own view inside the bar and puts the dot there. The dot is 10dp
     * square, centred horizontally, with 6dp left and top margins converted to pixels.
     */
    override fun showProfileNavIndicator(show: Boolean) {
        val profileNav = findViewById<BottomNavigationView>(R.id.bottomNav)
                .findViewById<ViewGroup>(R.id.action_profile)

        if (show) {
            if (navIndicatorView == null) {
                navIndicatorView = View(this).apply {
                    val sizePx = toPxInt(this@MainActivity, 10f)
                    layoutParams = FrameLayout.LayoutParams(sizePx, sizePx).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        val marginPx = toPxInt(this@MainActivity, 6f)
                        leftMargin = marginPx
                        topMargin = marginPx
                    }
                    setBackgroundResource(R.drawable.bottom_nav_indicator)
                }
            }
            profileNav.addView(navIndicatorView)
        } else {
            // Hiding before the dot was ever created does nothing.
            navIndicatorView?.let { profileNav.removeView(it) }
        }
    }

    override fun openIncompleteForm() {
        ProfileIncompleteActivity.start(this)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state,
     * and the others stop at started.
     */
    private inner class MainAdapter : FragmentStatePagerAdapter(
            supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The list order sets the page indices: home 0, news 1, inbox 2, profile 3.
         */
        val list: MutableList<() -> Fragment> = mutableListOf()

        init {
            list.add({ MyHomeFragment.newInstance() })
            list.add({ NewsFragment.newInstance() })
            list.add({ InboxListFragment.newInstance() })
            list.add({ ProfileFragment.newInstance(false) })
        }

        /**
         * Runs the factory for the position, so each call returns a new fragment.
         */
        override fun getItem(position: Int): Fragment = list[position]()

        override fun getCount(): Int = list.size
    }

    /**
     * Creates the inbox badge on the bottom bar on the first call. Every call then passes the
     * count to updateBadge.
     */
    override fun setInboxCount(count: Int) {
        if (inboxCountTextView == null) {
            inboxCountTextView = findViewById<BottomNavigationView>(R.id.bottomNav).buildBadge(R.id.action_inbox,
                    BADGE_TYPE_COUNT)
        }
        inboxCountTextView?.updateBadge(count)
    }

    override fun setMyGarageBadge() {
        if (myGarageNewBadgeTextView == null) {
            myGarageNewBadgeTextView = findViewById<BottomNavigationView>(R.id.bottomNav).buildBadge(
                    R.id.action_garage, BADGE_TYPE_NEW)
        }
        // Sets the badge text to the fixed "new" label rather than a count.
        myGarageNewBadgeTextView?.text = getString(R.string.home_label_new_tag)
    }

    override fun navigateToMain(storyUrl: String) {
        // The URL goes into HomeFragment's static field before the tab change, so it is already
        // set when the selection runs the nav listener.
        HomeFragment.storyToLaunch = storyUrl
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.action_search
    }

    override fun navigateToProfile() {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.action_profile
    }

    override fun navigateToMyGarage() {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.action_garage
    }

    override fun navigateToNews(newsTag: NewsTag?) {
        // The tag may be null. It is stored before the news tab is selected, so NewsFragment can
        // read it once its page is shown.
        NewsFragment.tagToNavigate = newsTag
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.action_news
    }

    override fun launchRating() {
        // Opens the store listing for this app's own package name.
        launchPlayStore(this, packageName)
    }

    override fun launchFeedback() {
        sendFeedback()
    }

    /**
     * InboxListFragment callback; the story is opened by the presenter, not here.
     */
    override fun openStory(storyUrl: String) {
        myPresenter.onOpenStory(storyUrl)
    }
}

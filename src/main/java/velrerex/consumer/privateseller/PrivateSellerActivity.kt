/*
 * Hosts the private-seller screens as three pager pages driven by a bottom navigation bar, and
 * carries out PrivateSellerPresenter's view calls. onCreate wires the navigation to the pager and
 * hands control to the presenter, which either builds the pager at once or first opens the
 * profile-switching screen. The result of that screen returns through onActivityResult and leads
 * to the pager being built. Inbox counts arrive from the presenter and are shown in a badge on the
 * inbox item, and the companion start method launches the screen, clearing the existing task when
 * switching profiles.
 */
package velrerex.consumer.privateseller

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.base.ICarActivity
import velrerex.consumer.inbox.InboxListFragment
import velrerex.consumer.privateseller.myad.MyAdFragment
import velrerex.consumer.profile.ProfileFragment
import velrerex.consumer.profile.ProfileSwitchingActivity
import velrerex.consumer.utility.common.buildBadge
import velrerex.consumer.utility.common.updateBadge

import kotlinx.android.synthetic.main.activity_private_seller.*

import javax.inject.Inject

private const val RC_SWITCHING = 885

class PrivateSellerActivity : ICarActivity(), InboxListFragment.Callbacks,
        PrivateSellerPresenter.View {

    private var inboxCountTextView: TextView? = null

    @Inject
    lateinit var myPresenter: PrivateSellerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_private_seller)
        // The selected item's index in the menu becomes the pager page, so the adapter's positions
        // must follow the same order as the menu items.
        bottomNav.setOnNavigationItemSelectedListener { item ->
            (0 until bottomNav.menu.size()).forEach {
                if (item.itemId == bottomNav.menu.getItem(it).itemId) {
                    viewPager.currentItem = it
                }
            }

            // Returning true lets the bar show the item as selected.
            return@setOnNavigationItemSelectedListener true
        }

        // A non-null saved state means the activity is being recreated, which makes the presenter
        // build the pager rather than open profile switching again.
        myPresenter.init(savedInstanceState != null)
    }

    override fun setFirebaseAutoInit() {
        Firebase.messaging.isAutoInitEnabled = true
    }

    override fun showProfileSwitching() {
        startActivityForResult(
                ProfileSwitchingActivity.getIntent(this, true),
                RC_SWITCHING
        )
    }

    override fun setupPager() {
        // A limit of 3 with only 3 pages keeps every page alive while moving between tabs.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = MainAdapter()
    }

    override fun setInboxCount(count: Int) {
        // The badge view is built on the first count only and reused for later updates.
        if (inboxCountTextView == null) {
            inboxCountTextView = bottomNav.buildBadge(R.id.action_inbox, "count")
        }

        inboxCountTextView?.updateBadge(count)
    }

    override fun navigateToMyAd(storyUrl: String) {
        // Stored before the tab change, because selecting the item runs the navigation listener,
        // which moves the pager to the My Ad page.
        MyAdFragment.storyToLaunch = storyUrl
        bottomNav.selectedItemId = R.id.action_my_ad
    }

    override fun openStory(storyUrl: String) {
        myPresenter.onOpenStory(storyUrl)
    }

    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts, so the pager is set up even if the switching screen was
        // cancelled.
        if (requestCode == RC_SWITCHING) {
            myPresenter.onProfileSwitched()
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed state;
     * positions outside 0 to 2 throw.
     */
    private inner class MainAdapter:
            FragmentStatePagerAdapter(supportFragmentManager,
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount() = 3

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> MyAdFragment.newInstance()
                1 -> InboxListFragment.newInstance()
                2 -> ProfileFragment.newInstance(true)
                else -> throw IllegalArgumentException("Position $position is invalid")
            }
        }
    }

    /**
     * Call to start view.
     *
     * @param context calling component
     * @param isProfileSwitching if profile switching dialog should be shown
     */
    companion object {
        const val EXTRA_IS_SWITCHING = "switching"

        fun start(context: Context, isProfileSwitching: Boolean) {
            val intent = Intent(context, PrivateSellerActivity::class.java)
            intent.putExtra(EXTRA_IS_SWITCHING, isProfileSwitching)

            // When switching profiles, NEW_TASK with CLEAR_TASK drops the existing activities so
            // this screen becomes the root of a fresh task.
            if (isProfileSwitching) {
                intent.addFlags(
                        FLAG_ACTIVITY_NEW_TASK or
                        FLAG_ACTIVITY_CLEAR_TASK
                )
            }

            context.startActivity(intent)
        }
    }
}

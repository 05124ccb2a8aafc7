/*
 * Activity that hosts the onboarding tutorial and leaves every routing decision to the injected
 * OnboardingPresenter. onCreate only calls presenter.init. The layout is set only when the
 * presenter calls setupAnimation; otherwise the presenter opens another screen. The pager shows
 * PAGES pages built from two string arrays. Its scroll position drives the Lottie animation
 * progress, and page selections are reported back to the presenter. A return from the
 * change-password screen goes back through onPasswordChange.
 */
package velrerex.consumer.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import velrerex.consumer.R
import velrerex.consumer.base.BaseActivity
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.main.MainActivity
import velrerex.consumer.privateseller.PrivateSellerActivity
import velrerex.consumer.profile.password.change.PrChangePasswordActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_onboarding.*
import kotlinx.android.synthetic.main.view_onboarding.view.*

import me.relex.circleindicator.CircleIndicator

/**
 * Page count for the adapter and the progress math; both string arrays and the presenter's screen
 * names (indices 0 to 3) must cover this many entries.
 */
private const val PAGES = 4
/**
 * Request code that onActivityResult matches to reach onPasswordChange.
 */
private const val RC_CHANGE_PASSWORD = 12

class OnboardingActivity : BaseActivity(), OnboardingPresenter.View {

    companion object {
        const val EXTRA_OPEN_SELLER = "open_seller"

        fun start(context: Context, openSeller: Boolean) = context.startActivity(Intent(context, OnboardingActivity::class.java)
            .putExtra(EXTRA_OPEN_SELLER, openSeller))
    }

    @Inject
    lateinit var myPresenter: OnboardingPresenter

    /**
     * Animation progress before any scroll; scrolling adds up to 0.75 to it.
     */
    private val initProgress = 0.125f

    /**
     * Unchecked cast that exposes the typed presenter to the base class.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No setContentView here, so the layout exists only after the presenter calls
        // setupAnimation.
        myPresenter.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so even a cancelled password change runs
        // onPasswordChange.
        if (requestCode == RC_CHANGE_PASSWORD) myPresenter.onPasswordChange()
    }

    override fun setupAnimation() {
        setContentView(R.layout.activity_onboarding)

        lottieView.progress = initProgress

        val myAdapter = MyPagerAdapter()
        // A limit of 5 is above the 4 pages, so every page stays instantiated.
        pager.offscreenPageLimit = 5
        pager.adapter = myAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                myPresenter.onTutorialPageSelected(position)
            }

            override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {
                // For example, pos 1 with offset 0.5 gives ratio 0.375 and progress 0.5, and the
                // last page (pos 3, offset 0) gives 0.875.
                val ratio = (pos + posOffset) / PAGES
                val progress = initProgress + ratio
                lottieView.progress = progress
            }
        })

        val indicator = findViewById<CircleIndicator>(R.id.indicator)
        indicator.setViewPager(pager)

        startButton.setOnClickListener {
            myPresenter.onStartClick()
        }
    }

    override fun setEventUserMetric(accountId: String?) {
        analytics.setUserMetrics(accountId)
    }

    override fun openLogin() {
        startActivity(SplashLoginActivity.getSplashLoginIntent(this))
    }

    override fun openChangePassword() {
        startActivityForResult(PrChangePasswordActivity.getIntent(this, true), RC_CHANGE_PASSWORD)
    }

    override fun openPrivateSeller() = PrivateSellerActivity.start(this, false)

    override fun openHome() = MainActivity.start(this, false)

    inner class MyPagerAdapter : PagerAdapter() {

        private var inflater: LayoutInflater? = null
        private val headers = resources.getStringArray(R.array.onboarding_headers)
        private val descriptions = resources.getStringArray(R.array.onboarding_descriptions)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The inflater is created lazily from the container's context and then reused.
            if (inflater == null)
                inflater = LayoutInflater.from(container.context)

            val view = inflater!!.inflate(R.layout.view_onboarding, container, false)
            view.headerTextView.text = headers[position]
            view.descTextView.text = descriptions[position]

            // The page view is added to the container here and returned as the key, which
            // isViewFromObject matches by identity.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun getCount() = PAGES

        override fun isViewFromObject(view: View, obj: Any) = view === obj
    }
}

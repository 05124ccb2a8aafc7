/*
 * Hosts the tabbed news screen: a toolbar with search and view-mode actions, a ViewPager of news
 * pages with matching tabs, and a dismissible ad banner. User actions and page changes go to
 * NewsPresenter, which calls back through the View methods here to toggle the view-mode item,
 * change its icon, broadcast a mode switch, open search and send analytics. The pager adapter
 * keeps the shiftables list in step with the live page fragments. App bar scrolling pushes one
 * vertical offset to each of those fragments. The static tagToNavigate lets other code request a
 * tab, which is selected on the next resume.
 */
package velrerex.consumer.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import velrerex.consumer.NewsTag
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.news.list.NewsHomeFragment
import velrerex.consumer.news.list.NewsListFragment
import velrerex.consumer.news.search.NewsSearchActivity
import velrerex.consumer.utility.Shiftable
import velrerex.utilities.broadcastLocal
import velrerex.utilities.toVisibility

class NewsFragment : BaseFragment<NewsPresenter>(), NewsPresenter.View {

    private lateinit var viewAsMenu: MenuItem

    /**
     * Live page fragments that follow app bar movement; the adapter adds and removes entries as
     * pages are created, restored and destroyed.
     */
    private val shiftables = mutableListOf<Shiftable>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.news_label_news)
        toolbar.inflateMenu(R.menu.fragment_news)

        // Must be assigned before presenter.init() at the end of this method, since init selects
        // tab 0 and calls showViewAsMenu, which reads this lateinit field and would throw if it
        // were unset.
        viewAsMenu = toolbar.menu.findItem(R.id.action_view_as)

        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_search -> {
                    presenter.onSearchClick()
                    true
                }

                R.id.action_view_as -> {
                    presenter.onViewAsClick()
                    true
                }

                else -> false
            }
        }

        // Each page change goes to the presenter, which hides the view-as item on the first tab
        // and sends screen analytics.
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                presenter.onTabSelected(position)
            }
        })
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = NewsAdapter()

        val layout = requireView().findViewById<TabLayout>(R.id.tabLayout)

        layout.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))

        // offsetY is 0 with the bar expanded and grows negative as it collapses, so with a 56px
        // toolbar the shift runs from -56 at rest to 0 once the bar has moved up by the toolbar
        // height.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offsetY ->
            val shiftY = -(offsetY + requireView().findViewById<Toolbar>(R.id.toolbar).height)
            shiftables.forEach {
                it.shift(shiftY)
            }
        })

        requireView().findViewById<ImageButton>(R.id.btnCloseAd).setOnClickListener {
            showAd(false)
        }

        // Visibility changes only through showAd: a loaded ad shows the banner and close button
        // together, and either the close button or the timer hides both.
        requireView().findViewById<AdManagerAdView>(R.id.adView).adListener = object : AdListener() {
            override fun onAdLoaded() {
                showAd(true)
                // Close automatically in 15 seconds
                view?.findViewById<AdManagerAdView>(R.id.adView)?.postDelayed({
                    // showAd goes through view?., so this does nothing if the view is gone when
                    // the delay ends.
                    showAd(false)
                }, 15000)
            }
        }

        // A plain request with no targeting or extras.
        val adRequestBuilder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()
        val request = adRequestBuilder.build()
        requireView().findViewById<AdManagerAdView>(R.id.adView).loadAd(request)

        // Initialize presenter
        presenter.init()
    }

    override fun onResume() {
        super.onResume()

        // Navigate to the requested tab, once
        tagToNavigate?.let {
            // The NewsTag ordinal is used directly as the page index; clearing the field
            // afterwards keeps later resumes from jumping back to that tab.
            requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = it.ordinal
            tagToNavigate = null
        }
    }

    override fun onDestroyView() {
        // Releases the ad view while the fragment's view still exists, before the base call tears
        // it down.
        requireView().findViewById<AdManagerAdView>(R.id.adView).destroy()
        super.onDestroyView()
    }

    private fun showAd(show: Boolean) {
        // Uses view?. so late callbacks such as the 15-second timer are ignored once the view is
        // gone.
        view?.findViewById<AdManagerAdView>(R.id.adView)?.visibility = show.toVisibility()
        view?.findViewById<ImageButton>(R.id.btnCloseAd)?.visibility = show.toVisibility()
    }


    override fun showViewAsMenu(show: Boolean) {
        viewAsMenu.isVisible = show
    }

    override fun setViewAsMenu(showList: Boolean) {
        // showList true shows the list icon; the presenter passes false when switching into list
        // mode, so the icon then offers the full view.
        viewAsMenu.setIcon(if (showList) R.drawable.ico_navbar_listing_list_view else R.drawable.ico_navbar_listing_full_view)
    }

    override fun notifyViewAsSwitch(viewType: Int) {
        context?.let {
            // Sends a local broadcast carrying VIEW_TYPE_LIST or VIEW_TYPE_FULL; skipped when the
            // fragment has no context.
            broadcastLocal(it, Intent(ACTION_SWITCH_VIEW).putExtra(EXTRA_VIEW_TYPE, viewType))
        }
    }

    override fun openNewsSearch() {
        context?.let { NewsSearchActivity.start(it) }
    }

    override fun sendScreenCategory(category: String) {
        analytics.sendScreen(null, category, null)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page reaches the resumed state;
     * the others stay started.
     */
    private inner class NewsAdapter : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val newsTabs = resources.getStringArray(R.array.news_tabs)

        override fun getItem(position: Int): Fragment {
            // Position 0 is the home page; every other position maps to NewsTag.tags at the same
            // index and starts in the presenter's current view type.
            val fragment = if (position == 0) {
                NewsHomeFragment.newInstance()
            } else {
                NewsListFragment.newInstance(presenter.viewType, NewsTag.tags[position])
            }

            // Every page fragment must implement Shiftable; the cast throws otherwise.
            shiftables += fragment as Shiftable
            return fragment
        }

        /**
         * Fragments restored from saved state come back here without getItem, so this also
         * registers them, checking first to avoid a duplicate entry.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            val shiftable = fragment as Shiftable
            if (shiftable !in shiftables) shiftables += shiftable
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
            // remove does nothing for an object not in the list.
            shiftables.remove(`object`)
        }

        /**
         * The tab count follows NewsTag.tags, not the title array.
         */
        override fun getCount() = NewsTag.tags.size

        override fun getPageTitle(position: Int): CharSequence? {
            // Positions past the end of news_tabs get a null title instead of an index error.
            return if (position in 0 until newsTabs.size) {
                newsTabs[position]
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * Static, so it outlives fragment instances; set it before this fragment resumes to select
         * that tag's tab once.
         */
        var tagToNavigate: NewsTag? = null

        fun newInstance(): NewsFragment {
            return NewsFragment()
        }

        const val ACTION_SWITCH_VIEW = "news.switch_view"
        const val EXTRA_VIEW_TYPE = "view_type"
        const val VIEW_TYPE_LIST = 1
        const val VIEW_TYPE_FULL = 2
    }

}

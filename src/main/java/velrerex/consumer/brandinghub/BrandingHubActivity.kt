/*
 * Shows a seller's hub screen: a collapsing header with cover image, avatar, name, company id and
 * profile type, above three tabs for listings, about details and location. The injected presenter
 * is started at the end of onCreate and calls back through the View methods once hub details
 * arrive. setupContent builds the pager, and the other setters fill the header. As the app bar
 * collapses, the offset listener fades the toolbar title in or out and passes a shift amount to
 * every tab fragment in shiftables, which the pager adapter keeps in step with the pages it
 * creates and destroys.
 */
package velrerex.consumer.brandinghub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.transition.TransitionManager
import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.base.ICarActivity
import velrerex.consumer.brandinghub.about.BhubAboutFragment
import velrerex.consumer.brandinghub.about.toAboutInfo
import velrerex.consumer.brandinghub.location.BhubLocationFragment
import velrerex.consumer.data.search.info.HubInfo
import velrerex.consumer.entity.ProfileType
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.searchresult.SearchResultFragment
import velrerex.consumer.utility.Shiftable
import velrerex.consumer.utility.common.launchShareIntent
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.setProfileType
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import velrerex.utilities.widget.AvatarView
import kotlinx.android.synthetic.main.activity_branding_hub.*
import javax.inject.Inject

class BrandingHubActivity : ICarActivity(), BrandingHubPresenter.View {

    companion object {
        const val EXTRA_SELLER_ID = "seller_id"
        const val EXTRA_VEHICLE_TYPE = "vehicle_type"

        /**
         * Callers that omit vehicleType open the hub for CAR.
         */
        fun start(context: Context, sellerId: String, vehicleType: VehicleType = VehicleType.CAR) {
            val intent = Intent(context, BrandingHubActivity::class.java)
            intent.putExtra(EXTRA_SELLER_ID, sellerId)
            intent.putExtra(EXTRA_VEHICLE_TYPE, vehicleType)
            context.startActivity(intent)
        }
    }

    /**
     * Declared lateinit, so it must be injected before onCreate reaches myPresenter.init();
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var myPresenter: BrandingHubPresenter

    /**
     * Last title state applied, so setTitleShown animates only on a change; it starts false,
     * matching a hidden title.
     */
    private var titleShown = false
    /**
     * Tab fragments that implement Shiftable and currently exist; getItem and instantiateItem add
     * to it and destroyItem removes from it.
     */
    private val shiftables: MutableList<Shiftable> = mutableListOf()

    /**
     * The cast is unchecked because generics are erased at runtime; it relies on
     * BrandingHubPresenter being a BasePresenter of a View subtype.
     */
    @Suppress("UNCHECKED_CAST")
    override val presenter: BasePresenter<BasePresenter.View>
        get() = myPresenter as BasePresenter<BasePresenter.View>

    /**
     * Overridden to do nothing, so calls to setTitle never change the activity title; the name is
     * shown through titleTextView instead.
     */
    override fun setTitle(title: CharSequence?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_branding_hub)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // verticalOffset is 0 while fully expanded and grows more negative as the bar collapses.
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            collapsingToolbar.apply {
                // The title appears once the visible header height drops below the scrim trigger,
                // e.g. height 600, trigger 300, offset -350 gives 250 < 300, so it is shown.
                setTitleShown(height + verticalOffset < scrimVisibleHeightTrigger)
            }

            shiftables.forEach {
                // With a collapsing height of 600 and a toolbar of 150, offset 0 gives a shift of
                // -450 and offset -450 gives 0.
                it.shift(-(collapsingToolbar.height - toolbar.height + verticalOffset))
            }
        }

        // Runs last so the layout and listener exist before the presenter's callbacks touch the
        // views.
        myPresenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_branding_hub, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the back button.
                onBackPressed()
                true
            }
            R.id.action_share -> {
                // The presenter ignores this until hub details have loaded.
                myPresenter.onShareClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setTitleShown(shown: Boolean) {
        if (titleShown != shown) {
            toolbarTitleLayout.animate().alpha(if (shown) 1f else 0f).start()
            titleShown = shown
        }
    }

    override fun setupContent(info: HubInfo, vehicleType: VehicleType) {
        // The limit of 3 exceeds the number of neighbours of any page, so once all three tabs have
        // been created they stay in memory.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = SectionsPagerAdapter(info, vehicleType)
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun showBranding(show: Boolean) {
        // Animates the background and visibility changes made in the lines below.
        TransitionManager.beginDelayedTransition(mainLayout)
        toolbarBackground.setBackgroundResource(if (show) R.drawable.toolbar_gradient else R.color.primary)
        coverImageView.visibility = show.toVisibility()
        avatarView.visibility = show.toVisibility()
        titleAvatarView.visibility = show.toVisibility()
    }

    override fun setCoverImage(imageUrl: String) {
        // A blank URL falls back to the default cover, which is also the placeholder while
        // loading.
        if (imageUrl.isNotBlank()) {
            coverImageView.loadImage(imageUrl, this) {
                placeholder(R.drawable.cover_photo_default)
            }
        } else {
            coverImageView.setImageResCompat(R.drawable.cover_photo_default)
        }
    }

    override fun setImageAvatar(imageUrl: String, name: String) {
        avatarView.setAvatar(imageUrl, name)
        titleAvatarView.setAvatar(imageUrl, name)
    }

    override fun setCompanyName(name: String) {
        titleTextView.text = name
        nameTextView.text = name
    }

    override fun setCompanyId(companyId: String) {
        // The label is hidden when the id is blank, e.g. when the presenter passes an empty string
        // for a missing registration number.
        companyIdTextView.visibility = companyId.isNotBlank().toVisibility()
        companyIdTextView.text = companyId
    }

    override fun setProfileType(profileType: ProfileType, trusted: Boolean) {
        profileTypeTextView.setProfileType(profileType, trusted, false)
    }

    override fun launchShare(subject: String, url: String) {
        launchShareIntent(url, subject)
    }

    /**
     * Inner class so that it can reach supportFragmentManager, resources and shiftables; with this
     * behaviour, only the visible page's fragment is resumed.
     */
    private inner class SectionsPagerAdapter(val info: HubInfo, val vehicleType: VehicleType) :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The array needs at least three entries, or getPageTitle throws for the later tabs.
         */
        private val tabsTitles = resources.getStringArray(R.array.branding_hub_tabs)

        override fun getItem(position: Int): Fragment {
            val fragment = when (position) {
                0 -> {
                    // Listings are limited to this seller and the hub's vehicle type.
                    SearchResultFragment.newInstance(
                        6,
                        SearchForm().apply {
                            vehicleType = this@SectionsPagerAdapter.vehicleType
                            sellerId = info.sellerId
                        }
                    )
                }
                1 -> BhubAboutFragment.newInstance(info.toAboutInfo())
                2 -> BhubLocationFragment.newInstance(info)
                else -> error("Should only have 3 tabs")
            }
            // getItem runs only when the fragment manager holds no fragment for the page, so new
            // pages are registered here.
            if (fragment is Shiftable) {
                shiftables.add(fragment)
            }
            return fragment
        }

        /**
         * Must match the positions handled in getItem.
         */
        override fun getCount(): Int = 3

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            // Restored fragments skip getItem, so they are registered here; the containment check
            // avoids a second entry for pages that getItem already added.
            if (obj is Shiftable && obj !in shiftables) {
                shiftables.add(obj)
            }
            return obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)

            if (obj is Shiftable) {
                // Destroyed pages stop receiving header shifts.
                shiftables.remove(obj)
            }
        }

        override fun getPageTitle(position: Int) = tabsTitles[position]
    }
}

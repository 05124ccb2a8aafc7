/*
 * Base fragment for the home screen. It inflates the layout, sets up its controls and hands user
 * actions to the presenter. The presenter in turn calls the View methods to fill in the greeting,
 * the counts, the vehicle-type tabs and the listing list. Listing content goes through a
 * HomeAdapter that exists only after setListingGroupList, so the update methods do nothing before
 * that first call. onViewCreated wires the listeners before it calls presenter.init and registers
 * a broadcast receiver, which onDestroyView unregisters. A banner ad is shown while loaded and
 * hidden by its close button or a timer.
 */
package velrerex.consumer.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import velrerex.consumer.R
import velrerex.consumer.base.BaseListingFragment
import velrerex.consumer.brandinghub.BrandingHubActivity
import velrerex.consumer.calculator.CalculatorActivity
import velrerex.consumer.compare.CompareActivity
import velrerex.consumer.data.profile.info.UserDetailsInfo
import velrerex.consumer.data.search.info.HubSnippetInfo
import velrerex.consumer.data.search.info.PopularStateInfo
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.home.adapter.HomeAdapter
import velrerex.consumer.home.entity.HomeNewCarItem
import velrerex.consumer.home.entity.HomeNewsItem
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.main.MainActivity
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.savecar.SavedCarActivity
import velrerex.consumer.search.main.SearchActivity
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.utility.icar.randomAvatarId
import velrerex.consumer.utility.icar.setVehicleTypeTab
import velrerex.consumer.views.StickyView
import velrerex.utilities.buildSpannedText
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver
import velrerex.utilities.widget.AvatarView
import javax.inject.Inject

/**
 * Abstract and generic over the presenter type, so each subclass supplies its own HomePresenter
 * while sharing this view logic.
 */
abstract class HomeFragment<T : HomePresenter> : BaseListingFragment<T>(), HomePresenter.View {

    /**
     * Injected and then passed into every HomeAdapter built by setListingGroupList, so it must be
     * set before that method runs.
     */
    @Inject
    lateinit var appFormatter: AppFormatter

    /**
     * Null until setListingGroupList runs, and replaced on each later call; each adapter call
     * below goes through ?. and is skipped while it is null.
     */
    protected var homeAdapter: HomeAdapter? = null
    /**
     * Bound to the main looper so the delayed story launch in onResume runs on the UI thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onCreateView(
                                inflater: LayoutInflater,
                                container: ViewGroup?,
                                savedInstanceState: Bundle?
            ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A random placeholder avatar shows until setUserInfo supplies a real avatar or clears it.
        requireView().findViewById<AvatarView>(R.id.avatarView).setPlaceholderResource(randomAvatarId())
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            setOnRefreshListener { presenter.onRefreshListings() }
        }
        requireView().findViewById<TextView>(R.id.searchButton).setOnClickListener {
            presenter.onSearchClick()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@HomeFragment.context)
        }
        // The sticky view follows the recycler's scrolling; when it scrolls the list back to the
        // top, the app bar expands too so the header is visible again.
        requireView().findViewById<StickyView>(R.id.stickyView).apply {
            bind(requireView().findViewById(R.id.recyclerView))
            setOnAutoScrolledToTopListener {
                requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
            }
        }
        requireView().findViewById<ImageButton>(R.id.btnCloseAd).apply {
            setOnClickListener { showAd(false) }
        }
        // The listener is attached before loadAd so that onAdLoaded can reveal the banner and its
        // close button together.
        val adView = requireView().findViewById<AdManagerAdView>(R.id.adView)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                showAd(true)
                // The ad hides itself again 15 seconds after it is shown
                view?.findViewById<AdManagerAdView>(R.id.adView)?.postDelayed({showAd(false)}, 15_000)
            }
        }
        val adRequest = AdManagerAdRequest.Builder().build()
        requireView().findViewById<AdManagerAdView>(R.id.adView).loadAd(adRequest)

        // Called only after every listener is in place, so any View callbacks the presenter makes
        // from init find a ready layout.
        presenter.init()

        // Both actions go to the same receiver; it is unregistered in onDestroyView, pairing one
        // registration with each view lifetime.
        context?.registerLocalReceiver(receiver, "velrerex.LOGIN_SUCCESSFUL", "velrerex.LOGOUT_SUCCESSFUL")
    }

    override fun onResume() {
        super.onResume()
        presenter.onUiResume()
        // storyToLaunch is shared through the companion object and is read here on each resume. A
        // non-blank id is opened once after a 100 ms delay and then reset to "". The reset happens
        // whether or not homeAdapter exists when the callback runs.
        if (storyToLaunch.isNotBlank()) {
            handler.postDelayed({
                homeAdapter?.openStory(storyToLaunch)
                storyToLaunch = ""
            }, 100)
        }
    }

    override fun onDestroyView() {
        // Unregisters the receiver from onViewCreated and destroys the ad view while the
        // fragment's view is still reachable, before super tears it down.
        context?.unregisterLocalReceiver(receiver)
        requireView().findViewById<AdManagerAdView>(R.id.adView).destroy()
        super.onDestroyView()
    }

    /**
     * The intent's action is not checked, so both login and logout lead to the same presenter
     * call.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onLoginStateUpdated()
        }
    }

    /**
     * Uses view?. rather than requireView, so the delayed hide from onAdLoaded does nothing if the
     * view is already gone.
     */
    private fun showAd(enable: Boolean) {
        view?.findViewById<AdManagerAdView>(R.id.adView)?.visibility = enable.toVisibility()
        view?.findViewById<ImageButton>(R.id.btnCloseAd)?.visibility = enable.toVisibility()
    }

    override fun setUserInfo(info: UserDetailsInfo?) {
        if (info != null) {
            requireView().findViewById<TextView>(R.id.nameTextView).text = run {
                // Falls back to username when fullName is empty; e.g. fullName "" and username
                // "kai" give the argument " kai", with the leading space kept.
                val name = info.fullName.ifEmpty { info.username }
                getString(R.string.home_msg_format_hello_greeting, " $name")
            }
            requireView().findViewById<AvatarView>(R.id.avatarView).setAvatar(info.profilePicUrl, info.fullName.ifEmpty { info.username })
        } else {
            // With no user, the same greeting format gets an empty argument and the avatar falls
            // back to its cleared state.
            requireView().findViewById<TextView>(R.id.nameTextView).text = getString(R.string.home_msg_format_hello_greeting, "")
            requireView().findViewById<AvatarView>(R.id.avatarView).clear()
        }
    }

    override fun setListingCount(type: VehicleType, count: Int) {
        // Bike types pick the bikes format and every other type the cars format; count fills the
        // format and the result is styled white through buildSpannedText.
        val stringId = if (type.isBike()) R.string.home_msg_format_bikes_count else R.string.home_msg_format_cars_count
        requireView().findViewById<TextView>(R.id.greetTextView).text = context?.buildSpannedText(getString(stringId, count), R.style.Bl12White)
    }

    override fun openLoanCalculator() {
        context?.let { CalculatorActivity.start(it) }
    }

    override fun openCompare(type: VehicleType) {
        context?.let { CompareActivity.start(it, type)}
    }

    override fun openSavedCar() {
        context?.let { SavedCarActivity.start(it) }
    }

    override fun enableBikeOptions(isLastBikes: Boolean) {
        requireView().findViewById<View>(R.id.tabDiv).visibility = View.VISIBLE
        // Position 0 is set up as the car tab and position 1 as the bike tab; the listener below
        // relies on this order.
        requireView().findViewById<TabLayout>(R.id.vehicleTypeTabLayout).apply {
            visibility = View.VISIBLE
            setVehicleTypeTab(0, R.drawable.ico_tab_car_selector, R.string.home_label_car_tab)
            setVehicleTypeTab(1, R.drawable.ico_tab_bike_selector, R.string.home_label_bike_tab)

            (getChildAt(0) as LinearLayout).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable = GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, R.color.divider_lines))
                    setSize(context.toPxInt(1f), 1)
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 0 maps to CAR and any other position to BIKE.
                    val type = if (tab.position == 0) VehicleType.CAR else VehicleType.BIKE
                    presenter.onVehicleTypeChange(type)
                    requireView().findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
                }
                override fun onTabUnselected(tab: TabLayout.Tab) { }
                override fun onTabReselected(tab: TabLayout.Tab) { }
            })
        }
    }

    override fun setVehicleTypeSelection(type: VehicleType) {
        if (type.isBike()) {
            // Selecting a tab in code also fires the listener from enableBikeOptions when the
            // selection changes, so the presenter hears the type change as well.
            requireView().findViewById<TabLayout>(R.id.vehicleTypeTabLayout).getTabAt(1)?.select()
            requireView().findViewById<TextView>(R.id.searchButton).setText(R.string.home_label_bike_search_field_hint)
        } else {
            requireView().findViewById<TabLayout>(R.id.vehicleTypeTabLayout).getTabAt(0)?.select()
            requireView().findViewById<TextView>(R.id.searchButton).setText(R.string.home_label_car_search_field_hint)
        }
    }

    override fun setListingGroupList(type: VehicleType, pinnedGroup: ListingGroup.Pinned, groupList: List<ListingGroup>, showEmptyPin: Boolean) {
        // A new adapter is built on each call, so the earlier pinned state and list updates are
        // dropped and the new groups start fresh.
        homeAdapter = HomeAdapter(type.isBike(), groupList, pinnedGroup, showEmptyPin, appFormatter, AdapterCallbackImpl(presenter))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = homeAdapter
    }

    override fun updateGroupItems(groupType: Int) {
        homeAdapter?.updateGroupItems(groupType)
    }

    override fun setHubDealers(dealerList: List<HubSnippetInfo>) {
        homeAdapter?.updateHubList(dealerList)
    }

    override fun setNewCarList(newCarList: List<HomeNewCarItem>) {
        homeAdapter?.updateNewCarList(newCarList)
    }

    override fun setLocationList(locationList: List<PopularStateInfo>) {
        homeAdapter?.updateLocationList(locationList)
    }

    override fun setNewsList(newsList: List<HomeNewsItem>) {
        homeAdapter?.updateNewsList(newsList)
    }

    override fun clearPinned(showEmptyPin: Boolean) {
        homeAdapter?.clearPinned(showEmptyPin)
    }

    override fun replacePinned() {
        homeAdapter?.replacePinned()
    }

    override fun showPinned() {
        homeAdapter?.showPinned()
    }

    override fun showRefreshing(show: Boolean) {
        // Posted to the layout's queue, then looked up again through view?., so a call that
        // arrives after the view is destroyed does nothing.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).post {
            view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.run {
                if (show) autoRefresh(0, 0, 1f, true) else finishRefresh()
            }
        }
    }

    override fun showMessageDialog(message: String) {
        // Blank messages are ignored, and no dialog is built without a context.
        if (message.isBlank()) return
        context?.let {
            AlertDialog.Builder(it).apply {
                setMessage(message)
                setPositiveButton(velrerex.utilities.R.string.util_label_ok) { _, _ -> }
                setCancelable(true)
            }
        }?.show()
    }

    override fun openSearchResults(group: ListingGroup) {
        // The group's own type and a cleaned copy of its search form are passed on.
        context?.let { SearchResultActivity.start(it, group.type, group.searchForm.clean()) }
    }

    override fun openSearchResults(form: SearchForm) {
        context?.let { SearchResultActivity.start(it, 1, form) }
    }

    override fun openSearch(type: VehicleType) {
        context?.let { SearchActivity.start(it, type) }
    }

    override fun openSavedSearch(type: VehicleType) {
        // Same screen as openSearch, with the extra true flag selecting the saved-search mode.
        context?.let { SearchActivity.start(it, type, true) }
    }

    /**
     * The cast assumes the host activity is MainActivity; any other host makes this throw
     * ClassCastException, and the same holds for openProfile and openMyGarage.
     */
    override fun openNewsList() {
        (activity as MainActivity).navigateToNews()
    }

    override fun openNews(newsId: Long) {
        context?.let { NewsDetailsActivity.startArticle(it, newsId) }
    }

    override fun openProfile() {
        (activity as MainActivity).navigateToProfile()
    }

    override fun openMyGarage() {
        (activity as MainActivity).navigateToMyGarage()
    }

    override fun openDealerProfile(accountId: String) {
        context?.let { BrandingHubActivity.start(it, accountId) }
    }

    override fun openCheckPrice() {
        context?.let { CheckPriceActivity.start(it, 1)  }
    }

    companion object {
        /**
         * Static, so any code can queue a story id before the home screen resumes; onResume
         * consumes it and resets it to blank.
         */
        var storyToLaunch: String = ""
    }

}

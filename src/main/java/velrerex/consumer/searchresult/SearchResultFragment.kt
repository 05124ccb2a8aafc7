/*
 * The passive screen for a search result list. Its presenter calls it through
 * SearchResultPresenter.View, and it forwards every click back to the presenter. presenter.init
 * runs once the view exists and calls setupView first; setupView creates the RecyclerView adapter
 * and grid layout manager that most later setters write to. Screens it opens for a result come
 * back through onActivityResult under request codes 111 to 114, and each code is routed to a
 * matching presenter method. The fragment also moves its overlay views when the host app bar
 * scrolls, hides its floating menu while the list scrolls, and switches between one and two
 * columns as the view mode changes.
 */
package velrerex.consumer.searchresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.flurry.android.FlurryAgent
import com.google.android.material.snackbar.Snackbar

import velrerex.consumer.R
import velrerex.consumer.base.BaseListingExtraFragment
import velrerex.consumer.compare.CompareActivity
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.BannerInfo
import velrerex.consumer.entity.MicroAppInfo
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.entity.SortType
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.mygarage.checkprice.CheckPriceActivity
import velrerex.consumer.preference.SearchViewMode
import velrerex.consumer.preference.TipKey
import velrerex.consumer.search.filter.FilterActivity
import velrerex.consumer.search.save.form.SaveSearchFormActivity
import velrerex.consumer.search.selection.SearchSelectionActivity
import velrerex.consumer.search.selection.SelectionFacet
import velrerex.consumer.searchresult.adapter.ListingRow
import velrerex.consumer.searchresult.adapter.MicroAppNavAdapter
import velrerex.consumer.searchresult.adapter.RowInfo
import velrerex.consumer.searchresult.adapter.SearchResultAdapter
import velrerex.consumer.searchresult.empty.EmptyResultActivity
import velrerex.consumer.searchresult.sort.SortOptionsFragment
import velrerex.consumer.utility.Shiftable
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.common.showTooltipDelay
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.utilities.paging.LoadState
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toPxInt
import velrerex.utilities.toVisibility

import it.sephiroth.android.library.tooltip.Tooltip

import javax.inject.Inject

import kotlin.collections.getOrNull

import kotlinx.android.synthetic.main.fragment_search_result.*

private const val RC_SAVE_SEARCH_LOGIN = 111
private const val RC_FILTER = 112
private const val RC_FORM = 113
private const val RC_FILTER_MAKE = 114

class SearchResultFragment : BaseListingExtraFragment<SearchResultPresenter>(),
  SortOptionsFragment.Callbacks,
  SearchResultPresenter.View, Shiftable {

  /**
   * Implemented by the host activity, which uses it to expand its app bar when the sticky view
   * scrolls the list back to the top.
   */
  interface Callbacks {
    fun onAutoScrollToTop()
  }

  companion object {
    /**
     * Arguments are stored under "type" and "form", the same strings SearchResultActivity uses for
     * its intent extras.
     */
    fun newInstance(listingsType: Int, searchForm: SearchForm): SearchResultFragment {
      val fragment = SearchResultFragment()
      val args = Bundle().apply {
        putInt("type", listingsType)
        putParcelable("form", searchForm)
      }
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Created only in setupView; setSortLabel, setListingList, setCompareInfo and the other setters
   * that use it must come after that call.
   */
  private lateinit var adapter: SearchResultAdapter

  @Inject
  lateinit var appFormatter: AppFormatter

  private var callbacks: Callbacks? = null

  /**
   * Also created in setupView. Its span count (1 or 2) is set by setViewMode, and the span size
   * lookup reads it.
   */
  private lateinit var layoutMgr: GridLayoutManager

  /**
   * Holds the options menu's view-as item. setViewMode treats a null item as the menu not being
   * inflated yet, and showFilter toggles its visibility.
   */
  private val viewAsMenu = MenuItemHolder(visible = true)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_search_result, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The presenter is started only here, after the layout exists, because its first call
    // (setupView) binds listeners to views in that layout.
    presenter.init()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.fragment_search_result, menu)

    // Saved so setViewMode can swap its icon and showFilter can hide it.
    viewAsMenu.item = menu.findItem(R.id.action_view_as)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == R.id.action_view_as) {
      presenter.onViewAsToggle()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Hosts that don't implement Callbacks are accepted; auto-scroll notices are then simply
    // dropped.
    if (context is Callbacks) {
      callbacks = context
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only the filter and make branches check this; the save-form branch reads resultCode
    // directly.
    val isOk = resultCode == Activity.RESULT_OK

    when (requestCode) {
      // The login screen started by openSaveSearchLogin; its success flag lets the presenter retry
      // the save.
      111 -> {
        presenter.onSaveSearchLogin(isOk)
      }
      112 -> {
        // An OK result must carry a "filter" extra, because the !! below throws when it is
        // missing.
        if (isOk && data != null) {
          val searchFilterForm = data.getParcelableExtra<SearchForm>("filter")
          presenter.onFilterUpdate(searchFilterForm!!)
        }
      }
      113 -> {
        // The save form answers with custom result codes: 2 reports a removed search and 3 a saved
        // one. Any other code, including RESULT_OK and RESULT_CANCELED, is ignored.
        when (resultCode) {
          2 -> presenter.onSaveSearchUpdate(false)
          3 -> presenter.onSaveSearchUpdate(true)
        }
      }
      114 -> {
        if (isOk && data != null) {
          // A missing "value" extra is passed on as an empty string rather than skipped.
          presenter.onFilterMakeUpdate(data.getStringExtra("value") ?: "")
        }
      }
    }
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so that later auto-scroll events do not reach an activity that is going away.
    callbacks = null
  }

  override fun onSortChange(sortType: SortType) {
    presenter.onSortChange(sortType)
  }

  override fun setupView(
    vehicleType: VehicleType,
    showAltChat: Boolean,
    showStoryly: Boolean,
    showCheckPrice: Boolean
  ) {
    // The top option bar and the floating menu (menuSortButton, menuViewAsButton) call the same
    // presenter methods, so either layout gives the same behavior.
    toggleViewButton.setOnClickListener { presenter.onViewAsToggle() }
    filterLabel.setOnClickListener { presenter.onFilterClick() }
    sortButton.setOnClickListener { presenter.onSortClick() }
    saveButton.setOnClickListener { presenter.onSaveSearchClick() }
    compareLabel.setOnClickListener { presenter.onViewCompareClick() }

    menuSortButton.setOnClickListener { presenter.onSortClick() }
    menuViewAsButton.setOnClickListener { presenter.onViewAsToggle() }

    if (vehicleType.isBike()) {
      compareIcon.setImageResCompat(R.drawable.ico_compare_drawer_bike)
    } else {
      compareIcon.setImageResCompat(R.drawable.ico_compare_drawer_car)
    }

    // The adapter's callback only forwards each click to the presenter. The Storyly event is the
    // one case that also logs an analytics event directly from here.
    adapter = SearchResultAdapter(
      appFormatter, showAltChat, showStoryly, showCheckPrice,
      object : SearchResultAdapter.Callback {
        override fun onLoadMore() { presenter.onLoadMoreItem() }
        override fun onContactClick(info: ListingInfo) { presenter.onContactClick(info) }
        override fun onAltChatClick(info: ListingInfo) { presenter.onAltChatClick(info) }
        override fun onCompareClick(info: ListingInfo) { presenter.onCompareClick(info) }
        override fun onSaveClick(info: ListingInfo) { presenter.onSaveListingClick(info) }
        override fun onListingClick(info: ListingInfo) { presenter.onListingClick(info) }
        override fun onMicroAppBannerClick(info: BannerInfo) { presenter.onMicroAppBannerClick(info) }
        override fun onSortClick() { presenter.onSortClick() }
        override fun onViewAsToggle() { presenter.onViewAsToggle() }
        override fun onStorylyEvent(label: String, action: String) {
          presenter.onStorylyEvent(label, action)
          sendEvent("Search Results", action, "Storyly", label = label)
        }

        override fun onCheckPriceClick() {
          presenter.onCheckPriceClick()
        }
      }
    )

    recyclerView.adapter = adapter
    // One span to start with; setViewMode switches to two for grid. Predictive item animations are
    // turned off for this manager.
    layoutMgr = object : GridLayoutManager(context, 1) {
      override fun supportsPredictiveItemAnimations() = false
    }

    // In grid mode only listing rows share a line; every other row spans the full width
    layoutMgr.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        return if (layoutMgr.spanCount > 1) {
          // Example: with spanCount 2, a RowInfo at position 3 takes one of the two columns, while
          // a header or footer row takes both. A position past the end of the rows is not a
          // RowInfo, so it also gets 2.
          if (adapter.rows.getOrNull(position) is RowInfo) 1 else 2
        } else 1
      }
    }

    recyclerView.layoutManager = layoutMgr

    // The sticky view follows the list's scroll once it is bound to the RecyclerView.
    stickyView.bind(recyclerView)
    stickyView.setCounterOffset(-1)
    stickyView.setCounterEnabled(true)

    // Passed up to the host so its collapsed app bar expands again along with the list.
    stickyView.setOnAutoScrolledToTopListener {
      callbacks?.onAutoScrollToTop()
    }
  }

  override fun setSortLabel(label: String) {
    sortLabel.text = label
    menuSortLabel.text = label
    // The adapter keeps its own copy of the label, so the top bar, the floating menu and the
    // adapter all show the same text.
    adapter.sortLabel = label
  }

  override fun setCriteriaCount(count: Int) {
    // Example: with 0 criteria only the plain filter icon shows; with 3 the icon is hidden and an
    // activated badge reading "3" takes its place.
    if (count == 0) {
      filterIcon.visibility = View.VISIBLE
      filterCount.visibility = View.GONE
    } else {
      filterIcon.visibility = View.GONE
      filterCount.isActivated = true
      filterCount.visibility = View.VISIBLE
      filterCount.text = count.toString()
    }
  }

  override fun showProgressView(show: Boolean) {
    progressLayout.visibility = show.toVisibility()
  }

  override fun setListLoadState(state: LoadState) {
    adapter.loadState = state
  }

  /**
   * The activity is finished after the empty screen starts, so pressing Back does not return to an
   * empty list.
   */
  override fun openEmptyScreen(searchInputData: SearchForm, keywordSuggestions: List<String>) {
    activity?.let {
      EmptyResultActivity.start(it, searchInputData, keywordSuggestions)
      it.finish()
    }
  }

  override fun setListingList(listingList: List<ListingRow>) {
    adapter.dataList = listingList
  }

  override fun setCompareInfo(info: CompareInfo) {
    adapter.compareInfo = info

    val count = info.count()

    // Example: 0 selected shows the plain icon; 1 shows the badge "1" but not activated; 2 or more
    // activate both label and badge, matching the presenter's need for more than one listing
    // before it opens the comparison.
    if (count == 0) {
      compareLabel.isActivated = false
      compareIcon.visibility = View.VISIBLE
      compareCount.visibility = View.GONE
    } else {
      val isActive = count > 1
      compareCount.isActivated = isActive
      compareLabel.isActivated = isActive

      compareIcon.visibility = View.GONE
      compareCount.visibility = View.VISIBLE
      compareCount.text = count.toString()
    }
  }

  override fun notifyCompareMinError() {
    Snackbar.make(
      rootLayout,
      R.string.compare_msg_choose_more_listings, Snackbar.LENGTH_SHORT
    ).show()
  }

  override fun showSortingDialog(sort: SortType) {
    // The sort is passed by ordinal. The dialog reports its choice back through onSortChange.
    SortOptionsFragment.newInstance(sort.ordinal)
      .show(childFragmentManager, "sort_dialog")
  }

  override fun openCheckPrice() {
    context?.let { CheckPriceActivity.start(it, 1) }
  }

  override fun openCompare(vehicleType: VehicleType) {
    context?.let { CompareActivity.start(it, vehicleType) }
  }

  override fun openFilter(searchForm: SearchForm) {
    context?.let {
      // The result comes back to onActivityResult under 112 as a "filter" extra.
      startActivityForResult(FilterActivity.getIntent(it, searchForm), 112)
    }
  }

  override fun openFilterMake(searchForm: SearchForm) {
    context?.let {
      // Used for seller lists. The chosen make comes back under 114 as a "value" extra.
      startActivityForResult(
        SearchSelectionActivity.getIntent(it, SelectionFacet.MAKE, searchForm),
        114
      )
    }
  }

  override fun showEmptySaveSearchFormError() {
    Snackbar.make(rootLayout, R.string.search_msg_apply_filter_to_save_search, Snackbar.LENGTH_LONG).show()
  }

  override fun setListingCount(text: String) {
    // The count text is drawn by the adapter inside the list, not by a view in this fragment.
    adapter.countText = text
  }

  override fun showSaveSearchTooltip() {
    // The tooltip is tied to the saved-search tip key; the presenter decides whether it has been
    // shown before.
    saveButton.showTooltipDelay(
      TipKey.SAVED_SEARCH.id,
      R.string.save_search_msg_tooltip,
      Tooltip.Gravity.BOTTOM)
  }

  override fun openSaveForm(saveForm: SaveSearchForm) {
    context?.let {
      // The save form answers under 113 with its custom result codes.
      startActivityForResult(SaveSearchFormActivity.getIntent(it, saveForm), 113)
    }
  }

  override fun setSearchSaved(saved: Boolean) {
    saveButton.isActivated = saved
  }

  override fun setMicroApp(microApp: MicroAppInfo?) {
    // The adapter gets the micro app (or null) before the nav bar is shown or hidden.
    adapter.microApp = microApp

    // Shows the bar for any micro app; the branch below can hide it again when there are no
    // navigation entries.
    showNavBar(microApp != null)

    if (microApp != null) {
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
      // navbar color fields must hold valid color strings.
      microAppBg.setBackgroundColor(Color.parseColor(microApp.colors.navbarColor))

      if (microApp.navigationList.isNotEmpty()) {
        microAppNavRecycler.adapter = MicroAppNavAdapter(
            Color.parseColor(microApp.colors.onNavbarColor),
            microApp.navigationList) { navInfo ->
          presenter.onMicroAppNavClick(navInfo)
        }

        microAppNavRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // A blank logo URL hides only the logo; the navigation row stays visible.
        if (microApp.logoUrl.isNotBlank()) {
          microAppLogo.loadImage(microApp.logoUrl) {
            transition(DrawableTransitionOptions.withCrossFade())
          }
        } else {
          microAppLogo.visibility = View.GONE
        }
      } else {
        showNavBar(false)
      }
    }
  }

  private fun showNavBar(show: Boolean) {
    microAppNavGroup.visibility = if (show) View.VISIBLE else View.GONE
    microAppLogo.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun showFloatOptions(show: Boolean) {
    context?.let {
      // With the floating menu shown, the list gets 74 dp of top padding so its first row starts
      // below the menu; otherwise the padding is 0. The converted value is reused below as the
      // hide distance.
      val floatOptionsHeight = it.toPxInt(if (show) 74f else 0f)
      recyclerView.apply {
        setPadding(
          paddingLeft,
          floatOptionsHeight,
          paddingRight,
          paddingBottom
        )
      }

      if (show) {
        // Hides the floating menu after scrolling down a bit and brings it back on scrolling up
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
          var scrollDist = 0
          val minScroll = 35f
          var isVisible = true

          // The threshold is checked before this event's dy is added, so the toggle happens on the
          // scroll event after the distance passes 35. Example: while visible, dy 20 gives 20, the
          // next dy 20 gives 40, and the event after that hides the menu and resets the count to
          // 0.
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (isVisible && scrollDist > minScroll) {
              show(false)
              scrollDist = 0
              isVisible = false
            } else if (!isVisible && scrollDist < -minScroll) {
              show(true)
              scrollDist = 0
              isVisible = true
            }

            // Only movement toward the other state is counted: downward while visible, upward
            // while hidden. Scrolling the other way never lowers the total.
            if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
              scrollDist += dy
            }
          }

          fun show(show: Boolean) {
            // Hiding moves the menu up by its own padded height and fades it out; showing returns
            // it to 0 and full opacity.
            val translation = if (show) 0f else -floatOptionsHeight.toFloat()
            val alpha = if (show) 1f else 0f
            menuLayout.animate()
                .translationY(translation)
                .alpha(alpha)
                .setDuration(400)
                .start()
        }})
      }
    }

    // Runs even without a context, so the menu's visibility follows show even when the padding and
    // listener were skipped.
    menuLayout.visibility = show.toVisibility()
  }

  override fun showTopOptions(show: Boolean) {
    optionLayout.visibility = show.toVisibility()
  }

  override fun showFilter(show: Boolean) {
    // The options menu's view-as item stays hidden while the filter bar, which has its own toggle
    // button, is showing.
    viewAsMenu.visible = !show
    filterLayout.visibility = show.toVisibility()
  }

  override fun setSearchTitle(title: String) {
    activity?.let { it.title = title }
  }

  override fun notifySaveSearch(msgResId: Int) {
    Snackbar.make(rootLayout, msgResId, Snackbar.LENGTH_SHORT).show()
  }

  override fun notifySaveListing(saved: Boolean) {
    val msg: Int
    if (saved) {
      FlurryAgent.logEvent("Save Car")
      msg = R.string.search_msg_saved_successfully
    } else {
      FlurryAgent.logEvent("Unsave Car")
      msg = R.string.search_msg_saved_delete_successfully
    }
    Snackbar.make(rootLayout, msg, Snackbar.LENGTH_SHORT).show()
  }

  override fun showSaveLimitError() {
    context?.let {
      AlertDialog.Builder(it).apply {
        setTitle(R.string.save_search_msg_saved_search_exceeded)
        setMessage(R.string.save_search_msg_save_10_searches)
        setPositiveButton(velrerex.utilities.R.string.util_label_ok) { _, _ -> }
        setCancelable(true)
        show()
      }
    }
  }

  override fun setViewMode(viewMode: SearchViewMode) {
    // The menu is not inflated yet; retry once the layout has been laid out
    if (viewAsMenu.item == null)
    {
      rootLayout?.post {
        setViewMode(viewMode)
      }
      return
    }

    // Posting the refresh makes the adapter rebind after this method has changed the span count
    // below.
    adapter.viewAsType = viewMode
    rootLayout.post {
      adapter.refresh()
    }
    // Each icon shows the mode the next toggle will switch to, following the presenter's cycle
    // GRID → LIST → FULL → GRID. Only grid uses two spans.
    when (viewMode) {
      SearchViewMode.GRID -> {
        layoutMgr.spanCount = 2
        viewAsMenu.item?.setIcon(R.drawable.ico_navbar_listing_list_view)
        menuViewAsButton.setImageResCompat(R.drawable.ico_list_view)
        toggleViewButton.setImageResCompat(R.drawable.ico_list_view)
      }
      SearchViewMode.LIST -> {
        layoutMgr.spanCount = 1
        viewAsMenu.item?.setIcon(R.drawable.ico_navbar_listing_full_view)
        menuViewAsButton.setImageResCompat(R.drawable.ico_big_view)
        toggleViewButton.setImageResCompat(R.drawable.ico_big_view)
      }
      else -> {
        layoutMgr.spanCount = 1
        viewAsMenu.item?.setIcon(R.drawable.ico_navbar_listing_grid_view)
        menuViewAsButton.setImageResCompat(R.drawable.ico_grid_view)
        toggleViewButton.setImageResCompat(R.drawable.ico_grid_view)
      }
    }
  }

  override fun openSaveSearchLogin() {
    context?.let {
      // The login result comes back under 111.
      startActivityForResult(SplashLoginActivity.getIntent(it, 4), 111)
    }
  }

  override fun openSearchResults(group: ListingGroup) {
    context?.let {
      // The new screen gets a cleaned copy of the group's form, opened as a separate activity.
      SearchResultActivity.start(it, group.type, group.searchForm.clean())
    }
  }

  /**
   * Called by the host app bar listener with the offset it computed. The nullable accesses let a
   * call that arrives while the views are missing do nothing.
   */
  override fun shift(offset: Int) {
    bottomOptions?.let {
      it.translationY = offset.toFloat()
    }
    stickyView?.let {
      it.translationY = offset.toFloat()
    }
  }
}

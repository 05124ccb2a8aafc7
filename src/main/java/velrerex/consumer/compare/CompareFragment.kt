/*
 * Shows a listing comparison driven by ComparePresenter. The presenter is started in onViewCreated
 * and calls back through the View methods to add tabs, push CompareData, toggle menu items and
 * show messages. User actions, such as tab selection, menu taps and header buttons, are forwarded
 * to it. A horizontal header list and a vertical property list get one column width computed from
 * the screen, and the property adapter is given the header list through setMainSyncScroll. The
 * adapters are built on the first setCompareRows call and later calls only replace their data.
 */
package velrerex.consumer.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import velrerex.consumer.R
import velrerex.consumer.base.BaseListingExtraFragment
import velrerex.consumer.compare.adapter.CompareAdapter
import velrerex.consumer.compare.adapter.CompareHeaderAdapter
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.search.main.SearchActivity
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.isBike
import velrerex.consumer.views.VerticalTouchRecyclerView
import velrerex.utilities.toPxInt
import kotlinx.android.synthetic.main.fragment_compare.*
import javax.inject.Inject

class CompareFragment : BaseListingExtraFragment<ComparePresenter>(), ComparePresenter.View {

    companion object {

        private const val ARG_VEHICLE_TYPE = "vehicle_type"

        /**
         * The vehicle type is stored in the arguments Bundle, which the fragment keeps when it is
         * recreated.
         */
        fun newInstance(vehicleType: VehicleType): CompareFragment {
            val argument = Bundle()
            argument.putSerializable(ARG_VEHICLE_TYPE, vehicleType)
            val fragment = CompareFragment()
            fragment.arguments = argument
            return fragment
        }

    }


    /**
     * This must be injected before setCompareRows first runs, because it is passed into
     * CompareAdapter there.
     */
    @Inject
    lateinit var appFormatter: AppFormatter

    /**
     * Both adapters are lateinit, so changeTabPosition called before the first setCompareRows
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var compareAdapter: CompareAdapter
    private lateinit var headerAdapter: CompareHeaderAdapter

    /**
     * These are filled in onCreateOptionsMenu, and showHideSimilarMenu always gives them opposite
     * visibility.
     */
    private val hideSimilarMenu = MenuItemHolder()
    private val showSimilarMenu = MenuItemHolder()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_compare, menu)

        hideSimilarMenu.item = menu.findItem(R.id.action_hide_similar)
        showSimilarMenu.item = menu.findItem(R.id.action_show_similar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_hide_similar -> {
                // Returning true marks the tap as handled, so it is not passed further.
                presenter.onHideSimilarClick(hide = true);true
            }
            R.id.action_show_similar -> {
                presenter.onHideSimilarClick(hide = false);true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_compare, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is started only here, because its callbacks use views such as tabLayout
        // and recyclerView that exist only after inflation.
        presenter.init()
    }


    /**
     * Tabs take positions in the order they are added, so overview is 0, specs is 1 and equipment
     * is 2, matching CompareData.getPropRow.
     */
    private fun TabLayout.setTab(@StringRes title: Int) {
        this.addTab(this.newTab().setText(title))
    }

    override fun setupTab(vehicleType: VehicleType) {
        tabLayout.setTab(R.string.compare_label_overview)
        tabLayout.setTab(R.string.compare_label_specs)

        // Bikes get no equipment tab, so only positions 0 and 1 can be selected for them.
        if (!vehicleType.isBike()) {
            tabLayout.setTab(R.string.compare_label_equipment)
        }

        // Only onTabSelected is forwarded, with the tab's position; reselecting or leaving a tab
        // does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) { }

            override fun onTabUnselected(tab: TabLayout.Tab) { }
        })
    }

    override fun changeTabPosition(position: Int) {
        compareAdapter.tabPosition = position
    }


    override fun setCompareRows(data: CompareData) {
        // This runs at most once and builds both adapters and both layout managers.
        fun createAdapter() {
            val callback = object : CompareHeaderAdapter.Callback {
                override fun onRemoveClick(header: HItem.Info) {
                    presenter.onRemoveClick(header)
                }

                override fun onAddClick(recommended: Boolean) {
                    presenter.onAddClick(recommended)
                }

                override fun onSaveClick(header: HItem.Info) {
                    presenter.onSaveListingClick(header.info)
                }

                override fun onContactClick(header: HItem.Info) {
                    presenter.onContactClick(header.info)
                }

                override fun onItemClick(header: HItem.Info) {
                    presenter.onListingClick(header.info)
                }
            }

            // For example, if toPxInt(150f) returns 300, plusButtonWidth is 600, and a 1080px
            // screen gives headerWidth 480. A null context gives 0, so headerWidth becomes the
            // full screen width.
            val screenWidth = resources.displayMetrics.widthPixels
            val plusButtonWidth = (context?.toPxInt(150f) ?: 0) * 2   // 2 column
            // If the screen is not wider than the reserved width, the constant MATCH_PARENT (-1)
            // is passed as the width instead.
            val headerWidth = if(screenWidth > plusButtonWidth) { screenWidth - plusButtonWidth } else { ViewGroup.LayoutParams.MATCH_PARENT }

            headerAdapter = CompareHeaderAdapter(headerWidth, data.vehicleType, callback)
            headerRecyclerView.layoutManager = LinearLayoutManager(headerRecyclerView.context, RecyclerView.HORIZONTAL, false)
            headerRecyclerView.adapter = headerAdapter

            // The property adapter gets the same headerWidth as the header adapter.
            compareAdapter = CompareAdapter(headerWidth, appFormatter)
            compareAdapter.setMainSyncScroll(headerRecyclerView)

            // The layout's recyclerView must be a VerticalTouchRecyclerView, or this cast throws
            // ClassCastException.
            val touchView = recyclerView as VerticalTouchRecyclerView

            touchView.layoutManager = LinearLayoutManager(recyclerView.context)
            touchView.adapter = compareAdapter
        }

        // The headerAdapter check also covers compareAdapter, since createAdapter assigns both.
        if (!::headerAdapter.isInitialized) {
            createAdapter()
        }

        headerAdapter.updateData(data.header.itemList)
        // Later CompareData objects replace the adapter's data and do not rebuild the views.
        compareAdapter.data = data
    }

    /**
     * When show is true, the "hide similar" item is visible and the "show similar" item is hidden.
     */
    override fun showHideSimilarMenu(show: Boolean) {
        hideSimilarMenu.visible = show
        showSimilarMenu.visible = !show
    }

    override fun notifySavedStatus(isSaving: Boolean) {
        // true gives the "saved" message and false gives the "deleted" message.
        val resId = if (isSaving) { R.string.search_msg_saved_successfully } else { R.string.search_msg_saved_delete_successfully }

        val snackBar = Snackbar.make(mainLayout, resId, Snackbar.LENGTH_LONG)
        snackBar.show()
    }


    override fun openSearch(vehicleType: VehicleType) {
        // When the fragment is detached, context is null and nothing opens.
        context?.let { SearchActivity.start(it, vehicleType) }
    }

    override fun showEmptyError(isBike: Boolean) {
        context?.let {
            val dialog = AlertDialog.Builder(it)

            if (isBike) {
                dialog.setTitle(R.string.compare_msg_empty_bike_for_recommended_title)
                dialog.setMessage(R.string.compare_msg_empty_bike_for_recommended_msg)
            } else {
                dialog.setTitle(R.string.compare_msg_empty_car_for_recommended_title)
                dialog.setMessage(R.string.compare_msg_empty_car_for_recommended_msg)
            }

            // The OK listener is empty; pressing the button just closes the dialog.
            dialog.setPositiveButton(velrerex.utilities.R.string.util_label_ok, { _, _ -> })
            dialog.setCancelable(true)
            dialog.show()
        }
    }

}

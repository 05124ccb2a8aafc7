/*
 * Shows the saved listings for one vehicle type and lets the user select and delete them, see
 * compare status and start a login. The fragment is a passive view: the presenter drives it
 * through setupView, updateInfoList, setCompareInfo, the title methods and the delete-mode
 * methods, and every tap from the adapter, menus, action mode and dialog is forwarded back to the
 * presenter. Delete-mode state (deleteMode, deleteMenuItem) exists only between creating and
 * destroying the action mode, and the host activity is told of it through Callbacks. A local
 * broadcast receiver lives from onViewCreated to onDestroyView and asks the presenter to refresh
 * when login state changes.
 */
package velrerex.consumer.savecar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import velrerex.consumer.R
import velrerex.consumer.base.BaseListingExtraFragment
import velrerex.consumer.compare.CompareActivity
import velrerex.consumer.data.compare.repo.CompareInfo
import velrerex.consumer.data.search.info.ListingInfo
import velrerex.consumer.entity.VehicleType
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.searchresult.adapter.ListingRow
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.icar.AppFormatter
import velrerex.consumer.utility.icar.buildLoginSpannedText
import velrerex.consumer.utility.icar.isBike
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_save_car.*

/**
 * Fragment that shows Saved Cars list
 */
class SavedCarFragment : BaseListingExtraFragment<SavedCarPresenter>(), SavedCarPresenter.View {

    // Injected formatter that setupView hands to the adapter, so it must be set before the
    // presenter calls setupView.
    @Inject
    lateinit var appFormatter: AppFormatter

    // Non-null only while attached to a context that implements Callbacks; otherwise delete-mode
    // changes are simply not reported.
    private var callbacks: Callbacks? = null
    // Set in onCreateActionMode and cleared in onDestroyActionMode, so updateDeleteModeTitle and
    // stopDeleteMode do nothing outside delete mode.
    private var deleteMode: ActionMode? = null
    // Wraps the edit item found in onCreateOptionsMenu; showEmptyView toggles its visibility.
    private val editMenu = MenuItemHolder()
    // Created in setupView; touching it earlier, for example in the action-mode callback or
    // updateInfoList, throws UninitializedPropertyAccessException.
    private lateinit var adapter: SavedCarAdapter
    private var deleteMenuItem: MenuItem? = null

    /**
     * Callback interface
     */
    interface Callbacks {
        /**
         * Set delete action mode to Activity
         *
         * @param actionMode action mode to be set
         */
        fun setDeleteActionMode(actionMode: ActionMode?)
    }

    companion object {
        /**
         * Argument parameter for vehicle type
         */
        const val ARG_VEHICLE_TYPE = "type"

        /**
         * Create [SavedCarFragment] instance
         *
         * @param vehicleType vehicle type to be displayed
         * @return instance of [SavedCarFragment]
         */
        fun newInstance(vehicleType: VehicleType): SavedCarFragment = SavedCarFragment().apply {
            arguments = Bundle().apply {
                // The vehicle type is stored as a Serializable under ARG_VEHICLE_TYPE so it
                // survives fragment recreation.
                putSerializable(ARG_VEHICLE_TYPE, vehicleType)
            }
        }
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never gets onCreateOptionsMenu, and the edit item would not
        // exist.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_save_car, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view and its synthetic references exist before the presenter
        // calls back into this view.
        presenter.init()
        // Both actions go to the same receiver; registration is paired with onDestroyView, so it
        // follows the view lifetime rather than the fragment lifetime.
        context?.registerLocalReceiver(
            receiver,
            "velrerex.LOGIN_SUCCESSFUL",
            "velrerex.LOGOUT_SUCCESSFUL"
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_saved_vehicle, menu)
        editMenu.item = menu.findItem(R.id.action_edit)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) {
            callbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                presenter.onEditMenuClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so no broadcast reaches the presenter while the view is torn
        // down.
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }
    // endregion

    private val deleteModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        // Caches the mode and its delete item so later selection updates can retitle the bar and
        // show or hide the item.
        override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            actionMode.menuInflater.inflate(R.menu.fragment_saved_vehicle_action, menu)
            deleteMenuItem = menu.findItem(R.id.action_delete)
            deleteMode = actionMode
            callbacks?.setDeleteActionMode(actionMode)
            return true
        }

        // Puts the adapter into selection mode, scrolls to the top and shows a zero count, which
        // also hides the delete item; returning false reports that the menu was not changed here.
        override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
            adapter.selectable = true
            recyclerView.scrollToPosition(0)
            updateDeleteModeTitle(0)
            return false
        }

        override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean =
            when (menuItem.itemId) {
                R.id.action_delete -> {
                    // Hands the adapter's current selection to the presenter, which decides what
                    // follows.
                    presenter.onDeleteActionClick(adapter.deleteList)
                    true
                }
                else -> false
            }

        // Clearing these references keeps later presenter calls from touching a finished action
        // mode.
        override fun onDestroyActionMode(actionMode: ActionMode) {
            adapter.selectable = false
            deleteMenuItem = null
            deleteMode = null
            callbacks?.setDeleteActionMode(null)
        }
    }

    override fun setupView(
        vehicleType: VehicleType,
        showAltChat: Boolean
    ) {
        compareLabel.setOnClickListener { presenter.onViewCompareClick() }
        // Every adapter event is forwarded unchanged to the presenter.
        adapter = SavedCarAdapter(vehicleType, showAltChat, appFormatter, object : SavedCarAdapter.Callback {
            override fun onItemDeleteSizeChanged(sizeSelected: Int) =
                presenter.onItemDeleteSizeChanged(sizeSelected)

            override fun onContactClick(info: ListingInfo) = presenter.onContactClick(info)

            override fun onAltChatClick(info: ListingInfo) = presenter.onAltChatClick(info)

            override fun onCompareClick(info: ListingInfo) = presenter.onCompareClick(info)

            override fun onListingClick(info: ListingInfo) = presenter.onListingClick(info)
        })
        recyclerView.apply {
            // Predictive item animations are turned off for this list.
            layoutManager = object : LinearLayoutManager(this@SavedCarFragment.context){
                override fun supportsPredictiveItemAnimations() = false
            }
            adapter = this@SavedCarFragment.adapter
        }
        stickyView.also { it.bind(recyclerView) }.setCounterEnabled(true)
        // Only the icons and empty-state texts differ between bikes and other vehicle types.
        if (vehicleType.isBike()) {
            compareIcon.setImageResCompat(R.drawable.ico_compare_drawer_bike)
            emptyImageView.setImageResCompat(R.drawable.img_saved_bikes_empty_state)
            emptyTextView.setText(R.string.savecar_label_no_saved_bikes)
            emptySubTextView.setText(R.string.savecar_msg_start_bike_search)
        } else {
            compareIcon.setImageResCompat(R.drawable.ico_compare_drawer_car)
            emptyImageView.setImageResCompat(R.drawable.img_saved_cars_empty_state)
            emptyTextView.setText(R.string.savecar_label_no_saved_cars)
            emptySubTextView.setText(R.string.savecar_msg_start_car_search)
        }
        loginTextView.apply {
            text = this@SavedCarFragment.context?.let {
                it.buildLoginSpannedText(R.string.savecar_msg_savecar_login) { presenter.onLoginClick() }
            }
            // Needed so the clickable span built above reacts to taps; that span's click calls
            // presenter.onLoginClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun updateInfoList(infoList: List<ListingRow>) {
        val isListEmpty = infoList.isEmpty()
        // Only the list is hidden here; the empty-state group is switched separately by
        // showEmptyView.
        recyclerView.visibility = (!isListEmpty).toVisibility()
        adapter.dataList = infoList
    }

    override fun setCompareInfo(info: CompareInfo) {
        adapter.compareInfo = info
        val count = info.count()
        // With 0 the plain icon shows; with 1 the count "1" shows but label and counter stay
        // inactive; with 2 or more both are activated, since comparing needs more than one
        // listing.
        if (count == 0) {
            compareLabel.isActivated = false
            compareIcon.visibility = View.VISIBLE
            compareCount.visibility = View.GONE
        } else {
            val enableCompare = count > 1
            compareCount.isActivated = enableCompare
            compareLabel.isActivated = enableCompare
            compareIcon.visibility = View.GONE
            compareCount.visibility = View.VISIBLE
            compareCount.text = count.toString()
        }
    }

    override fun notifyCompareMinError() =
        Snackbar.make(mainLayout, R.string.compare_msg_choose_more_listings, Snackbar.LENGTH_SHORT).show()

    override fun openCompare(vehicleType: VehicleType) {
        context?.let { CompareActivity.start(it, vehicleType) }
    }

    override fun updateDeleteModeTitle(selectedSize: Int) {
        // The plural form and the number both come from selectedSize, so 3 selects the quantity
        // string for 3 and formats it with 3.
        deleteMode?.title = resources.getQuantityString(
            R.plurals.savecar_items_selected,
            selectedSize,
            selectedSize
        )
        // With nothing selected the delete action is both hidden and disabled.
        deleteMenuItem?.isVisible = selectedSize > 0
        deleteMenuItem?.isEnabled = selectedSize > 0
    }

    // The host activity must be an AppCompatActivity, or this cast throws.
    override fun startDeleteMode() {
        (activity as AppCompatActivity).startSupportActionMode(deleteModeCallback)
    }

    // The dialog cannot be dismissed by tapping outside; only the confirm button reaches the
    // presenter, and run turns the result into Unit to match the interface.
    override fun showDeleteConfirmDialog() =
        context?.let { context ->
            AlertDialog.Builder(context).apply {
                setTitle(R.string.savecar_msg_delete_confirm_title)
                setMessage(R.string.savecar_msg_delete_confirmation)
                setPositiveButton(R.string.savecar_label_confirm) { _, _ -> presenter.onDeleteActionConfirmed() }
                setNegativeButton(R.string.common_label_cancel) { _, _ -> /* no op */ }
                setCancelable(false)
            }.show()
        }.run { /* no op */ }

    override fun showEmptyView(show: Boolean) {
        // The edit item is hidden whenever the empty state is shown, so delete mode cannot start
        // on an empty list.
        emptyGroup.visibility = show.toVisibility()
        editMenu.visible = !show
    }

    override fun stopDeleteMode() {
        // Finishing the mode triggers onDestroyActionMode, which resets selection and the cached
        // references.
        deleteMode?.finish()
    }

    override fun showLoginView(show: Boolean) {
        loginTextView.visibility = show.toVisibility()
    }

    override fun openLoginSignUp() {
        context?.let { SplashLoginActivity.start(it, 4) }
    }

    override fun notifyDeleteDone(vehicleType: VehicleType, count: Int) {
        // The count is passed both as the plural quantity and as the format argument.
        val messageResId =
            if (vehicleType.isBike()) R.plurals.savecar_bikes_deleted else R.plurals.savecar_cars_deleted
        Snackbar.make(mainLayout, resources.getQuantityString(messageResId, count, count), Snackbar.LENGTH_LONG).show()
    }

    private val receiver = object : BroadcastReceiver() {
        // The intent action is not checked; login and logout both cause the same refresh.
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onLoginStateUpdated()
        }
    }

    override fun resetTitle() {
        // Sets the plain title without a count.
        activity?.setTitle(R.string.savecar_label_saved_vehicles)
    }

    override fun setTitleCount(count: Int) {
        // Shows the count in the title using the plural string, for example 1 picks the singular
        // form.
        activity?.title = resources.getQuantityString(R.plurals.savecar_saved_cars, count, count)
    }
}

/*
 * Shows the signed-in user's saved searches in a list, sends every user action (row taps, pin,
 * unpin, delete, the edit menu, the login link) to the presenter, and draws whatever the presenter
 * asks for through its View methods. Deleting goes through a support ActionMode: the presenter
 * calls startDeleteMode, the mode callback stores the mode and its delete item and makes the
 * adapter selectable, and selection counts go from the adapter to the presenter and back into
 * updateDeleteModeTitle. Pin, unpin and delete each ask for confirmation in a dialog whose
 * positive button calls the presenter again. A local receiver, registered in onViewCreated and
 * unregistered in onDestroyView, tells the presenter when login state changes. The edit form opens
 * with RC_FORM, and a result code of 2 from it reports a deletion.
 */
package velrerex.consumer.search.save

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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.flurry.android.FlurryAgent
import com.google.android.material.snackbar.Snackbar
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.search.info.SavedSearchInfo
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.search.save.form.SaveSearchFormActivity
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.icar.buildLoginSpannedText
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver
import kotlinx.android.synthetic.main.fragment_save_search_list.*

private const val RC_FORM = 11

class SavedSearchListFragment : BaseFragment<SavedSearchListPresenter>(), SavedSearchListPresenter.View {

    /**
     * Implemented by the host context, which gets the live delete ActionMode when it starts and
     * null when it ends; it is only wired up if the attaching context implements it.
     */
    interface Callbacks {
        fun setDeleteActionMode(mode: ActionMode?)
    }

    companion object {
        fun newInstance() = SavedSearchListFragment()
    }

    private lateinit var adapter: SavedSearchAdapter
    private var callbacks: Callbacks? = null

    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode, so the safe calls on it in
     * updateDeleteModeTitle and stopDeleteMode do nothing outside delete mode.
     */
    private var deleteMode: ActionMode? = null
    private var deleteMenuItem: MenuItem? = null
    /**
     * showEditMenu writes its flag here, and onCreateOptionsMenu later supplies the real item
     * through the same holder.
     */
    private var editMenuItem = MenuItemHolder(null, false)

    /**
     * Both the login and the logout broadcasts land here, and either one makes the presenter
     * re-check login state.
     */
    private val receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onLoginStateUpdated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the edit item never reaches
        // editMenuItem.
        setHasOptionsMenu(true)
        context?.let {
            FlurryAgent.logEvent(it.getString(R.string.flurry_event_saved_search_screen_view))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_save_search_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before presenter.init runs, because setSavedList and setPinnedId
        // write to this lateinit field. Each callback only forwards to the presenter;
        // onItemDeleteSizeChanged reports how many rows are currently selected.
        adapter = SavedSearchAdapter(object : SavedSearchAdapter.Callback {
            override fun onItemDeleteSizeChanged(size: Int) {
                presenter.onItemDeleteSizeChanged(size)
            }

            override fun onItemClick(savedSearch: SavedSearchInfo) {
                presenter.onItemClick(savedSearch)
            }

            override fun onDeleteClick(savedSearch: SavedSearchInfo) {
                presenter.onDeleteClick(savedSearch)
            }

            override fun onPinClick(savedSearch: SavedSearchInfo) {
                presenter.onPinClick(savedSearch)
            }

            override fun onUnpinClick(savedSearch: SavedSearchInfo) {
                presenter.onUnpinClick(savedSearch)
            }
        })
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SavedSearchListFragment.context)
            addItemDecoration(DividerItemDecoration(this@SavedSearchListFragment.context, LinearLayoutManager.VERTICAL))
            adapter = this@SavedSearchListFragment.adapter
        }
        // Tapping the link span inside the text runs presenter.onLoginClick; the span does not
        // react without the LinkMovementMethod set below.
        loginTextView.text = context?.buildLoginSpannedText(R.string.save_search_msg_save_search_login) {
            presenter.onLoginClick()
        }
        loginTextView.movementMethod = LinkMovementMethod.getInstance()
        // Called after the adapter and the views are ready, since the presenter may call back into
        // setSavedList, showEmptyView and the like straight away.
        presenter.init()
        // Paired with the unregister call in onDestroyView, so each view instance registers
        // exactly once.
        context?.registerLocalReceiver(receiver, "velrerex.LOGIN_SUCCESSFUL", "velrerex.LOGOUT_SUCCESSFUL")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_saved_search, menu)
        editMenuItem.item = menu.findItem(R.id.action_edit)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) {
            this.callbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.callbacks = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_edit) {
            presenter.onEditMenuClick()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Lifecycle of delete mode: create saves the mode and the delete item, prepare turns on
     * selection, and destroy undoes both however the mode was closed.
     */
    private val deleteModeCallback = object : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.fragment_saved_search_action, menu)
            deleteMode = mode
            deleteMenuItem = menu.findItem(R.id.action_delete)
            callbacks?.setDeleteActionMode(mode)
            return true
        }

        // Turns on row selection and resets the title to the prompt with no selection. Returning
        // false tells the framework the menu was not changed here.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            adapter.selectable = true
            updateDeleteModeTitle(0)
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return if (item.itemId == R.id.action_delete) {
                // Hands over the adapter's current selection; the presenter decides what comes
                // next, for example the confirmation dialog.
                presenter.onDeleteActionClick(adapter.deleteList)
                true
            } else false
        }

        // Runs whether the mode ended through the back button, the done button or stopDeleteMode,
        // so all delete-mode state and the host's reference are cleared in every case.
        override fun onDestroyActionMode(mode: ActionMode) {
            adapter.selectable = false
            deleteMenuItem = null
            deleteMode = null
            callbacks?.setDeleteActionMode(null)
        }
    }

    override fun onDestroyView() {
        // Unregistered here rather than in onDestroy, to match the registration in onViewCreated.
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    /**
     * Only the positive button reaches the presenter; cancelling or dismissing leaves the
     * selection and the mode as they are.
     */
    override fun showDeleteConfirmDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.save_search_msg_remove_saved_search)
                setMessage(R.string.save_search_msg_remove_saved_search_description)
                setPositiveButton(R.string.save_search_label_delete) { dialog, which ->
                    presenter.onDeleteActionConfirmed()
                }
                setNegativeButton(R.string.util_label_cancel) { dialog, which -> }
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * Same pattern as the delete dialog: only the positive button calls presenter.onPinConfirmed.
     */
    override fun showPinConfirmDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.save_search_msg_pin_saved_search_title)
                setMessage(R.string.save_search_msg_pin_saved_search_msg)
                setPositiveButton(R.string.save_search_label_pin) { dialog, which ->
                    presenter.onPinConfirmed()
                }
                setNegativeButton(R.string.util_label_cancel) { dialog, which ->
                }
                setCancelable(true)
                show()
            }
        }
    }

    /**
     * Only the positive button calls presenter.onUnpinConfirmed; cancelling does nothing.
     */
    override fun showUnpinConfirmDialog() {
        context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.save_search_msg_unpin_saved_search_title)
                setMessage(R.string.save_search_msg_unpin_saved_search_msg)
                setPositiveButton(R.string.save_search_label_unpin) { dialog, which ->
                    presenter.onUnpinConfirmed()
                }
                setNegativeButton(R.string.util_label_cancel) { dialog, which ->
                }
                setCancelable(true)
                show()
            }
        }
    }

    override fun showLoginText(show: Boolean) {
        loginTextView.visibility = show.toVisibility()
    }

    override fun showEmptyView(show: Boolean) {
        // The empty layout and the main container are always shown opposite each other.
        emptyLayout.visibility = if (show) View.VISIBLE else View.GONE
        lyMainContainer.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * With size 0 the title becomes the select-items prompt and the delete item is hidden and
     * disabled. With size 3, 3 is used both as the plural quantity and as the format argument, and
     * delete is shown and enabled.
     */
    override fun updateDeleteModeTitle(size: Int) {
        deleteMode?.title = if (size <= 0) getString(R.string.save_search_msg_select_items) else
            resources.getQuantityString(R.plurals.save_search_items_selected, size, size)
        deleteMenuItem?.isVisible = size > 0
        deleteMenuItem?.isEnabled = size > 0
    }

    /**
     * Starting the mode leads to onCreateActionMode and then onPrepareActionMode in
     * deleteModeCallback.
     */
    override fun startDeleteMode() {
        (activity as AppCompatActivity).startSupportActionMode(deleteModeCallback)
    }

    override fun showEditMenu(show: Boolean) {
        editMenuItem.visible = show
    }

    /**
     * finish() ends up in onDestroyActionMode, which clears the delete state.
     */
    override fun stopDeleteMode() {
        deleteMode?.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // result code 2 means the saved search was deleted from the form
        if (requestCode == RC_FORM && resultCode == 2) {
            // Any other request code or result is passed through to super only.
            presenter.onSavedSearchFormDeleted()
        }
    }

    override fun notifyDelete(size: Int) {
        // The count fills the format argument of the deleted message.
        Snackbar.make(
            snackbarContainer,
            getString(R.string.save_search_msg_format_saved_search_deleted, size), Snackbar.LENGTH_LONG
        ).show()
    }

    override fun notifyPin() {
        Snackbar.make(snackbarContainer,
            R.string.save_search_msg_pin_success, Snackbar.LENGTH_LONG).show()
    }

    override fun notifyUnpin() {
        Snackbar.make(snackbarContainer,
            R.string.save_search_msg_unpin_success, Snackbar.LENGTH_LONG).show()
    }

    override fun setSavedList(items: List<SavedSearchInfo>) {
        // The adapter owns the shown list, and setting it replaces the rows.
        adapter.infoList = items
    }

    override fun setPinnedId(id: Long) {
        // Tells the adapter which saved search to show as pinned.
        adapter.pinnedId = id
    }

    override fun openLoginSignUp() {
        if (context != null) {
            SplashLoginActivity.start(context!!, 4)
        }
    }

    override fun openSaveSearchForm(savedSearch: SavedSearchInfo) {
        context?.let {
            // Started for a result with RC_FORM so that onActivityResult can spot a deletion made
            // in the form.
            startActivityForResult(SaveSearchFormActivity.getIntent(it, savedSearch), RC_FORM)
        }
    }

}

/*
 * Acts as the passive view of SaveSearchFormPresenter for a saved-search form. User input (pin
 * switch, share, delete and submit rows, title edits, the save menu action and close) is forwarded
 * to presenter calls. The presenter pushes state back through the View methods: it toggles
 * visibility, fills fields, shows confirm dialogs, opens results or finishes the host activity
 * with a result code. Options-menu support must be turned on in onCreate, and the save item is
 * stored when the menu is inflated, so that showSave can act on it later.
 */
package velrerex.consumer.search.save.form

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.flurry.android.FlurryAgent
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.entity.SaveSearchForm
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.searchresult.SearchResultActivity
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.consumer.utility.icar.appendRequiredChar
import velrerex.utilities.buildSpannedText
import velrerex.utilities.toVisibility

class SaveSearchFormFragment : BaseFragment<SaveSearchFormPresenter>(), SaveSearchFormPresenter.View {

    /**
     * Holds the inflated save action so the presenter can toggle it through showSave without
     * touching the menu.
     */
    private val saveMenuItem: MenuItemHolder = MenuItemHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save action never exists.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_save_search_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize view
        requireView().findViewById<TextView>(R.id.searchNameLabel).appendRequiredChar()
        requireView().findViewById<SwitchCompat>(R.id.pinSwitch).setOnCheckedChangeListener { _, isChecked ->
            presenter.onPinChecked(isChecked)
        }
        requireView().findViewById<FrameLayout>(R.id.shareLayout).setOnClickListener {
            presenter.onShareClick()
        }
        requireView().findViewById<FrameLayout>(R.id.deleteLayout).setOnClickListener {
            presenter.onDeleteClick()
        }
        requireView().findViewById<FrameLayout>(R.id.submitLayout).setOnClickListener {
            presenter.onSubmitSearchClick()
        }

        // Runs last so every listener is attached before the presenter pushes initial state. A
        // later setPinChecked that changes the switch state therefore also fires onPinChecked.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_saved_search_form, menu)
        saveMenuItem.item = menu.findItem(R.id.action_save)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                presenter.onSaveMenuClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showSave(show: Boolean) {
        saveMenuItem.visible = show
    }

    override fun showDelete(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.deleteLayout).visibility = show.toVisibility()
    }

    override fun showShare(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.shareLayout).visibility = View.GONE
    }

    override fun showSubmitSearch(show: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.submitLayout).visibility = show.toVisibility()
    }

    override fun initSearchTitle(title: String) {
        requireView().findViewById<TextView>(R.id.searchNameEditText).text = title

        // The title is set before the watcher is added, so the initial value is not reported back
        // as a user edit.
        requireView().findViewById<TextView>(R.id.searchNameEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Reports the full current text on every change, not just the edited span.
                presenter.onTitleTextChange(text.toString())
            }
        })
    }

    override fun setPinChecked(checked: Boolean) {
        requireView().findViewById<SwitchCompat>(R.id.pinSwitch).isChecked = checked
    }

    override fun setListingCount(count: Int, isBike: Boolean) {
        // Returns early when the fragment is detached, because reading resources then throws.
        context ?: return

        // The count both picks the plural form and fills the format argument. For example, count 3
        // with isBike true uses the bike plural for quantity 3 and inserts 3.
        val msg = resources.getQuantityString(when {
            isBike -> R.plurals.save_search_bikes_for_sale
            else -> R.plurals.save_search_cars_for_sale
        }, count, count)

        requireView().findViewById<TextView>(R.id.listingCountTextView)
                .text = context?.buildSpannedText(msg, R.style.Md12Dark)

        val submitText = resources.getQuantityString(when {
            isBike -> R.plurals.save_search_show_bikes
            else -> R.plurals.save_search_show_cars
        }, count, count)

        requireView().findViewById<TextView>(R.id.submitTextView).text = submitText
    }

    override fun setParameterList(paramList: List<ParameterItem>) {
        val rv = requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@SaveSearchFormFragment.context)
            addItemDecoration(DividerItemDecoration(this@SaveSearchFormFragment.context, DividerItemDecoration.VERTICAL))
        }
        // A fresh adapter replaces any earlier list wholesale.
        rv.adapter = SaveSearchFormAdapter(paramList)
    }

    override fun showDeleteConfirmDialog() {
        context ?: return

        AlertDialog.Builder(context!!).apply {
            setTitle(R.string.save_search_msg_remove_saved_search)
            setMessage(R.string.save_search_msg_remove_saved_search_description)
            // Only the positive button reaches the presenter. The negative button and back-cancel
            // just dismiss the dialog.
            setPositiveButton(R.string.save_search_label_delete) { _, _ ->
                presenter.onDeleteConfirmed()
            }
            setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ ->
                // do nothing
            }
            setCancelable(true)
            show()
        }
    }

    override fun showConfirmDiscardDialog() {
        context ?: return

        AlertDialog.Builder(context!!).apply {
            setTitle(R.string.save_search_msg_discard_title)
            setMessage(R.string.save_search_msg_discard_message)
            // Confirming reports onDiscardConfirmed. Cancel or dismissal leaves the form
            // unchanged.
            setPositiveButton(R.string.common_label_discard) { _, _ ->
                presenter.onDiscardConfirmed()
            }
            setNegativeButton(velrerex.utilities.R.string.util_label_cancel) { _, _ ->
                // do nothing
            }
            setCancelable(true)
            show()
        }
    }

    override fun showTitleError(textResId: Int) {
        requireView().findViewById<TextInputLayout>(R.id.searchNameInput)
                .error = if (textResId != 0) getString(textResId) else null
    }

    override fun logEvent(event: String) {
        FlurryAgent.logEvent(event)
    }

    override fun openSearchResult(searchForm: SearchForm) {
        activity?.let {
            SearchResultActivity.start(it, 1, searchForm)
        }
    }

    override fun notifySearchUpdated() {
        // Uses the dedicated container view as the Snackbar anchor.
        Snackbar.make(requireView().findViewById(R.id.snackbarContainer), R.string.save_search_msg_save_success,
                Snackbar.LENGTH_SHORT).show()
    }

    override fun returnUpdated(result: Int) {
        // Hands the result code to the activity's caller and closes the screen; nothing happens if
        // the fragment is detached.
        activity?.apply {
            setResult(result)
            finish()
        }
    }

    /**
     * Public entry point the host uses to forward its close button to the presenter.
     */
    fun onCloseClick() {
        presenter.onCloseClick()
    }

    companion object {

        /**
         * RESULT_FIRST_USER is 1, so these are 2 and 3, clear of RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val RESULT_DELETED: Int = Activity.RESULT_FIRST_USER + 1
        const val RESULT_SAVED: Int = Activity.RESULT_FIRST_USER + 2

        /**
         * Stores the form and preview flag in the arguments bundle under "save_form" and
         * "preview", so they survive fragment recreation.
         */
        fun newInstance(saveSearchForm: SaveSearchForm, showPreview: Boolean): SaveSearchFormFragment {
            val fragment = SaveSearchFormFragment()
            val args = Bundle()
            args.putParcelable("save_form", saveSearchForm)
            args.putBoolean("preview", showPreview)
            fragment.arguments = args
            return fragment
        }
    }

}

/*
 * Shows a searchable list of values for one step of building an ad (year, make, model, nickname,
 * state, area, city or registration year) and forwards the user's actions to its presenter, which
 * drives the screen back through the View callbacks. The selection type from the arguments picks
 * the search keyboard and hint, and each change to the search text goes to presenter.onFilter,
 * while showFilterValues swaps in the matching rows. A pick may open another selection or the
 * add-info screen under request code 91, and an OK result from either is passed up to the host
 * activity, which then finishes. setValues must run before showFilterValues because it creates the
 * list adapter.
 */
package velrerex.consumer.privateseller.createad.selection

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.privateseller.info.PopularMakeInfo
import velrerex.consumer.privateseller.createad.entity.PreData
import velrerex.consumer.privateseller.createad.selection.addinfo.CadAddInfoActivity
import velrerex.consumer.utility.common.arg
import velrerex.utilities.toVisibility

/**
 * A simple [Fragment] subclass.
 */
class CadSelectionFragment : BaseFragment<CadSelectionPresenter>(), CadSelectionPresenter.View {

  /**
   * Selection type codes, stored under "sel_type" in the arguments and compared in
   * onCreateOptionsMenu; both year codes get a numeric keyboard.
   */
  companion object {
    const val SELECTION_YEAR = 1
    const val SELECTION_MAKE = 2
    const val SELECTION_MODEL = 3
    const val SELECTION_NICKNAME = 4
    const val SELECTION_STATE = 5
    const val SELECTION_AREA = 6
    const val SELECTION_CITY = 7
    const val SELECTION_REG_YEAR = 8

    /**
     * The keys "sel_type" and "predata" must match what arg.getInt reads back.
     */
    fun newInstance(preData: PreData, selectionType: Int): CadSelectionFragment {
      val fragment = CadSelectionFragment()
      fragment.arguments = Bundle().apply {
        putInt("sel_type", selectionType)
        putParcelable("predata", preData)
      }
      return fragment
    }

  }

  private lateinit var adapter: CadSelectionAdapter
  private lateinit var popularMakeAdapter: CadPopularMakeAdapter
  /**
   * When true, a non-OK result for request 91 still finishes the host activity instead of
   * returning to this list.
   */
  private var postponeExit = false

  /**
   * Stays null until the options menu exists, so updateSearchMenu only touches it through a safe
   * call.
   */
  private var searchMenuItem: MenuItem? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this, onCreateOptionsMenu is never called and the search view is never set up.
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_cad_selection, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after inflation because the View callbacks look up child views with view!!.
    presenter.init()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.fragment_cad_selection, menu)
    searchMenuItem = menu.findItem(R.id.action_search)
    // Assumes the menu defines action_search with a SearchView action view; the casts below depend
    // on it.
    searchMenuItem!!.actionView.apply {
      // SRC_ATOP keeps the plate's shape but paints its pixels white.
      findViewById<View>(R.id.search_plate).background
        .setColorFilter(ResourcesCompat.getColor(this@CadSelectionFragment.resources, android.R.color.white, null), PorterDuff.Mode.SRC_ATOP)
      val autoCompleteTextView = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
      // A value with no matching branch leaves the keyboard and hint unchanged.
      when (arg.getInt("sel_type")) {
        SELECTION_YEAR, SELECTION_REG_YEAR -> {
          autoCompleteTextView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_year)
        }
        SELECTION_MAKE -> {
          autoCompleteTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_make)
        }
        SELECTION_MODEL -> {
          autoCompleteTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_model)
        }
        SELECTION_NICKNAME -> {
          autoCompleteTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_nickname)
        }
        SELECTION_STATE -> {
          autoCompleteTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_state)
        }
        SELECTION_AREA -> {
          autoCompleteTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_area)
        }
        SELECTION_CITY -> {
          autoCompleteTextView.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
          (this as SearchView).queryHint = getString(R.string.create_ad_label_search_city)
        }
      }

      (this as SearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Returning true consumes submit, so nothing else happens on enter; filtering already runs
        // on each keystroke.
        override fun onQueryTextSubmit(query: String): Boolean {
          return true
        }

        override fun onQueryTextChange(query: String): Boolean {
          presenter.onFilter(query)
          return true
        }
      })

      // The presenter decides what focus changes mean, for example through showPopularMake.
      setOnQueryTextFocusChangeListener { _, focus ->
        presenter.onSearchFocus(focus)
      }
    }

    // The menu and setValues can arrive in either order, so both call this to keep the item's
    // visibility in step.
    updateSearchMenu()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val isResultOk = resultCode == Activity.RESULT_OK
    when (requestCode) {
      // Code 91 serves both showSelection and showAdditionalSelection, so an OK result from a
      // deeper screen travels back up the chain unchanged.
      91 -> {
        if (isResultOk) {
          activity?.apply {
            setResult(Activity.RESULT_OK, data)
            finish()
          }
        } else {
          if (postponeExit) {
            activity?.finish()
          }
        }
      }
      // An OK result is forwarded as for 91; any other result is ignored and this screen stays
      // open.
      92 -> {
        if (isResultOk) {
          activity?.apply {
            setResult(Activity.RESULT_OK, data)
            finish()
          }
        }
      }
    }

  }

  override fun setValues(headerLabel: String, prefix: String, valueList: List<String>) {
    // Each call builds a fresh adapter and attaches it, replacing any earlier list; a tapped row's
    // text goes to presenter.onValueSelected.
    adapter = CadSelectionAdapter(headerLabel, prefix, valueList) { text -> presenter.onValueSelected(text) }
    with(view!!.findViewById<RecyclerView>(R.id.selectionRecycler)) {
      layoutManager = LinearLayoutManager(this@CadSelectionFragment.context)
      addItemDecoration(DividerItemDecoration(this@CadSelectionFragment.context, DividerItemDecoration.VERTICAL))
      adapter = this@CadSelectionFragment.adapter
    }

    updateSearchMenu()
  }

  private fun updateSearchMenu() {
    searchMenuItem?.apply {
      // The item is visible exactly when the adapter exists, so search is never offered before
      // there are values to filter.
      this.isVisible = this@CadSelectionFragment::adapter.isInitialized
    }
  }

  override fun showLoading(show: Boolean) {
    // The progress bar and the content are always shown opposite to each other.
    view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = show.toVisibility()
    view!!.findViewById<ConstraintLayout>(R.id.contentLayout).visibility = (!show).toVisibility()
  }

  override fun setPopularMakeValues(popularMakeList: List<PopularMakeInfo>) {
    // The first call builds the horizontal list; later calls only update the existing adapter's
    // rows.
    if (!this::popularMakeAdapter.isInitialized) {
      popularMakeAdapter = CadPopularMakeAdapter(popularMakeList, { // on click
        presenter.onPopularMakeClick(it)
      })
      with(view!!.findViewById<RecyclerView>(R.id.popularMakeRecycler)) {
        layoutManager = LinearLayoutManager(this@CadSelectionFragment.context, RecyclerView.HORIZONTAL, false)
        this.adapter = this@CadSelectionFragment.popularMakeAdapter
      }
    } else {
      popularMakeAdapter.updateList(popularMakeList)
    }

  }

  override fun showPopularMake(show: Boolean) {
    view!!.findViewById<RecyclerView>(R.id.popularMakeRecycler).visibility = show.toVisibility()
  }

  override fun showSelection(preData: PreData, selectionType: Int) {
    context?.let {
      startActivityForResult(CadSelectionActivity.getIntent(it, preData, selectionType), 91)
    }
  }

  override fun showAdditionalSelection(preData: PreData) {
    context?.let {
      startActivityForResult(CadAddInfoActivity.getIntent(it, preData), 91)
    }
  }

  override fun showFilterValues(filterList: List<String>) {
    // Throws UninitializedPropertyAccessException if setValues has not run yet, because adapter is
    // lateinit.
    adapter.updateList(filterList)
    // The empty message appears only when the filter matches nothing.
    view!!.findViewById<TextView>(R.id.emptyTextView).visibility = filterList.isEmpty().toVisibility()
  }

  /**
   * The extra key "location" differs from returnRegYear's "reg_year", so the caller can tell which
   * kind of result it got.
   */
  override fun returnLocation(preData: PreData) {
    activity?.let {
      val intent = Intent().putExtra("location", preData)
      it.setResult(Activity.RESULT_OK, intent)
      it.finish()
    }
  }

  override fun returnRegYear(preData: PreData) {
    activity?.let {
      val intent = Intent().putExtra("reg_year", preData)
      it.setResult(Activity.RESULT_OK, intent)
      it.finish()
    }
  }

  /**
   * Only records the flag; onActivityResult acts on it when request 91 comes back without OK.
   */
  override fun postponeExit() {
    this.postponeExit = true
  }
}

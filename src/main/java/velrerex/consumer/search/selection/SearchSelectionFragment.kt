/*
 * Shows a scrollable list of values for one search or filter facet, and picks its layout from the
 * is_filter argument. After onViewCreated calls presenter.init, the presenter fills the screen
 * through the View callbacks: title, popular-make grid, header label and items. Row and
 * popular-make taps go back to the presenter. returnResult then passes the chosen value to the
 * host activity and closes it. When the header is dynamic, it follows the first fully visible row
 * as the list scrolls.
 */
package velrerex.consumer.search.selection

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.utility.common.arg
import velrerex.utilities.toVisibility

import java.util.Locale

class SearchSelectionFragment : BaseFragment<SearchSelectionPresenter>(), SearchSelectionPresenter.View {

  companion object {
    const val ARG_IS_FILTER = "is_filter"

    /**
     * Stores the flag, facet and form under fixed keys; this class reads back only ARG_IS_FILTER.
     */
    fun newInstance(
      isFilter: Boolean,
      selFacet: SelectionFacet,
      form: SearchForm
    ): SearchSelectionFragment = SearchSelectionFragment().apply {
      arguments = Bundle().apply {
        putBoolean(ARG_IS_FILTER, isFilter)
        putSerializable("sel_facet", selFacet)
        putParcelable("search_form", form)
      }
    }
  }

  /**
   * Assigned only in setItems; the scroll listener in showHeaderLabel reads it, so items must be
   * set before scrolling can reach it.
   */
  private lateinit var layoutMgr: LinearLayoutManager
  /**
   * Index of the last first-completely-visible row seen; starting at 0 means an early
   * updateHeaderLabel uses the first item.
   */
  private var firstItemPos = 0
  private var adapter: SelectionAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(
    if (arg.getBoolean(ARG_IS_FILTER)) R.layout.fragment_filter_selection else R.layout.fragment_search_selection,
    container,
    false
  )

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The safe call means a layout without btnCancel simply gets no listener.
    view?.findViewById<Button>(R.id.btnCancel)?.setOnClickListener { presenter.onCancelClick() }
    // Runs after the view exists, because the callbacks the presenter triggers dereference view!!.
    presenter.init()
  }

  override fun setTitle(title: String) {
    view!!.findViewById<TextView>(R.id.tvChooseTitle).text = title
  }

  override fun showPopularGrid(show: Boolean, isFilter: Boolean) {
    view!!.findViewById<LinearLayout>(R.id.lyTop).visibility = toVisibility(show, !isFilter)
  }

  override fun setupPopularGrid(isFilter: Boolean, isBikes: Boolean) {
    view!!.findViewById<RecyclerView>(R.id.popularMakeRecycler).apply {
      // Popular makes are laid out four per row.
      layoutManager = GridLayoutManager(context, 4)
      adapter = PopularMakeAdapter(
        context,
        isFilter,
        isBikes,
        click = {
          presenter.onPopularMakeClick(it)
        })
    }
  }

  override fun showHeaderLabel(show: Boolean, dynamic: Boolean) {
    view!!.findViewById<TextView>(R.id.tvHeader).visibility = toVisibility(show)
    // Removing old listeners first keeps repeated calls from stacking listeners; one is re-added
    // only when dynamic is true.
    view!!.findViewById<RecyclerView>(R.id.rvMake).clearOnScrollListeners()
    if (dynamic) {
      view!!.findViewById<RecyclerView>(R.id.rvMake).addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          // Skips NO_POSITION, when no row is fully visible, and unchanged positions; scrolling
          // from row 0 to row 3 sets firstItemPos to 3 and refreshes the label once.
          layoutMgr.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION && firstItemPos != it }
            ?.let {
              firstItemPos = it
              updateHeaderLabel()
            }
        }
      })
    }
  }

  override fun setHeaderLabel(textId: Int) {
    view!!.findViewById<TextView>(R.id.tvHeader).setText(textId)
  }

  override fun updateHeaderLabel() {
    adapter?.run {
      // Uses the first character of the item's value; a blank value or a missing adapter leaves
      // the label as it was. For example, "audi" gives "A" and "3 series" gives "#".
      val first = getItem(firstItemPos).value.takeIf { it.isNotBlank() }?.first() ?: return
      view!!.findViewById<TextView>(R.id.tvHeader).text =
        if (first.isDigit()) "#" else first.toString().uppercase(Locale.ROOT)
    }
  }

  override fun setItems(isFilter: Boolean, preValue: String, items: List<Item>) {
    // Case-insensitive match against the preselected value; the first match wins, and -1 means
    // none.
    val selectedPos = items.indexOfFirst { it.value.equals(preValue, true) }
    // Each call builds a fresh adapter and layout manager, replacing any previous list.
    adapter = SelectionAdapter(isFilter, selectedPos, items) {
      presenter.onItemClick(it)
    }
    layoutMgr = LinearLayoutManager(context)
    view!!.findViewById<RecyclerView>(R.id.rvMake).apply {
      adapter = this@SearchSelectionFragment.adapter
      layoutManager = layoutMgr
      // After 100 ms, scrolls so that the preselected row sits at the top with zero offset.
      if (selectedPos != -1) postDelayed({ layoutMgr.scrollToPositionWithOffset(selectedPos, 0) }, 100L)
    }
  }

  override fun returnResult(value: String, hasExtra: Boolean) {
    // If the fragment is detached, no result is set and nothing is finished.
    activity?.let {
      it.setResult(
        Activity.RESULT_OK,
        Intent().putExtra("value", value).putExtra("extra", hasExtra)
      )
      it.finish()
    }
  }
}

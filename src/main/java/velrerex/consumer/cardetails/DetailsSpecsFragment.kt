/*
 * Shows a collapsed, non-scrolling list of spec rows inside a parent screen and asks the parent
 * fragment to expand it. newInstance stores the sections map as a Serializable argument, so it
 * insists on a LinkedTreeMap; onViewCreated reads it back, merges every section into one flat map
 * and hands that to SpecsListAdapter. When there are more rows than fit collapsed, an overlay and
 * an expand button appear, and the button reports the multiline flag through Callbacks.
 */
package velrerex.consumer.cardetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.internal.LinkedTreeMap

import velrerex.consumer.R
import velrerex.consumer.base.ICarFragment
import velrerex.consumer.cardetails.specs.SpecsListAdapter
import velrerex.consumer.utility.DividerItemDecoration
import velrerex.consumer.utility.common.arg
import velrerex.utilities.toVisibility

import kotlinx.android.synthetic.main.fragment_details_specs.*

class DetailsSpecsFragment : ICarFragment() {

    companion object {
        private const val ARG_DATA = "data"
        private const val ARG_MULTILINE = "multiline"

        fun newInstance(isMultiline: Boolean, map: Map<String, Map<String, List<String>>>): DetailsSpecsFragment {
            return DetailsSpecsFragment().apply {
                arguments = Bundle().apply {
                    // The map is stored as Serializable, so it must keep a serializable type
                    check(map is LinkedTreeMap<*, *>) { "map must be an instance of LinkedTreeMap" }
                    putSerializable(ARG_DATA, map)
                    putBoolean(ARG_MULTILINE, isMultiline)
                }
            }
        }
    }

    interface Callbacks {
        fun onExpandSpecs(isMultiline: Boolean)
    }

    private var callbacks: Callbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_details_specs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? Callbacks)?.let { callbacks = it }
        val specsData = arg.getSerializable(ARG_DATA) as Map<String, Map<String, List<String>>>
        val isMultiline = arg.getBoolean(ARG_MULTILINE)
        // Section titles are dropped when flattening; a key present in two sections keeps the
        // value from the later one.
        val specs = LinkedTreeMap<String, List<String>>().apply { specsData.values.forEach { this.putAll(it) } }

        // With no specs at all, the overlay and button are hidden and the list is never set up.
        if (specs.isEmpty()) {
            overlayView.visibility = View.GONE
            expandButton.visibility = View.GONE
            return
        }

        recyclerView.apply {
            isNestedScrollingEnabled = false
            // Vertical scrolling is refused so the list does not scroll by itself inside the
            // enclosing screen.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = false
            }
            adapter = SpecsListAdapter(isMultiline, specs)
            addItemDecoration(DividerItemDecoration(context, 1, false))

            // Returning false leaves the touch unconsumed, and allowing ancestors to intercept
            // lets the outer container handle drags.
            setOnTouchListener { _, _ ->
                requestDisallowInterceptTouchEvent(false)
                false
            }
        }

        // For example, three rows show the button in multiline mode, where more than 2 is needed,
        // but not in single-line mode, where more than 4 is needed.
        val maxItem = if (isMultiline) 2 else 4
        val showButton = specs.size > maxItem
        overlayView.visibility = showButton.toVisibility()
        expandButton.visibility = showButton.toVisibility()

        if (showButton) {
            // callbacks is set only when the parent fragment implements Callbacks; otherwise a
            // click does nothing.
            expandButton.setOnClickListener {
                callbacks?.onExpandSpecs(isMultiline)
            }
        }
    }
}

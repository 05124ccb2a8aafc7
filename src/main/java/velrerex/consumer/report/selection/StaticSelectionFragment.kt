/*
 * Renders the selection list for its presenter. It hides the top bar and header of the shared
 * search-selection layout, wires the cancel button, then calls presenter.init, which pushes a
 * title and items back through setTitle and setItems. Item taps go to the presenter, which answers
 * with returnResult, and that sets RESULT_OK on the host activity and finishes it.
 */
package velrerex.consumer.report.selection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.search.selection.Item
import velrerex.consumer.search.selection.SelectionAdapter
import kotlinx.android.synthetic.main.fragment_search_selection.*

class StaticSelectionFragment :
    BaseFragment<StaticSelectionPresenter>(),
    StaticSelectionPresenter.View {

    companion object {
        /**
         * The arguments reuse the activity's extra keys, so the type and preset value travel under
         * the same names as in the launch intent.
         */
        fun newInstance(selType: Int, preValue: String): StaticSelectionFragment =
            StaticSelectionFragment().apply {
                arguments = Bundle().apply {
                    putInt(StaticSelectionActivity.EXTRA_SELECTION_TYPE, selType)
                    putString(StaticSelectionActivity.EXTRA_PRE_VALUE, preValue)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lyTop.visibility = View.INVISIBLE
        tvHeader.visibility = View.GONE
        btnCancel.setOnClickListener { presenter.onCancelClick() }
        presenter.init()
    }


    override fun setTitle(titleResId: Int) {
        tvChooseTitle.setText(titleResId)
    }


    override fun setItems(preValue: String, items: List<Item>) {
        // preIndex is -1 when no item equals preValue, and then no scroll is scheduled; with items
        // A, B, C and preValue B it is 1.
        val preIndex = items.indexOfFirst { it.value == preValue }
        rvMake.adapter = SelectionAdapter(false, preIndex, items) {
            presenter.onItemClick(it)
        }
        val manager = LinearLayoutManager(context)
        rvMake.layoutManager = manager
        if (preIndex != -1) {
            // The 100 ms delay gives the list time to lay out first, and offset 0 puts the preset
            // row at the top.
            rvMake.postDelayed({
                manager.scrollToPositionWithOffset(preIndex, 0)
            }, 100)
        }
    }

    override fun returnResult(value: String) {
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().putExtra(StaticSelectionActivity.DATA_SELECTED_VALUE, value))
            finish()
        }
    }
}

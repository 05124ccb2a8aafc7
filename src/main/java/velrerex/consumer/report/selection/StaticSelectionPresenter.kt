/*
 * Picks the title and string-array resource for the selection type, maps each string to an Item
 * and hands them, with the preset value, to the view. A tap returns that item's value, and cancel
 * asks the view to exit.
 */
package velrerex.consumer.report.selection

import velrerex.consumer.R
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.search.selection.Item

class StaticSelectionPresenter(view: View, private val selType: Int, private val preValue: String) :
    BasePresenter<StaticSelectionPresenter.View>(view) {


    override fun init() {
        view?.run {
            // A type other than the two constants, such as the -1 default, sets no title and no
            // items.
            when (selType) {
                StaticSelectionActivity.TYPE_LOCATION -> {
                    setTitle(R.string.report_label_location_selection_title)
                    this.setItems(
                        preValue,
                        loadStringArray(R.array.report_locations).map { Item(value = it) })
                }
                StaticSelectionActivity.TYPE_REASON -> {
                    setTitle(R.string.report_label_reason_selection_title)
                    this.setItems(
                        preValue,
                        loadStringArray(R.array.report_reasons).map { Item(value = it) })
                }
            }
        }
    }

    fun onItemClick(item: Item) {
        view?.run {
            returnResult(item.value)
        }
    }

    fun onCancelClick() {
        view?.exit()
    }

    interface View : BasePresenter.View {
        fun setTitle(titleResId: Int)
        fun setItems(preValue: String, items: List<Item>)
        fun returnResult(value: String)
    }
}

/*
 * Lists body colours for the filter screen with its own row layout, keeping every colour in place,
 * so a change of selection only needs the old and new rows redrawn.
 */
package velrerex.consumer.search.filter.adapter

import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.search.main.adapter.BodyColorAdapter

class FilterBodyColorAdapter(
    colorList: List<ColorInfo>,
    click: (BodyColorAdapter.ItemRow) -> Unit
) : BodyColorAdapter(colorList, click) {

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BodyColorHolder {
        return BodyColorHolder(
            viewGroup.flt(
                R.layout.row_filter_color
            )
        )
    }

    override fun updateSelectedUi(
        prevBodyColor: BodyColorAdapter.ItemRow,
        currBodyColor: BodyColorAdapter.ItemRow
    ) {
        // Rebinding both rows moves the tick, because bind shows it only where the row's index
        // equals the selected index.
        notifyItemChanged(currBodyColor.index)
        notifyItemChanged(prevBodyColor.index)
    }
}

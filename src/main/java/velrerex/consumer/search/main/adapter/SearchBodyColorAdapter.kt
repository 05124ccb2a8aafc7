/*
 * Shows rows from displayRow instead of the full list, and on each selection change puts the
 * previous row back and takes the new one out, notifying the list of one insert and one remove.
 */
package velrerex.consumer.search.main.adapter

import velrerex.consumer.data.privateseller.info.ColorInfo

// Lists every colour except the selected one, which starts as the first (All)
class SearchBodyColorAdapter(
    colorList: List<ColorInfo>,
    click: (BodyColorAdapter.ItemRow) -> Unit
) : BodyColorAdapter(colorList, click) {

    private var displayRow = colorRow.drop(1).toMutableList()

    override fun getBodyColor(position: Int): ItemRow {
        return displayRow[position]
    }

    override fun getItemCount(): Int {
        return displayRow.size
    }

    override fun updateSelectedUi(
        prevBodyColor: ItemRow,
        currBodyColor: ItemRow
    ) {
        // Inserting first makes displayRow equal the full list, so removing at the new row's own
        // index is correct: with row 0 selected, [r1,r2,r3,r4] becomes [r0,r1,r2,r3,r4] and
        // selecting r3 leaves [r0,r1,r2,r4].
        displayRow.add(prevBodyColor.index, prevBodyColor)
        displayRow.removeAt(currBodyColor.index)
        notifyItemInserted(prevBodyColor.index)
        notifyItemRemoved(currBodyColor.index)
    }

}

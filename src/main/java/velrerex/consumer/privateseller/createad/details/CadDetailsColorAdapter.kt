/*
 * Lists body colours and leaves the selected one out of the visible list. rowList keeps every
 * colour with its original index, and displayList is the shown, editable copy. A tap reports only
 * the row's original index and ColorInfo through select; the selection changes only when the
 * caller then calls setSelectedItem.
 */
package velrerex.consumer.privateseller.createad.details

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.utility.icar.setBodyColorDrawable
import velrerex.utilities.ui.BaseAdapter

class CadDetailsColorAdapter(colorList: List<ColorInfo>, private val select: (index: Int, info: ColorInfo) -> Unit)
    : BaseAdapter<CadDetailsColorAdapter.ColorHolder>() {

    private val rowList: List<ColorRow>
    private val displayList: MutableList<ColorRow>
    /**
     * -1 means nothing is selected. Any other value is an index into rowList.
     */
    private var selectedIndex: Int = -1

    init {
        rowList = colorList.mapIndexed { index: Int, info: ColorInfo -> ColorRow(index, info) }
        displayList = ArrayList(rowList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        return ColorHolder(parent flt R.layout.row_cad_details_color)
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) { holder.bind(displayList[position]) }

    override fun getItemCount(): Int = displayList.size

    /**
     * Returns early when the index is unchanged, so the same row is never removed twice.
     */
    fun setSelectedItem(index: Int) {
        val prevIndex = selectedIndex
        if (prevIndex == index) return

        selectedIndex = index
        updateSelectedUi(prevIndex, index)
    }

    /**
     * Reinsertion must come first. With A,B,C,D and C (2) selected, the list shows A,B,D.
     * Selecting 0 reinserts C at 2, giving A,B,C,D, then removes index 0, giving B,C,D. Only the
     * restored full list lines positions up with original indices again.
     */
    private fun updateSelectedUi(prevIndex: Int, currIndex: Int) {
        if (prevIndex != -1) {
            val prevColor = rowList[prevIndex]
            displayList.add(prevIndex, prevColor)
            notifyItemInserted(prevIndex)
        }
        if (currIndex != -1) {
            displayList.removeAt(currIndex)
            notifyItemRemoved(currIndex)
        }
    }

    inner class ColorHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivThumbnail: ImageView = view.findViewById(R.id.ivThumbnail)
        private val tvColorName: TextView = view.findViewById(R.id.tvColorName)
        private lateinit var row: ColorRow

        init {
            val clickLayout = view.findViewById<LinearLayout>(R.id.clickLayout)
            clickLayout.setOnClickListener {
                // Taps on a row whose index equals selectedIndex are ignored.
                if (selectedIndex != row.index) select(row.index, row.info)
            }
        }

        /**
         * Keeps the row so the click listener set in init reports its original index, not its
         * position in the adapter.
         */
        fun bind(row: ColorRow) {
            this.row = row
            ivThumbnail.setBodyColorDrawable(row.info.hex)
            tvColorName.text = row.info.name
        }
    }
}

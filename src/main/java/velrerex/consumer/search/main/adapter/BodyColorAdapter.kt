/*
 * Base adapter for choosing a body colour: wraps each ColorInfo with its position as an ItemRow,
 * binds each row as either the "all" image and label or a colour swatch with its name, and tracks
 * one selected row. A row click sets selectedBodyColor, whose setter hands the old and new rows to
 * the subclass's updateSelectedUi, and then the click callback runs. Subclasses decide how the
 * list reacts and may override getBodyColor and getItemCount to show a different set of rows.
 */
package velrerex.consumer.search.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.privateseller.info.ColorInfo
import velrerex.consumer.utility.icar.setBodyColorDrawable
import velrerex.utilities.setImageResCompat
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

abstract class BodyColorAdapter(
    colorList: List<ColorInfo>,
    private val click: (ItemRow) -> Unit
) : BaseAdapter<BodyColorAdapter.BodyColorHolder>() {

    val colorRow: List<ItemRow>

    init {
        // Each row's index is its position in the full list and serves as its identity for
        // selection.
        colorRow = colorList.mapIndexed { index, colorInfo -> ItemRow(colorInfo, index) }
    }

    /**
     * Starts on the first colour, so an empty colorList makes construction throw.
     */
    var selectedBodyColor: ItemRow = colorRow[0]
        set(value) {
            // Assigning a row with the same index does nothing; going from index 0 to 3 calls
            // updateSelectedUi(row 0, row 3).
            if (field.index != value.index) {
                val prev = field
                field = value
                updateSelectedUi(prev, field)
            }
        }

    class ItemRow(val colorInfo: ColorInfo, val index: Int) {

        val colorName get() = colorInfo.name

        /**
         * Rows compare equal by colour alone, ignoring index.
         */
        override fun equals(other: Any?): Boolean {
            return colorInfo == (other as ItemRow?)?.colorInfo
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BodyColorHolder {
        return BodyColorHolder(
            viewGroup.flt(
                R.layout.row_search_color
            )
        )
    }

    override fun onBindViewHolder(
        bodyColorHolder: BodyColorHolder,
        position: Int
    ) {
        bodyColorHolder.bind(getBodyColor(position))
    }

    inner class BodyColorHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var item: ItemRow
        private val ivThumbnail = view.findViewById<ImageView>(R.id.ivThumbnail)
        private val tvColorName = view.findViewById<TextView>(R.id.tvColorName)
        private val ivSelected = view.findViewById<ImageView>(R.id.ivSelected)

        fun bind(itemRow: ItemRow) {
            item = itemRow
            itemRow.colorInfo.let {
                if (it == ColorInfo.ALL) {
                    ivThumbnail.setImageResCompat(R.drawable.img_search_body_colour_all)
                    tvColorName.setText(R.string.search_label_color_all)
                } else {
                    ivThumbnail.setBodyColorDrawable(it.hex)
                    tvColorName.text = it.name
                }
            }
            // The selected marker may be absent from the layout, hence the safe call.
            ivSelected?.run {
                visibility = (itemRow.index == selectedBodyColor.index).toVisibility()
            }
        }

        init {
            view.setOnClickListener {
                // Tapping the already selected row neither changes the selection nor calls click;
                // item is set by bind before the row can be tapped.
                if (selectedBodyColor.index != item.index) {
                    selectedBodyColor = item
                    click(item)
                }
            }
        }
    }

    /**
     * Maps a position straight to the full list; subclasses showing fewer rows override this
     * together with getItemCount.
     */
    protected open fun getBodyColor(position: Int): ItemRow {
        return colorRow[position]
    }

    override fun getItemCount(): Int {
        return colorRow.size
    }

    /**
     * Returns to the first row; if it is already selected nothing updates.
     */
    fun reset() {
        selectedBodyColor = colorRow[0]
    }

    protected abstract fun updateSelectedUi(
        prevBodyColor: ItemRow,
        currBodyColor: ItemRow
    )
}

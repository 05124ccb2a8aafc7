/*
 * Lists selectable string values under a header row and reports the tapped value through
 * itemClick. Row 0 is always the header and every later row is a value; getItemViewType, the
 * prefix setter and the diff callback all rely on this. Changing prefix rebinds only the value
 * rows, which draw the prefix in a styled span before each value. updateList rebuilds the rows and
 * applies a DiffUtil diff keyed on the value text.
 */
package velrerex.consumer.privateseller.createad.selection

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

private const val TYPE_HEADER = 1
private const val TYPE_ITEM = 0

class CadSelectionAdapter(
        private val headerLabel: String,
        prefix: String = "",
        valueList: List<String>,
        private val itemClick: (String) -> Unit
) : BaseAdapter<RecyclerView.ViewHolder>() {

    var prefix: String = prefix
        set(value) {
            // Returning early on an unchanged prefix avoids rebinding every value row for nothing.
            if (field == value) return
            field = value
            // Starts at 1 to skip the header; with three values rowList has four rows, so rows 1
            // to 3 are rebound.
            notifyItemRangeChanged(1, rowList.size - 1)
        }

    /**
     * Declared after prefix, but it reads only headerLabel, a constructor property, so the label
     * is already set when genItemRowList runs.
     */
    private var rowList = genItemRowList(valueList)

    // The first row is always the header label, followed by one row per value
    private fun genItemRowList(valueList: List<String>): List<ItemRow> {
        val rowList = mutableListOf(ItemRow(headerLabel)).apply {
            addAll(valueList.map { ItemRow(it) })
        }
        return rowList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                TYPE_HEADER -> HeaderViewHolder(parent.flt(R.layout.row_cad_selection_header))
                else -> ItemViewHolder(parent.flt(R.layout.row_cad_selection_item))
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(rowList[position])
            is ItemViewHolder -> holder.bind(rowList[position])
        }
    }

    override fun getItemCount() = rowList.size

    fun updateList(newValueList: List<String>) {
        val newRowList = genItemRowList(newValueList)
        // The diff uses the old rows before rowList is swapped and is dispatched after it, so that
        // binding during dispatch sees the new rows.
        val diffResult = DiffUtil.calculateDiff(RowDiffCallback(rowList, newRowList))
        this.rowList = newRowList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int) =
            if (position == 0) TYPE_HEADER else TYPE_ITEM

    class ItemRow(val value: String)

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView = view.findViewById(R.id.textView)

        fun bind(itemRow: ItemRow) {
            textView.text = itemRow.value
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var item: ItemRow
        private val textView: TextView = view.findViewById(R.id.textView)

        init {
            textView.setOnClickListener {
                // Passes the bare value, never the prefixed label, and reads item at tap time so
                // that it reflects the last bind.
                itemClick.invoke(item.value)
            }
        }

        fun bind(itemRow: ItemRow) {
            item = itemRow

            // A whitespace-only prefix counts as blank and shows the value alone. With prefix 2020
            // and value Civic, the label is 2020 Civic, styled Md16Dark on the first four
            // characters only.
            val label = if (prefix.isBlank()) {
                itemRow.value
            } else {
                SpannableStringBuilder(prefix).apply {
                    setSpan(
                            TextAppearanceSpan(textView.context, R.style.Md16Dark),
                            0,
                            prefix.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    append(" ").append(itemRow.value)
                }
            }

            textView.text = label
        }
    }

    private class RowDiffCallback(
            private val oldList: List<ItemRow>,
            private val newList: List<ItemRow>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                if (oldItemPosition == 0 && newItemPosition == 0 )
                    true
                else
                    oldList[oldItemPosition].value == newList[newItemPosition].value

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
    }
}

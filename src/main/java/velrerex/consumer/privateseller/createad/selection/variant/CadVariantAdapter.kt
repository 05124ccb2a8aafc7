/*
 * Lists vehicle variants under a fixed header row and tracks one radio-style selection. Adapter
 * position 0 is the header, so item i sits at position i + 1. A row click updates selectedIndex,
 * refreshes the old and new rows through the TAG_SELECTED payload, and reports the item index to
 * the click callback.
 */
package velrerex.consumer.privateseller.createad.selection.variant

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

/**
 * click receives an index into itemList, not an adapter position.
 */
class CadVariantAdapter(private val itemList: List<CadVariantInfoItem>, private val click: (Int) -> Unit) : BaseAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds an adapter position, header included; it stays NO_POSITION until the first click, so
     * no row starts checked.
     */
    var selectedIndex: Int = RecyclerView.NO_POSITION
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(parent.flt(R.layout.row_cad_selection_header))
            else -> ItemViewHolder(parent.flt(R.layout.row_cad_variant_item))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(itemList[position - 1])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A TAG_SELECTED payload only toggles the radio button and avoids a full rebind of the
        // row's texts.
        if (payloads.contains(TAG_SELECTED)) {
            when (holder) {
                is ItemViewHolder -> holder.setSelected(position == selectedIndex)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * One extra row for the header, so an empty list still shows it.
     */
    override fun getItemCount() = itemList.size + 1
    override fun getItemViewType(position: Int) =
        when (position) {
            0 -> TYPE_HEADER
            else -> TYPE_ITEM
        }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView = view.findViewById(R.id.textView)

        init {
            textView.setText(R.string.create_ad_label_variant_header)
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val clickLayout: ConstraintLayout = view.findViewById(R.id.clickLayout)
        private val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        private val tvVariantName: TextView = view.findViewById(R.id.tvVariantName)
        private val tvInfo: TextView = view.findViewById(R.id.tvInfo)
        private val tvTagInfo1: TextView = view.findViewById(R.id.tvTagInfo1)
        private val tvTagInfo2: TextView = view.findViewById(R.id.tvTagInfo2)

        private var item: CadVariantInfoItem? = null

        init {
            clickLayout.setOnClickListener {
                val pos = adapterPosition
                // Tapping the already selected row does nothing, so the callback fires only on a
                // change.
                if (pos != selectedIndex) {
                    val oldSelectedIndex = selectedIndex
                    selectedIndex = pos
                    // Example: with row 2 selected, tapping row 4 unchecks row 2, checks row 4,
                    // then calls click(3).
                    notifyItemChanged(oldSelectedIndex, TAG_SELECTED)
                    notifyItemChanged(selectedIndex, TAG_SELECTED)
                    // Adapter positions include the header row
                    click(selectedIndex - 1)
                }
            }
        }

        fun bind(item: CadVariantInfoItem) {
            this.item = item

            tvVariantName.text = item.variantName

            val tagList = item.tagList
            // At most two tags are shown; any further entries are ignored.
            if (tagList.isNotEmpty()) {
                tvTagInfo1.visibility = View.VISIBLE
                tvTagInfo1.text = tagList[0]

                if (tagList.size > 1) {
                    tvTagInfo2.visibility = View.VISIBLE
                    tvTagInfo2.text = tagList[1]
                } else {
                    tvTagInfo2.visibility = View.GONE
                }
            } else {
                tvTagInfo1.visibility = View.GONE
                tvTagInfo2.visibility = View.GONE
            }

            if (item.infoList.isNotEmpty()) {
                tvInfo.visibility = View.VISIBLE
                // Example: infoList [A, B, C] becomes "● A   ● B"; only the first two entries
                // appear.
                tvInfo.text = item.infoList.take(2).joinToString(separator = "   ● ", prefix = "● ")
            } else {
                tvInfo.visibility = View.GONE
            }

            // Restores the checked state when a recycled holder is bound to a new position.
            setSelected(selectedIndex == adapterPosition)
        }

        fun setSelected(selected: Boolean) {
            radioButton.isChecked = selected
        }
    }
}

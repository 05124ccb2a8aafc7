/*
 * Shows the labels from the sort_label string array as single-choice rows in a RecyclerView and
 * tracks which row is selected. The selected position is one adapter field that every holder reads
 * when binding and writes when clicked. A click stores the new position, redraws the old and new
 * rows, and then passes both positions to the callback given at construction.
 */
package velrerex.consumer.searchresult.sort

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

/**
 * Locator : velrerex.consumer.searchresult.sort
 * ClassName : SortOptionsAdapter
 */

internal class SortOptionsAdapter(context: Context, private var selectedPos: Int, private val click: (old: Int, new: Int) -> Unit):BaseAdapter<SortOptionsAdapter.ItemViewHolder>(){

    /**
     * There is one row per array entry, in array order, so a row's position is the index that
     * selectedPos and the callback use.
     */
    private val rows = context.resources.getStringArray(R.array.sort_label).map {
        Row(it)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder{
        // Each holder's view comes from R.layout.row_sort_options through flt.
        return ItemViewHolder(parent.flt(R.layout.row_sort_options))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int){
        holder.bind(rows[position])
    }

    override fun getItemCount() = rows.size

    inner class ItemViewHolder(view: View):RecyclerView.ViewHolder(view){
        private val sortLayout:LinearLayout = view.findViewById(R.id.sortLayout)
        private val sortTextView:TextView = view.findViewById(R.id.sortTextView)
        private val sortRadioButton:RadioButton = view.findViewById(R.id.sortRadioButton)
        init {
            sortLayout.setOnClickListener{
                // The old position is kept before it is overwritten so that both rows can be
                // rebound, which unchecks one and checks the other. Tapping the selected row again
                // still calls the callback, with old equal to new.
                val old = selectedPos
                selectedPos = adapterPosition
                notifyItemChanged(old)
                notifyItemChanged(selectedPos)
                click(old, selectedPos)
            }
        }

        fun bind(row:Row){
            // Selection is decided by position alone, so a rebind after a click picks up the new
            // selectedPos.
            val isSelected = adapterPosition == selectedPos
            sortTextView.text = row.label
            sortRadioButton.isChecked = isSelected
            // The selected row gets the Bl14Dark style and all others get Rg14BodyText.
            TextViewCompat.setTextAppearance(sortTextView, if (isSelected) R.style.Bl14Dark else R.style.Rg14BodyText)
            sortTextView.isSelected = isSelected
        }
    }
}

/*
 * Renders one text row per PItem, showing its value, for a comparison property column. updateData
 * replaces the list and refreshes every row. Each row has a trailing space that shows only at the
 * last position, and its width comes from balanceSpace when that is positive.
 */
package velrerex.consumer.compare.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.compare.PItem
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

internal class ComparePropAdapter(
        private val balanceSpace: Int
) : BaseAdapter<ComparePropAdapter.PropHolder>() {

    private var rows = listOf<PItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropHolder {
        return PropHolder(flt(parent, R.layout.row_compare_property))
    }

    override fun onBindViewHolder(holder: PropHolder, position: Int) {
        holder.bind(rows[position])
    }

    override fun getItemCount() = rows.size

    fun updateData(data: List<PItem>) {
        rows = data
        notifyDataSetChanged()
    }

    inner class PropHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView = view.findViewById<TextView>(R.id.textView)
        private val space = view.findViewById<Space>(R.id.space).also {
            if (balanceSpace > 0) it.layoutParams.width = balanceSpace
        }

        fun bind(item: PItem) {
            textView.text = item.value
            // Worked out again on each bind; because updateData refreshes every row, the row that
            // used to be last is rebound and hides its space when the list grows.
            val last = adapterPosition == itemCount - 1
            space.visibility = last.toVisibility()
        }

    }

}

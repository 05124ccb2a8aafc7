/*
 * Shows insight rows, each with a title, a description and a count, from a list that can be
 * replaced as a whole. setInsightItemsList swaps the list and redraws every row.
 */
package velrerex.consumer.privateseller.myad.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

class AdInsightsAdapter(
        private var itemList: List<InsightItem>
) : BaseAdapter<AdInsightsAdapter.InsightViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsightViewHolder {
        return InsightViewHolder(parent.flt(R.layout.row_my_ad_insights))
    }

    override fun onBindViewHolder(holder: InsightViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount() = itemList.size

    fun setInsightItemsList(list: List<InsightItem>) {
        itemList = list
        // There is no diffing, so replacing the list redraws all rows.
        notifyDataSetChanged()
    }

    class InsightViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        private val descTextView: TextView = view.findViewById(R.id.descTextView)
        private val counterTextView: TextView = view.findViewById(R.id.counterTextView)

        fun bind(item: InsightItem) {
            titleTextView.setText(item.labelResId)
            descTextView.setText(item.descResId)
            // Zero or negative counts show "-": 0 views gives "-", and 12 gives "12".
            counterTextView.text = if (item.count > 0) item.count.toString() else "-"
        }
    }

}

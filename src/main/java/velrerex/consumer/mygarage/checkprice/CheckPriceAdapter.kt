/*
 * Lists strings for the user to pick from, each paired with its position in the original list.
 * Because of that pairing, a click reports the unfiltered index even when a search has narrowed
 * the list. filter runs the Filter, and its results replace filteredList through updateList. When
 * nothing matches, five blank, unclickable rows are shown.
 */
package velrerex.consumer.mygarage.checkprice

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

class CheckPriceAdapter(_itemList: List<String>, private val callback: Callback): BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * Built once in init and never changed, so every filter pass starts from the full list.
     */
    private val itemList: List<Pair<Int, String>>
    private var filteredList: List<Pair<Int, String>>

    init {
        itemList = _itemList.mapIndexed { index, s -> Pair(index, s) }
        filteredList = itemList
    }

    interface Callback {
        fun onItemClick(item: Pair<Int, String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_cad_selection_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty-list placeholder rows are cleared here, so they show no text and hold no item.
        if (holder is ItemViewHolder && filteredList.isNotEmpty()) {
            holder.bind(filteredList[position])
        } else if (holder is ItemViewHolder) {
            holder.clear()
        }
    }

    // An empty list still reports five rows, which are shown blank
    override fun getItemCount(): Int {
        return if (filteredList.isEmpty()) 5 else filteredList.size
    }

    fun updateList(list: List<Pair<Int, String>>) {
        filteredList = list
        notifyDataSetChanged()
    }

    fun filter(text: String) {
        listFilter.filter(text)
    }

    private val listFilter = object: Filter() {
        // Filter runs this off the main thread; it reads only itemList, which is fixed after init.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            return FilterResults().apply {
                // An empty query restores every item; otherwise the trimmed query is matched as a
                // case-insensitive substring, so "  cam" matches (0, "Camry").
                values = if (constraint.isEmpty()) {
                    itemList
                } else {
                    val query = constraint.toString().trim()
                    val filteredList = itemList.filter {
                        it.second.contains(query, true)
                    }
                    filteredList
                }
            }
        }

        // Runs on the main thread; each element is cast back to an index-value pair before
        // replacing filteredList.
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            (results.values as? List<*>)?.let { list ->
                updateList(list.map { it as Pair<Int, String> })
            }
        }
    }

    /**
     * Clicks on the text report the bound item; rows cleared as placeholders hold null, so their
     * clicks do nothing.
     */
    inner class ItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val textView: TextView = view.findViewById(R.id.textView)

        private var item: Pair<Int, String>? = null

        init {
            view.findViewById<TextView>(R.id.textView).setOnClickListener {
                item?.let {
                    callback.onItemClick(it)
                }
            }
        }

        fun bind(item: Pair<Int, String>) {
            this.item = item
            textView.text = item.second
        }

        fun clear() {
            this.item = null
            textView.text = ""
        }
    }
}

/*
 * Shows a fixed list of keyword strings as rows and reports the tapped keyword through onClick.
 * Each holder keeps the string it was last bound to, so its one click listener always reports the
 * current row's keyword.
 */
package velrerex.consumer.news.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R

class RecentSearchAdapter(
        private val keywordList: List<String>,
        private val onClick: (String) -> Unit
) : RecyclerView.Adapter<RecentSearchAdapter.ItemViewHolder>() {
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        return ItemViewHolder(inflater.inflate(R.layout.row_news_recent_search, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(keywordList[position])
    }

    override fun getItemCount(): Int {
        return keywordList.size
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView = view.findViewById(R.id.textView)

        private var query: String = ""

        init {
            // Registered once per holder; it reads query at click time, so a recycled holder
            // reports whatever bind last set.
            textView.setOnClickListener { onClick.invoke(query) }
        }

        fun bind(query: String) {
            this.query = query
            this.textView.text = query
        }
    }
}

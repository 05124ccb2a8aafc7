/*
 * Shows a fixed list of keyword strings as buttons in a RecyclerView and passes a tapped button's
 * keyword to the click function. Each holder sets its listener once, at creation. onBindViewHolder
 * stores the keyword for the current position, and the listener reads it at tap time.
 */
package velrerex.consumer.searchresult.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.utilities.ui.BaseAdapter

class KeywordSuggestionAdapter(private val keywordList: List<String>, private val click: (String) -> Unit) :
    BaseAdapter<KeywordSuggestionAdapter.ItemViewHolder>() {
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val keywordButton: Button = itemView.findViewById(R.id.keywordButton)
        /**
         * This is reassigned on every bind, so a recycled holder reports the keyword it last
         * showed.
         */
        private lateinit var keyword: String
        fun bind(tag: String) {
            keyword = tag
            keywordButton.text = tag
        }

        init {
            keywordButton.setOnClickListener { click.invoke(keyword) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_search_result_suggestion))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(keywordList[position])
    }

    override fun getItemCount(): Int {
        return keywordList.size
    }
}

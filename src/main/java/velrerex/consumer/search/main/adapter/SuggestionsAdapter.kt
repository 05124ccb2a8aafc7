/*
 * Shows search suggestion texts and reports the tapped one through click. updateList replaces the
 * whole list and redraws every row. Each holder sets its click listener once and remembers the
 * suggestion it was last bound to, so a tap passes the suggestion currently shown in that row.
 */
package velrerex.consumer.search.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.search.info.SuggestionInfo
import velrerex.utilities.ui.BaseAdapter

class SuggestionsAdapter(
    private val click: (SuggestionInfo) -> Unit
) : BaseAdapter<SuggestionsAdapter.ViewHolder>() {

    /**
     * Empty until updateList is first called, so the list shows no rows.
     */
    private var suggestionList = listOf<SuggestionInfo>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent.flt(R.layout.row_search_suggestion))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(suggestionList[position])
    }

    override fun getItemCount(): Int {
        return suggestionList.size;
    }

    fun updateList(list: List<SuggestionInfo>) {
        suggestionList = list
        // Every row is rebound since no difference between old and new lists is computed.
        notifyDataSetChanged()
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val clickLayout = view.findViewById<LinearLayout>(R.id.clickLayout)
        private val suggestTextView = view.findViewById<TextView>(R.id.suggestTextView)
        private lateinit var info: SuggestionInfo

        init {
            // The listener reads info at tap time, and bind always sets it before a row is
            // displayed.
            clickLayout.setOnClickListener { click(info) }
        }

        fun bind(info: SuggestionInfo) {
            this.info = info
            suggestTextView.text = info.text
        }
    }
}

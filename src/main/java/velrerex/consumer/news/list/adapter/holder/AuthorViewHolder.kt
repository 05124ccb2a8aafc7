/*
 * Shows an editor's about line, built from a format string filled with the editor's name, and the
 * editor's description unchanged.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.news.info.EditorInfo
import velrerex.utilities.context

class AuthorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val authorAboutTextView: TextView = view.findViewById(R.id.authorAboutTextView)
    private val authorDescTextView: TextView = view.findViewById(R.id.authorDescTextView)

    fun bind(author: EditorInfo) {
        // The name is the only format argument passed to the string resource.
        authorAboutTextView.text = context.getString(R.string.news_label_format_about_author, author.name)
        authorDescTextView.text = author.desc
    }
}

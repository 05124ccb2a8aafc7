/*
 * Holds a section heading row in the news list. bind only sets its text from a string resource ID,
 * and the row has no click handling.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R

internal class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val textView = view.findViewById<TextView>(R.id.textView)

    fun bind(@StringRes titleResId: Int) {
        textView.setText(titleResId)
    }
}

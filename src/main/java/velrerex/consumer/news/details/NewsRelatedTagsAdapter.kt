/*
 * Shows a list of tags as tappable text rows and reports the tapped tag, with its adapter
 * position, to the caller's click callback. Each holder remembers the tag it was last bound to, so
 * the listener it sets once at creation can hand that tag back.
 */
package velrerex.consumer.news.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import velrerex.consumer.R
import velrerex.consumer.data.news.info.TagInfo
import velrerex.utilities.ui.BaseAdapter

class NewsRelatedTagsAdapter(private val tagList: List<TagInfo>,
                             private val click: (Int, TagInfo) -> Unit) :
    BaseAdapter<NewsRelatedTagsAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.flt(R.layout.row_news_related_tag))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tagList[position])
    }

    override fun getItemCount(): Int = tagList.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Last bound tag; while it is null, taps are ignored.
         */
        private var tag: TagInfo? = null
        private val tagTextView: TextView = view.findViewById(R.id.tagTextView)

        init {
            tagTextView.setOnClickListener {
                // adapterPosition is read at tap time, so it follows the holder's current place
                // and can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                tag?.let { click(adapterPosition, it) }
            }
        }

        fun bind(tag: TagInfo) {
            this.tag = tag
            tagTextView.text = tag.name
        }
    }
}

/*
 * Base holder for news rows: looks up the shared child views once, sends taps on the whole row to
 * callback.onNewsClick with the last bound item, and sets the HTML-rendered title in bind, which
 * subclasses must call.
 */
package velrerex.consumer.news.list.adapter.holder

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter

abstract class NewsViewHolder(view: View, callback: NewsAdapter.Callback) : RecyclerView.ViewHolder(view) {

    protected val constraintLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout)
    protected val imageView: ImageView = view.findViewById(R.id.imageView)
    /**
     * Nullable views may be absent from a given row layout, so subclasses use safe calls; the
     * non-null ones must exist in every layout.
     */
    protected val tagTextView: TextView? = view.findViewById(R.id.tagTextView)
    protected val authorTextView: TextView? = view.findViewById(R.id.authorTextView)
    protected val separatorView: View? = view.findViewById(R.id.separatorView)
    protected val timestampTextView: TextView = view.findViewById(R.id.timestampTextView)
    protected val infoTextView: TextView? = view.findViewById(R.id.infoTextView)
    private val titleTextView: TextView = view.findViewById(R.id.titleTextView)

    protected lateinit var info: NewsItemInfo

    init {
        // A tap before the first bind would read the uninitialized info and throw.
        constraintLayout.setOnClickListener {
            callback.onNewsClick(info)
        }
    }

    open fun bind(info: NewsItemInfo) {
        this.info = info

        titleTextView.text = Html.fromHtml(info.title)
    }
}

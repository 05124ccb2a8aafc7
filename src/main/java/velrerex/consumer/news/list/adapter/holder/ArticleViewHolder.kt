/*
 * Binds an article row on top of NewsViewHolder, adding its category tag, image and either author
 * plus time or time alone, chosen by showAuthor at construction; callers must use bindInfo, since
 * plain bind is rejected.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.prettyNewsTime
import velrerex.utilities.context

class ArticleViewHolder(
        view: View,
        private val showAuthor: Boolean = true,
        callback: NewsAdapter.Callback
) : NewsViewHolder(view, callback) {

    /**
     * Hiding happens once per holder, since showAuthor cannot change after construction.
     */
    init {
        if (!showAuthor) {
            timestampTextView.visibility = View.GONE
            separatorView?.visibility = View.GONE
        }
    }

    fun bindInfo(info: NewsArticleItemInfo, newsTag: String? = null) {

        // Stores info for the click listener and sets the title.
        super.bind(info)

        tagTextView?.assignTag(info.getCategoryTag(newsTag))
        imageView.loadImage(info.imageUrl)

        // Without the author, the time is shown in the author slot
        val timeText = context.prettyNewsTime(info.changed)
        if (showAuthor) {
            authorTextView?.text = info.editor.name
            timestampTextView.text = timeText
        } else {
            authorTextView?.text = timeText
        }
    }

    /**
     * Throws so that no path skips the tag, image and time that only bindInfo sets.
     */
    override fun bind(info: NewsItemInfo) {
        throw UnsupportedOperationException("Don't call bind() directly, call bindInfo()")
    }
}

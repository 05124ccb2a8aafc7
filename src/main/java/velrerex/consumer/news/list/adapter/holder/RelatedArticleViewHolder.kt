/*
 * Binds a related-article row. After the base holder's shared binding, it fills the category tag,
 * thumbnail and editor name. It also writes the formatted creation time into the timestamp view,
 * which the photo and video holders hide instead.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View

import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.RelatedNewsItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.prettyNewsTime
import velrerex.utilities.context

internal class RelatedArticleViewHolder(
    view: View,
    callback: NewsAdapter.Callback
) : NewsViewHolder(view, callback) {
    override fun bind(info: NewsItemInfo) {
        val info = info as RelatedNewsItemInfo
        super.bind(info)
        tagTextView?.assignTag(info.categoryTag)
        imageView.loadImage(info.thumbUrl)
        authorTextView?.text = info.editor.name
        timestampTextView.text = context.prettyNewsTime(info.created)
    }
}

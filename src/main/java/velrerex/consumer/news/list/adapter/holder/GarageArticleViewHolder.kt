/*
 * Binds an article row with image, editor name and a time built from the creation time rather than
 * the last change.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.prettyNewsTime
import velrerex.utilities.context

class GarageArticleViewHolder(
        view: View,
        callback: NewsAdapter.Callback
) : NewsViewHolder(view, callback) {

    override fun bind(info: NewsItemInfo) {

        // Smart-casts info for the lines below; any other NewsItemInfo type throws
        // ClassCastException here.
        info as NewsArticleItemInfo

        super.bind(info)

        imageView.loadImage(info.imageUrl)
        authorTextView?.text = info.editor.name
        timestampTextView.text = context.prettyNewsTime(info.created)
    }
}

/*
 * Shows a video news item. init sets up the shared views once per holder and wires one click
 * listener to both the thumbnail and the play icon. bind then fills the thumbnail, duration and
 * creation time for each item.
 */
package velrerex.consumer.news.list.adapter.holder

import android.view.View
import android.widget.ImageView

import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.common.loadImage
import velrerex.consumer.utility.icar.prettyNewsTime
import velrerex.utilities.context

internal class VideoViewHolder(
    view: View,
    callback: NewsAdapter.ExtraCallback
) : NewsViewHolder(view, callback) {
    private val playImageView = view.findViewById<ImageView>(R.id.playImageView)

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        timestampTextView.visibility = View.GONE
        separatorView?.visibility = View.GONE
        playImageView?.visibility = View.VISIBLE
        tagTextView?.assignTag(R.string.news_label_videos_tab, R.color.videos)
        val listener = View.OnClickListener {
            // What a tap does depends on the layout, not the item: layouts with a play icon open
            // the video, and others open the article.
            if (playImageView != null) {
                callback.onVideoClick(info as NewsVideoItemInfo)
            } else {
                callback.onNewsClick(info)
            }
        }
        imageView.setOnClickListener(listener)
        playImageView?.setOnClickListener(listener)
    }

    override fun bind(info: NewsItemInfo) {
        val info = info as NewsVideoItemInfo
        super.bind(info)
        if (info.thumbUrl.isNotBlank()) {
            imageView.loadImage(info.thumbUrl)
        } else {
            imageView.setImageDrawable(null)
        }
        infoTextView?.apply {
            visibility = View.VISIBLE
            text = info.duration
        }
        authorTextView?.text = context.prettyNewsTime(info.created)
    }
}

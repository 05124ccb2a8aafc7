/*
 * Hosts the news details screen in a container and gives typed entry points for article, photo and
 * video news. Each start helper builds an Intent through getIntent with the type and id, and adds
 * the photo position or autoplay flag where needed. initFragment reads these extras back, with
 * defaults, and passes them to NewsDetailsFragment.newInstance.
 */
package velrerex.consumer.news.details

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.ContainerActivity

class NewsDetailsActivity : ContainerActivity<Fragment>() {

    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_NEWS_ID = "news_id"
        const val EXTRA_PHOTO_POSITION = "init_photo"
        const val EXTRA_AUTO_PLAY = "auto_play"

        const val TYPE_ARTICLE = 1
        const val TYPE_PHOTO = 2
        const val TYPE_VIDEO = 3

        fun startArticle(context: Context, newsId: Long)
                = context.startActivity(NewsDetailsActivity.getIntent(context, NewsDetailsActivity.TYPE_ARTICLE, newsId))

        /**
         * A photoPos of -1 is the same value initFragment uses when the extra is absent.
         */
        fun startPhoto(context: Context, newsId: Long, photoPos: Int = -1)
                = context.startActivity(NewsDetailsActivity.getIntent(context, NewsDetailsActivity.TYPE_PHOTO, newsId)
                .putExtra(NewsDetailsActivity.EXTRA_PHOTO_POSITION, photoPos))

        fun startVideo(
                context: Context,
                newsId: Long,
                autoPlay: Boolean = false) = context.startActivity(NewsDetailsActivity.getIntent(context, NewsDetailsActivity.TYPE_VIDEO, newsId)
                .putExtra(NewsDetailsActivity.EXTRA_AUTO_PLAY, autoPlay))

        /**
         * newsType defaults to 1, which equals TYPE_ARTICLE.
         */
        fun getIntent(context: Context, newsType: Int = 1, newsId: Long) = Intent(context, NewsDetailsActivity::class.java)
                .putExtra(NewsDetailsActivity.EXTRA_TYPE, newsType)
                .putExtra(NewsDetailsActivity.EXTRA_NEWS_ID, newsId)
    }

    /**
     * Missing extras fall back to an article, id 0, photo position -1 and no autoplay. An Intent
     * built by getIntent alone therefore opens an article.
     */
    override fun initFragment(): Fragment = NewsDetailsFragment.newInstance(
            intent.getIntExtra(EXTRA_TYPE, TYPE_ARTICLE),
            intent.getLongExtra(EXTRA_NEWS_ID, 0),
            intent.getIntExtra(EXTRA_PHOTO_POSITION, -1),
            intent.getBooleanExtra(EXTRA_AUTO_PLAY, false))
}

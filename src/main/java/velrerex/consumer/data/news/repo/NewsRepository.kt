/*
 * Turns NewsRemote responses into the app's Info types: each method calls the NewsRemote method of
 * the same name with the same arguments, then maps the emitted response through the matching Info
 * constructor. An error from NewsRemote passes through map untouched, and an exception thrown by
 * an Info constructor makes the returned Single fail instead. The mapping runs only when the
 * returned Single is subscribed and emits.
 */
package velrerex.consumer.data.news.repo

import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsArticleDetailsInfo
import velrerex.consumer.data.news.info.NewsArticleListInfo
import velrerex.consumer.data.news.info.NewsFeaturedListInfo
import velrerex.consumer.data.news.info.NewsMixListInfo
import velrerex.consumer.data.news.info.NewsPhotoDetailsInfo
import velrerex.consumer.data.news.info.NewsPhotoListInfo
import velrerex.consumer.data.news.info.NewsVideoDetailsInfo
import velrerex.consumer.data.news.info.NewsVideoListInfo
import velrerex.consumer.data.news.info.VimeoInfo
import velrerex.consumer.entity.NewsSearchForm

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state beyond its NewsRemote, so the one shared instance can serve every caller.
 */
@Singleton
class NewsRepository @Inject constructor(private val newsRemote: NewsRemote) {

    /**
     * The default page of 1 matches NewsRemote's default, so leaving out page in either place
     * gives the same request.
     */
    fun getSearchNewsList(form: NewsSearchForm, page: Int = 1): Single<NewsMixListInfo> =
        newsRemote
            .getSearchNewsList(form, page)
            .map { NewsMixListInfo(it) }

    /**
     * Arguments are passed by position, so this order (authorId, newsTag, page) must stay in line
     * with NewsRemote.getArticleNewsList; null filters pass through unchanged.
     */
    fun getArticleNewsList(authorId: Long? = null, newsTag: String? = null, page: Int = 1): Single<NewsArticleListInfo> =
        newsRemote
            .getArticleNewsList(authorId, newsTag, page)
            .map { NewsArticleListInfo(it) }

    fun getFeaturedNewsList(): Single<NewsFeaturedListInfo> =
        newsRemote
            .getFeaturedNewsList()
            .map { NewsFeaturedListInfo(it) }

    fun getPhotoNewsList(page: Int = 1): Single<NewsPhotoListInfo> =
        newsRemote
            .getPhotoNewsList(page)
            .map { NewsPhotoListInfo(it) }

    /**
     * The whole gallery response for one newsId becomes a single NewsPhotoDetailsInfo.
     */
    fun getPhotoNewsGallery(newsId: Long): Single<NewsPhotoDetailsInfo> =
        newsRemote
            .getPhotoNewsGallery(newsId)
            .map { NewsPhotoDetailsInfo(it) }

    fun getVideoNewsList(page: Int = 1): Single<NewsVideoListInfo> =
        newsRemote
            .getVideoNewsList(page)
            .map { NewsVideoListInfo(it) }

    fun getVideoNews(newsId: Long): Single<NewsVideoDetailsInfo> =
        newsRemote
            .getVideoNews(newsId)
            .map { NewsVideoDetailsInfo(it) }

    /**
     * An empty or malformed vimeoId is not checked here and reaches NewsRemote as is.
     */
    fun getVimeoInfo(vimeoId: String): Single<VimeoInfo> =
        newsRemote
            .getVimeoInfo(vimeoId)
            .map { VimeoInfo(it) }

    fun getArticleNews(newsId: Long): Single<NewsArticleDetailsInfo> =
        newsRemote
            .getArticleNews(newsId)
            .map { NewsArticleDetailsInfo(it) }

    /**
     * Author lookups produce EditorInfo because NewsRemote returns an EditorResp for this call.
     */
    fun getAuthorInfo(authorId: Long): Single<EditorInfo> =
        newsRemote
            .getAuthorInfo(authorId)
            .map { EditorInfo(it) }
}

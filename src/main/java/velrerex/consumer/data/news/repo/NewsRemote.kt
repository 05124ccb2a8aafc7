/*
 * Wraps the injected ICarAPI: each method forwards its arguments by name to one ICarAPI call and
 * returns that call's Single unchanged. No caching, threading or error handling is added here.
 * Page arguments default to 1. As a @Singleton, one instance and its single ICarAPI are shared
 * across the injection graph.
 */
package velrerex.consumer.data.news.repo

import velrerex.consumer.data.network.api.ICarAPI
import velrerex.consumer.data.news.resp.EditorResp
import velrerex.consumer.data.news.resp.NewsArticleDetailsResp
import velrerex.consumer.data.news.resp.NewsArticleListResp
import velrerex.consumer.data.news.resp.NewsFeaturedListResp
import velrerex.consumer.data.news.resp.NewsMixListResp
import velrerex.consumer.data.news.resp.NewsPhotoDetailsResp
import velrerex.consumer.data.news.resp.NewsPhotoListResp
import velrerex.consumer.data.news.resp.NewsVideoDetailsResp
import velrerex.consumer.data.news.resp.NewsVideoListResp
import velrerex.consumer.data.news.resp.VimeoResp
import velrerex.consumer.entity.NewsSearchForm

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

// Every API call leaves its first parameter at the API's default value.
@Singleton
class NewsRemote @Inject constructor(private val iCarAPI: ICarAPI) {

    /**
     * Unpacks the search form: keyword is passed as is, while tag and type are sent as their value
     * properties, so the API receives those values rather than the form's objects.
     */
    fun getSearchNewsList(form: NewsSearchForm, page: Int = 1): Single<NewsMixListResp> =
        iCarAPI.searchNewsList(page = page, keyword = form.keyword, newsTag = form.tag.value, type = form.type.value)

    /**
     * Both filters are optional; a null authorId or newsTag is passed through as null, so how a
     * missing filter appears in the request depends on ICarAPI.
     */
    fun getArticleNewsList(authorId: Long? = null, newsTag: String? = null, page: Int = 1): Single<NewsArticleListResp> =
        iCarAPI.newsList(page = page, authorId = authorId, newsTag = newsTag)

    fun getPhotoNewsList(page: Int = 1): Single<NewsPhotoListResp> =
        iCarAPI.photoNewsList(page = page)

    fun getPhotoNewsGallery(newsId: Long): Single<NewsPhotoDetailsResp> =
        iCarAPI.photoNewsGallery(newsId = newsId)

    fun getVideoNewsList(page: Int = 1): Single<NewsVideoListResp> =
        iCarAPI.videoNewsList(page = page)

    /**
     * Only the parameter name changes: newsId is sent as videoNewsId.
     */
    fun getVideoNews(newsId: Long): Single<NewsVideoDetailsResp> =
        iCarAPI.videoNews(videoNewsId = newsId)

    fun getFeaturedNewsList(): Single<NewsFeaturedListResp> =
        iCarAPI.featuredNewsList()

    /**
     * The id is a String and is forwarded without any check.
     */
    fun getVimeoInfo(vimeoId: String): Single<VimeoResp> =
        iCarAPI.vimeoInfo(vimeoId = vimeoId)

    fun getArticleNews(newsId: Long): Single<NewsArticleDetailsResp> =
        iCarAPI.articleNews(newsId = newsId)

    fun getAuthorInfo(authorId: Long): Single<EditorResp> =
        iCarAPI.authorInfo(authorId = authorId)
}

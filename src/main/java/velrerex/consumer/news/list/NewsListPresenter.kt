/*
 * Drives a paged news list for one tag, fetching pages from the repository and pushing them to the
 * view. init loads page 1 through loadNewsList, whose success stores the result in newsInfo.
 * onLoadMoreNews then requests newsInfo.nextPage and merges each page into newsInfo. When the
 * network is absent or a request fails, retryType records which step to resume, and
 * onConnectionChange acts on it once connectivity returns. Click handlers open an item only while
 * the network is available, otherwise they show the no-connection dialog.
 */
package velrerex.consumer.news.list

import velrerex.consumer.NewsTag
import velrerex.consumer.base.BasePresenter
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsListInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.utility.icar.listen

// Action to retry once the connection comes back
private const val TYPE_INIT = 11

/**
 * Marks the next-page load as the step to resume.
 */
private const val TYPE_MORE = 12

class NewsListPresenter(
  view: View,
  private val newsTag: NewsTag,
  private var viewType: Int,
  private val repo: NewsRepository
) : BasePresenter<NewsListPresenter.View>(view) {

  /**
   * Set only by a successful first load; onLoadMoreNews reads it, so that call must not come
   * before page 1 has arrived.
   */
  private lateinit var newsInfo: NewsListInfo
  /**
   * 0 means nothing is pending; otherwise holds TYPE_INIT or TYPE_MORE.
   */
  private var retryType: Int = 0

  override fun init() {
    view?.run {
      if (isNetworkAvailable) {
        loadNewsList()
      } else {
        retryType = TYPE_INIT
        showNoConnectionDialog()
      }
    }
  }

  fun onLoadMoreNews() {
    // With no further page, the more-loading indicator is hidden and no request is made.
    if (!newsInfo.hasNextPage) {
      view?.showMoreLoading(false)
      return
    }
    view?.run {
      if (isNetworkAvailable) {
        loadMoreNewsList(newsInfo.nextPage)
      } else {
        showMoreLoading(false)
        retryType = TYPE_MORE
        showNoConnectionDialog()
      }
    }
  }

  private fun loaded(info: NewsListInfo) {
    newsInfo = info
    view?.showNewsData(viewType, newsInfo.items)
  }

  private fun loadNewsList() {
    view?.showLoading(true)
    // ALL is rejected here; photos and videos use their own endpoints, and every other tag goes to
    // the article endpoint with the tag's value. doAfterTerminate hides the spinner on both
    // success and error.
    val disposable = when (newsTag) {
      NewsTag.ALL -> throw IllegalStateException("Use NewsHomeFragment for ALL tag")
      NewsTag.PHOTOS -> repo.getPhotoNewsList(1).listen()
          .doAfterTerminate { view?.showLoading(false) }
          .subscribe({ info -> loaded(info) }, { retryType = TYPE_INIT })
      NewsTag.VIDEOS -> repo.getVideoNewsList(1).listen()
          .doAfterTerminate { view?.showLoading(false) }
          .subscribe({ info -> loaded(info) }, { retryType = TYPE_INIT })
      else -> repo.getArticleNewsList(newsTag = newsTag.value, page = 1).listen()
          .doAfterTerminate { view?.showLoading(false) }
          .subscribe({ info -> loaded(info) }, { retryType = TYPE_INIT })
    }
    addDisposable(disposable)
  }

  private fun loadMoreLoaded(info: NewsListInfo) {
    // Merges the new page into the held list, so hasNextPage and nextPage reflect it on the next
    // call.
    newsInfo.update(info)
    // Only the new page's items are sent, for the view to append.
    view?.showMoreNewsData(info.items)
  }

  private fun loadMoreFailed() {
    view?.showMoreLoading(false)
    retryType = TYPE_MORE
  }

  private fun loadMoreNewsList(nextPage: Int) {
    val disposable = when (newsTag) {
      NewsTag.ALL -> throw IllegalStateException("Use NewsHomeFragment for ALL tag")
      NewsTag.PHOTOS -> repo.getPhotoNewsList(nextPage).listen()
          .subscribe({ info -> loadMoreLoaded(info) }, { loadMoreFailed() })
      NewsTag.VIDEOS -> repo.getVideoNewsList(nextPage).listen()
          .subscribe({ info -> loadMoreLoaded(info) }, { loadMoreFailed() })
      else -> repo.getArticleNewsList(newsTag = newsTag.value, page = nextPage).listen()
          .subscribe({ info -> loadMoreLoaded(info) }, { loadMoreFailed() })
    }
    addDisposable(disposable)
  }

  fun onSwitchViewClick(type: Int) {
    // Choosing the type already shown does nothing.
    if (viewType != type) {
      viewType = type
      view?.switchViewType(viewType)
    }
  }

  fun onNewsClick(newsInfo: NewsItemInfo) {
    view?.run {
      if (isNetworkAvailable) {
        openNews(newsInfo)
      } else {
        showNoConnectionDialog()
      }
    }
  }

  fun onPhotoClick(photoIndex: Int, newsInfo: NewsPhotoItemInfo) {
    view?.run {
      if (isNetworkAvailable) {
        openPhoto(photoIndex, newsInfo)
      } else {
        showNoConnectionDialog()
      }
    }
  }

  fun onVideoClick(newsInfo: NewsVideoItemInfo) {
    view?.run {
      if (isNetworkAvailable) {
        openVideo(newsInfo)
      } else {
        showNoConnectionDialog()
      }
    }
  }

  fun onConnectionChange(connected: Boolean) {
    if (connected) {
      when (retryType) {
        TYPE_INIT -> init()
        // For a pending page load, only the more-loading indicator is shown again.
        TYPE_MORE -> view?.showMoreLoading(true)
      }
      // Cleared after each reconnect, so a later reconnect does not repeat the same action.
      retryType = 0
    } else {
      // Losing the connection hides the main loading indicator.
      view?.showLoading(false)
    }
  }

  interface View : BasePresenter.View {
    fun showNewsData(viewType: Int, newsList: List<NewsItemInfo>)

    fun showMoreLoading(show: Boolean)

    fun showMoreNewsData(newsList: List<NewsItemInfo>)

    fun openNews(newsInfo: NewsItemInfo)

    fun openPhoto(photoIndex: Int, newsInfo: NewsPhotoItemInfo)

    fun openVideo(newsInfo: NewsVideoItemInfo)

    fun switchViewType(viewType: Int)
  }
}

/*
 * Shows a paginated news list in a RecyclerView and forwards user actions to NewsListPresenter,
 * whose View callbacks this fragment implements. Once the view exists the presenter is initialised
 * and a local broadcast receiver is registered; it passes connectivity changes and view-type
 * switches to the presenter until onDestroyView unregisters it. The presenter pushes data back
 * through showNewsData, which builds the adapter and fades the content in. Later calls such as
 * showMoreNewsData and showMoreLoading then work on that adapter. Item, photo and video taps go
 * from the adapter callback to the presenter and come back as openNews, openPhoto or openVideo,
 * which start NewsDetailsActivity.
 */
package velrerex.consumer.news.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.NewsTag
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.Shiftable
import velrerex.consumer.views.StickyView
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.unregisterLocalReceiver

/**
 * Fade-in duration in milliseconds for the content layout when the first data arrives.
 */
private const val ANIM_TIME = 500L

class NewsListFragment : BaseFragment<NewsListPresenter>(), NewsListPresenter.View, Shiftable {

    companion object {

        const val ARG_VIEW_TYPE = "type"
        const val ARG_NEWS_TAG = "tag"

        /**
         * Stores the view type and tag in the arguments bundle, which Android keeps when it
         * recreates the fragment.
         */
        fun newInstance(viewType: Int, newsTag: NewsTag): NewsListFragment {
            val fragment = NewsListFragment()
            val args = Bundle()
            args.putInt(ARG_VIEW_TYPE, viewType)
            args.putSerializable(ARG_NEWS_TAG, newsTag)

            fragment.arguments = args

            return fragment
        }

    }

    private lateinit var adapter: NewsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_news_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is initialised before the receiver is registered, so broadcasts reach it
        // only after init.
        presenter.init()

        // Registered once per view lifetime and paired with the unregister in onDestroyView.
        context?.registerLocalReceiver(receiver, "velrerex.CONNECTION_CHANGE",
                "news.switch_view")
    }

    override fun onDestroyView() {
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "news.switch_view" -> {
                    // Falls back to view type 2 when the broadcast carries no "view_type" extra.
                    val viewType = intent.getIntExtra("view_type", 2)
                    presenter.onSwitchViewClick(viewType)
                }

                "velrerex.CONNECTION_CHANGE" -> {
                    presenter.onConnectionChange(isNetworkAvailable())
                }
            }
        }
    }

    override fun showLoading(show: Boolean) {
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showNewsData(viewType: Int, newsList: List<NewsItemInfo>) {
        // An empty list does nothing, so the previous adapter and content layout stay unchanged.
        if (newsList.isNotEmpty()) {
            // A new adapter replaces any earlier one on every non-empty call, so previously
            // appended pages are dropped.
            adapter = NewsAdapter(viewType, newsList, object : NewsAdapter.ExtraCallback {
                override fun onNewsClick(newsInfo: NewsItemInfo) {
                    presenter.onNewsClick(newsInfo)
                }

                override fun onPhotoClick(photoIndex: Int, newsInfo: NewsPhotoItemInfo) {
                    presenter.onPhotoClick(photoIndex, newsInfo)
                }

                override fun onVideoClick(newsInfo: NewsVideoItemInfo) {
                    presenter.onVideoClick(newsInfo)
                }
            }, true)

            // Reaching the end of the list asks the presenter for the next page.
            adapter.setOnLoadMore {
                presenter.onLoadMoreNews()
            }

            view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

            // The sticky view is bound to the same RecyclerView that has just received the
            // adapter.
            view!!.findViewById<StickyView>(R.id.stickyView).bind(view!!.findViewById(R.id.recyclerView))
            view!!.findViewById<StickyView>(R.id.stickyView).setCounterEnabled(true)

            // Content starts fully transparent and fades to opaque over ANIM_TIME, so 500 ms.
            view!!.findViewById<ConstraintLayout>(R.id.contentLayout).apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(ANIM_TIME).start()
            }
        }
    }

    override fun showMoreNewsData(newsList: List<NewsItemInfo>) {
        adapter.addMoreData(newsList)
    }

    override fun showMoreLoading(show: Boolean) {
        // Deferred through post so that the flag changes on a later message-queue pass and not
        // inside the current callback.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).post {
            adapter.hasMoreData = show
        }
    }

    override fun openNews(newsInfo: NewsItemInfo) {
        context?.let {
            // Only article, video and photo items open details; any other subtype is ignored.
            when (newsInfo) {
                is NewsArticleItemInfo -> NewsDetailsActivity.startArticle(it, newsInfo.nid)
                is NewsVideoItemInfo -> NewsDetailsActivity.startVideo(it, newsInfo.nid)
                is NewsPhotoItemInfo -> NewsDetailsActivity.startPhoto(it, newsInfo.nid)
                else -> {}
            }
        }
    }

    override fun openPhoto(photoIndex: Int, newsInfo: NewsPhotoItemInfo) {
        context?.let {
            NewsDetailsActivity.startPhoto(it, newsInfo.nid, photoIndex)
        }
    }

    override fun openVideo(newsInfo: NewsVideoItemInfo) {
        context?.let {
            // Video taps open details with autoPlay enabled, unlike openNews, which passes only
            // the id.
            NewsDetailsActivity.startVideo(it, newsInfo.nid, autoPlay = true)
        }
    }

    override fun shift(offset: Int) {
        // Moves only the sticky view vertically. For example, an offset of 40 sets translationY to
        // 40f.
        view!!.findViewById<StickyView>(R.id.stickyView).translationY = offset.toFloat()
    }

    override fun switchViewType(viewType: Int) {
        // Switching before the first non-empty data has created an adapter is silently skipped.
        if (::adapter.isInitialized)
            adapter.switchViewType(viewType)
    }

}

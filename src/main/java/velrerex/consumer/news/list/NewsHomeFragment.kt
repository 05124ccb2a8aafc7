/*
 * Shows the news home list: once the view exists it asks the presenter to load, then renders
 * whatever the presenter sends back through the View callbacks. The featured data builds the
 * adapter, and later pages are appended to that same adapter, so every adapter call depends on
 * showNewsData having run first. A local broadcast receiver is registered with the view and
 * removed when the view is destroyed. It forwards connectivity changes to the presenter so it can
 * retry.
 */
package velrerex.consumer.news.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsFeaturedListInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.news.list.adapter.NewsHomeAdapter
import velrerex.consumer.utility.Shiftable
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.unregisterLocalReceiver
import kotlinx.android.synthetic.main.fragment_news_list.*

private const val ANIM_TIME = 500L

class NewsHomeFragment : BaseFragment<NewsHomePresenter>(), NewsHomePresenter.View, Shiftable {
    companion object {
        fun newInstance(): NewsHomeFragment {
            return NewsHomeFragment()
        }
    }

    /**
     * Created only in showNewsData; showMoreNewsData and showMoreLoading both use it, so calling
     * either one earlier throws because the lateinit property is still unset.
     */
    private lateinit var adapter: NewsHomeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setPadding(0, 0, 0, 0)
        presenter.init()
        // The receiver lives as long as the view: it is registered here and unregistered in
        // onDestroyView before the base class teardown runs.
        context?.registerLocalReceiver(receiver, "velrerex.CONNECTION_CHANGE")
    }

    override fun onDestroyView() {
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    override fun showLoading(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showNewsData(featuredInfo: NewsFeaturedListInfo) {
        // Clicks are cast to NewsArticleItemInfo, so any other NewsItemInfo subtype reported by
        // the adapter makes the cast throw ClassCastException.
        adapter = NewsHomeAdapter(featuredInfo, object : NewsAdapter.Callback {
            override fun onNewsClick(newsInfo: NewsItemInfo) {
                presenter.onNewsClick(newsInfo as NewsArticleItemInfo)
            }
        })
        // The adapter's load-more hook drives paging: each trigger asks the presenter for the next
        // article page, and the result comes back through showMoreNewsData.
        adapter.setOnLoadMore {
            presenter.onLoadMoreNews()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        stickyView.bind(recyclerView)

        // The content fades in from fully transparent over ANIM_TIME (500 ms) once the first data
        // arrives.
        contentLayout.alpha = 0f
        contentLayout.visibility = View.VISIBLE
        contentLayout.animate().alpha(1f).setDuration(ANIM_TIME).start()
    }

    override fun showMoreNewsData(newsList: List<NewsItemInfo>) {
        adapter.addMoreData(newsList)
    }

    override fun showMoreLoading(show: Boolean) {
        // The flag change is posted to the list's message queue instead of being applied at once,
        // so it runs after the current pass on the UI thread.
        recyclerView.post {
            adapter.hasMoreData = show
        }
    }

    override fun openNews(newsInfo: NewsArticleItemInfo) {
        context?.let {
            NewsDetailsActivity.startArticle(it, newsInfo.nid)
        }
    }

    /**
     * Moves the sticky header by the given pixel offset; for example, an offset of 40 draws it 40
     * px lower.
     */
    override fun shift(offset: Int) {
        stickyView.translationY = offset.toFloat()
    }

    /**
     * Ignores the intent's contents and checks connectivity again itself, passing the current
     * state to the presenter.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.onConnectionChange(isNetworkAvailable())
        }
    }
}

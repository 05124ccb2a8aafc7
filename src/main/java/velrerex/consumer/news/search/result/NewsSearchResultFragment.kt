/*
 * Shows the news search results for one query as a passive view that a presenter drives. Adapter
 * click callbacks and the load-more hook forward to the presenter. The presenter calls back
 * through the View methods to set the count, replace or append items, toggle the empty state and
 * open detail screens. The presenter is initialised only after the adapter is attached, and a
 * local connectivity receiver lives from onViewCreated to onDestroyView.
 */
package velrerex.consumer.news.search.result

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import velrerex.consumer.NewsTag
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.data.news.info.NewsPhotoItemInfo
import velrerex.consumer.data.news.info.NewsVideoItemInfo
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.utility.Shiftable
import velrerex.consumer.utility.common.MenuItemHolder
import velrerex.utilities.registerLocalReceiver
import velrerex.utilities.toVisibility
import velrerex.utilities.unregisterLocalReceiver
import kotlinx.android.synthetic.main.fragment_news_search_result.*

class NewsSearchResultFragment : BaseFragment<NewsSearchResultPresenter>(),
    NewsSearchResultPresenter.View, Shiftable {

    companion object {
        fun newInstance(query: String): NewsSearchResultFragment {
            // The query travels in the arguments bundle under the key "query", which the framework
            // restores when it recreates the fragment.
            return NewsSearchResultFragment().apply { arguments = bundleOf("query" to query) }
        }
    }

    // Assigned in onViewCreated, so any View callback that reaches the adapter before then throws
    // an uninitialized-property error.
    private lateinit var adapter: NewsResultAdapter

    // The menu item exists only after onCreateOptionsMenu, so visibility and icon changes made
    // earlier go through this holder and a null-safe item.
    private val viewAsMenu = MenuItemHolder()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Connectivity is re-checked on each broadcast rather than read from the intent.
            presenter.onConnectionChange(isNetworkAvailable())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu, and the view-as item is
        // never created.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val filters = resources.getStringArray(R.array.news_filters).toList()
        adapter = NewsResultAdapter(
            filters,
            object : NewsResultAdapter.Callback {
                override fun onCategoryClick(categoryPos: Int) {
                    // The click position indexes NewsTag.tags, while setFilterCategory uses a
                    // tag's ordinal as the position. The two agree only if tags is in ordinal
                    // order.
                    presenter.onCategoryClick(NewsTag.tags[categoryPos])
                }

                override fun onNewsClick(newsInfo: NewsItemInfo) {
                    presenter.onNewsClick(newsInfo)
                }

                override fun onPhotoClick(photoIndex: Int, newsInfo: NewsPhotoItemInfo) {
                    presenter.onPhotoClick(photoIndex, newsInfo)
                }

                override fun onVideoClick(newsInfo: NewsVideoItemInfo) {
                    presenter.onVideoClick(newsInfo)
                }
            }
        ).apply {
            setOnLoadMore { presenter.onLoadMoreNews() }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        stickyView.bind(recyclerView)
        stickyView.setCounterOffset(-1)
        stickyView.setCounterEnabled(true)
        // Runs after the adapter is set up, because presenter callbacks such as setNewsList write
        // to it at once.
        presenter.init()
        context?.registerLocalReceiver(receiver, "velrerex.CONNECTION_CHANGE")
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated, so each view instance registers and
        // unregisters exactly once.
        context?.unregisterLocalReceiver(receiver)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_news_search_result, menu)
        viewAsMenu.item = menu.findItem(R.id.action_view_as)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_view_as) {
            presenter.onSwitchViewClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun switchViewType(viewType: Int) {
        // viewType 2 selects the list-view icon, and any other value selects the full-view icon.
        // The adapter receives the raw value either way.
        val res = if (viewType == 2) {
            R.drawable.ico_navbar_listing_list_view
        } else {
            R.drawable.ico_navbar_listing_full_view
        }
        viewAsMenu.item?.setIcon(res)
        adapter.switchViewType(viewType)
    }

    override fun setResultCount(count: Int, query: String) {
        // A count of 0 uses the empty-message format, which takes only the query; otherwise both
        // count and query fill the format.
        countTextView.text = if (count == 0) {
            getString(R.string.news_msg_format_empty_news_count, query)
        } else {
            getString(R.string.news_label_format_news_count, count, query)
        }
    }

    override fun setFilterCategory(category: NewsTag) {
        adapter.filterCategoryPos = category.ordinal
    }

    override fun showEmpty(show: Boolean, withFilter: Boolean) {
        emptyGroup.visibility = show.toVisibility()
        viewAsMenu.visible = !show
        // A plain empty result hides the count and the list. An empty result under a category
        // filter keeps them visible and clears the items. For example, show=true and
        // withFilter=true shows the empty group, hides the menu item and leaves an empty list on
        // screen.
        if (show && !withFilter) {
            countTextView.visibility = View.GONE
            recyclerView.visibility = View.GONE
        } else {
            countTextView.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            if (withFilter) adapter.replaceData(emptyList())
        }
    }

    override fun setNewsList(newsList: List<NewsItemInfo>) {
        adapter.replaceData(newsList)
    }

    override fun addMoreNewsData(newsList: List<NewsItemInfo>) {
        adapter.addMoreData(newsList)
    }

    override fun showMoreLoading(show: Boolean) {
        // Posting defers the footer change until the RecyclerView's current layout or scroll pass
        // has finished.
        recyclerView.post { adapter.hasMoreData = show }
    }

    override fun openNews(newsInfo: NewsItemInfo) {
        context?.let {
            // Any other NewsItemInfo subtype opens nothing.
            if (newsInfo is NewsArticleItemInfo) {
                NewsDetailsActivity.startArticle(it, newsInfo.nid)
            } else if (newsInfo is NewsVideoItemInfo) {
                NewsDetailsActivity.startVideo(it, newsInfo.nid)
            } else if (newsInfo is NewsPhotoItemInfo) {
                NewsDetailsActivity.startPhoto(it, newsInfo.nid)
            }
        }
    }

    override fun openPhoto(photoIndex: Int, newsInfo: NewsPhotoItemInfo) {
        context?.let { NewsDetailsActivity.startPhoto(it, newsInfo.nid, photoIndex) }
    }

    override fun openVideo(newsInfo: NewsVideoItemInfo) {
        context?.let { NewsDetailsActivity.startVideo(it, newsInfo.nid, true) }
    }

    override fun shift(offset: Int) {
        // Sets an absolute translation, so repeated calls replace the offset instead of adding to
        // it.
        stickyView.translationY = offset.toFloat()
    }

}

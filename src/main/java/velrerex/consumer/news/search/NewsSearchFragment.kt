/*
 * Hosts the news search screen: a search field in the options menu that opens expanded, a list of
 * recent queries and a list of popular news, all driven by the presenter. The presenter calls back
 * into the View methods to fill the lists, toggle loading and navigate, while the menu listeners
 * forward submits, taps and closing back to it. List and loading updates look up their views from
 * the fragment's view each time, so the view must exist when they are called.
 */
package velrerex.consumer.news.search

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.search.result.NewsSearchResultActivity
import velrerex.utilities.toVisibility

class NewsSearchFragment : BaseFragment<NewsSearchPresenter>(), NewsSearchPresenter.View {

    companion object {
        fun newInstance(): NewsSearchFragment {
            return NewsSearchFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the options menu, and with it the search field, would never be created.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_news_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started only after the layout exists, because init immediately shows recent searches and
        // the loading state in it.
        presenter.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_news_search, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        // Tints the search field's underline plate white over its existing drawable.
        searchView
                .findViewById<View>(R.id.search_plate)
                .background
                .setColorFilter(
                        ResourcesCompat.getColor(resources, android.R.color.white, null),
                        PorterDuff.Mode.SRC_ATOP
                )

        val searchEditText = searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        // Replaces the input type with only the no-suggestions flag, turning off keyboard
        // suggestions.
        searchEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        searchView.queryHint = getString(R.string.news_label_search_news)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                presenter.onQuerySubmit(query)
                return true
            }

            // Typing does nothing; only a submitted query reaches the presenter.
            override fun onQueryTextChange(query: String): Boolean {
                return true
            }
        })

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

            // Returning false keeps the field from collapsing, and closing is handled by the
            // presenter instead, which exits the screen.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.onCloseSearch()
                return false
            }
        })
        // Expanded right away so the field is open as soon as the screen shows.
        searchItem.expandActionView()
    }

    override fun showLoading(show: Boolean) {
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = show.toVisibility()
    }

    override fun setRecentList(searchList: List<String>) {
        val isEmpty = searchList.isEmpty()
        view!!.findViewById<TextView>(R.id.emptyRecentTextView).visibility = isEmpty.toVisibility()
        // Exactly one of the empty message and the list is visible.
        view!!.findViewById<RecyclerView>(R.id.recentRecyclerView).visibility = isEmpty.not().toVisibility()

        if (isEmpty.not()) {
            view!!.findViewById<RecyclerView>(R.id.recentRecyclerView).apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@NewsSearchFragment.context)
                // A new adapter and layout manager are set on every call, and tapping a recent
                // query runs it as a search.
                adapter = RecentSearchAdapter(searchList) {
                    presenter.onQueryClick(it)
                }
            }
        }
    }

    override fun setNewsList(newsList: List<NewsArticleItemInfo>) {
        val isEmpty = newsList.isEmpty()
        // The whole popular section, not just the list, is hidden when there are no items.
        view!!.findViewById<Group>(R.id.popularGroup).visibility = isEmpty.not().toVisibility()

        if (isEmpty.not()) {
            view!!.findViewById<RecyclerView>(R.id.popularRecyclerView).apply {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@NewsSearchFragment.context)
                adapter = EditorsPickNewsAdapter(newsList) {
                    presenter.onNewsClick(it)
                }
            }
        }
    }

    override fun openSearchResult(query: String) {
        // Does nothing if the fragment is no longer attached to a context.
        context?.let { NewsSearchResultActivity.start(it, query) }
    }

    override fun openNews(info: NewsArticleItemInfo) {
        context?.let { NewsDetailsActivity.startArticle(it, info.nid) }
    }
}

/*
 * Shows an author's avatar and name in a collapsing header, with their articles in a list below
 * it. The view methods are overrides of NewsAuthorPresenter.View and are driven by the presenter,
 * which is started only after the toolbar and app bar listeners are attached. setRelatedNews
 * creates the lateinit adapter, so it must run before showMoreNewsData or stopMoreLoading.
 * Otherwise those calls throw UninitializedPropertyAccessException.
 */
package velrerex.consumer.news.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import velrerex.consumer.R
import velrerex.consumer.base.BaseFragment
import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.details.NewsDetailsActivity
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.setImageResCompat
import kotlinx.android.synthetic.main.fragment_news_author.*
import kotlin.math.abs
import kotlin.math.min

private const val ANIM_TIME = 500L

class NewsAuthorFragment : BaseFragment<NewsAuthorPresenter>(), NewsAuthorPresenter.View {

    companion object {
        /**
         * Both factories store their value under the activity's extra keys, so the fragment
         * arguments use the same names as the intent.
         */
        fun newInstance(authorId: Long) = NewsAuthorFragment().also {
            it.arguments = Bundle().apply { putLong(NewsAuthorActivity.EXTRA_AUTHOR_ID, authorId) }
        }

        fun newInstance(author: EditorInfo) = NewsAuthorFragment().also {
            it.arguments = Bundle().apply { putParcelable(NewsAuthorActivity.EXTRA_AUTHOR, author) }
        }
    }

    private lateinit var adapter: NewsAuthorAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_news_author, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Fade the author image out as the app bar collapses
        appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val maxOffset = appBarLayout.totalScrollRange -
                    toolbar.height
            // Gives the share of the collapsible range already scrolled, capped at 1. For example,
            // a scroll range of 600 and a toolbar height of 150 give a maxOffset of 450. An offset
            // of -225 then gives 0.5 and an alpha of 0.5, and any offset beyond -450 gives an
            // alpha of 0.
            val percentage = min(abs(verticalOffset).toFloat() / maxOffset, 1F)
            authorImageView.alpha = 1 - percentage
        }

        presenter.init()
    }

    override fun showContent(show: Boolean) {
        contentLayout.let {
            if (show) {
                // Alpha is reset to 0 before the view becomes visible, so each show fades in over
                // ANIM_TIME, even if the layout was shown before.
                it.alpha = 0F
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(ANIM_TIME).start()
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun setRelatedNews(author: EditorInfo, relatedNewsList: List<NewsItemInfo>) {
        // Clicks are passed on to the presenter as articles. The cast holds only while every
        // listed item is a NewsArticleItemInfo.
        adapter = NewsAuthorAdapter(author, relatedNewsList, object : NewsAdapter.Callback {
            override fun onNewsClick(newsInfo: NewsItemInfo) {
                presenter.onRelatedNewsClick(newsInfo as NewsArticleItemInfo)
            }
        })
        // Reaching the end of the list asks the presenter for the next page. The results come back
        // through showMoreNewsData.
        adapter.setOnLoadMore { presenter.onLoadMoreNews() }
        relatedNewsRecyclerView.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        stickyView
            .bind(relatedNewsRecyclerView)
        // When the sticky view scrolls the list back to the top, the app bar is expanded with
        // animation, so the header and the full-alpha avatar show again.
        stickyView.setOnAutoScrolledToTopListener {
            appBarLayout.setExpanded(true, true)
        }
    }

    override fun setAuthor(author: EditorInfo) {
        // A blank URL skips loading and shows the default avatar. A URL that fails to load is also
        // given the default avatar as its error image.
        if (author.imageUrl.isNotBlank()) {
            authorImageView
                .loadImage(author.imageUrl, this) { error(R.drawable.img_avatar_default) }
        } else {
            authorImageView.setImageResCompat(R.drawable.img_avatar_default)
        }
        toolbar.title = author.name
    }

    override fun openRelatedNews(relatedNews: NewsArticleItemInfo) {
        // If the fragment is no longer attached, context is null and the click is dropped.
        NewsDetailsActivity.startArticle(context ?: return, relatedNews.nid)
    }

    override fun showMoreNewsData(newsList: List<NewsItemInfo>) {
        adapter.addMoreData(newsList)
    }

    /**
     * Clears the adapter's hasMoreData flag once the presenter has no further pages to give.
     */
    override fun stopMoreLoading() {
        adapter.hasMoreData = false
    }
}

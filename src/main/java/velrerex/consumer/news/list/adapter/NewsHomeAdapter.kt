/*
 * Home-page variant of the news list that starts with a fixed header: the featured carousel row, a
 * highlights title, one highlight row per sub-featured item, and an other-news title. Rows
 * appended later through addMoreData land after that second title and fall into the other-news
 * type, which uses the small article layout.
 */
package velrerex.consumer.news.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsFeaturedListInfo
import velrerex.consumer.news.list.adapter.holder.ArticleViewHolder
import velrerex.consumer.news.list.adapter.holder.FeaturedViewHolder
import velrerex.consumer.news.list.adapter.holder.TitleViewHolder

internal class NewsHomeAdapter(newsInfo: NewsFeaturedListInfo, private val callback: NewsAdapter.Callback) : BaseNewsAdapter() {

    /**
     * Example: three sub-featured items give six rows, plus the footer because hasMoreData
     * defaults to true, for seven items.
     */
    override val rowDataList: MutableList<NewsRow> = mutableListOf<NewsRow>().apply {
        add(NewsRow.Featured(newsInfo.featuredNews))
        add(NewsRow.Title(R.string.news_label_highlights))
        newsInfo.subFeaturedNews.forEach { add(NewsRow.Highlight(it)) }
        add(NewsRow.Title(R.string.news_label_other_news))
    }

    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(parent.flt(R.layout.row_news_title))
            TYPE_FEATURED -> FeaturedViewHolder(parent.flt(R.layout.row_news_featured), callback)
            // Highlights use the big article layout; every other unmatched type falls back to the
            // small one.
            TYPE_HIGHLIGHTS -> ArticleViewHolder(parent.flt(R.layout.row_news_big_item), callback = callback)
            else -> ArticleViewHolder(parent.flt(R.layout.row_news_small_item), callback = callback)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, newsRow: NewsRow) {
        when (holder) {
            is TitleViewHolder -> holder.bind((newsRow as NewsRow.Title).titleResId)
            is FeaturedViewHolder -> holder.bind((newsRow as NewsRow.Featured).newsList)
            is ArticleViewHolder -> holder.bindInfo((newsRow as NewsRow.Article).newsInfo)
        }
    }

    override fun getItemViewType(newsRow: NewsRow): Int {
        // Featured, title and highlight rows come only from the header; anything else is treated
        // as other news.
        return when (newsRow) {
            is NewsRow.Featured -> TYPE_FEATURED
            is NewsRow.Title -> TYPE_TITLE
            is NewsRow.Highlight -> TYPE_HIGHLIGHTS
            else -> TYPE_OTHER_NEWS
        }
    }
}

private const val TYPE_TITLE = 1

private const val TYPE_FEATURED = 2

private const val TYPE_HIGHLIGHTS = 3

private const val TYPE_OTHER_NEWS = 4

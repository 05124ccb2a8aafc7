/*
 * Turns one author and their news items into an ordered row list: the author header first, then a
 * section title, then one article row per item. getItemViewType maps each row kind to a view type,
 * onCreateViewHolder maps that type to a holder, and onBindViewHolder casts the row back to the
 * kind that matches the holder. The three methods must stay in step, or the casts in
 * onBindViewHolder throw.
 */
package velrerex.consumer.news.author

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.data.news.info.NewsItemInfo
import velrerex.consumer.news.list.adapter.BaseNewsAdapter
import velrerex.consumer.news.list.adapter.NewsAdapter
import velrerex.consumer.news.list.adapter.NewsRow
import velrerex.consumer.news.list.adapter.holder.ArticleViewHolder
import velrerex.consumer.news.list.adapter.holder.AuthorViewHolder
import velrerex.consumer.news.list.adapter.holder.TitleViewHolder

/**
 * The view type ids only need to be distinct from each other, because they are compared with one
 * another and nothing else.
 */
private const val TYPE_TITLE = 1
private const val TYPE_AUTHOR = 2
private const val TYPE_NEWS = 3

class NewsAuthorAdapter(
    author: EditorInfo,
    newsList: List<NewsItemInfo>,
    private val callback: NewsAdapter.Callback
) : BaseNewsAdapter() {

    override val rowDataList = arrayListOf<NewsRow>()

    /**
     * The order of these adds fixes the positions: the author is at index 0 and the title at index
     * 1, so articles start at index 2. For example, three news items give five rows.
     */
    init {
        rowDataList.add(NewsRow.Author(author))

        rowDataList.add(NewsRow.Title(R.string.news_label_articles_by_author))

        // Every item must be a NewsArticleItemInfo, or this cast throws a ClassCastException while
        // the adapter is being built.
        rowDataList.addAll(newsList.map { NewsRow.Article(it as NewsArticleItemInfo) })
    }

    /**
     * Any view type other than the title and author types gets an article holder, which matches
     * the else branch in getItemViewType.
     */
    override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(parent.flt(R.layout.row_news_title))

            TYPE_AUTHOR -> AuthorViewHolder(parent.flt(R.layout.row_news_author_desc))

            else -> ArticleViewHolder(
                parent.flt(R.layout.row_news_small_item),
                false,
                callback
            )
        }
    }

    /**
     * The holder type decides which row cast runs. A row of the wrong kind at that position fails
     * the cast here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, newsRow: NewsRow) {
        when (holder) {
            is AuthorViewHolder -> {
                newsRow as NewsRow.Author
                holder.bind(newsRow.author)
            }
            is TitleViewHolder -> {
                newsRow as NewsRow.Title
                holder.bind(newsRow.titleResId)
            }
            is ArticleViewHolder -> {
                newsRow as NewsRow.Article
                holder.bindInfo(newsRow.newsInfo)
            }
        }
    }

    /**
     * Any row that is not an author or a title is treated as an article.
     */
    override fun getItemViewType(newsRow: NewsRow): Int = when (newsRow) {
        is NewsRow.Author -> TYPE_AUTHOR
        is NewsRow.Title -> TYPE_TITLE
        else -> TYPE_NEWS
    }
}

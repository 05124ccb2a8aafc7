/*
 * Pages a fixed list of featured articles. It inflates one view per page showing the image, title
 * and category tag, and routes clicks to the callback's onNewsClick. Each page's view is itself
 * the key object handed back to the pager.
 */
package velrerex.consumer.news.list.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import velrerex.consumer.R
import velrerex.consumer.data.news.info.NewsArticleItemInfo
import velrerex.consumer.news.list.adapter.holder.assignTag
import velrerex.consumer.utility.common.loadImage
import kotlinx.android.synthetic.main.row_news_featured_item.view.*

internal class FeaturedPagerAdapter(
        private val newsList: List<NewsArticleItemInfo>,
        callback: NewsAdapter.Callback
) : PagerAdapter() {

    private var inflater: LayoutInflater? = null

    // One listener serves every page; it finds the article through the position stored in the
    // view's tag.
    private val clickListener = View.OnClickListener { view ->
        callback.onNewsClick(newsList[view.tag as Int])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is created from the first container's context and reused for later pages.
        val inflater = inflater ?: LayoutInflater.from(container.context).also { inflater = it }
        val view = inflater.inflate(R.layout.row_news_featured_item, container, false)
        val info = newsList[position]
        with(view) {
            imageView.loadImage(info.imageUrl)
            titleTextView.text = Html.fromHtml(info.title)
            tagTextView.assignTag(info.getCategoryTag())
            tag = position
            container.addView(this)
            setOnClickListener(clickListener)
        }
        return view
    }

    override fun getCount(): Int = newsList.size

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    // The identity check works because instantiateItem returns the page view itself.
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any
}

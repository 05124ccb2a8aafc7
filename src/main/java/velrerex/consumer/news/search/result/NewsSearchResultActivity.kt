/*
 * Hosts NewsSearchResultFragment for the query passed in the intent. It also gives the fragment a
 * value derived from how far the app bar has collapsed.
 */
package velrerex.consumer.news.search.result

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity

class NewsSearchResultActivity : BasicPaneActivity<NewsSearchResultFragment>() {
    companion object {
        const val EXTRA_QUERY = "query"

        fun start(context: Context, query: String) {
            context.startActivity(getIntent(context, query))
        }

        fun getIntent(context: Context, query: String) = Intent(context, NewsSearchResultActivity::class.java).apply {
            putExtra(EXTRA_QUERY, query)
        }
    }

    override val layoutResId = R.layout.activity_news_search_result

    /**
     * If the extra is missing, the fragment gets an empty query rather than null.
     */
    override fun initFragment() = NewsSearchResultFragment.newInstance(intent.getStringExtra(EXTRA_QUERY) ?: "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The offset i is 0 when the app bar is fully expanded and becomes negative as it
        // collapses. With a 56-pixel toolbar, i = 0 gives shift(-56) and i = -56 gives shift(0).
        findViewById<AppBarLayout>(R.id.appBarLayout)
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
                    fragment.shift(-(findViewById<Toolbar>(R.id.toolbar).height + i))
                })
    }
}

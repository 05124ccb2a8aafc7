/*
 * Hosts SearchResultFragment inside a single-pane activity and passes it the listing type and
 * search form taken from the launch intent. The companion builds that intent, so start and
 * initFragment agree on the extra keys. The activity also links its collapsing app bar to the
 * fragment. It moves the fragment's overlay views as the bar scrolls, and it expands the bar when
 * the fragment reports an automatic scroll to the top.
 */
package velrerex.consumer.searchresult

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.entity.SearchForm

class SearchResultActivity : BasicPaneActivity<SearchResultFragment>(), SearchResultFragment.Callbacks {
    companion object {
        const val EXTRA_SEARCH_FORM = "form"
        const val EXTRA_LISTING_TYPE = "type"

        fun start(context: Context, type: Int, searchForm: SearchForm) {
            return context.startActivity(getIntent(context, type, searchForm))
        }

        /**
         * Both extras must be present for initFragment; the form is required, while the type falls
         * back to 1.
         */
        fun getIntent(context: Context, type: Int, searchForm: SearchForm): Intent {
            return Intent(context, SearchResultActivity::class.java).apply {
                putExtra(EXTRA_SEARCH_FORM, searchForm)
                putExtra(EXTRA_LISTING_TYPE, type)
            }
        }
    }

    override val layoutResId: Int
        get() = R.layout.activity_search_result

    override fun initFragment(): SearchResultFragment {
        val type = intent.getIntExtra(EXTRA_LISTING_TYPE, 1)
        // The !! turns a missing or unparcelable form into an immediate crash, so callers must go
        // through getIntent or start.
        val searchForm = intent.getParcelableExtra<SearchForm>(EXTRA_SEARCH_FORM)!!
        return SearchResultFragment.newInstance(type, searchForm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //auto hide-show toolbar
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener { _, i ->
            fragment.shift(-(findViewById<Toolbar>(R.id.toolbar).height + i))
        }
    }

    override fun onAutoScrollToTop() {
        // Called by the fragment through its Callbacks interface; it expands the bar with
        // animation so the toolbar comes back together with the top of the list.
        findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(true, true)
    }
}

/*
 * Shows the screen for a search that found nothing: start packs the search form and the keyword
 * suggestions into the launching intent, and initFragment unpacks them under the same keys and
 * hands them to EmptyResultFragment.
 */
package velrerex.consumer.searchresult.empty

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.entity.SearchForm
import velrerex.utilities.hideSoftInput

class EmptyResultActivity : BasicPaneActivity<Fragment>() {

    companion object {
        const val EXTRA_SEARCH_FORM = "search_input"
        const val EXTRA_KEYWORDS = "keywords"

        fun start(context: Context, searchData: SearchForm, keywordList: List<String>) {
            val intent = Intent(context, EmptyResultActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_FORM, searchData)
            // The list is stored as a String array because initFragment reads it back with
            // getStringArrayExtra.
            intent.putExtra(EXTRA_KEYWORDS, keywordList.toTypedArray())
            context.startActivity(intent)
        }
    }

    override fun initFragment(): Fragment {
        // The !! throws if the activity was launched without a search form, while missing keywords
        // fall back to an empty array.
        val searchForm = intent.getParcelableExtra<SearchForm>(EXTRA_SEARCH_FORM)!!
        val keywords = intent.getStringArrayExtra(EXTRA_KEYWORDS) ?: arrayOf()
        return EmptyResultFragment.newInstance(searchForm, keywords)
    }

    override fun onDestroy() {
        hideSoftInput()
        super.onDestroy()
    }

}

/*
 * Launches a screen for one terms document: start puts a TermsItem in the intent and initFragment
 * reads it back.
 */
package velrerex.consumer.terms

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity

class TermsActivity: BasicPaneActivity<Fragment>() {
    companion object {
        const val EXTRA_TERMS = "terms"

        fun start(context: Context, terms: TermsItem) {
            val intent = Intent(context, TermsActivity::class.java)
            intent.putExtra(EXTRA_TERMS, terms)
            context.startActivity(intent)
        }
    }

    /**
     * Throws if the intent lacks the extra, so launch this screen through start.
     */
    override fun initFragment(): Fragment = TermsFragment.newInstance(intent.getParcelableExtra<TermsItem>(EXTRA_TERMS)!!)
}

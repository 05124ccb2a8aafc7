/*
 * Launches the terms list screen and supplies a new TermsListFragment as its fragment.
 */
package velrerex.consumer.terms.list

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity

class TermsListActivity: BasicPaneActivity<Fragment>() {
    companion object {
        fun start(context: Context) {
            // No extras are needed because the fragment gets its list from the presenter.
            context.startActivity(Intent(context, TermsListActivity::class.java))
        }
    }

    override fun initFragment(): Fragment = TermsListFragment.newInstance()
}

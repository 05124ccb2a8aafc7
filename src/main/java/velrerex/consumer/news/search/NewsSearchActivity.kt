/*
 * Opens a screen whose single pane is a news search fragment, fading in on entry and fading out on
 * close.
 */
package velrerex.consumer.news.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity

class NewsSearchActivity : BasicPaneActivity<Fragment>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, NewsSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade-in applies to this activity's entry, with no exit animation for the previous
        // screen.
        overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun finish() {
        super.finish()
        // Set after finish so that the closing transition uses the fade-out.
        overridePendingTransition(0, R.anim.fade_out)
    }

    override fun initFragment(): Fragment {
        return NewsSearchFragment.newInstance()
    }
}

/*
 * Hosts ProfileDetailsFragment as the single pane of a BasicPaneActivity, and start opens this
 * screen from any Context through an explicit intent.
 */
package velrerex.consumer.profile.details

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity

class ProfileDetailsActivity : BasicPaneActivity<Fragment>() {

    override fun initFragment(): Fragment = ProfileDetailsFragment.newInstance()

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ProfileDetailsActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Hosts the profile-completion fragment and sets the toolbar elevation to zero when the fragment
 * is built. getIntent returns an explicit intent for callers that launch the screen themselves,
 * for example for a result. start launches it directly, so a RESULT_OK it sets goes unread.
 */
package velrerex.consumer.profile.incomplete

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import velrerex.consumer.R
import velrerex.consumer.base.BasicWhiteActivity

class ProfileIncompleteActivity : BasicWhiteActivity<ProfileIncompleteFragment>() {

    override fun initFragment(): ProfileIncompleteFragment {
        ViewCompat.setElevation(findViewById<Toolbar>(R.id.toolbar), 0f)
        return ProfileIncompleteFragment.newInstance()
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ProfileIncompleteActivity::class.java)
        }

        fun start(context: Context) {
            val intent = Intent(context, ProfileIncompleteActivity::class.java)
            context.startActivity(intent)
        }
    }
}

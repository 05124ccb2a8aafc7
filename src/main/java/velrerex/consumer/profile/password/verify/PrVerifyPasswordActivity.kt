/*
 * Hosts the password verification screen. The activity builds its intent with no extras and
 * supplies a new PrVerifyPasswordFragment as its only pane.
 */
package velrerex.consumer.profile.password.verify

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicPaneActivity

class PrVerifyPasswordActivity : BasicPaneActivity<Fragment>() {
    companion object {
        fun getIntent(context: Context): Intent = Intent(context, PrVerifyPasswordActivity::class.java)
    }

    override fun initFragment(): Fragment = PrVerifyPasswordFragment.newInstance()
}

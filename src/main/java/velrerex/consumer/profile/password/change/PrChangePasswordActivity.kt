/*
 * Hosts the password change screen in a single pane and passes the launch intent's reset flag to
 * its fragment. In reset mode the back button does nothing, so the user can only leave through the
 * screen's own actions.
 */
package velrerex.consumer.profile.password.change

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicPaneActivity

class PrChangePasswordActivity : BasicPaneActivity<Fragment>() {

    companion object {

        const val EXTRA_IS_RESET = "is_reset"

        fun getIntent(context: Context, isReset: Boolean = false): Intent {
            val intent = Intent(context, PrChangePasswordActivity::class.java)
            intent.putExtra(EXTRA_IS_RESET, isReset)
            return intent
        }
    }

    /**
     * Read once from the launching intent. A missing extra means false, which gives the ordinary
     * change flow where back works.
     */
    private val isReset: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_RESET, false)
    }

    override fun initFragment(): Fragment {
        return PrChangePasswordFragment.newInstance(isReset)
    }

    override fun onBackPressed() {
        if (!isReset) {
            super.onBackPressed()
        }
    }
}

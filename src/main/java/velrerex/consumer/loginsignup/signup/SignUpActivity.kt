/*
 * Opens the sign-up screen and carries the caller's layout type into it. getIntent stores the type
 * under "layoutId", and initFragment reads it back and creates the fragment with it. When the
 * activity is destroyed, the soft keyboard is hidden before the base teardown runs.
 */
package velrerex.consumer.loginsignup.signup

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity
import velrerex.utilities.hideSoftInput

/**
 * Hosts a single SignUpFragment in the pane container.
 */
class SignUpActivity : BasicPaneActivity<Fragment>() {
    override fun initFragment(): Fragment {
        // Missing extra falls back to -1; the value is handed unchanged to the fragment, which
        // stores it under the same key.
        val fromType = intent.getIntExtra("layoutId", -1)
        return SignUpFragment.newInstance(fromType)
    }

    /**
     * Keyboard is hidden before the window goes away so it does not stay open over the previous
     * screen.
     */
    override fun onDestroy() {
        hideSoftInput(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Build the intent here so the extra key matches the one initFragment reads.
         */
        fun getIntent(context: Context, fromLayoutType: Int): Intent {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra("layoutId", fromLayoutType)
            return intent
        }
    }
}

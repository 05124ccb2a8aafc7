/*
 * Hosts the forgot-password screen as a single-pane activity whose content fragment comes from
 * PrForgotPasswordFragment.newInstance(). Callers open it through the companion's start method.
 */
package velrerex.consumer.profile.password.forgot

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicPaneActivity

class PrForgotPasswordActivity : BasicPaneActivity<Fragment>() {

    //**********************************************************************************************
    //
    //  Initializations
    //
    //**********************************************************************************************

    override fun initFragment() = PrForgotPasswordFragment.newInstance()


    companion object {

        //**********************************************************************************************
        //
        //  API
        //
        //**********************************************************************************************

        fun start(context: Context) {
            // No extras are put on the intent, so the fragment is always created without
            // arguments.
            val intent = Intent(context, PrForgotPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Sends a forgot-password response to the matching screen: start puts the ForgotPasswordInfo in an
 * extra, and initFragment picks the success fragment when sendResult is true and the failed
 * fragment otherwise.
 */
package velrerex.consumer.profile.password.forgot.status

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.data.profile.info.ForgotPasswordInfo

class PrForgotPasswordStatusActivity : BasicPaneActivity<Fragment>() {
    override fun initFragment(): Fragment {
        // The !! throws if the activity starts without this extra, so callers must pass the
        // response through start.
        val info: ForgotPasswordInfo = intent.getParcelableExtra<ForgotPasswordInfo>(EXTRA_RESP_DATA)!!
        return if (info.sendResult) {
            PrForgotPasswordSuccessFragment.newInstance(info)
        } else {
            PrForgotPasswordFailedFragment.newInstance(info)
        }
    }

    companion object {
        const val EXTRA_RESP_DATA = "resp_data"

        fun start(context: Context, info: ForgotPasswordInfo) {
            context.startActivity(Intent(context, PrForgotPasswordStatusActivity::class.java)
                    .putExtra(EXTRA_RESP_DATA, info))
        }
    }
}

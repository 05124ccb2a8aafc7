/*
 * Hosts the phone-confirmation screen: getIntent puts the phone number in an extra, and
 * initFragment reads it back and passes it to the fragment.
 */
package velrerex.consumer.profile.password.forgot.confirm

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicPaneActivity

class PrForgotPasswordConfirmPhoneActivity : BasicPaneActivity<Fragment>() {
    override fun initFragment(): Fragment {
        // A missing extra becomes an empty string instead of null, so the fragment always gets a
        // non-null number.
        val phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER).orEmpty()
        return PrForgotPasswordConfirmPhoneFragment.newInstance(phoneNumber)
    }

    companion object {
        const val EXTRA_PHONE_NUMBER = "phone_number"

        fun getIntent(context: Context, phoneNumber: String): Intent {
            return Intent(context, PrForgotPasswordConfirmPhoneActivity::class.java)
                .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
        }
    }
}

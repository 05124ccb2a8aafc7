/*
 * Hosts the phone verification screen. The number to verify travels as an intent extra and is
 * handed to a new PrPhoneVerificationFragment.
 */
package velrerex.consumer.profile.phone.verify

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicPaneActivity

class PrPhoneVerificationActivity : BasicPaneActivity<Fragment>() {
    companion object {
        const val EXTRA_PHONE_NUMBER = "phone_number"

        fun getIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, PrPhoneVerificationActivity::class.java)
                .putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
    }

    override fun initFragment(): Fragment {
        // Falls back to an empty number when the extra is absent, because the fragment factory
        // takes a non-null string.
        val phoneNumber = intent.getStringExtra(EXTRA_PHONE_NUMBER) ?: ""
        return PrPhoneVerificationFragment.newInstance(phoneNumber)
    }
}

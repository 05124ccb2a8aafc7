/*
 * Hosts UpgradeAdFragment as its single fragment. The fragment later finishes this activity with
 * RESULT_OK and puts the chosen package in the result under EXTRA_PACKAGE.
 */
package velrerex.consumer.privateseller.upgradead

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import velrerex.consumer.base.BasicCloseActivity

class UpgradeAdActivity : BasicCloseActivity<Fragment>() {

    companion object {
        fun getIntent(context: Context) = Intent(context, UpgradeAdActivity::class.java)

        const val EXTRA_PACKAGE = "package"
    }

    override fun initFragment(): Fragment {
        return UpgradeAdFragment.newInstance()
    }
}

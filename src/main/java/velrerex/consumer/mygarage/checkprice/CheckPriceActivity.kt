/*
 * Hosts a CheckPriceFragment and hands it the check type taken from the start intent. Callers
 * launch it either through start or by building the intent with getIntent; the fragment can return
 * a filled form under DATA_PRICE_FORM as the activity result.
 */
package velrerex.consumer.mygarage.checkprice

import android.content.Context
import android.content.Intent

import velrerex.consumer.base.BasicLightCloseActivity

class CheckPriceActivity : BasicLightCloseActivity<CheckPriceFragment>() {

    override fun initFragment(): CheckPriceFragment {
        // A missing extra falls back to TYPE_CHECK.
        val type: Int = intent.getIntExtra(EXTRA_CHECK_TYPE, TYPE_CHECK)
        return CheckPriceFragment.newInstance(type)
    }

    companion object {

        const val EXTRA_CHECK_TYPE = "check_type"
        const val TYPE_CHECK = 1
        const val TYPE_ADD = 2

        const val DATA_PRICE_FORM = "form"

        fun start(context: Context, type: Int) {
            context.startActivity(getIntent(context, type))
        }

        fun getIntent(context: Context, type: Int): Intent {
            return Intent(context, CheckPriceActivity::class.java).apply {
                putExtra(EXTRA_CHECK_TYPE, type)
            }
        }
    }
}

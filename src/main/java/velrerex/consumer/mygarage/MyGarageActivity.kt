/*
 * Hosts a MyGarageFragment built from a CheckPriceForm passed as an intent extra. start() writes
 * the extra under the same key that initFragment() reads, and the fragment is always created with
 * its single-UI flag set to true.
 */
package velrerex.consumer.mygarage

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.ContainerActivity
import velrerex.consumer.entity.CheckPriceForm

class MyGarageActivity : ContainerActivity<MyGarageFragment>() {
    override fun initFragment(): MyGarageFragment {
        // If the extra is missing, this fails fast, so the activity has to be opened through
        // start() or an equivalent intent.
        val form = intent.getParcelableExtra<CheckPriceForm>(EXTRA_FORM)
            ?: throw IllegalArgumentException("Check price form should not be null")
        return MyGarageFragment.newInstance(form, true)
    }

    companion object {
        private const val EXTRA_FORM = "form"

        fun start(context: Context, form: CheckPriceForm) {
            with(Intent(context, MyGarageActivity::class.java)) {
                putExtra(EXTRA_FORM, form)
                context.startActivity(this)
            }
        }
    }
}

/**
 * Eleven mileage steps from 0 to 500000, each 50000 apart.
 */
val GARAGE_MILEAGES = listOf(0, 50000, 100000, 150000, 200000, 250000, 300000, 350000, 400000, 450000, 500000)

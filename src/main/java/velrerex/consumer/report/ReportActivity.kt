/*
 * Hosts the report form for one listing, sliding in from the bottom and back out on close. start()
 * puts the listing id in the intent, and initFragment() reads it back and hands it to the
 * fragment.
 */
package velrerex.consumer.report

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity

class ReportActivity : BasicCloseActivity<Fragment>() {

    companion object {
        const val EXTRA_LISTING_ID = "listing_id"
        fun start(context: Context, listingId: Long) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra(EXTRA_LISTING_ID, listingId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, R.anim.no_anim)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_out)
    }

    override fun initFragment(): Fragment {
        // A missing extra falls back to 0, which is passed on as the listing id unchanged.
        val listingId = intent.getLongExtra(EXTRA_LISTING_ID, 0)
        return ReportFragment.newInstance(listingId)
    }
}

/*
 * Hosts EnquiryVehicleFragment in a closeable activity. The fragment gets a listing and lead info,
 * which start() puts into the launching intent as extras.
 */
package velrerex.consumer.message

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.base.LeadInfo
import velrerex.consumer.data.search.info.ListingInfo

class EnquiryVehicleActivity : BasicCloseActivity<EnquiryVehicleFragment>() {
    override fun initFragment(): EnquiryVehicleFragment {
        // Both extras are required. A missing listing fails this cast, and a missing lead fails
        // the non-null assertion below, so launch through start().
        val listingInfo = intent.getSerializableExtra(EXTRA_LISTING) as ListingInfo
        val leadInfo = intent.getParcelableExtra<LeadInfo>(EXTRA_LEAD_INFO)!!
        return EnquiryVehicleFragment.newInstance(listingInfo, leadInfo)
    }

    companion object {
        const val EXTRA_LISTING = "listing"
        const val EXTRA_LEAD_INFO = "lead"

        fun start(context: Context, result: ListingInfo, leadInfo: LeadInfo) {
            val intent = Intent(context, EnquiryVehicleActivity::class.java)
            intent.putExtra(EXTRA_LISTING, result)
            intent.putExtra(EXTRA_LEAD_INFO, leadInfo)
            context.startActivity(intent)
        }
    }
}

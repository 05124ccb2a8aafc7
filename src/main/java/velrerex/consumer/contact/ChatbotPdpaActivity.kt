/*
 * Hosts a ContactListFragment in a ContainerActivity, built from a ListingInfo and a ContactInfo
 * passed as intent extras. Callers go through start, which stores both extras under the keys that
 * initFragment reads back.
 */
package velrerex.consumer.contact

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.ContainerActivity
import velrerex.consumer.data.search.info.ListingInfo

class ChatbotPdpaActivity : ContainerActivity<Fragment>() {

    /**
     * Both extras are required: a missing listing fails the cast to the non-null ListingInfo, and
     * a missing contact fails the non-null assertion.
     */
    override fun initFragment(): Fragment {
        return ContactListFragment.newInstance(
            intent.getSerializableExtra(EXTRA_LISTING_INFO) as ListingInfo,
            intent.getParcelableExtra(EXTRA_CONTACT_INFO)!!
        )
    }

    companion object {
        const val EXTRA_CONTACT_INFO = "contact"
        const val EXTRA_LISTING_INFO = "listing"

        fun start(context: Context, contact: ContactInfo, listing: ListingInfo) {
            context.startActivity(Intent(context, ChatbotPdpaActivity::class.java).apply {
                putExtra(EXTRA_LISTING_INFO, listing)
                putExtra(EXTRA_CONTACT_INFO, contact)
            })
        }
    }
}

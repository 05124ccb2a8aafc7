/*
 * Shows ContactListFragment inside a BasicCloseActivity, built from a ListingInfo and a
 * ContactInfo taken from intent extras. start puts both extras under the keys initFragment reads,
 * using the same keys as ChatbotPdpaActivity but a different base activity.
 */
package velrerex.consumer.contact

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.data.search.info.ListingInfo

class ContactListActivity : BasicCloseActivity<Fragment>() {

    /**
     * A missing listing extra fails the cast, and a missing contact extra fails the non-null
     * assertion.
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
            context.startActivity(Intent(context, ContactListActivity::class.java).apply {
                putExtra(EXTRA_LISTING_INFO, listing)
                putExtra(EXTRA_CONTACT_INFO, contact)
            })
        }
    }
}

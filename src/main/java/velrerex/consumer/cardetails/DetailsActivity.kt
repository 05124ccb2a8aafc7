/*
 * Hosts a DetailsFragment for one listing: start and getIntent put the listing ID and preview flag
 * into the intent extras, and initFragment reads them back to create the fragment.
 */
package velrerex.consumer.cardetails

import android.content.Context
import android.content.Intent

import velrerex.consumer.base.ContainerActivity

class DetailsActivity : ContainerActivity<DetailsFragment>() {
    companion object {
        const val EXTRA_LISTING_ID = "listing_id"
        const val EXTRA_PREVIEW = "preview"

        fun start(context: Context, listingId: Long, isPreview: Boolean = false) {
            context.startActivity(getIntent(context, listingId, isPreview))
        }

        fun getIntent(context: Context, listingId: Long, isPreview: Boolean = false): Intent {
            return Intent(context, DetailsActivity::class.java).apply {
                putExtra(EXTRA_LISTING_ID, listingId)
                putExtra(EXTRA_PREVIEW, isPreview)
            }
        }
    }

    override fun initFragment(): DetailsFragment {
        // A missing ID falls back to 0 and a missing preview flag to false, the same preview
        // default that start and getIntent use.
        val listingId = intent.getLongExtra(EXTRA_LISTING_ID, 0)
        val isPreview = intent.getBooleanExtra(EXTRA_PREVIEW, false)
        return DetailsFragment.newInstance(listingId, isPreview)
    }
}

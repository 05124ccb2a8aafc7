/*
 * Hosts the details fragment for a listing draft. getIntent packs the ListingDraft and a featured
 * flag. initFragment unpacks them: the draft is required (!!) and featured defaults to false. Back
 * presses go to the fragment's close handling. The DATA_ keys are string constants kept here;
 * DATA_CONTACT has the same value, "contact", that the contact fragment uses for its result.
 */
package velrerex.consumer.privateseller.createad.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import velrerex.consumer.R
import velrerex.consumer.base.BasicCloseActivity
import velrerex.consumer.privateseller.createad.entity.ListingDraft

class CadDetailsActivity : BasicCloseActivity<CadDetailsFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen fades in when it opens; the leaving screen gets no exit animation (0).
        overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun initFragment(): CadDetailsFragment {
        val draft: ListingDraft = intent.getParcelableExtra(EXTRA_DRAFT)!!
        val featured: Boolean = intent.getBooleanExtra(EXTRA_FEATURED, false)
        return CadDetailsFragment.newInstance(draft, featured)
    }

    override fun onBackPressed() { fragment.onCloseClick() }

    companion object {
        /**
         * RESULT_FIRST_USER is 1, so this is 2. It cannot be confused with RESULT_OK (-1),
         * RESULT_CANCELED (0) or RESULT_FIRST_USER itself.
         */
        const val RESULT_DISCARD = Activity.RESULT_FIRST_USER + 1

        const val EXTRA_DRAFT = "draft"
        const val EXTRA_FEATURED = "featured"

        fun getIntent(context: Context, draft: ListingDraft, featured: Boolean = false): Intent {
            val intent = Intent(context, CadDetailsActivity::class.java)
            intent.putExtra(EXTRA_DRAFT, draft)
            intent.putExtra(EXTRA_FEATURED, featured)
            return intent
        }

        const val DATA_PHOTOS_FINAL = "img_final"
        const val DATA_PHOTOS_TO_DELETE = "img_delete"
        const val DATA_VEHICLE = "vehicle"
        const val DATA_LOCATION = "location"
        const val DATA_DESCRIPTION = "desc"
        const val DATA_REG_YEAR = "reg_year"
        const val DATA_REG_CARD = "reg_card"
        const val DATA_CONTACT = "contact"
    }
}

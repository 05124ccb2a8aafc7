/*
 * Starts the image gallery screen and turns intent extras into the fragment's arguments. The
 * companion builders write extras under the keys below. initFragment reads them back, using false
 * or 0 when an extra is absent, and passes them to CadGalleryFragment.newInstance. The cards and
 * profile builders start from getIntent with its default empty list, so their intents always carry
 * the preselected extra that initFragment asserts is present.
 */
package velrerex.consumer.privateseller.createad.image.gallery

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicBlackCloseActivity
import velrerex.consumer.privateseller.createad.entity.DraftImage

class CadGalleryActivity : BasicBlackCloseActivity<Fragment>() {

    companion object {
        const val EXTRA_PRESELECTED = "preselected"
        const val EXTRA_IMAGE_COUNT = "count"
        const val EXTRA_DO_CARDS = "do_reg_card"
        const val EXTRA_DO_PROFILE = "do_profile"
        const val EXTRA_HAS_NEXT = "has_next"

        fun getIntent(
            context: Context,
            imageCount: Int = 0,
            preSelectedImageList: List<DraftImage>? = ArrayList()
        ): Intent {
            return Intent(context, CadGalleryActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_COUNT, imageCount)
                // A null list leaves the extra out, while the default empty list still writes it.
                if (preSelectedImageList != null) {
                    putParcelableArrayListExtra(
                        EXTRA_PRESELECTED,
                        preSelectedImageList as ArrayList<DraftImage>
                    )
                }
            }
        }

        fun getDoCardsIntent(context: Context, hasNext: Boolean): Intent {
            return getIntent(context).apply {
                putExtra(EXTRA_DO_CARDS, true)
                // hasNext is set only alongside the cards mode.
                putExtra(EXTRA_HAS_NEXT, hasNext)
            }
        }

        fun getDoProfileIntent(context: Context): Intent {
            return getIntent(context).apply {
                putExtra(EXTRA_DO_PROFILE, true)
            }
        }
    }

    /**
     * The suppression covers the type-inferred getParcelableArrayListExtra, which newer Android
     * versions deprecate.
     */
    @Suppress("DEPRECATION")
    override fun initFragment(): Fragment {
        val preselected =
            intent.getParcelableArrayListExtra<DraftImage>(EXTRA_PRESELECTED)!!
        val imageCount = intent.getIntExtra(EXTRA_IMAGE_COUNT, 0)
        val doCards = intent.getBooleanExtra(EXTRA_DO_CARDS, false)
        val doProfile = intent.getBooleanExtra(EXTRA_DO_PROFILE, false)
        val hasNext = intent.getBooleanExtra(EXTRA_HAS_NEXT, false)
        return CadGalleryFragment.newInstance(doCards, doProfile, hasNext, imageCount, preselected)
    }

    fun setBackNavIcon(iconResId: Int) = supportActionBar?.setHomeAsUpIndicator(iconResId)

}

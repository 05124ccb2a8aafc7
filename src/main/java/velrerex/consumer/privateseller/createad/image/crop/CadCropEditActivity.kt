/*
 * Starts the crop screen in one of three modes and turns the intent extras into fragment
 * arguments. Every getIntent variant puts the URIs under EXTRA_UNCROPPED and adds flags on top.
 * Card mode sets do_reg_card, single and has_next; profile mode sets only single; plain getIntent
 * sets none. initFragment reads them back with defaults and passes them to
 * CadCropEditFragment.newInstance, and back presses go to the fragment.
 */
package velrerex.consumer.privateseller.createad.image.crop

import android.content.Context
import android.content.Intent
import android.net.Uri

import velrerex.consumer.base.BasicBlackActivity

class CadCropEditActivity : BasicBlackActivity<CadCropEditFragment>() {

    companion object {
        /**
         * EXTRA_UNCROPPED holds an ArrayList of Uri; the other three extras are booleans read with
         * a default of false.
         */
        const val EXTRA_UNCROPPED = "uncropped"
        const val EXTRA_DO_CARDS = "do_reg_card"
        const val EXTRA_SINGLE = "single"
        const val EXTRA_HAS_NEXT = "has_next"

        /**
         * Crops the selected ad photos one after another.
         */
        fun getIntent(context: Context, uncroppedUris: List<Uri>): Intent {
            return Intent(context, CadCropEditActivity::class.java).apply {
                // The list is copied into an ArrayList because the parcelable-list extra requires
                // that type.
                putParcelableArrayListExtra(EXTRA_UNCROPPED, ArrayList(uncroppedUris))
            }
        }

        /**
         * Crops one registration card photo; hasNext tells that another step follows the crop.
         */
        fun getCardsIntent(context: Context, hasNext: Boolean, uncroppedUri: Uri): Intent {
            // Uses getIntent with a one-element list, so the sequence holds exactly one image.
            return getIntent(context, listOf(uncroppedUri)).apply {
                putExtra(EXTRA_DO_CARDS, true)
                putExtra(EXTRA_SINGLE, true)
                putExtra(EXTRA_HAS_NEXT, hasNext)
            }
        }

        /**
         * Crops one profile photo.
         */
        fun getProfileIntent(context: Context, uncroppedUri: Uri): Intent {
            return getIntent(context, listOf(uncroppedUri)).apply {
                putExtra(EXTRA_SINGLE, true)
            }
        }
    }

    override fun initFragment(): CadCropEditFragment {
        // A missing list becomes an empty list rather than null.
        val uncroppedUris = intent.getParcelableArrayListExtra<Uri>(EXTRA_UNCROPPED) ?: arrayListOf()
        // Missing flags default to false, which means cropping ad photos.
        val doCards = intent.getBooleanExtra(EXTRA_DO_CARDS, false)
        val single = intent.getBooleanExtra(EXTRA_SINGLE, false)
        val hasNext = intent.getBooleanExtra(EXTRA_HAS_NEXT, false)
        return CadCropEditFragment.newInstance(uncroppedUris, doCards, single, hasNext)
    }

    /**
     * Back goes through the fragment's close flow, so photos already cropped can trigger the
     * discard dialog instead of leaving at once.
     */
    override fun onBackPressed() {
        fragment.onCloseClick()
    }
}

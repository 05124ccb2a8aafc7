/*
 * Hosts a CadSelectionFragment, titling the screen from the selection type. It passes the fragment
 * the PreData and the type, both read from the intent that getIntent builds.
 */
package velrerex.consumer.privateseller.createad.selection

import android.content.Context
import android.content.Intent

import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.privateseller.createad.entity.PreData

class CadSelectionActivity : BasicPaneActivity<CadSelectionFragment>() {

    override fun initFragment(): CadSelectionFragment {
        // A missing type yields -1, which falls to the else branch and throws; a missing PreData
        // fails on the !! below.
        val selectionType = intent.getIntExtra(EXTRA_SELECTION_TYPE, -1)
        val preData = intent.getParcelableExtra<PreData>(EXTRA_PREDATA)!!

        setTitle(when (selectionType) {
            1 -> R.string.create_ad_label_year
            2 -> R.string.create_ad_label_make
            3 -> R.string.create_ad_label_model
            4 -> R.string.create_ad_label_nickname
            5 -> R.string.create_ad_label_state
            6 -> R.string.create_ad_label_area
            7 -> R.string.create_ad_label_city
            // Types 1 and 8 both use the year label, and any type outside 1 to 8 throws.
            8 -> R.string.create_ad_label_year
            else -> throw  IllegalArgumentException("Invalid selection type")
        })

        return CadSelectionFragment.newInstance(preData, selectionType)
    }

    companion object {
        const val EXTRA_SELECTION_TYPE = "sel_type"
        const val EXTRA_PREDATA = "predata"

        /**
         * Writes the extras under the same keys that initFragment reads.
         */
        fun getIntent(context: Context, preData: PreData, selectionType: Int)
                = Intent(context, CadSelectionActivity::class.java).apply {
            putExtra(EXTRA_SELECTION_TYPE, selectionType)
            putExtra(EXTRA_PREDATA, preData)
        }
    }
}

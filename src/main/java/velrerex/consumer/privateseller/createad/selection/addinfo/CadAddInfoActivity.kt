/*
 * Hosts the add-info fragment in a single-pane activity: getIntent packs a PreData under
 * EXTRA_PREDATA, and initFragment reads it back to build the fragment.
 */
package velrerex.consumer.privateseller.createad.selection.addinfo

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import velrerex.consumer.base.BasicPaneActivity
import velrerex.consumer.privateseller.createad.entity.PreData

class CadAddInfoActivity : BasicPaneActivity<Fragment>() {

    companion object {
        const val EXTRA_PREDATA = "predata"

        fun getIntent(context: Context, preData: PreData): Intent {
            return Intent(context, CadAddInfoActivity::class.java).apply {
                putExtra(EXTRA_PREDATA, preData)
            }
        }
    }

    override fun initFragment(): Fragment {
        // The !! throws if the activity is started without this extra, so it has to be launched
        // through getIntent.
        val preData: PreData = intent.getParcelableExtra(EXTRA_PREDATA)!!
        return CadAddInfoFragment.newInstance(preData)
    }
}

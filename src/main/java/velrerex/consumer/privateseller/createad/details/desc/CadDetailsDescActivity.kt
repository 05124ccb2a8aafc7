/*
 * Hosts the description-editing fragment in a pane and fades in on open. Back presses go to the
 * fragment, so leaving always passes through its close path.
 */
package velrerex.consumer.privateseller.createad.details.desc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import velrerex.consumer.R
import velrerex.consumer.base.BasicPaneActivity

class CadDetailsDescActivity : BasicPaneActivity<CadDetailsDescFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, 0)
    }

    override fun initFragment(): CadDetailsDescFragment {
        // A missing extra becomes an empty string, so the fragment never receives null.
        val desc = intent.getStringExtra(EXTRA_CURRENT_DESC).orEmpty()
        return CadDetailsDescFragment.newInstance(desc)
    }

    override fun onBackPressed() {
        fragment.onCloseClick()
    }

    companion object {

        const val EXTRA_CURRENT_DESC = "c_desc"

        fun getIntent(context: Context, existingDesc: String) = Intent(
            context, CadDetailsDescActivity::class.java
        ).putExtra(EXTRA_CURRENT_DESC, existingDesc)

    }

}

/*
 * Hosts the photo edit screen: it carries an uncropped image path from the launching intent into
 * the fragment, and sends the back button to the fragment so the presenter decides how closing is
 * handled.
 */
package velrerex.consumer.privateseller.createad.image.edit

import android.content.Context
import android.content.Intent

import velrerex.consumer.base.BasicBlackActivity

class CadFullEditActivity : BasicBlackActivity<CadFullEditFragment>() {
    companion object {
        const val EXTRA_UNCROPPED = "uncropped"

        fun getIntent(context: Context, uncroppedPath: String): Intent {
            return Intent(context, CadFullEditActivity::class.java).apply {
                putExtra(
                    EXTRA_UNCROPPED,
                    uncroppedPath
                )
            }
        }
    }

    override fun initFragment(): CadFullEditFragment {
        // A missing extra becomes an empty path rather than null.
        val uncroppedPath = intent.getStringExtra(EXTRA_UNCROPPED).orEmpty()
        return CadFullEditFragment.newInstance(uncroppedPath)
    }

    override fun onBackPressed() {
        fragment.onCloseClick()
    }
}

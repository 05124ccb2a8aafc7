/*
 * Hosts the camera screen: it builds launch intents, turns their extras into a CadCameraFragment
 * and keeps the system bars in sticky immersive mode. The toolbar starts hidden in cards mode.
 * Both the toolbar's home button and the back key go to the fragment's close handling, so leaving
 * always passes through the presenter's discard check.
 */
package velrerex.consumer.privateseller.createad.image.camera

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import velrerex.consumer.R
import velrerex.consumer.base.ContainerActivity
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.utilities.toVisibility

import me.zhanghai.android.systemuihelper.SystemUiHelper

class CadCameraActivity : ContainerActivity<CadCameraFragment>() {
    companion object {
        const val EXTRA_DRAFT_IMAGES = "draft_images"
        const val EXTRA_DO_CARDS = "do_reg_card"
        const val EXTRA_HAS_NEXT = "has_next"

        /**
         * Adds the draft list only when one is given; it is cast to ArrayList, so callers must
         * pass an ArrayList.
         */
        fun getIntent(context: Context, draftImageList: List<DraftImage>? = null) =
                Intent(context, CadCameraActivity::class.java).apply {
                    if (draftImageList != null) {
                        putParcelableArrayListExtra(EXTRA_DRAFT_IMAGES, draftImageList as ArrayList<DraftImage>)
                    }
                }

        /**
         * Cards mode starts with no draft images; hasNext is passed on to the gallery and crop
         * screens.
         */
        fun getCardsIntent(context: Context, hasNext: Boolean) =
                getIntent(context).apply {
                    putExtra(EXTRA_DO_CARDS, true)
                    putExtra(EXTRA_HAS_NEXT, hasNext)
                }
    }

    // region Properties
    override val layoutResId = R.layout.activity_cad_camera
    private lateinit var systemUiHelper: SystemUiHelper
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        systemUiHelper = SystemUiHelper(
                this,
                SystemUiHelper.LEVEL_IMMERSIVE,
                SystemUiHelper.FLAG_IMMERSIVE_STICKY
        )
    }

    /**
     * A missing image list becomes an empty one, and missing flags default to false, which means
     * normal photo mode.
     */
    override fun initFragment(): CadCameraFragment {
        // Get args
        val draftImageList = intent.getParcelableArrayListExtra<DraftImage>(EXTRA_DRAFT_IMAGES) ?:
                             ArrayList()
        val doCards        = intent.getBooleanExtra(EXTRA_DO_CARDS, false)
        val hasNext        = intent.getBooleanExtra(EXTRA_HAS_NEXT, false)

        // Setup toolbar visibility
        findViewById<Toolbar>(R.id.toolbar).apply {
            // The fragment later toggles this toolbar again together with its portrait overlay.
            visibility = (!doCards).toVisibility()
        }

        // Create fragment
        return CadCameraFragment.newInstance(
                doCards        = doCards,
                hasNext        = hasNext,
                draftImageList = draftImageList
        )
    }

    override fun onResume() {
        // The bars hide 200 ms after every resume, including on return from the gallery or crop
        // screen.
        super.onResume()

        // Setup system UI
        systemUiHelper.delayHide(200)
    }
    // endregion

    // region Event handlers
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            if (item.itemId == android.R.id.home) {
                // Back button clicked

                onBackPressed()
                true
            } else {
                // Others

                super.onOptionsItemSelected(item)
            }

    /**
     * Never calls super; the presenter decides whether to exit at once or first ask to discard
     * captured photos.
     */
    override fun onBackPressed() {
        fragment.onCloseClick()
    }
    // endregion
}

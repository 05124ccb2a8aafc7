/*
 * Hosts the photo preview screen and passes the draft list, the initial selection and the
 * open-camera flag from its launching intent into the fragment. getIntent writes those three
 * extras and initFragment reads them back with the same keys, defaulting to an empty list, 0 and
 * false. Back presses go to the fragment's onCloseClick, so the presenter decides whether to
 * collapse, ask before discarding, or exit.
 */
package velrerex.consumer.privateseller.createad.image.preview

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.BasicBlackActivity
import velrerex.consumer.privateseller.createad.entity.DraftImage

class CadPhotoPreviewActivity : BasicBlackActivity<CadPhotoPreviewFragment>() {

    companion object {
        const val EXTRA_DRAFT_IMAGES = "draft_images"
        const val EXTRA_SELECTED_POS = "selected_pos"
        const val EXTRA_OPEN_CAMERA = "open_camera"

        /**
         * Keys for returned results. DATA_ADD_IMAGES is read by getImagesFromIntent, and
         * DATA_DELETE_IMAGES is used by the fragment's result handling.
         */
        const val DATA_ADD_IMAGES = "data_add_images"
        const val DATA_DELETE_IMAGES = "data_delete_images"

        fun getIntent(
            context: Context,
            draftImageList: List<DraftImage>,
            selectedPos: Int = 0,
            openCamera: Boolean = false
        ): Intent {
            return Intent(context, CadPhotoPreviewActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_DRAFT_IMAGES, ArrayList(draftImageList))
                putExtra(EXTRA_SELECTED_POS, selectedPos)
                putExtra(EXTRA_OPEN_CAMERA, openCamera)
            }
        }
    }

    override fun initFragment(): CadPhotoPreviewFragment {
        val images =
            intent.getParcelableArrayListExtra<DraftImage>(EXTRA_DRAFT_IMAGES) ?: arrayListOf()
        val selectedPos = intent.getIntExtra(EXTRA_SELECTED_POS, 0)
        val openCamera = intent.getBooleanExtra(EXTRA_OPEN_CAMERA, false)
        return CadPhotoPreviewFragment.newInstance(images, selectedPos, openCamera)
    }

    override val showHomeAsUp: Boolean = false

    override fun onBackPressed() = fragment.onCloseClick()

}

/*
 * Hosts a PhotoGalleryFragment built from the gallery info carried in the launch intent. Back
 * presses go to the fragment's close handler instead of the default finish, since super is not
 * called.
 */
package velrerex.consumer.gallery

import android.content.Context
import android.content.Intent
import velrerex.consumer.base.ContainerActivity

class PhotoGalleryActivity: ContainerActivity<PhotoGalleryFragment>() {

    companion object {
        fun start(context: Context, info: PhotoGalleryInfo) {
            context.startActivity(getIntent(context, info))
        }

        fun getIntent(context: Context, info: PhotoGalleryInfo): Intent
                = Intent(context, PhotoGalleryActivity::class.java).apply {
            putExtra(EXTRA_GALLERY_INFO, info)
        }

        const val DATA_LAST_POSITION = "last_pos"

        const val EXTRA_GALLERY_INFO = "info"
    }


    override fun initFragment(): PhotoGalleryFragment {
        // The !! makes any launch without this extra fail here, so callers are expected to use
        // start or getIntent.
        val info = intent.getParcelableExtra<PhotoGalleryInfo>(EXTRA_GALLERY_INFO)!!
        return PhotoGalleryFragment.newInstance(info)
    }


    override fun onBackPressed() {
        fragment.onCloseClick()
    }
}

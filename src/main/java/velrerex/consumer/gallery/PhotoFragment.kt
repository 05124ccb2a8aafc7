/*
 * Displays a single photo from its URL argument and adjusts the image padding to the device
 * orientation. newInstance packs the URL, and onViewCreated loads it. Configuration changes
 * delivered to the fragment feed updateOnOrientation. That method remembers the last orientation
 * seen, so padding is only reapplied when the orientation actually differs.
 */
package velrerex.consumer.gallery

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrerex.consumer.R
import velrerex.consumer.base.ICarFragment
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.toPxInt
import kotlinx.android.synthetic.main.fragment_photo.*

class PhotoFragment: ICarFragment() {

    // -1 matches no Configuration orientation constant, so the first update always passes the
    // change check.
    private var currOrientation = -1


    companion object {
        fun newInstance(photoUrl: String) = PhotoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PHOTO_URL, photoUrl)
            }
        }

        const val ARG_PHOTO_URL = "photo"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, for example when the fragment was not built through newInstance, no
        // image is loaded.
        arguments?.let {
            val photoUrl = it.getString(ARG_PHOTO_URL)
            photoView.loadImage(photoUrl, this)
        }

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOnOrientation(newConfig.orientation)
    }


    // Defaults to the current resource orientation. Only portrait and landscape change the
    // padding, while any other value is just recorded as current.
    private fun updateOnOrientation(ori: Int = resources.configuration.orientation) {
        if (currOrientation != ori) {
            currOrientation = ori
            when (currOrientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    // Converts 16dp to pixels, and falls back to 16 raw pixels when the fragment
                    // has no context.
                    val padding = context?.toPxInt(16f) ?: 16
                    photoView.setPadding(padding, padding, padding, padding)
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    photoView.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

}

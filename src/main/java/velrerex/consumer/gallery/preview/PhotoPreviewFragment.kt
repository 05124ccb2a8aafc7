/*
 * Shows the single photo whose URI string arrives in the fragment arguments. newInstance stores
 * the string under the same key the activity's intent uses. onViewCreated then parses it and loads
 * it into the layout's photoView.
 */
package velrerex.consumer.gallery.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import velrerex.consumer.R
import velrerex.consumer.base.ICarFragment
import velrerex.consumer.gallery.preview.PhotoPreviewActivity.Companion.EXTRA_PHOTO_URI
import velrerex.consumer.utility.common.loadImage

class PhotoPreviewFragment : ICarFragment() {
    companion object {
        /**
         * The URI goes into the arguments bundle rather than a field, because Android keeps a
         * fragment's arguments when it recreates the fragment.
         */
        fun newInstance(photoUri: String) = PhotoPreviewFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_PHOTO_URI, photoUri)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, nothing is loaded and the inflated image view stays as laid out.
        arguments?.let {
            val uriString = it.getString(EXTRA_PHOTO_URI)

            // The view is looked up after inflation in onCreateView, so the layout must contain a
            // photoView ImageView.
            view.findViewById<ImageView>(R.id.photoView).loadImage(Uri.parse(uriString))
        }
    }
}

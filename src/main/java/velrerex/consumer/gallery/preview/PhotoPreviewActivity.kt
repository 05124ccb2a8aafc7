/*
 * Opens a full-screen preview of one photo. Callers pass either a URI string or a DraftCard, which
 * is turned into a URI string and put in the launching intent. initFragment reads that string back
 * and hands it to PhotoPreviewFragment.
 */
package velrerex.consumer.gallery.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import velrerex.consumer.base.BasicBlackCloseActivity
import velrerex.consumer.privateseller.createad.entity.DraftCard

class PhotoPreviewActivity : BasicBlackCloseActivity<PhotoPreviewFragment>() {
    override fun initFragment(): PhotoPreviewFragment {
        // A missing extra becomes an empty string, so the fragment is always given a non-null
        // value.
        val uri = intent.getStringExtra(EXTRA_PHOTO_URI) ?: ""
        return PhotoPreviewFragment.newInstance(uri)
    }

    companion object {
        const val EXTRA_PHOTO_URI = "uri"

        fun start(context: Context, photoUri: String) {
            val intent = Intent(context, PhotoPreviewActivity::class.java).apply {
                putExtra(EXTRA_PHOTO_URI, photoUri)
            }
            context.startActivity(intent)
        }

        fun start(context: Context, card: DraftCard) {
            // A card with a local file is previewed from that file as a file URI; only a card
            // without one falls back to its downloadUrl.
            card.file?.let {
                val uri = Uri.fromFile(it).toString()
                start(context, uri)
            } ?: run {
                start(context, card.downloadUrl)
            }
        }
    }
}

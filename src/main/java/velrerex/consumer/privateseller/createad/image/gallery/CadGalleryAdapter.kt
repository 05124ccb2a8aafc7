/*
 * Shows the device's MediaStore images, newest first, in a RecyclerView and marks selected ones
 * with a tick. The list of image URIs is built once in the constructor, keeps only images whose
 * stream can be opened, and does not change afterwards. Selection is kept in a mutable copy of the
 * given URIs. setSelected updates that copy and notifies the row with a payload so that only its
 * tick is redrawn. Tapping a row passes that row's URI string to the click callback.
 */
package velrerex.consumer.privateseller.createad.image.gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import velrerex.consumer.R
import velrerex.consumer.utility.common.loadImage
import velrerex.utilities.toVisibility
import velrerex.utilities.ui.BaseAdapter

private const val TAG_SELECTED = "selected"

class CadGalleryAdapter(
    context: Context,
    selectedUris: List<String>,
    private val click: (String) -> Unit
) : BaseAdapter<CadGalleryAdapter.ViewHolder>() {

    private val selectedUris = selectedUris.toMutableList()
    /**
     * Adapter positions index this list, and getItemCount is its size.
     */
    private val imageUris: List<String>

    init {
        // most recent images first (i.e. higher up in list)
        val projection = arrayOf(MediaStore.Images.ImageColumns._ID)

        val resolver = context.contentResolver
        imageUris =
            resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Images.ImageColumns._ID + " DESC"
            )

                ?.use { cursor ->
                    val colIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                    val uris = mutableListOf<String>()
                    while (cursor.moveToNext()) {
                        val photoId = cursor.getLong(colIdx)
                        val photoUri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            photoId
                        )
                        // Every row is opened once here, so construction does one stream open for
                        // each image in the library.
                        if (exists(photoUri, resolver)) {
                            uris.add(photoUri.toString())
                        }
                    }
                    uris
                } ?: emptyList()
    }

    private fun exists(uri: Uri, resolver: ContentResolver): Boolean {
        try {
            // use closes the stream before returning true; a null stream counts as missing.
            resolver.openInputStream(uri)?.use { return true } ?: return false
        } catch (e: Exception) {
            // an image that can't be opened counts as missing
        }
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.flt(R.layout.row_cad_gallery))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(imageUris[position])
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // A payload rebind only refreshes the tick and skips the image reload that bind does.
        if (payloads.contains(TAG_SELECTED)) {
            holder.updateSelected()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int = imageUris.size

    fun setSelected(selected: Boolean, uri: String) {
        if (selected) {
            // add does not check for duplicates and remove drops only one occurrence, so the list
            // can hold a URI more than once.
            selectedUris.add(uri)
        } else {
            selectedUris.remove(uri)
        }

        // A URI not in the gallery list still changes the selection but notifies no row.
        val itemIndex = imageUris.indexOf(uri)
        if (itemIndex != -1) {
            notifyItemChanged(itemIndex, TAG_SELECTED)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val heroImageView = view.findViewById<ImageView>(R.id.heroImageView)
        private val tickImageView = view.findViewById<ImageView>(R.id.tickImageView)
        private lateinit var uri: String
        private var selected = false

        init {
            // The listener reads uri at tap time, so a recycled holder reports the URI it is
            // currently bound to.
            heroImageView.setOnClickListener { click(uri) }
        }

        fun bind(uri: String) {
            this.uri = uri
            heroImageView.loadImage(Uri.parse(uri))
            updateSelected()
        }

        fun updateSelected() {
            // The membership check is a linear scan of the selected list.
            selected = this.uri in selectedUris
            tickImageView.visibility = selected.toVisibility()
        }
    }
}

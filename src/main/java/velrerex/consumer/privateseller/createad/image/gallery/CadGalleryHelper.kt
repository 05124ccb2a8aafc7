/*
 * Turns DraftImage entries that have a local gallery id into MediaStore external-image URI strings
 * and compares them with the current selection. This tells the presenter which selected URIs still
 * need cropping and which earlier local images were deselected.
 */
package velrerex.consumer.privateseller.createad.image.gallery

import android.content.ContentUris
import android.provider.MediaStore

import velrerex.consumer.privateseller.createad.entity.DraftImage

import javax.inject.Inject

class CadGalleryHelper
@Inject constructor() {

    fun filterLocal(images: List<DraftImage>) = images.filter { it.hasOriLocalId() }.map { toUri(it) }

    // With drafts for local ids 5 and 9 and a selection of [uri5, uri12], the result is [uri12].
    fun filterUncropped(images: List<DraftImage>, selectedUris: List<String>) =
            selectedUris.toMutableList().apply { removeAll(filterLocal(images)) }

    fun filterDeletedLocal(images: List<DraftImage>, selectedUris: List<String>) =
            images.filter { it.hasOriLocalId() && !selectedUris.contains(toUri(it)) }

    private fun toUri(draftImage: DraftImage) =
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, draftImage.oriLocalId).toString()
}

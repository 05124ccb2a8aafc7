/*
 * Builds the photo-preview presenter from the fragment's arguments: an optional DraftImage list, a
 * selected position and an open-camera flag, along with the injected AppPref and CadPreviewHelper.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.preference.AppPref
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewFragment
import velrerex.consumer.privateseller.createad.image.preview.CadPhotoPreviewPresenter
import velrerex.consumer.privateseller.createad.image.preview.CadPreviewHelper
import velrerex.consumer.utility.common.getArg

/**
 * Dagger 2 module for the [CadPhotoPreviewFragment].
 */
@Module
object CadPhotoPreviewModule {
    /**
     * Provide logic level for [CadPhotoPreviewFragment].
     */
    @Provides
    @JvmStatic
    fun presenter(
            fm: CadPhotoPreviewFragment, appPref: AppPref, helper: CadPreviewHelper
    ): CadPhotoPreviewPresenter {
        // A missing list becomes an empty list.
        val images = fm.getArg().getParcelableArrayList<DraftImage>(
                "draft_images"
        ) ?: emptyList()
        // A missing position becomes 0. Nothing here checks it against the list size, so with an
        // empty list the value is 0 but no image exists at that position.
        val selPos = fm.getArg().getInt("selected_pos")
        // This is false when the key is absent.
        val openCamera = fm.getArg().getBoolean("open_camera")

        return CadPhotoPreviewPresenter(
                fm, appPref, images, selPos, openCamera, helper
        )
    }
}

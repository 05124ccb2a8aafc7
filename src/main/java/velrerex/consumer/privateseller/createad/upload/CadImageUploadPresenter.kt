/*
 * Pushes a saved listing draft to the server in a fixed order: it deletes removed photos, sends
 * the new photo order, uploads new images, uploads contact documents, and publishes only when
 * nothing was rejected. Photos are sorted into three lists by status code, and each step raises a
 * shared progress counter that is reported through the progress manager. A rejected file records
 * an error type and drops that image from the draft without stopping the run; a file is rejected
 * when it is missing, too small, or answered with a 400. Any other exception ends the run, keeps
 * the draft and reports an error. Every server call blocks until it is answered.
 */
package velrerex.consumer.privateseller.createad.upload

import velrerex.consumer.data.network.NetworkException
import velrerex.consumer.data.privateseller.info.ListingPhotoInfo
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.privateseller.createad.entity.DraftCard
import velrerex.consumer.privateseller.createad.entity.DraftImage
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.util.CadPref
import velrerex.consumer.utility.icar.listen

import java.io.File

import javax.inject.Inject

import org.json.JSONArray

import timber.log.Timber

class CadImageUploadPresenter @Inject constructor(
        private var contract: Contract?,
        private val cadPref: CadPref,
        val progressManager: CadUploadProgressManager,
        private val repo: PrivateSellerRepository,
        private val profileRepo: ProfileRepository
) {

    /**
     * Loaded from preferences in init; the later steps rely on it being assigned, which holds
     * because init returns before them when no draft is stored.
     */
    private lateinit var draft: ListingDraft
    /**
     * Finished-step count, reset in init and pre-incremented before each report, so the first step
     * reports 1.
     */
    private var progress = 0
    private val deleteImages = mutableListOf<DraftImage>()
    private val posChangeImages = mutableListOf<DraftImage>()
    private val newImages = mutableListOf<DraftImage>()

    /**
     * Type stays 0 unless a rejected upload sets it: 1 for a photo, 2 for the registration image,
     * 3 for the ID card and 4 for the registration document. A later failure overwrites an earlier
     * one.
     */
    private val error = UploadError()

    fun init() {
        // Without a stored draft nothing runs and no progress is reported.
        draft = cadPref.adDraft ?: return
        groupImages()
        var hasError = false
        progress = 0
        progressManager.setMaxProgress(5 + newImages.size) // fixed steps plus one per new image
        progressManager.notifyProgress(-1)

        try {
            doDeletion()
            doPosChange()
            doUpload()
            doDocumentUpload()
            // When any upload was rejected, publishing is skipped but the other changes already
            // sent stay saved.
            if (error.type == 0)
                doPublish()

        } catch (e: Exception) {
            hasError = true
            Timber.e(e, "Publishing: error")
        }
        cadPref.uploadError = error
        cadPref.hasUploadError = hasError
        // After an exception the draft is kept with the statuses that the finished steps updated,
        // so a retry resends only what is still pending.
        cadPref.adDraft = if (hasError) draft else null

        if (!hasError) {
            // This runs even when an image was rejected. The contract is null after the service
            // unbinds, and then nothing is cleared.
            contract?.clearDir()

            if (error.type == 0)
                progressManager.notifyCompletion()
            else progressManager.notifyError()
        } else progressManager.notifyError()

        progressManager.reset()
    }

    /**
     * Status 12 means delete, 13 means reorder and 1 means new; anything else, such as 11 after an
     * upload, is ignored.
     */
    private fun groupImages() {
        deleteImages.clear()
        posChangeImages.clear()
        newImages.clear()

        // collect images that needs action
        draft.photos.forEach {
            when (it.status) {
                12 -> deleteImages.add(it)
                13 -> posChangeImages.add(it)
                1 -> newImages.add(it)
            }
        }

        val regCard = draft.regCard

        if (regCard?.status == 1)
            // The draft's registration card goes through doUpload with the photos and is sent
            // flagged as a registration image.
            newImages.add(regCard)
    }


    /**
     * Sends all server ids in one request and counts one progress step even when there is nothing
     * to delete.
     */
    private fun doDeletion() {
        if (deleteImages.isNotEmpty()) {
            val imageIds = JSONArray()

            deleteImages.forEach { imageIds.put(it.serverId) }
            repo.deleteListingImages(
                    draft.listingId,
                    imageIds,
                    draft.modificationDate
            ).listen().blockingAwait()

            // Images are removed locally only after the request succeeds, so a failed call leaves
            // them in the draft for a retry.
            draft.photos.removeAll(deleteImages)

            Timber.e("doDeletion: success")
        }
        progressManager.notifyProgress(++progress)
    }

    private fun doPosChange() {
        if (posChangeImages.isNotEmpty()) {
            // The ids and the positions are parallel arrays, with index i pairing an image with
            // its place; for example, newPosition 0 is sent as 1.
            val imageIds = JSONArray()
            val ordering = JSONArray()

            posChangeImages.forEach {
                imageIds.put(it.serverId)
                ordering.put(it.newPosition + 1) // server-side positions start at 1
            }

            repo.updateListingImages(
                    draft.listingId,
                    imageIds,
                    ordering
            ).listen().blockingAwait()

            // Marking the images as done (11) and committing the position stops a retry from
            // sending them again.
            posChangeImages.forEach {
                it.status = 11
                it.position = it.newPosition
            }

            Timber.e("doPosChange: success")
        }

        progressManager.notifyProgress(++progress)
    }


    private fun doUpload() {
        if (newImages.isEmpty()) return

        newImages.forEach { image ->
            val isReg = image is DraftCard
            // A missing file throws here, outside handleImageError, so it ends the whole run
            // instead of counting as a rejection.
            val file = image.file!!
            handleImageError(file, { photoFile ->
                val res = repo.uploadListingImage(
                        draft.listingId,
                        photoFile,
                        image.newPosition,
                        isReg
                ).listen().blockingGet() as ListingPhotoInfo

                image.status = 11
                image.serverId = res.id
                image.downloadUrl = res.imageUrl

                Timber.e("onPhotoUploaded: success")
            }, {
                // A rejected registration image clears the draft's card, while a rejected photo is
                // removed from the list.
                if (isReg) {
                    error.type = 2
                    draft.regCard = null
                } else {
                    error.type = 1
                    draft.photos.remove(image)
                }
            })
        }
    }

    private fun doDocumentUpload() {
        // The ID card goes first, then the registration card; a null card adds no progress step.
        draft.contactInfo?.apply {

            idCard?.let {
                uploadDocument(it, "Identification Card") {
                    error.type = 3
                    idCard = null
                }
            }

            regCard?.let {
                uploadDocument(it, "Car Registration Card") {
                    error.type = 4
                    regCard = null
                }
            }
        }
    }

    // uploads a contact document; cards that are not new only advance the progress
    private fun uploadDocument(card: DraftCard, docName: String, errorBlock: () -> Unit) {
        // A card whose status is not 1 was already sent, so it only advances the progress.
        if (card.status != 1) {
            progressManager.notifyProgress(++progress)
            return
        }
        handleImageError(card.file!!, {
            profileRepo.uploadUserDocument(
                    draft.listingId,
                    docName,
                    it
            ).listen().blockingAwait()

            card.status = 11
            Timber.e("onDocumentUpload $docName: success")
        }, errorBlock)
    }

    /**
     * The limit is 10 * 1024 = 10240 bytes, so a file of exactly 10240 bytes is invalid.
     */
    private fun isValid(file: File): Boolean = file.exists() && file.length() > 10 * 1024 // larger than 10 kb


    /**
     * A valid file runs the block. A failure counts as a rejection only when the exception's cause
     * is a NetworkException with code 400; any other exception is rethrown into init. An invalid
     * file is rejected without any network call.
     */
    private fun handleImageError(file: File, block: (File) -> Unit, errorBlock: () -> Unit) {
        if (isValid(file)) {
            try {
                block(file)
                progressManager.notifyProgress(++progress)
            } catch (e: Exception) {
                if (e.cause?.run { this is NetworkException && code == 400 } == true) {
                    Timber.e(e, "Photo Upload Error")
                    errorBlock()
                    progressManager.notifyProgress(++progress)
                } else throw e
            }
        } else {
            Timber.e("Photo Upload Error: File:${file.absolutePath} exists:${file.exists()}, size < 10kB:${file.length() > 10 *1024}")
            errorBlock()
            progressManager.notifyProgress(++progress)
        }

    }

    private fun doPublish() {
        repo.updateListingStatus(draft.listingId, "Published").listen().blockingAwait()
        Timber.e("onUpdateStatus: success")
    }

    /**
     * Drops the service reference so that init does not call back into a destroyed service.
     */
    fun onContractUnbind() {
        contract = null
    }

    interface Contract {
        fun clearDir()
    }
}

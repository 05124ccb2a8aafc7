/*
 * Immutable upload state and percent sent to observers; progress -1 marks an indeterminate upload.
 */
package velrerex.consumer.privateseller.createad.upload

data class UploadInfo(
    val state: Int,
    val progress: Int = 0,
) {
    companion object {
        const val STATE_UPLOADING = 1
        const val STATE_SUCCESS = 2
        const val STATE_ERROR = 3

        const val MIN_IMAGE_SIZE = 10240
    }
}

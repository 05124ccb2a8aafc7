/*
 * Holds which upload step failed as an integer type code; NONE means no failure.
 */
package velrerex.consumer.privateseller.createad.upload

data class UploadError(
        var type: Int = NONE
) {
    companion object {
        const val NONE = 0

        internal const val LIST_IMAGE_UPLOAD = 1
        internal const val LIST_REG_CARD_UPLOAD = 2
        internal const val ACC_ID_UPLOAD = 3
        internal const val ACC_REG_CARD_UPLOAD = 4
    }
}

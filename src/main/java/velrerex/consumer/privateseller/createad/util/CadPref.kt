/*
 * Stores create-ad state in a private SharedPreferences file: the listing draft and the last
 * upload error as JSON through the shared Gson instance, and an upload-error flag as a boolean.
 * The draft and the error are read once, when the singleton is built, and kept in backing fields.
 * The flag is read from storage on every access.
 */
package velrerex.consumer.privateseller.createad.util

import android.content.Context
import velrerex.consumer.privateseller.createad.entity.ListingDraft
import velrerex.consumer.privateseller.createad.upload.UploadError
import velrerex.consumer.util.edit
import velrerex.consumer.util.GSON
import velrerex.consumer.util.saveObject
import javax.inject.Inject
import javax.inject.Singleton

private const val PREF_NAME = "create_ad"

private const val KEY_AD_DRAFT = "ad_draft"

private const val KEY_HAS_UPLOAD_ERROR = "upload_error"

private const val KEY_UPLOAD_ERROR = "upload_error_data"

@Singleton
class CadPref @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Starts as null when nothing is stored. The setter caches whatever saveObject returns, so the
     * in-memory value matches what was written.
     */
    var adDraft: ListingDraft? =
            prefs.getString(KEY_AD_DRAFT, null)?.let { GSON.fromJson(it, ListingDraft::class.java) }
        set(value) {
            field = prefs.saveObject(KEY_AD_DRAFT, value)
        }

    // Always read from the preferences, no cached value
    var hasUploadError: Boolean
        get() = prefs.getBoolean(KEY_HAS_UPLOAD_ERROR, false)
        set(value) {
            prefs.edit { putBoolean(KEY_HAS_UPLOAD_ERROR, value) }
        }

    /**
     * Never null for readers. A missing stored value, or a null result from saveObject, falls back
     * to a default UploadError instance.
     */
    var uploadError: UploadError =
            prefs.getString(KEY_UPLOAD_ERROR, null)?.let { GSON.fromJson(it, UploadError::class.java) }
                ?: UploadError()
        set(value) {
            field = prefs.saveObject(KEY_UPLOAD_ERROR, value) ?: UploadError()
        }

}

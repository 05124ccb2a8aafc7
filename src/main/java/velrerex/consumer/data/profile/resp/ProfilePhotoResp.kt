package velrerex.consumer.data.profile.resp

import com.google.gson.annotations.SerializedName

/**
 * Response class for API upload-profile-photo.
 * @property path URL of the uploaded profile picture
 */
class ProfilePhotoResp(@SerializedName("path") val path: String = "")

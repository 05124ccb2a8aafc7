/*
 * One entry of the login reply's profiles list, binding profile_id, profile_type and
 * profile_type_id as strings.
 */
package velrerex.consumer.data.auth.resp

import com.google.gson.annotations.SerializedName

class LoginProfileResp(
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("profile_type")
    val profileType: String,
    @SerializedName("profile_type_id")
    val profileTypeId: String,
)

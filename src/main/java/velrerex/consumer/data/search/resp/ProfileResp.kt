/*
 * Holds a listing owner's profile. user_contacts becomes a LinkedHashMap, so contacts keep their
 * JSON key order. No property has a default, so Gson leaves missing keys null.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class ProfileResp(
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("profile_type")
    val profileType: String,
    @SerializedName("dealership_name")
    val dealershipName: String,
    @SerializedName("user_contacts")
    val userContacts: LinkedHashMap<String, UserContactsResp>
)

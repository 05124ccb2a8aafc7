/*
 * Extends ListingResp with detail-only data: equipment flags, equipment grouped by category,
 * specifications, a profile picture URL and the account.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

/**
 * Specification values stay JsonPrimitive, so each one is read as string, number or boolean by the
 * caller.
 */
class ListingDetailResp(
        @SerializedName("equipment")
        val equipment: Map<String, Boolean>,
        @SerializedName("equipment_categories")
        val equipmentCategories: Map<String, Map<String, List<String>>>,
        @SerializedName("specification")
        val specification: Map<String, JsonPrimitive>,
        @SerializedName("profile_pic_url")
        val profilePicUrl: String,
        @SerializedName("account")
        val account: AccountListResp
) : ListingResp()

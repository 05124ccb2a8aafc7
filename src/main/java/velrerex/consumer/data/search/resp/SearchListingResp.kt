/*
 * Gson model extending ListingListResp with a profile picture URL, default empty.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

open class SearchListingResp(
    @SerializedName("profile_pic_url") val profilePicUrl: String = ""
) : ListingListResp()

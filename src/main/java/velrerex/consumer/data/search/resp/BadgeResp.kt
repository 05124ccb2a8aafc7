package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * One badge of a seller account, e.g. 3DAY or TRUSTED.
 */
class BadgeResp(
        @SerializedName("badge_type")
        val badgeType: String = ""
)

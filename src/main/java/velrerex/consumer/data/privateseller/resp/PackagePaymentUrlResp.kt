package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * Payment page address for an ad package.
 */
class PackagePaymentUrlResp(
    @SerializedName("url") val url: String
)

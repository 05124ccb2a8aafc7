/*
 * Request body for one tracking event; Gson writes each field under the short key in its
 * SerializedName, so renaming a property changes nothing on the wire while changing a key does.
 */
package velrerex.consumer.data.tracking.repo

import com.google.gson.annotations.SerializedName

class TrackReq(
    @SerializedName("tml_t") val trackingId: String,
    @SerializedName("tml_u") val userId: String,
    @SerializedName("tml_s") val appSessionId: String,
    @SerializedName("ui") val uiSessionId: String,

    @SerializedName("c") val category: String,
    @SerializedName("a") val activity: String,

    @SerializedName("sn") val sourceName: String,
    @SerializedName("si") val sourceId: String,
    @SerializedName("sl") val sourceLabel: String,
    @SerializedName("sd") val sourceData: Map<String, String>
)

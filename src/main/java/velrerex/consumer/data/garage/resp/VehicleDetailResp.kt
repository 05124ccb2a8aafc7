/*
 * One vehicle catalogue entry read by Gson, describing a specific make, model, variant and build
 * date.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys ("group" becomes modelGroup, "body" becomes
 * bodyType), and engine_cc arrives here as a String, not an Int.
 */
class VehicleDetailResp (
    @SerializedName("icar_vcode") val vcode : String,
    @SerializedName("make") val make: String,
    @SerializedName("model") val model: String,
    @SerializedName("group") val modelGroup: String,
    @SerializedName("month") val month: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("variant") val variant: String,
    @SerializedName("variant_facet_unique") val variantFacet: String,
    @SerializedName("body") val bodyType : String,
    @SerializedName("transmission") val transmission : String,
    @SerializedName("engine_cc") val engineCc : String,
    @SerializedName("vehicle_name") val vehicleName : String,
    @SerializedName("type") val vehicleType : String,
    @SerializedName("nickname") val nickname : String
)

/*
 * Describes a vehicle parsed by Gson: identity, build month and year, body, transmission, engine
 * size, names and a nested specification.
 */
package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

class VehicleResp(
    @SerializedName("icar_vcode") val vcode: String,
    @SerializedName("make") val make: String,
    @SerializedName("model") val model: String,
    @SerializedName("group") val modelGroup: String,
    @SerializedName("month") val month: Int,
    @SerializedName("year") val year: Int,
    @SerializedName("variant") val variant: String,
    @SerializedName("variant_facet") val variantFacet: String,
    @SerializedName("body") val bodyType: String,
    @SerializedName("transmission") val transmission: String,
    @SerializedName("engine_cc") val engineCc: Int,
    @SerializedName("vehicle_name") val vehicleName: String,
    @SerializedName("type") val vehicleType: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("specification") val specs: Specification,
) {

    /**
     * Only the transmission section of the specification is read, and Gson skips any other keys in
     * it.
     */
    class Specification(
        @SerializedName("transmission") val transmission: Transmission?
    )

    /**
     * The JSON key "Driven Wheel" has a space, so it needs SerializedName, and the field is
     * nullable because the key may be absent.
     */
    class Transmission(
        @SerializedName("Driven Wheel") val drivenWheel: String?
    )
}

package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

/**
 * One model from the vehicle lookup for a given year and make.
 */
class VehicleModelResp(
    @SerializedName("name") val name: String
)

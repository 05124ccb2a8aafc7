package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

/**
 * One make from the vehicle lookup for a given year.
 */
class VehicleMakeResp(
    @SerializedName("name") val name: String
)

/*
 * A year and month pair from the vehicle catalogue, read by Gson.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

class VehicleYearResp (
    @SerializedName("year") val year : Int,
    @SerializedName("month") val month: Int
)

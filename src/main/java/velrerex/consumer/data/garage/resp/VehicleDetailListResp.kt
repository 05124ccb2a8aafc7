/*
 * Gson wrapper for the list of vehicle matches under the "vehicles" key.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

class VehicleDetailListResp(
    @SerializedName("vehicles") val vehicles: List<VehicleDetailResp>
)

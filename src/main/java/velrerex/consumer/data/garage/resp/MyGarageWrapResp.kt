/*
 * Gson wrapper for a single garage car held under the "data" key.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

class MyGarageWrapResp(
    @SerializedName("data") val data: MyGarageResp
)

/*
 * One saved garage car as returned by the server, read by Gson.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

/**
 * Carries the same vehicle fields as the save request, plus the server's id, project and owning
 * user_id.
 */
class MyGarageResp(
    @SerializedName("id") val id: Long,
    @SerializedName("project") val project: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("car") val car: String,
    @SerializedName("icar_vcode") val icarVcode: String,
    @SerializedName("make") val make: String,
    @SerializedName("model") val model: String,
    @SerializedName("year") val year: Int,
    @SerializedName("variant") val variant: String,
    @SerializedName("engine") val engine: Int,
    @SerializedName("transmission") val transmission: String,
    @SerializedName("mileage") val mileage: Int,
    @SerializedName("remarks") val remarks: String,
    @SerializedName("plate_number") val plateNumber: String
)

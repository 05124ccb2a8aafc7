/*
 * Request body for saving a car to the user's garage, serialised by Gson under snake_case keys; it
 * can be built field by field or copied from a price-check form.
 */
package velrerex.consumer.data.garage.req

import com.google.gson.annotations.SerializedName
import velrerex.consumer.entity.CheckPriceForm

class MyGarageReq(
    @SerializedName("car") val car: String,
    @SerializedName("make") val make: String,
    @SerializedName("model") val model: String,
    @SerializedName("year") val year: Int,
    @SerializedName("variant") val variant: String,
    @SerializedName("engine") val engine: Int,
    @SerializedName("transmission") val transmission: String,
    @SerializedName("mileage") val mileage: Int,
    @SerializedName("icar_vcode") val icarVcode: String,
    @SerializedName("remarks") val remarks: String,
    @SerializedName("plate_number")  val plateNumber: String
) {
    /**
     * Copies the form's fields in the primary constructor's order; the form's carName becomes the
     * "car" field.
     */
    constructor(form: CheckPriceForm) : this(
        form.carName,
        form.make,
        form.model,
        form.year,
        form.variant,
        form.engine,
        form.transmission,
        form.mileage,
        form.icarVcode,
        form.remarks,
        form.plateNumber
    )
}

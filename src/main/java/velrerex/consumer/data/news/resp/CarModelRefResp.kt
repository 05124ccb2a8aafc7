/*
 * Holds the make and model names of the car an article refers to.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

class CarModelRefResp(
    @field:SerializedName("car_make")
    val carMake: String,
    @field:SerializedName("car_model")
    val carModel: String
)

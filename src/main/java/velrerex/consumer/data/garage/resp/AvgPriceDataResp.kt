package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

/**
 * Lower and upper bound of the average price range.
 */
class AvgPriceDataResp(
    @SerializedName("min") val min: Double = 0.0,
    @SerializedName("max") val max: Double = 0.0
)

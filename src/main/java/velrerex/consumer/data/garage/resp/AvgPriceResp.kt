/*
 * Gson wrapper that unpacks the average-price payload held under the "data" key.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

class AvgPriceResp(@SerializedName("data") val data: AvgPriceDataResp)

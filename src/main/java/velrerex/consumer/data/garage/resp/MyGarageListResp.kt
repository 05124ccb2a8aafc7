/*
 * Gson wrapper for a garage listing; data is null when the key is absent.
 */
package velrerex.consumer.data.garage.resp

import com.google.gson.annotations.SerializedName

class MyGarageListResp(@SerializedName("data") val data: List<MyGarageResp>?)

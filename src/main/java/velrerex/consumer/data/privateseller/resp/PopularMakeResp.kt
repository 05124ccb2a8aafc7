/*
 * Holds a popular make's name and logo value, parsed from JSON by Gson.
 */
package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

class PopularMakeResp(
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String
)

/*
 * Holds a color's name and hex value, parsed from JSON by Gson.
 */
package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

class ColorResp(
    @SerializedName("name") val name: String,
    @SerializedName("hex_value") val hexValue: String
)

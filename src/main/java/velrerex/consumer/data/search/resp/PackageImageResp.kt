/*
 * Holds the "main" image string. It has no default, so a missing key is left null.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class PackageImageResp(
    @SerializedName("main")
    val main: String
)

package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * One area choice for the create-ad form; only its name is used.
 */
class AreaResp(
    @SerializedName("name") val name: String
)

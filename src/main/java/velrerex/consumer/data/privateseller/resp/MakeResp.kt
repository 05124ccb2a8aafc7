package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * One make choice for the create-ad form; only its name is used.
 */
class MakeResp(
    @SerializedName("name") val name: String
)

package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * One state choice for the create-ad form; only its name is used.
 */
class StateResp(
    @SerializedName("name") val name: String
)

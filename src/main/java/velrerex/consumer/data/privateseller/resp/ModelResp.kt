package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * One model choice for the create-ad form; only its name is used.
 */
class ModelResp(
    @SerializedName("name") val name: String
)

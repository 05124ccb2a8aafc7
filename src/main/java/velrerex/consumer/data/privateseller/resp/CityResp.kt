package velrerex.consumer.data.privateseller.resp

import com.google.gson.annotations.SerializedName

/**
 * One city choice for the create-ad form; only its name is used.
 */
class CityResp(
    @SerializedName("name") val name: String
)

/*
 * Gson model of one search suggestion: make, model, model group and count.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SuggestionItemResp(
    @SerializedName("make") val make: String,
    @SerializedName("model") val model: String,
    @SerializedName("model_group") val modelGroup: String,
    @SerializedName("count") val count: Int
)

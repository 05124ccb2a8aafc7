/*
 * Gson shape of a model list, read from the "model_years" JSON key.
 */
package velrerex.consumer.data.newcar.model.resp

import com.google.gson.annotations.SerializedName

class NewCarModelListResp(
        @SerializedName("model_years") val data: List<NewCarModelResp> = emptyList()
)

/*
 * Gson wrapper reading the suggestion items from the JSON "result" array.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

class SuggestionListResp(
    @SerializedName("result") val result: List<SuggestionItemResp>
)

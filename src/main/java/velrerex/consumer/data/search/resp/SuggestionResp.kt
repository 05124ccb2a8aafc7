package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * One keyword suggestion returned with a search result.
 */
class SuggestionResp(
        @SerializedName("keyword")
        val keyword: String = ""
)

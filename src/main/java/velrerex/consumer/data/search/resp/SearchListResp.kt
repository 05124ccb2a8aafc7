/*
 * Holds one page of search results: paging numbers, facets, title and suggestions, plus the
 * inherited "result" listings.
 */
package velrerex.consumer.data.search.resp

import com.google.gson.annotations.SerializedName

/**
 * facets, title and suggestions have no defaults, so Gson fills fields without running the
 * constructor. As a result, the inherited result list may be null, while count, pageSize and
 * pageNumber read 0 when absent.
 */
class SearchListResp(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("page_size")
    val pageSize: Int = 0,
    @SerializedName("page_number")
    val pageNumber: Int = 0,
    @SerializedName("facets")
    val facets: FacetResp?,

    @SerializedName("title")
    val title: String?,
    @SerializedName("suggestions")
    val suggestions: List<SuggestionResp>?

): ResultListResp(
)

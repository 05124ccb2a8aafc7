/*
 * Describes one page of a paged news list: page number, total record count, previous and next page
 * numbers and the page's results, all defaulting to 0 or empty.
 */
package velrerex.consumer.data.news.resp

import com.google.gson.annotations.SerializedName

/**
 * Being sealed and generic, it is used through subclasses that fix T.
 */
sealed class NewsListResp<T>(
    @field:SerializedName("page")
    val page: Int = 0,
    @field:SerializedName("total_records")
    val totalRecords: Int = 0,
    @field:SerializedName("prev_page")
    val prevPage: Int = 0,
    @field:SerializedName("next_page")
    val nextPage: Int = 0,
    @field:SerializedName("result")
    val result: List<T> = emptyList()
)

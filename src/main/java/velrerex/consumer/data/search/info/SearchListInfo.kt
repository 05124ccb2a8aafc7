/*
 * Converts a SearchListResp into listing infos, the total count and suggestion keywords.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.SearchListResp
import java.io.IOException

class SearchListInfo @Throws(IOException::class) constructor(resp: SearchListResp) {
    val listings = resp.result.map { SearchListingInfo(it) }
    val count = resp.count
    /**
     * A null suggestions list becomes an empty list, so callers never see null here.
     */
    val suggestions = resp.suggestions?.map { it.keyword } ?: listOf()
}

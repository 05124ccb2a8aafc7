/*
 * Describes a saved search: its id, title, listing count and the filters it stores. The filters
 * are held as a ParameterInfo, so both constructors delegate filter mapping to it. That gives one
 * shape whether the data comes from the server or from a local SaveSearchForm.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.SavedSearchResp
import velrerex.consumer.entity.SaveSearchForm

data class SavedSearchInfo(
    val saveId: Long,
    val title: String,
    val listingCount: Int,
    val parameter: ParameterInfo
) {
    /**
     * listing_count and saveSearchId are the response's names. The filter mapping, including enum
     * parsing, happens in ParameterInfo(resp.parameter).
     */
    constructor(resp: SavedSearchResp) : this(
        saveId = resp.saveSearchId,
        title = resp.title,
        listingCount = resp.listing_count,
        parameter = ParameterInfo(resp.parameter)
    )

    constructor(form: SaveSearchForm) : this(
        saveId = form.saveId,
        title = form.title,
        listingCount = form.listingCount,
        parameter = ParameterInfo(form.searchForm)
    )
}

package velrerex.consumer.entity

import velrerex.consumer.data.search.info.SavedSearchInfo

/**
 * Copies listing count, title and save id; only the parameter is converted.
 */
fun SavedSearchInfo.asSaveSearchForm(): SaveSearchForm {
    return SaveSearchForm(
        searchForm = parameter.asSearchForm(),
        listingCount = listingCount,
        title = title,
        saveId = saveId
    )
}

/*
 * Push payload for a saved-search suggestion, built from the push data map. Up to four image keys
 * become the image list of MultiImagePushInfo. The parameter JSON passes through ParameterResp and
 * ParameterInfo to become the SearchForm that the push opens.
 */
package velrerex.consumer.data.inbox.info

import velrerex.consumer.data.search.info.ParameterInfo
import velrerex.consumer.data.search.resp.ParameterResp
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.util.fromJson

internal class SavedSearchPushInfo(
    pushId: String,
    campaignId: String,
    imageUrls: List<String>,
    val searchForm: SearchForm
) : MultiImagePushInfo(pushId, campaignId, imageUrls) {

    /**
     * Builds from a push payload map; missing keys become empty strings or an empty list. The
     * suggested search arrives as the JSON of a saved-search parameter; without one the form is a
     * new, empty search.
     */
    constructor(data: Map<String, String>) : this(
        data["push_id"] ?: "",
        data["campaign_id"] ?: "",
        // Images arrive as image_url_1 .. image_url_4; blank ones are skipped
        (1..4).mapNotNull { i ->
            data["image_url_$i"]
        }.filter {
            // Whitespace-only values are dropped too. Example: keys 1 and 3 set, 2 blank and 4
            // missing give two URLs, in key order.
            it.isNotBlank()
        },
        data["parameter"]?.fromJson<ParameterResp>()?.let { ParameterInfo(it).asSearchForm() } ?: SearchForm()
    )
}

/*
 * Holds the facet value maps from a search response's facets block, plus the response's total
 * listing count. It also decides once, at construction, whether the model groups are worth
 * showing.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.FacetResp
import velrerex.consumer.data.search.resp.SearchListResp

class FacetInfo private constructor (
        resp: FacetResp,
        val listingCount: Int
) {
    /**
     * The facets block must be present, because `!!` throws a NullPointerException when it is
     * null.
     */
    constructor(resp: SearchListResp) : this(resp.facets!!, resp.count)

    var make = resp.make
    var modelGroup = resp.modelGroup
    var model = resp.model
    var variant = resp.variant
    var nickname = resp.nickname
    var condition = resp.condition
    var state = resp.state
    var greaterArea = resp.greaterArea
    var area = resp.area
    var city = resp.city
    var body = resp.body
    var drivenWheel = resp.drivenWheel
    var color = resp.color

    val hasModelGroup: Boolean
    init {
        val modelGroups = modelGroup.filterKeys { g -> g != "no group" }
        // False when "no group" is removed and at most one key is left that is blank or absent.
        // For example, keys {"no group", ""} give false, while {"A"} or {"A","B"} give true.
        hasModelGroup = !(modelGroups.size <= 1 && modelGroups.keys.firstOrNull().orEmpty().isBlank())
    }
}

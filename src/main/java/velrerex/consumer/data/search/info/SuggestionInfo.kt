/*
 * Holds make, model group and model from a suggestion item, plus text to display.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.SuggestionItemResp

class SuggestionInfo(resp: SuggestionItemResp) {
    val make = resp.make
    val model = resp.model
    val modelGroup = resp.modelGroup
    /**
     * Blank parts are dropped before joining with spaces. For example, make "Honda", modelGroup ""
     * and model "Civic" give "Honda Civic".
     */
    val text = listOf(make, modelGroup, model).filterNot { it.isBlank() }.joinToString(" ")
}

/*
 * Turns one model response into display fields, copying each value as is, except the page URL,
 * which gets web view tracking parameters.
 */
package velrerex.consumer.data.newcar.model.info

import velrerex.consumer.data.newcar.model.resp.NewCarModelResp

class NewCarModelInfo(resp: NewCarModelResp) {
    val id: Long = resp.id
    val title: String = resp.title
    val priceFrom: Long = resp.priceFrom
    val priceTo: Long = resp.priceTo
    val thumbUrl: String = resp.thumbUrl
    /**
     * The query string starts with '?', so any query already in pageUrl is not taken into account.
     */
    val pageUrl: String = resp.pageUrl + "?utm_source=app-android&utm_medium=webview"
}

/*
 * Defines an open tag made of an id and a name, built from item tag or news tag responses.
 */
package velrerex.consumer.data.news.info

import velrerex.consumer.data.news.resp.ItemTagResp
import velrerex.consumer.data.news.resp.NewsTagResp

open class TagInfo(
    val tid: Long,
    val name: String
) {
    /**
     * Item tags store the name in term.
     */
    constructor(resp: ItemTagResp) : this(
        tid = resp.tid,
        name = resp.term
    )

    /**
     * News tags use tagId and tagName.
     */
    constructor(resp: NewsTagResp) : this(
        tid = resp.tagId,
        name = resp.tagName
    )
}

/*
 * Pairs a state name with its count, copied field for field from a PopularStateResp.
 */
package velrerex.consumer.data.search.info

import velrerex.consumer.data.search.resp.PopularStateResp

class PopularStateInfo(
    val count: Int,
    val state: String
){
    constructor(resp: PopularStateResp): this(resp.count, resp.state)
}

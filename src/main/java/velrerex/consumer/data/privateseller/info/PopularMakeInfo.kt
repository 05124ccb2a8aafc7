/*
 * Copies a popular make's name and logo from its response.
 */
package velrerex.consumer.data.privateseller.info

import velrerex.consumer.data.privateseller.resp.PopularMakeResp

class PopularMakeInfo(resp: PopularMakeResp) {
    val name: String = resp.name
    val logo: String = resp.logo
}

/*
 * Copies the id and token from a review login response into a plain holder.
 */
package velrerex.consumer.data.newcar

import velrerex.consumer.data.newcar.review.resp.ReviewLoginResp

class NewCarLoginInfo(resp: ReviewLoginResp) {
    val id: Int = resp.id
    val token: String = resp.token
}

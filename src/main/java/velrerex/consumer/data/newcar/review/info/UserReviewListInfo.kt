/*
 * Converts a page of review responses into display items, marking each one upvoted when its id is
 * in the helpful set at the moment the page is built.
 */
package velrerex.consumer.data.newcar.review.info

import velrerex.consumer.data.newcar.review.resp.UserReviewListResp

class UserReviewListInfo(
    resp: UserReviewListResp,
    helpfulData: HelpfulData
) {

    val count = resp.total

    val reviews = resp.data.map { UserReviewInfo(it, it in helpfulData) }
}

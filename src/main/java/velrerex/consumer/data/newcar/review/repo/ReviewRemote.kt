/*
 * Singleton pass-through to the new-car API for review stats, paged reviews, helpful votes and
 * reports, turning app values into the strings the API takes.
 */
package velrerex.consumer.data.newcar.review.repo

import velrerex.consumer.data.network.api.NewCarAPI
import velrerex.consumer.data.newcar.review.info.ReviewFlag

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewRemote
@Inject constructor(private val newCarAPI: NewCarAPI) {

    fun getReviewStats(make: String, model: String)
        = newCarAPI.getReviewStats(make, model)

    fun getReviews(make: String, model: String, pageNum: Int, pageSize: Int)
        = newCarAPI.getReviews(make, model, pageNum, pageSize)

    // True sends "increment" and false sends "decrement"; nothing here checks whether the user
    // already voted.
    fun voteHelpful(reviewId: Long, upvote: Boolean)
        = newCarAPI.upvoteHelpful(reviewId, if (upvote) "increment" else "decrement")

    fun reportReview(reviewId: Long, flag: ReviewFlag)
        = newCarAPI.reportReview(reviewId, flag.apiCode)
}

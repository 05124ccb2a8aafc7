/*
 * Joins remote review calls with the locally saved helpful set. Fetched reviews are marked from
 * that set, and a successful helpful vote updates the set, saves it to preferences and pushes the
 * updated review to reviewUpdateNotifier subscribers. The set is loaded from preferences once,
 * when the singleton is created.
 */
package velrerex.consumer.data.newcar.review.repo

import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.data.newcar.review.info.HelpfulData
import velrerex.consumer.data.newcar.review.info.ReviewFlag
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.data.newcar.review.info.UserReviewListInfo
import velrerex.consumer.preference.NewCarPref

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReviewRepository
@Inject constructor(
        config: APIConfiguration,
        private val pref: NewCarPref,
        private val remote: ReviewRemote) {


    val submitReviewUrl = config.newCarUrl + "leave-review"

    private val helpfulData = HelpfulData.fromList(pref.helpfulList)
    // A PublishSubject delivers only updates emitted after subscribing; earlier vote results are
    // not replayed.
    private val reviewUpdateSubject = PublishSubject.create<UserReviewInfo>()

    val reviewUpdateNotifier: Observable<UserReviewInfo>
        get() = reviewUpdateSubject


    // Changes the in-memory set first, then writes the whole set back to preferences so both hold
    // the same ids.
    private fun runHelpfulModify(block: (HelpfulData) -> Unit) {
        block(helpfulData)
        pref.helpfulList = helpfulData.asList()
    }

    fun addReviewHelpful(info: UserReviewInfo) = remote.voteHelpful(info.id, true)
        .doOnSuccess {
            reviewUpdateSubject.onNext(UserReviewInfo(it, true))
            runHelpfulModify { it.addReview(info) } }
        .ignoreElement()

    fun removeReviewHelpful(info: UserReviewInfo) = remote.voteHelpful(info.id, false)
        .doOnSuccess {
            reviewUpdateSubject.onNext(UserReviewInfo(it, false))
            runHelpfulModify { it.removeReview(info) } }
        .ignoreElement()

    fun getReviewStats(make: String, model: String)
        = remote.getReviewStats(make, model).map { ReviewStatsInfo(make, model, it) }

    // Defaults ask for page 1 with 10 reviews; upvoted flags reflect the helpful set as it is when
    // each response is mapped.
    fun getReviews(make: String, model: String, pageNum: Int = 1, pageSize: Int = 10)
        = remote.getReviews(make, model, pageNum, pageSize).map { UserReviewListInfo(it, helpfulData) }

    fun reportReview(reviewId: Long, flag: ReviewFlag)
        = remote.reportReview(reviewId, flag)


    // Clears preferences and the in-memory set together; clearing only the set would leave old ids
    // stored until the next vote rewrites them.
    fun clear() {
        pref.clear()
        helpfulData.clear()
    }
}

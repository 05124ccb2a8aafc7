/*
 * Builds the single-review presenter from the UserReviewInfo carried in the fragment's `arg` and
 * the injected review repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.cardetails.reviews.SingleReviewFragment
import velrerex.consumer.cardetails.reviews.SingleReviewPresenter
import velrerex.consumer.data.newcar.review.info.UserReviewInfo
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object SingleReviewModule {
    @JvmStatic
    @Provides
    fun presenter(fm: SingleReviewFragment, repo: ReviewRepository): SingleReviewPresenter {
        // Without a "review" entry, injection stops with IllegalArgumentException, so the
        // presenter always receives a review.
        val review: UserReviewInfo = fm.arg.getParcelable("review")
            ?: throw IllegalArgumentException("Review info is required")
        return SingleReviewPresenter(fm, review, repo)
    }
}

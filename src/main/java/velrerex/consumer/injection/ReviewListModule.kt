/*
 * Builds the review list presenter from a required ReviewStatsInfo parcel in the fragment's arg
 * bundle and the injected review repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.cardetails.reviews.ReviewListFragment
import velrerex.consumer.cardetails.reviews.ReviewListPresenter
import velrerex.consumer.data.newcar.review.info.ReviewStatsInfo
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object ReviewListModule {

    @Provides @JvmStatic
    fun presenter(fm: ReviewListFragment, repo: ReviewRepository): ReviewListPresenter
    {
        // The nullable cast followed by elvis means a missing "review_stats" entry fails with
        // IllegalArgumentException and its message, not a cast error.
        val stats = fm.arg.getParcelable("review_stats") as ReviewStatsInfo?
            ?: throw IllegalArgumentException("Review stats info is required")
        return ReviewListPresenter(fm, stats, repo)
    }

}

/*
 * Builds the review flag presenter from the review id in the fragment's arg bundle and the
 * injected review repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.cardetails.reviews.ReviewFlagFragment
import velrerex.consumer.cardetails.reviews.ReviewFlagPresenter
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object ReviewFlagModule {

    @Provides @JvmStatic
    fun presenter(fm: ReviewFlagFragment, repo: ReviewRepository): ReviewFlagPresenter
    {
        // A missing "review" key yields 0 here, not an exception.
        val id = fm.arg.getLong("review")
        return ReviewFlagPresenter(fm, id, repo)
    }

}

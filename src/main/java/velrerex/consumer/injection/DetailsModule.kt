/*
 * Builds the details presenter for one listing. It takes the listing id and a preview flag from
 * the fragment's arguments and injects the formatter, preferences and five repositories: search,
 * compare, review, news and tracking.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.cardetails.DetailsFragment
import velrerex.consumer.cardetails.DetailsPresenter
import velrerex.consumer.data.compare.repo.CompareRepository
import velrerex.consumer.data.newcar.review.repo.ReviewRepository
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.data.tracking.repo.TrackingRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

@Module
object DetailsModule {
    /**
     * Bundle.getLong and getBoolean return 0 and false for absent keys, so missing arguments give
     * listing id 0 and a non-preview screen, with no exception. Arguments are positional, so this
     * order must match the constructor.
     */
    @Provides @JvmStatic
    fun presenter(
        fm: DetailsFragment,
        formatter: AppFormatter,
        appPref: AppPref,
        repo: SearchRepository,
        compareRepo: CompareRepository,
        reviewRepo: ReviewRepository,
        newsRepo: NewsRepository,
        trackRepo: TrackingRepository
    ) = DetailsPresenter(
        fm,
        fm.getArg().getLong("listing_id"),
        fm.getArg().getBoolean("preview"),
        formatter,
        appPref,
        repo,
        compareRepo,
        reviewRepo,
        newsRepo,
        trackRepo
    )
}

/*
 * Provides the filter presenter. It pairs the fragment with the formatter, search repository,
 * private-seller repository and the current search form from its arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.privateseller.repo.PrivateSellerRepository
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.search.filter.FilterFragment
import velrerex.consumer.search.filter.FilterPresenter
import velrerex.consumer.utility.common.getArg
import velrerex.consumer.utility.icar.AppFormatter

@Module
object FilterModule {
    /**
     * The search form is the last constructor argument, after both repositories. When
     * "curr_search" is missing, injection stops with IllegalArgumentException.
     */
    @Provides @JvmStatic
    fun presenter(
        fm: FilterFragment,
        formatter: AppFormatter,
        searchRepo: SearchRepository,
        sellerRepo: PrivateSellerRepository
    ) = FilterPresenter(
        fm,
        formatter,
        searchRepo,
        sellerRepo,
        fm.getArg().getParcelable<SearchForm>("curr_search") ?: throw IllegalArgumentException("Current search data is required")
    )
}

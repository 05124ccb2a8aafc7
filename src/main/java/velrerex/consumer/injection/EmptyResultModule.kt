/*
 * Builds the empty-result presenter from the fragment's search-form and keyword arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.searchresult.empty.EmptyResultFragment
import velrerex.consumer.searchresult.empty.EmptyResultPresenter
import velrerex.consumer.utility.common.getArg

@Module
object EmptyResultModule {
    /**
     * The search form is required, and a missing one throws IllegalArgumentException. Absent
     * keywords become an empty list, so the presenter never receives a null list.
     */
    @Provides @JvmStatic
    fun presenter(fm: EmptyResultFragment) = EmptyResultPresenter(
        fm,
        fm.getArg().getParcelable<SearchForm>("search_input") ?: throw IllegalArgumentException("Search form is required"),
        fm.getArg().getStringArray("keywords")?.toList() ?: listOf()
    )
}

/*
 * Assembles the selection presenter from three values in the fragment's `arg` (a filter flag, the
 * facet to choose and the current search form) plus the injected formatter and repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.search.repo.SearchRepository
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.search.selection.SearchSelectionFragment
import velrerex.consumer.search.selection.SearchSelectionPresenter
import velrerex.consumer.search.selection.SelectionFacet
import velrerex.consumer.utility.common.arg
import velrerex.consumer.utility.icar.AppFormatter
import kotlin.jvm.JvmStatic

@Module
object SearchSelectionModule {
    @JvmStatic
    @Provides
    fun presenter(
        fm: SearchSelectionFragment,
        formatter: AppFormatter,
        repo: SearchRepository,
    ): SearchSelectionPresenter {
        // An absent "is_filter" reads as false.
        val isFilter: Boolean = fm.arg.getBoolean("is_filter")
        // The cast throws if "sel_facet" is missing, so a caller must set it along with
        // "search_form".
        val facet: SelectionFacet = fm.arg.getSerializable("sel_facet") as SelectionFacet
        val searchForm: SearchForm = fm.arg.getParcelable("search_form")
            ?: throw IllegalArgumentException("Search form is required")
        return SearchSelectionPresenter(fm, isFilter, facet, searchForm, formatter, repo)
    }
}

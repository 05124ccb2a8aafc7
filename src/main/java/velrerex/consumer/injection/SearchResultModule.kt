/*
 * Provides the search-result fragment as its presenter's View and builds the ListingGroup from the
 * type and search form in the fragment's `arg`.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.country.HomeFlavor
import velrerex.consumer.entity.SearchForm
import velrerex.consumer.home.entity.ListingGroup
import velrerex.consumer.searchresult.SearchResultFragment
import velrerex.consumer.searchresult.SearchResultPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object SearchResultModule {
    @JvmStatic
    @Provides
    fun view(fm: SearchResultFragment): SearchResultPresenter.View {
        return fm
    }

    @JvmStatic
    @Provides
    fun listingGroup(fm: SearchResultFragment): ListingGroup {
        // A missing "type" falls back to 1.
        val type: Int = fm.arg.getInt("type", 1)
        val form: SearchForm = fm.arg.getParcelable("form")
            ?: throw IllegalArgumentException("Search form is required")
        // HomeFlavor picks the group from these two values, and a missing form throws before this
        // call is reached.
        return HomeFlavor.getListingGroup(type, form)
    }
}

/*
 * Builds the search result presenter from the fragment, the "query" string in its arg bundle and
 * the injected news repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.news.search.result.NewsSearchResultFragment
import velrerex.consumer.news.search.result.NewsSearchResultPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object NewsSearchResultModule {

    @Provides @JvmStatic
    fun presenter(fm: NewsSearchResultFragment, repo: NewsRepository): NewsSearchResultPresenter
    {
        // A missing query stops the provider with IllegalArgumentException, so the presenter is
        // never built without search text.
        val query = fm.arg.getString("query") ?: throw IllegalArgumentException("Query is required")
        return NewsSearchResultPresenter(fm, query, repo)
    }

}

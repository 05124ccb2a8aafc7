/*
 * Lets Dagger hand the search fragment itself to anything that asks for NewsSearchPresenter.View.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.news.search.NewsSearchFragment
import velrerex.consumer.news.search.NewsSearchPresenter

@Module
interface NewsSearchModule {

    @Binds
    fun view(f: NewsSearchFragment): NewsSearchPresenter.View

}

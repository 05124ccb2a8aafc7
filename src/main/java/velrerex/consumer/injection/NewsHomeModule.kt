/*
 * Binds NewsHomeFragment as NewsHomePresenter.View, so requests for that View receive the fragment
 * being injected.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module

import velrerex.consumer.news.list.NewsHomeFragment
import velrerex.consumer.news.list.NewsHomePresenter

@Module
interface NewsHomeModule {

    @Binds
    fun view(f: NewsHomeFragment): NewsHomePresenter.View

}

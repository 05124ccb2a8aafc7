/*
 * Lets Dagger supply the news fragment itself wherever NewsPresenter.View is requested.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.news.NewsFragment
import velrerex.consumer.news.NewsPresenter

@Module
interface NewsModule {

    @Binds
    fun view(f: NewsFragment): NewsPresenter.View

}

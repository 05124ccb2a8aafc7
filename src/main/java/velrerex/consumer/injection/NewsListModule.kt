/*
 * Dagger module that builds the news list presenter from two values in the fragment's arg bundle,
 * together with the injected news repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.NewsTag
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.news.list.NewsListFragment
import velrerex.consumer.news.list.NewsListPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object NewsListModule {

    @Provides @JvmStatic
    fun presenter(fm: NewsListFragment, repo: NewsRepository): NewsListPresenter
    {
        // If "type" is absent, the value defaults to 2.
        val cat = fm.arg.getInt("type", 2)
        // A missing "tag" gives null, which fails this non-null cast, so callers must always
        // supply a NewsTag.
        val tag = fm.arg.getSerializable("tag") as NewsTag
        return NewsListPresenter(fm, tag, cat, repo)
    }

}

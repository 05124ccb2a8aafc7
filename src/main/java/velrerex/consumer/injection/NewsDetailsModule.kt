/*
 * Builds NewsDetailsPresenter from four values in the fragment's arguments plus NewsRepository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.news.details.NewsDetailsFragment
import velrerex.consumer.news.details.NewsDetailsPresenter
import velrerex.consumer.utility.common.getArg

import kotlin.jvm.JvmStatic

@Module
object NewsDetailsModule {

    /**
     * The values are passed by position. "type" and "init_photo" are both Int, so swapping them
     * would still compile but give the presenter the wrong numbers.
     */
    @JvmStatic @Provides
    fun presenter(fm: NewsDetailsFragment, repo: NewsRepository) =
        NewsDetailsPresenter(
            fm,
            fm.getArg().getInt("type"),
            fm.getArg().getLong("news_id"),
            fm.getArg().getInt("init_photo"),
            fm.getArg().getBoolean("auto_play"),
            repo)

}

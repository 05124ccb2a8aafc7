/*
 * Builds NewsAuthorPresenter from an author id and an optional EditorInfo taken from the
 * fragment's arguments.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.news.info.EditorInfo
import velrerex.consumer.data.news.repo.NewsRepository
import velrerex.consumer.news.author.NewsAuthorFragment
import velrerex.consumer.news.author.NewsAuthorPresenter
import velrerex.consumer.utility.common.getArg

import kotlin.jvm.JvmStatic

@Module
object NewsAuthorModule {

    @JvmStatic
    @Provides
    fun presenter(fm: NewsAuthorFragment, repo: NewsRepository): NewsAuthorPresenter {
        val editor = fm.getArg().getParcelable<EditorInfo>("author")
        // With an "author" parcel whose uid is 42, id is 42 and "author_id" is never read. Without
        // that parcel, editor is null and id comes from "author_id".
        val id = editor?.uid ?: fm.getArg().getLong("author_id")

        return NewsAuthorPresenter(fm, id, editor, repo)
    }

}

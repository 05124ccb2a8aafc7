/*
 * Builds InboxListPresenter for InboxListFragment's subcomponent from the fragment, AppPref and
 * InboxRepository. With no scope annotation, each injection creates a new presenter.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.inbox.repo.InboxRepository
import velrerex.consumer.inbox.InboxListFragment
import velrerex.consumer.inbox.InboxListPresenter
import velrerex.consumer.preference.AppPref

import kotlin.jvm.JvmStatic

@Module
object InboxListModule {

    @Provides
    @JvmStatic
    fun presenter(fm: InboxListFragment,
                  appPref: AppPref,
                  repo: InboxRepository) =
        InboxListPresenter(fm, appPref, repo)

}

/*
 * Binds the saved-search list fragment wherever SavedSearchListPresenter.View is injected, so the
 * fragment must implement that interface.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.search.save.SavedSearchListFragment
import velrerex.consumer.search.save.SavedSearchListPresenter

@Module
interface SavedSearchListModule {
    @Binds fun view(f: SavedSearchListFragment): SavedSearchListPresenter.View
}

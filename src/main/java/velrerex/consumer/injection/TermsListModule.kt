/*
 * Binds the terms list fragment wherever TermsListPresenter.View is injected, so the fragment must
 * implement that interface.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.terms.list.TermsListFragment
import velrerex.consumer.terms.list.TermsListPresenter

@Module
interface TermsListModule {
    @Binds fun view(f: TermsListFragment): TermsListPresenter.View
}

/*
 * Lets Dagger supply the incomplete-profile fragment itself wherever
 * ProfileIncompletePresenter.View is requested.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.profile.incomplete.ProfileIncompleteFragment
import velrerex.consumer.profile.incomplete.ProfileIncompletePresenter

@Module
interface ProfileIncompleteModule {

    @Binds
    fun view(f: ProfileIncompleteFragment): ProfileIncompletePresenter.View

}

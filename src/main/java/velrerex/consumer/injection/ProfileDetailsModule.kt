/*
 * Lets Dagger supply the profile details fragment itself wherever ProfileDetailsPresenter.View is
 * requested.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.profile.details.ProfileDetailsFragment
import velrerex.consumer.profile.details.ProfileDetailsPresenter

@Module
interface ProfileDetailsModule {

    @Binds
    fun view(f: ProfileDetailsFragment): ProfileDetailsPresenter.View

}

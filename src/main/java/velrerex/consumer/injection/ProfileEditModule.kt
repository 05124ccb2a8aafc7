/*
 * Lets Dagger supply the profile edit fragment itself as ProfileEditPresenter.View.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.profile.edit.ProfileEditFragment
import velrerex.consumer.profile.edit.ProfileEditPresenter

@Module
interface ProfileEditModule {

    @Binds
    fun view(f: ProfileEditFragment): ProfileEditPresenter.View

}

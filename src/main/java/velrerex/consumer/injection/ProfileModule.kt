/*
 * Builds the profile presenter from the fragment's "selling" argument plus the injected app
 * preferences, auth preferences and profile repository, all handed to the constructor in a fixed
 * order.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.AuthPref
import velrerex.consumer.profile.ProfileFragment
import velrerex.consumer.profile.ProfilePresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object ProfileModule {

    @Provides @JvmStatic
    fun presenter(
        fm: ProfileFragment,
        appPref: AppPref,
        authPref: AuthPref,
        repo: ProfileRepository
    ): ProfilePresenter
    {
        // getBoolean returns false when "selling" is absent, so callers must set it to get true.
        val selling = fm.arg.getBoolean("selling")
        return ProfilePresenter(fm, selling, appPref, authPref, repo)
    }

}

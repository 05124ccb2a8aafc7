/*
 * Builds the change-password presenter. It combines the fragment's "is_reset" argument with the
 * injected validator, app and auth preferences, and profile repository, passing them in the order
 * the presenter's constructor expects.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.preference.AppPref
import velrerex.consumer.preference.AuthPref
import velrerex.consumer.profile.password.change.PrChangePasswordFragment
import velrerex.consumer.profile.password.change.PrChangePasswordPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object PrChangePasswordModule {

    @Provides @JvmStatic
    fun presenter(
        fm: PrChangePasswordFragment,
        validator: FieldValidator,
        appPref: AppPref,
        authPref: AuthPref,
        profileRepo: ProfileRepository
    ): PrChangePasswordPresenter
    {
        // getBoolean yields false when the key is absent, so the presenter gets true only if the
        // caller explicitly set "is_reset".
        val isReset = fm.arg.getBoolean("is_reset")
        return PrChangePasswordPresenter(fm, isReset, validator, appPref, authPref, profileRepo)
    }

}

/*
 * Creates the sign-up presenter from the fragment, a layout id taken from the fragment's `arg`,
 * and the injected validator, preferences and auth repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.auth.repo.AuthRepository
import velrerex.consumer.helper.FieldValidator
import velrerex.consumer.loginsignup.signup.SignUpFragment
import velrerex.consumer.loginsignup.signup.SignUpPresenter
import velrerex.consumer.preference.AppPref
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object SignUpModule {
    @JvmStatic
    @Provides
    fun presenter(
        fm: SignUpFragment,
        validator: FieldValidator,
        appPref: AppPref,
        repo: AuthRepository,
    ): SignUpPresenter {
        // The key is "layoutId". When it is absent, getInt yields 0, and that value is passed on
        // unchanged.
        val layoutId: Int = fm.arg.getInt("layoutId")
        return SignUpPresenter(fm, layoutId, validator, appPref, repo)
    }
}

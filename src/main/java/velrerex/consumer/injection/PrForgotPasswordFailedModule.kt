/*
 * Builds the forgot-password failure presenter from the fragment, an optional ForgotPasswordInfo
 * parcel and the injected profile repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedFragment
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordFailedPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object PrForgotPasswordFailedModule {

    @Provides @JvmStatic
    fun presenter(fm: PrForgotPasswordFailedFragment, repo: ProfileRepository): PrForgotPasswordFailedPresenter
    {
        // Unlike most providers here, a missing "resp_data" does not throw. The presenter is
        // simply given null and must handle that case.
        val info = fm.arg.getParcelable("resp_data") as ForgotPasswordInfo?
        return PrForgotPasswordFailedPresenter(fm, info, repo)
    }

}

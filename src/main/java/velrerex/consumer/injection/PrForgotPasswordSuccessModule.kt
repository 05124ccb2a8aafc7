/*
 * Builds the forgot-password success presenter from the fragment, an optional ForgotPasswordInfo
 * parcel and the injected profile repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.profile.info.ForgotPasswordInfo
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessFragment
import velrerex.consumer.profile.password.forgot.status.PrForgotPasswordSuccessPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object PrForgotPasswordSuccessModule {

    @Provides @JvmStatic
    fun presenter(fm: PrForgotPasswordSuccessFragment, repo: ProfileRepository): PrForgotPasswordSuccessPresenter
    {
        // A missing "resp_data" entry passes null to the presenter instead of throwing, so the
        // presenter must accept a null info.
        val info = fm.arg.getParcelable("resp_data") as ForgotPasswordInfo?
        return PrForgotPasswordSuccessPresenter(fm, info, repo)
    }

}

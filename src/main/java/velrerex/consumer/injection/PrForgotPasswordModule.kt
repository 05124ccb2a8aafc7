/*
 * Lets Dagger supply the forgot-password fragment itself wherever PrForgotPasswordPresenter.View
 * is needed.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.profile.password.forgot.PrForgotPasswordFragment
import velrerex.consumer.profile.password.forgot.PrForgotPasswordPresenter

@Module
interface PrForgotPasswordModule {

    @Binds
    fun view(f: PrForgotPasswordFragment): PrForgotPasswordPresenter.View

}

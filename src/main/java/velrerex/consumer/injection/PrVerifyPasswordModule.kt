/*
 * Lets Dagger supply the verify-password fragment itself wherever PrVerifyPasswordPresenter.View
 * is requested.
 */
package velrerex.consumer.injection

import dagger.Binds
import dagger.Module
import velrerex.consumer.profile.password.verify.PrVerifyPasswordFragment
import velrerex.consumer.profile.password.verify.PrVerifyPasswordPresenter

@Module
interface PrVerifyPasswordModule {

    @Binds
    fun view(f: PrVerifyPasswordFragment): PrVerifyPasswordPresenter.View

}

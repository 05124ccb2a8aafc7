/*
 * Builds the phone verification presenter from the fragment, the number stored in its arg bundle
 * and the injected profile repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.profile.repo.ProfileRepository
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationFragment
import velrerex.consumer.profile.phone.verify.PrPhoneVerificationPresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object PrPhoneVerificationModule {

    @Provides @JvmStatic
    fun presenter(fm: PrPhoneVerificationFragment, repo: ProfileRepository): PrPhoneVerificationPresenter
    {
        // Without "phone_number", creation fails with IllegalArgumentException before the
        // presenter exists.
        val phoneNumber = fm.arg.getString("phone_number") ?: throw IllegalArgumentException("Phone number is required")
        return PrPhoneVerificationPresenter(fm, phoneNumber, repo)
    }

}

/*
 * Builds the forgot-password phone confirmation presenter from the fragment and the phone number
 * in its arg bundle.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhoneFragment
import velrerex.consumer.profile.password.forgot.confirm.PrForgotPasswordConfirmPhonePresenter
import velrerex.consumer.utility.common.arg
import kotlin.jvm.JvmStatic

@Module
object PrForgotPasswordConfirmPhoneModule {

    @Provides @JvmStatic
    fun presenter(fm: PrForgotPasswordConfirmPhoneFragment): PrForgotPasswordConfirmPhonePresenter
    {
        // A missing "phone_number" throws IllegalArgumentException, so the presenter always
        // receives a non-null number.
        val phoneNumber = fm.arg.getString("phone_number") ?: throw IllegalArgumentException("Phone number is required")
        return PrForgotPasswordConfirmPhonePresenter(fm, phoneNumber)
    }

}

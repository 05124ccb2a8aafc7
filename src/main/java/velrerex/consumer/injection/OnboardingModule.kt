/*
 * Builds the onboarding presenter from the activity, a flag taken from its launch intent, and the
 * injected AppPref.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.onboarding.OnboardingActivity
import velrerex.consumer.onboarding.OnboardingPresenter
import velrerex.consumer.preference.AppPref
import kotlin.jvm.JvmStatic

@Module
object OnboardingModule {

    @Provides
    @JvmStatic
    fun presenter(act: OnboardingActivity, appPref: AppPref): OnboardingPresenter
    {
        // "open_seller" falls back to false when the intent lacks the extra. The presenter
        // receives it as its deepLink flag.
        val deepLink = act.intent.getBooleanExtra("open_seller", false)
        return OnboardingPresenter(act, deepLink, appPref)
    }

}

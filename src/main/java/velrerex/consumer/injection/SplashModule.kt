/*
 * Creates the splash presenter from the activity, the injected preferences and an "open_seller"
 * flag from the launch intent, which is false when the extra is absent.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.preference.AppPref
import velrerex.consumer.splash.SplashActivity
import velrerex.consumer.splash.SplashPresenter
import kotlin.jvm.JvmStatic

@Module
object SplashModule {
    @JvmStatic
    @Provides
    fun presenter(act: SplashActivity, appPref: AppPref): SplashPresenter {
        val openSeller: Boolean = act.intent.getBooleanExtra("open_seller", false)
        return SplashPresenter(act, openSeller, appPref)
    }
}

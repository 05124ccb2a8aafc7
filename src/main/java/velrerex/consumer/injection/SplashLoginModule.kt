/*
 * Creates the splash-login presenter from the activity's launch intent, reading a layout type and
 * a forced flag, plus the injected preferences and auth repository.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.data.auth.repo.AuthRepository
import velrerex.consumer.loginsignup.SplashLoginActivity
import velrerex.consumer.loginsignup.SplashLoginPresenter
import velrerex.consumer.preference.AppPref
import kotlin.jvm.JvmStatic

@Module
object SplashLoginModule {
    @JvmStatic
    @Provides
    fun presenter(act: SplashLoginActivity, appPref: AppPref, repo: AuthRepository): SplashLoginPresenter {
        // Absent extras give a layout type of 1 and forced as false.
        val layoutId: Int = act.intent.getIntExtra("layout_type", 1)
        val forced: Boolean = act.intent.getBooleanExtra("forced", false)
        return SplashLoginPresenter(act, layoutId, forced, appPref, repo)
    }
}

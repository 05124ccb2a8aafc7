/*
 * Creates the notification consent presenter by passing the fragment and the injected AppPref
 * straight through. It reads no arguments, so the caller needs no setup.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.preference.AppPref
import velrerex.consumer.push.NotificationConsentFragment
import velrerex.consumer.push.NotificationConsentPresenter
import kotlin.jvm.JvmStatic

@Module
object NotificationConsentModule {

    @Provides @JvmStatic
    fun presenter(fm: NotificationConsentFragment, appPref: AppPref): NotificationConsentPresenter
    {
        return NotificationConsentPresenter(fm, appPref)
    }

}

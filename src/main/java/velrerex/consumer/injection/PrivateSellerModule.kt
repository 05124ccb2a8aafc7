/*
 * Builds the private seller presenter from the activity, a flag read from its launch intent, and
 * the injected AppPref.
 */
package velrerex.consumer.injection

import dagger.Module
import dagger.Provides
import velrerex.consumer.preference.AppPref
import velrerex.consumer.privateseller.PrivateSellerActivity
import velrerex.consumer.privateseller.PrivateSellerPresenter
import kotlin.jvm.JvmStatic

@Module
object PrivateSellerModule {

    @Provides
    @JvmStatic
    fun presenter(act: PrivateSellerActivity, appPref: AppPref): PrivateSellerPresenter
    {
        // "switching" is false unless the launching intent sets the extra.
        val switching = act.intent.getBooleanExtra("switching", false)
        return PrivateSellerPresenter(act,switching, appPref)
    }

}

/*
 * Provides app-wide bindings: a singleton APIConfiguration assembled from the injected
 * Configurations plus a string resource and a raw resource, and an AppFormatter satisfied by
 * MyFormatter.
 */
package velrerex.consumer.injection

import android.content.Context
import dagger.Module
import dagger.Provides
import velrerex.consumer.Configurations
import velrerex.consumer.R
import velrerex.consumer.country.MyFormatter
import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.utility.icar.AppFormatter
import javax.inject.Singleton

@Module
object AppModule {

    @Singleton @Provides @JvmStatic fun apiConfig(context: Context, configs: Configurations): APIConfiguration {
        return APIConfiguration(
                configs.iCarUrl, configs.commsUrl, configs.newCarUrl,
                configs.timelineUrl, configs.vehicleUrl, configs.intentioUrl, configs.accountUrl,
                configs.tokenSeed, configs.newCarCred, "5.9.8",
                context.getString(R.string.google_gcm_project_id), intArrayOf(R.raw.prod))
    }

    /**
     * Unscoped, so each request gets whatever instance MyFormatter's own binding supplies.
     */
    @Provides @JvmStatic fun appFormatter(formatter: MyFormatter): AppFormatter = formatter

}

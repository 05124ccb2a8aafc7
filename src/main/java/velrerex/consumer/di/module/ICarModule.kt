/*
 * Supplies the shared HTTP setup for the network layer: a client builder with the common
 * interceptors, timeouts and certificate setup, a plain client built from it, and the new-car
 * authenticator. The builder has no scope, so Dagger calls okHttpBuilder again for every
 * injection, and each consumer gets its own builder to extend.
 */
package velrerex.consumer.di.module

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.data.network.api.NewCarAPI
import velrerex.consumer.data.network.authenticator.NewCarAuthenticator
import velrerex.consumer.data.network.interceptor.HeaderInterceptor
import velrerex.consumer.data.network.interceptor.MaintenanceInterceptor
import velrerex.consumer.data.network.interceptor.UserAgentInterceptor
import velrerex.consumer.preference.NewCarPref
import velrerex.consumer.util.retroBuilder
import velrerex.utilities.setupSslCert

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

@Module
class ICarModule {
    /**
     * Application interceptors run in the order they are added: header, maintenance, Chucker, then
     * user agent. Both timeouts are one minute.
     */
    @Provides
    fun okHttpBuilder(
        context : Context,
        apiConfig : APIConfiguration,
        headerInterceptor: HeaderInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(headerInterceptor)
        .addInterceptor(maintenanceInterceptor)
        .addInterceptor(
            ChuckerInterceptor
                .Builder(context)
                .build()
        )
        .addInterceptor(UserAgentInterceptor(context))
        .readTimeout(1, TimeUnit.MINUTES)
        .connectTimeout(1, TimeUnit.MINUTES)
        .run {
            // A null sslCertRes becomes an empty array spread into the vararg, so setupSslCert
            // always gets a value. The builder it returns is what this method provides, since run
            // yields the block's result.
            setupSslCert(
                context,
                sslByte = *(apiConfig.sslCertRes ?: intArrayOf())
            )
        }

    /**
     * This client has none of the per-service interceptors or authenticators. It backs AuthAPI and
     * the NewCarAPI inside NewCarAuthenticator, which is a separate instance from the singleton
     * NewCarAPI in RepoModule.
     */
    @Provides
    fun okHttp(okHttpBuilder: OkHttpClient.Builder) : OkHttpClient = okHttpBuilder.build()

    //newCar
    @Provides
    internal fun newCarAuthenticator(
        prefs : NewCarPref,
        okHttp: OkHttpClient,
        apiConfig : APIConfiguration
    ): NewCarAuthenticator = NewCarAuthenticator(
        prefs,apiConfig.newCarCred, retroBuilder()
            .client(okHttp)
            .baseUrl(apiConfig.newCarUrl)
            .build().create(NewCarAPI::class.java)
    )
}

/*
 * Builds the app's singleton Retrofit services, the Room database and a shared disposable
 * container. AuthAPI uses the plain client from ICarModule. Every other service starts from a
 * fresh OkHttpClient.Builder, adds its own interceptor and, except TimelineAPI, an authenticator,
 * then builds its own client bound to its base URL. Because each builder is a new instance,
 * interceptors added for one service do not carry over into another. LeadDao is drawn from the
 * single AppDatabase.
 */
package velrerex.consumer.di.module

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import velrerex.consumer.data.database.AppDatabase
import velrerex.consumer.data.database.MIGRATION_1_2
import velrerex.consumer.data.database.MIGRATION_2_3
import velrerex.consumer.data.database.MIGRATION_3_4
import velrerex.consumer.data.database.MIGRATION_4_5
import velrerex.consumer.data.lead.repo.LeadDao
import velrerex.consumer.data.network.api.APIConfiguration
import velrerex.consumer.data.network.api.AccountAPI
import velrerex.consumer.data.network.api.AuthAPI
import velrerex.consumer.data.network.api.CommsAPI
import velrerex.consumer.data.network.api.ICarAPI
import velrerex.consumer.data.network.api.IntentioAPI
import velrerex.consumer.data.network.api.NewCarAPI
import velrerex.consumer.data.network.api.TimelineAPI
import velrerex.consumer.data.network.api.VehicleAPI
import velrerex.consumer.data.network.authenticator.ICarAuthenticator
import velrerex.consumer.data.network.authenticator.NewCarAuthenticator
import velrerex.consumer.data.network.interceptor.ICarInterceptor
import velrerex.consumer.data.network.interceptor.NewCarInterceptor
import velrerex.consumer.data.network.interceptor.TimelineInterceptor
import velrerex.consumer.util.retroBuilder

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

/**
 * Includes ICarModule so that the builder, the plain client and NewCarAuthenticator it provides
 * can be injected here.
 */
@Module(
    includes = [ICarModule::class]
)
object RepoModule {
    /**
     * No interceptor or authenticator is attached, so OkHttp hands a 401 from this host straight
     * back to the caller. Only the client differs from iCarAPI, since both use iCarUrl.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun authAPI(
        okHttp: OkHttpClient,
        apiConfig : APIConfiguration
    ) : AuthAPI = retroBuilder()
        .client(okHttp)
        .baseUrl(apiConfig.iCarUrl)
        .build().create(AuthAPI::class.java)

    @Provides
    @JvmStatic
    @Singleton
    internal fun iCarAPI(
        okHttpBuilder: OkHttpClient.Builder,
        iCarInterceptor: ICarInterceptor,
        iCarAuthenticator: ICarAuthenticator,
        apiConfig : APIConfiguration
    ) : ICarAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(iCarInterceptor)
            .authenticator(iCarAuthenticator)
            .build())
        .baseUrl(apiConfig.iCarUrl)
        .build().create(ICarAPI::class.java)

    //newCar
    @Provides
    @JvmStatic
    @Singleton
    internal fun newCarAPI(
        okHttpBuilder: OkHttpClient.Builder,
        newCarInterceptor: NewCarInterceptor,
        newCarAuthenticator: NewCarAuthenticator,
        apiConfig : APIConfiguration
    ) : NewCarAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(newCarInterceptor)
            .authenticator(newCarAuthenticator)
            .build())
        .baseUrl(apiConfig.newCarUrl)
        .build().create(NewCarAPI::class.java)

    /**
     * Same client setup as iCarAPI, but it builds its own separate client and points at commsUrl.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun commsAPI(
        okHttpBuilder: OkHttpClient.Builder,
        iCarInterceptor: ICarInterceptor,
        iCarAuthenticator: ICarAuthenticator,
        apiConfig : APIConfiguration
    ) : CommsAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(iCarInterceptor)
            .authenticator(iCarAuthenticator)
            .build())
        .baseUrl(apiConfig.commsUrl)
        .build().create(CommsAPI::class.java)

    /**
     * This is the only service with its own interceptor and no authenticator, so a 401 from the
     * timeline host reaches the caller unchanged.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun timelineAPI(
        okHttpBuilder: OkHttpClient.Builder,
        tlInterceptor: TimelineInterceptor,
        apiConfig : APIConfiguration
    ) : TimelineAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(tlInterceptor)
            .build())
        .baseUrl(apiConfig.timelineUrl)
        .build().create(TimelineAPI::class.java)

    /**
     * Uses the ICar interceptor and authenticator on its own client, pointed at intentioUrl.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun intentioAPI(
        okHttpBuilder: OkHttpClient.Builder,
        iCarInterceptor: ICarInterceptor,
        iCarAuthenticator: ICarAuthenticator,
        apiConfig : APIConfiguration
    ) : IntentioAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(iCarInterceptor)
            .authenticator(iCarAuthenticator)
            .build())
        .baseUrl(apiConfig.intentioUrl)
        .build().create(IntentioAPI::class.java)

    /**
     * Uses the ICar interceptor and authenticator on its own client, pointed at accountUrl.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun accountAPI(
        okHttpBuilder: OkHttpClient.Builder,
        iCarInterceptor: ICarInterceptor,
        iCarAuthenticator: ICarAuthenticator,
        apiConfig : APIConfiguration
    ) : AccountAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(iCarInterceptor)
            .authenticator(iCarAuthenticator)
            .build())
        .baseUrl(apiConfig.accountUrl)
        .build().create(AccountAPI::class.java)

    /**
     * Uses the ICar interceptor and authenticator on its own client, pointed at vehicleUrl.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun vehicleAPI(
        okHttpBuilder: OkHttpClient.Builder,
        iCarInterceptor: ICarInterceptor,
        iCarAuthenticator: ICarAuthenticator,
        apiConfig : APIConfiguration
    ) : VehicleAPI = retroBuilder()
        .client(okHttpBuilder
            .addInterceptor(iCarInterceptor)
            .authenticator(iCarAuthenticator)
            .build())
        .baseUrl(apiConfig.vehicleUrl)
        .build().create(VehicleAPI::class.java)

    /**
     * Room chains migrations by their start and end versions, so a file stored at version 2 runs
     * 2→3, 3→4, then 4→5 in order. No destructive fallback is set, so a stored version with no
     * migration path fails on open instead of being wiped.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun appDb(appContext : Context): AppDatabase = Room.databaseBuilder(
        appContext,
        AppDatabase::class.java,
        "app_db"
    ).addMigrations(
        MIGRATION_1_2,
        MIGRATION_2_3,
        MIGRATION_3_4,
        MIGRATION_4_5
    ).build()

    /**
     * One container is shared by everything that injects it. After dispose() is called on it,
     * RxJava immediately disposes anything added later, for every holder. clear() leaves it
     * usable.
     */
    @Provides
    @JvmStatic
    @Singleton
    internal fun disposable() = CompositeDisposable()

    /**
     * This provider has no scope, so each injection calls leadDao() again, but always on the one
     * singleton database.
     */
    @Provides
    @JvmStatic
    internal fun leadDao(appDb : AppDatabase): LeadDao = appDb.leadDao()
}

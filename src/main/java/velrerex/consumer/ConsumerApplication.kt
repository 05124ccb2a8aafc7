package velrerex.consumer

import android.app.Application

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.rxjava3.disposables.CompositeDisposable

import velrerex.consumer.analytics.trackers.TrackersHelper
import velrerex.consumer.country.loadMicroApp
import velrerex.consumer.injection.AppComponent
import velrerex.consumer.injection.ComponentProvider
import velrerex.consumer.injection.DaggerAppComponent

import javax.inject.Inject

/**
 * The application object: it builds the injection component that every screen, fragment and
 * service reaches through `injector`, and starts the SDKs whose calls fail when not started.
 */
class ConsumerApplication : Application(), ComponentProvider, HasAndroidInjector {

    companion object {
        /**
         * Set first in onCreate, so code without a Context of its own (e.g. the Rx error mapping)
         * can reach the application.
         */
        lateinit var app: ConsumerApplication
            private set

        /**
         * App-wide flag: set once a forced logout has been handled, so several screens receiving
         * the same logout broadcast act on it only once; the splash clears it again.
         */
        var authErrorHandled = false
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Built once, on first use, with the application as the context and the backend settings of
     * Configurations.
     */
    override val component: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appContext(this)
            .appConfig(Configurations())
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        app = this

        // Firebase.analytics, .messaging and .crashlytics all read the default FirebaseApp and
        // throw while it is missing; its options come from the google_* resources.
        FirebaseApp.initializeApp(this)
        // AppEventsLogger (the Facebook analytics provider) and LoginManager (social sign-in)
        // throw until the Facebook SDK has been initialized with an app id.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)

        component.inject(this)
        TrackersHelper.set(component.tracking())
        // The partner micro apps the home and details screens look up; the splash reloads them
        // after a language choice.
        loadMicroApp(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}

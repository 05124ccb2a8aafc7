/*
 * Sets up process-wide state in onCreate in a fixed order. It publishes app, installs the Rx error
 * handler and starts Firebase and Facebook. It then injects itself, hands tracking to
 * TrackersHelper, loads the micro apps and relays system connectivity changes as a local
 * broadcast. The lazy component binds the Dagger graph to Configurations' defaults.
 * androidInjector() returns the DispatchingAndroidInjector that component.inject fills, and
 * activities, fragments and services are injected through it.
 */
package velrerex.consumer

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import timber.log.Timber

import velrerex.consumer.analytics.trackers.TrackersHelper
import velrerex.consumer.country.loadMicroApp
import velrerex.consumer.injection.AppComponent
import velrerex.consumer.injection.ComponentProvider
import velrerex.consumer.injection.DaggerAppComponent
import velrerex.consumer.utility.IntentActions
import velrerex.utilities.broadcastLocal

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
        // by lazy is synchronized by default, so concurrent first uses still build a single
        // component.
        DaggerAppComponent.builder()
            .appContext(this)
            .appConfig(Configurations())
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first because later steps, and Rx errors, may reach app; as a lateinit, reading
        // it before this line throws.
        app = this
        // Errors that end at a subscribe without an error branch (the maintenance, update and
        // logout flows end there once their broadcast is out) are logged, not thrown at the process.
        RxJavaPlugins.setErrorHandler { Timber.e(it) }

        // Firebase.analytics, .messaging and .crashlytics all read the default FirebaseApp and
        // throw while it is missing; its options come from the google_* resources.
        FirebaseApp.initializeApp(this)
        // AppEventsLogger (the Facebook analytics provider) and LoginManager (social sign-in)
        // throw until the Facebook SDK has been initialized with an app id.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id))
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)

        // Runs after the SDKs have started, so anything created during injection finds them ready;
        // it is also the first use of component, which builds the graph.
        component.inject(this)
        // Hands the tracking object from the same component to TrackersHelper, so analytics calls
        // made after this point go through it.
        TrackersHelper.set(component.tracking())
        // The partner micro apps the home and details screens look up; the splash reloads them
        // after a language choice.
        loadMicroApp(this)
        // The screens that reload once the connection returns listen for the local CONNECTION_CHANGE.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Relays every connectivity change, whether the network came back or went away;
                // receivers judge the new state themselves.
                context.broadcastLocal(IntentActions.CONNECTION_CHANGE)
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Returns the field that component.inject fills, so calling it before that step in onCreate
     * reads an uninitialized lateinit.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}

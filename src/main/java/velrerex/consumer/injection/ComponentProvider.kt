/*
 * Gives services, activities and any Context the shared AppComponent by casting the application
 * object, which must implement ComponentProvider or the getter throws ClassCastException.
 */
package velrerex.consumer.injection

import android.app.Service
import android.app.Activity
import android.content.Context

interface ComponentProvider {
    val component: AppComponent
}

val Service.injector: AppComponent
    get() = (application as ComponentProvider).component

val Activity.injector: AppComponent
    get() = (application as ComponentProvider).component

/**
 * Goes through applicationContext, so any Context resolves to the same component.
 */
val Context.injector: AppComponent
    get() = (applicationContext as ComponentProvider).component

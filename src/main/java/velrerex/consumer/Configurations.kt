/*
 * Turns one base URL and two system properties into the values the network layer reads. Every URL
 * is fixed at construction, so a property changed later affects only Configurations made after the
 * change.
 */
package velrerex.consumer

import velrerex.consumer.data.network.api.NewCarCredential

/**
 * Backend settings given to the injection component (AppComponent.Builder.appConfig); AppModule
 * copies them into data.network.api.APIConfiguration.
 *
 * All seven base URLs are derived from one base URL, each backend under its own path segment,
 * since several backends serve the same relative paths (e.g. "{lang}/authentication/login").
 * The base URL defaults to the "api.base.url" system property, read each time a Configurations is made, and to a local server
 * when that is unset, so tests and a start command can point the app at their own server.
 */
class Configurations(
        baseUrl: String = BASE_URL,
        val tokenSeed: String = "",
        val newCarCred: NewCarCredential = NewCarCredential(
                System.getProperty(PROPERTY_NEW_CAR_USER).orEmpty(),
                System.getProperty(PROPERTY_NEW_CAR_PASSWORD).orEmpty())
) {

    companion object {
        const val PROPERTY_BASE_URL = "api.base.url"
        // The reviews service's client, which the sources do not hold (empty when unset).
        const val PROPERTY_NEW_CAR_USER = "api.newcar.user"
        const val PROPERTY_NEW_CAR_PASSWORD = "api.newcar.password"
        const val DEFAULT_BASE_URL = "http://localhost:8080/"

        /**
         * A getter rather than a stored value, so DebugPref and each new default argument see the
         * property as it is now.
         */
        val BASE_URL: String get() = System.getProperty(PROPERTY_BASE_URL) ?: DEFAULT_BASE_URL
    }

    // Retrofit needs every base URL to end with "/"
    private val root = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

    /**
     * E.g. a base URL ending in "api" becomes root "api/" and iCarUrl "api/icar/", so every
     * derived URL ends with "/" as well.
     */
    val iCarUrl = root + "icar/"
    val commsUrl = root + "comms/"
    val newCarUrl = root + "newcar/"
    val timelineUrl = root + "timeline/"
    val vehicleUrl = root + "vehicle/"
    val intentioUrl = root + "intentio/"
    val accountUrl = root + "account/"
}

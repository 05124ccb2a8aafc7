/*
 * Holds the base URLs for each service API alongside the token seed, new-car credentials, app
 * version, push registration id and optional certificate resource ids.
 */
package velrerex.consumer.data.network.api

class APIConfiguration(
        val iCarUrl: String,
        val commsUrl: String,
        val newCarUrl: String,
        val timelineUrl: String,
        val vehicleUrl : String,
        val intentioUrl: String,
        val accountUrl: String,

        val tokenSeed: String,
        val newCarCred: NewCarCredential,
        val appVersion: String,
        val gcmRegId: String?,
        val sslCertRes: IntArray? = null)

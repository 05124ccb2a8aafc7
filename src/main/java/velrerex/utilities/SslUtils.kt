/*
 * Pins an OkHttp client to the certificates shipped in raw resources. Every certificate in the
 * given files goes into an empty in-memory KeyStore. A TrustManagerFactory builds an
 * X509TrustManager over just those entries, and a TLS SSLContext made with it supplies the socket
 * factory. OkHttp is given the same trust manager along with the factory.
 */
package velrerex.utilities

import android.content.Context
import androidx.annotation.RawRes
import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Makes the client trust the X.509 certificates (PEM or DER, one or more per file) in the raw
 * resources [sslByte], and only those. With no resources the builder is returned untouched, so
 * the platform's trust stays as it is.
 */
fun OkHttpClient.Builder.setupSslCert(context: Context, @RawRes vararg sslByte: Int): OkHttpClient.Builder {
    if (sslByte.isEmpty()) return this

    val certificateFactory = CertificateFactory.getInstance("X.509")
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
    // Loading with a null stream creates an empty store, so only the certificates added below are
    // trusted.
    keyStore.load(null, null)
    var index = 0
    for (resId in sslByte) {
        context.resources.openRawResource(resId).use { input ->
            for (certificate in certificateFactory.generateCertificates(input)) {
                // Aliases are numbered across all files, e.g. files with two and one certificates
                // give cert0, cert1 and cert2, so no entry overwrites another.
                keyStore.setCertificateEntry("cert${index++}", certificate)
            }
        }
    }

    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(keyStore)
    val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    val sslContext = SSLContext.getInstance("TLS")
    sslContext.init(null, arrayOf(trustManager), null)
    return sslSocketFactory(sslContext.socketFactory, trustManager)
}

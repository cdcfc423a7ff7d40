/*
 * Builds an OkHttp client builder whose TLS socket factory comes from an SSLContext set up with
 * the platform's default trust managers. If any step of that setup throws, the stack trace is
 * printed and a plain builder with OkHttp's defaults is returned, so callers always get a builder.
 */
package app.utils

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object UnsafeOkHttpClientFactory {

    fun createUnsafeBuilder(): OkHttpClient.Builder {
        return try {
            // Platform default trust managers, so certificates and host names are verified
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the system's default trust store.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers


            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())


            val sslSocketFactory = sslContext.socketFactory


            val builder = OkHttpClient.Builder()
            // If the first trust manager is not an X509TrustManager, this cast throws and the
            // fallback builder is returned.
            builder.sslSocketFactory(
                sslSocketFactory,
                trustManagers[0] as X509TrustManager
            )


            builder
        } catch (e: Exception) {
            e.printStackTrace()
            OkHttpClient.Builder()
        }
    }
}

package ru.quavilio.skin_master_for_mcpe

import android.app.Application
import android.content.Context
import android.os.Process
import android.widget.Toast
import api.ApiService
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import common.AppComponents
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tracer.TracerHost

class App : Application(), TracerHost {

    override fun onCreate() {
        super.onCreate()
        // Assigned before the resources check, so it is set before anything below can fail.
        instance = this
        context = this


        // With no resources the process kills itself instead of starting.
        if (resources == null) {
            Process.killProcess(Process.myPid())
            return
        }

        // Install failures are only printed, and startup continues without the providers.
        try {
            ProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }

        // Analytics is activated before the HTTP client and API are built.
        var config = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)


        var builder = OkHttpClient.Builder()

        val unit = TimeUnit.SECONDS
        // Timeouts of the HTTP client (connect, write, read), at OkHttp's default length
        builder.connectTimeout(10, unit)
        builder.writeTimeout(10, unit)
        builder.readTimeout(10, unit)

        var baseUrl = "https://203.0.113.10".toHttpUrl()

        // The last path segment must be empty, which means the URL ends in "/". A bare host parses
        // to the path "/", which is one empty segment.
        val pathSegments = baseUrl.pathSegments
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // The service type and all of its super-interfaces must be non-generic interfaces; Retrofit
        // checks them as it creates the API, with the built-in converter ahead of the JSON one.
        // api stays null until onCreate gets this far.
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ApiService::class.java)
    }


    companion object {

        @JvmField
        var instance: App? = null

        @JvmField
        val pool: AppComponents = AppComponents(4)

        @JvmField
        var api: ApiService? = null

        /* The application context, for the classes that have no other (ApiManager) */
        lateinit var context: Context

        /* The image loaders' shared pool, under the names its readers use */
        @JvmField
        val components: AppComponents = pool

        @JvmField
        val services: AppComponents = pool

        @JvmField
        val container: AppComponents = pool

        /* A short toast over the app: the community's sign-in errors */
        @JvmStatic
        fun showToast(message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}

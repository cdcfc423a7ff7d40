package ru.quavilio.skin_master_for_mcpe

import android.app.Application
import android.os.Process
import api.ApiService
import common.AppComponents
import converter.JsonConverterFactory
import errors.AvailabilityException
import errors.InstallException
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.internal.Util
import rest.BasicConverterFactory
import rest.CallAdapterFactory
import rest.ExecutorCallAdapterFactory
import rest.ExtraCallAdapterFactory
import rest.ExtraConverterFactory
import rest.RuntimePlatform
import rest.ServiceClient
import rest.ServiceInvocationHandler
import security.SecurityProviders
import tracer.TracerHost

class App : Application(), TracerHost {

    override fun onCreate() {
        super.onCreate()
        // Assigned before the resources check, so it is set before anything below can fail.
        instance = this


        // With no resources the process kills itself instead of starting.
        if (resources == null) {
            Process.killProcess(Process.myPid())
            return
        }

        // Install failures are only printed, and startup continues without the providers.
        try {
            SecurityProviders.install(this)
        } catch (e: InstallException) {
            e.printStackTrace()
        } catch (e: AvailabilityException) {
            e.printStackTrace()
        }

        // Analytics is activated before the HTTP client and API are built.
        var config = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)


        var builder = OkHttpClient.Builder()

        val unit = TimeUnit.SECONDS
        // Timeouts of the HTTP client
        builder.u = Util.b(unit)
        builder.w = Util.b(unit)
        builder.v = Util.b(unit)


        var platform: RuntimePlatform = RuntimePlatform.current

        var converterFactories = ArrayList<Any>()

        var callAdapterFactories = ArrayList<CallAdapterFactory>()
        var baseUrl = HttpUrl.Companion.c("https://203.0.113.10")

        // The last path segment must be empty, which means the URL ends in "/". A bare host parses
        // to the path "/", which is one empty segment.
        val pathSegments = baseUrl.f
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // User converters are collected here and placed after the built-in converter below.
        converterFactories.add(JsonConverterFactory(com.google.gson.a_2()))
        var callFactory = OkHttpClient(builder)
        val callbackExecutor: Executor = platform.callbackExecutor()
        // Caller adapter factories come first, then ExtraCallAdapterFactory (only with extended
        // types), then the executor factory.
        val allCallAdapterFactories = ArrayList<CallAdapterFactory>(callAdapterFactories)
        val executorFactory = ExecutorCallAdapterFactory(callbackExecutor)
        val extendedTypes = if (platform.extendedTypes) 1 else 0
        allCallAdapterFactories.addAll(if (extendedTypes != 0) listOf(ExtraCallAdapterFactory.INSTANCE, executorFactory) else listOf(executorFactory))
        // Capacity is user converters + built-in + optional extra. One JSON converter with
        // extended types gives 1 + 1 + 1 = 3.
        val allConverterFactories = ArrayList<Any>(converterFactories.size + 1 + extendedTypes)
        val builtInFactory = BasicConverterFactory()
        builtInFactory.enabled = true
        // The built-in converter always leads the list, ahead of the JSON converter.
        allConverterFactories.add(builtInFactory)
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(if (extendedTypes != 0) listOf(ExtraConverterFactory.INSTANCE) else emptyList<Any>())
        // Both factory lists are unmodifiable from here on.
        val serviceClient = ServiceClient(
            callFactory,
            baseUrl,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor
        )

        // The service type and all of its super-interfaces must be non-generic interfaces
        if (!ApiService::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        // Breadth-first walk over ApiService and all its super-interfaces. The first one with type
        // parameters throws and is named in the message.
        val deque = ArrayDeque<Class<*>>(1)
        deque.add(ApiService::class.java)
        while (!deque.isEmpty()) {
            val candidate: Class<*> = deque.removeFirst()
            if (candidate.typeParameters.isNotEmpty()) {
                val message = StringBuilder("Type parameters are unsupported on ")
                message.append(candidate.name)
                if (candidate != ApiService::class.java) {
                    message.append(" which is an interface of ")
                    message.append(ApiService::class.java.name)
                }
                throw IllegalArgumentException(message.toString())
            }
            Collections.addAll(deque, *candidate.interfaces)
        }
        // api stays null until onCreate gets this far.
        api = Proxy.newProxyInstance(
            ApiService::class.java.classLoader,
            arrayOf<Class<*>>(ApiService::class.java),
            ServiceInvocationHandler(serviceClient)
        ) as ApiService
    }


    companion object {

        @JvmField
        var instance: App? = null

        @JvmField
        val pool: AppComponents = AppComponents(4)

        @JvmField
        var api: ApiService? = null
    }
}

/*
 * Gives one object many unrelated callback roles. A constructor fixes `kind` and fills `target`,
 * either by building the object itself or by taking it as an argument. Each callback casts
 * `target` to the type it needs and passes the work on, so a callback used with the wrong `target`
 * fails with a ClassCastException at that cast. Setting `target` also copies the same reference
 * into four public fields that Java callers read. The image-loading callbacks branch on `kind` 8
 * (a PreviewScreen) against any other kind (a MainActivity).
 */
package app.install

import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.profileinstaller.ProfileInstallReceiver
import base.BaseComponent
import binding.Binding
import callback.CallbackAdapter
import retrofit2.CallAdapter
import calls.CallFuture
import retrofit2.Call as HttpCall
import client.ContextClient
import clock.ClockSource
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import compat.ContentQuery
import factory.InstanceFactory
import androidx.core.os.HandlerCompat as AsyncHandlers
import imageloader.ImageLoadListener as ImageCallback
import javax.inject.Provider
import measurement.LogChannel
import measurement.MeasurementComponent
import measurement.ResponseListener
import measurement.ServiceHandler
import module.ContextModule
import app.dispatch.ShopManager as PackFiles
import paging.PageListener
import preview.PreviewScreen
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import provider.ContextHolder
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity
import storage.ContextStorage
import textview.TextViewHelper
import timing.TimeSource
import transport.ContextFactory
import widget.ViewCallback
import widget.ViewListener
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [target] holds the object it works on.
 */
class MultiHandler : InstanceFactory, Provider<Any>, ContentQuery, ImageCallback, ViewCallback, PageListener, ViewListener,
    OnSuccessListener<Any?>, CallAdapter<Any?, Any?>, DiagnosticsCallback, zzv, ResponseListener {

    @JvmField
    val kind: Int

    /**
     * The setter copies each assignment into the four fields below. Those fields are plain public
     * vars, so writing one of them directly updates neither `target` nor the other fields.
     */
    var target: Any? = null
        set(value) {
            field = value
            delegate = value
            executor = value
            background = value
            executorService = value
        }

    /** [target] under the names its Java callers read: the picker it serves (kind 5) or the executor (kind 1). */
    @JvmField
    var delegate: Any? = null

    @JvmField
    var executor: Any? = null

    @JvmField
    var background: Any? = null

    @JvmField
    var executorService: Any? = null

    /**
     * Only `kind` is set here and `target` stays null, so every callback whose cast needs a
     * non-null target fails until `target` is assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * All five arguments reach ServiceHandler.handleResponse unchanged, including a null error or
     * body.
     */
    override fun onResponse(
        packageName: String?,
        responseCode: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as ServiceHandler).handleResponse(packageName, responseCode, error, body, headers)
    }

    override fun onStateChanged(state: Int) {}

    /**
     * Codes without a name (9, or anything outside 1–11) produce an empty message, but are still
     * logged and still passed to setResultCode.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with `data` as the throwable, so `data` must then
        // be a Throwable or null. Every other code is logged at debug level and `data` is ignored.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * The nullable cast lets a null `target` pass, and nothing is released then. Pairs with the
     * constructor that acquires the client, which must be closed once to free it.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    /**
     * Any kind other than 8 assumes a MainActivity target. Clearing the image means the previous
     * bitmap is not shown while the spinner runs.
     */
    override fun onLoadStarted() {
        when (kind) {
            8 -> (target as PreviewScreen).binding.progress.visibility = View.VISIBLE
            else -> {
                val activity = target as MainActivity
                (activity.binding.previewLayout.content.progress as CircularProgressIndicator).visibility = View.VISIBLE
                (activity.binding.previewLayout.content.image as AppCompatImageView).setImageBitmap(null)
            }
        }
    }

    /**
     * Hides the spinner and shows the bitmap, which may be null. For kind 8 the screen is also
     * refreshed after the image changes.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        when (kind) {
            8 -> {
                val screen = target as PreviewScreen
                screen.binding.progress.visibility = View.GONE
                screen.binding.image.setImageBitmap(bitmap)
                screen.refresh()
            }
            else -> {
                val activity = target as MainActivity
                (activity.binding.previewLayout.content.progress as CircularProgressIndicator).visibility = View.GONE
                (activity.binding.previewLayout.content.image as AppCompatImageView).setImageBitmap(bitmap)
            }
        }
    }

    /**
     * Valid only when `target` was given a java.lang.reflect.Type.
     */
    override fun responseType(): Type = target as Type

    /**
     * A null client (acquireUnstableContentProviderClient returns null when no provider matches)
     * yields a null cursor instead of throwing. `selectionArgs` fills the single placeholder in
     * the fixed selection. Only RemoteException is caught and turned into null; other exceptions
     * propagate.
     */
    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Each call builds a new ContextFactory with fresh time and clock sources, and nothing is
     * cached. `target` must be a ContextHolder whose value is a Context.
     */
    override fun get(): Any {
        val context = (target as ContextHolder).value as Context
        val timeSource = TimeSource(9)
        val clockSource = ClockSource(9)
        return ContextFactory(context, timeSource, clockSource)
    }

    override fun onPositionChanged(position: Int) {}

    override fun onScrolled(position: Int, offset: Float) {}

    /**
     * Returns the future at once, while the call runs asynchronously. CallbackAdapter receives the
     * future, and the result arrives through it.
     */
    override fun adapt(call: HttpCall<Any?>): Any {
        val future = CallFuture(call)
        call.enqueue(CallbackAdapter(future, 22))
        return future
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * The lock covers only the wrapping. The returned set is a read-only live view, so later
     * changes to the set show through and reads of it are not synchronized.
     */
    fun getEntries(): Set<Any?> {
        synchronized(target as HashSet<Any?>) {
            return Collections.unmodifiableSet(target as HashSet<Any?>)
        }
    }

    /**
     * Same as a load that delivers a null bitmap: the spinner is hidden, the image is cleared, and
     * kind 8 refreshes.
     */
    override fun onLoadFailed() {
        when (kind) {
            8 -> {
                val screen = target as PreviewScreen
                screen.binding.progress.visibility = View.GONE
                screen.binding.image.setImageBitmap(null)
                screen.refresh()
            }
            else -> {
                val activity = target as MainActivity
                (activity.binding.previewLayout.content.progress as CircularProgressIndicator).visibility = View.GONE
                (activity.binding.previewLayout.content.image as AppCompatImageView).setImageBitmap(null)
            }
        }
    }

    /** Removes pack folders that are neither listed in [result] nor of the current version. */
    override fun onSuccess(result: Any?) {
        // A folder survives if its name is listed or its stored version equals the current one.
        // For example, with current version 5, an unlisted folder at version 5 is kept, while an
        // unlisted folder at version 4 is removed.
        val names = result as List<*>
        val packFiles = target as PackFiles
        val currentVersion = packFiles.versionSource.getVersionCode()
        for (file in packFiles.listPackDirs() as ArrayList<File>) {
            if (!names.contains(file.name) && PackFiles.readVersion(file, true) != currentVersion) {
                PackFiles.remove(file)
            }
        }
    }

    /**
     * Unwraps Binding, then ContextModule, to reach the context, and returns a new client on every
     * call.
     */
    override fun build(): Any {
        val context = ((target as Binding).value as ContextModule).context
        return ContextClient(context)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 22 opens shared preferences named after the app package with mode 0 (private). Every
     * other kind wraps the context in ContextStorage.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> target = context.getSharedPreferences(context.packageName, 0)
            else -> target = ContextStorage(context)
        }
    }

    /**
     * Chooses a channel from the level ordinal: 0 is debug, 1 an error channel, 4 a warn channel,
     * 3 verbose, and any other ordinal info. For 1 and 4, `isService` takes precedence, then a
     * non-public message goes to the internal channel. One to three args are passed separately;
     * zero or more than three log the message alone.
     */
    override fun zza(level: zzs, message: String, args: List<*>, isService: Boolean, isPublic: Boolean) {
        val ordinal = level.ordinal
        val component: BaseComponent = target as MeasurementComponent
        val channel: LogChannel = when (ordinal) {
            0 -> component.getLogger().debug
            1 -> if (isService) {
                component.getLogger().serviceError
            } else if (!isPublic) {
                component.getLogger().internalError
            } else {
                component.getLogger().error
            }
            4 -> if (isService) {
                component.getLogger().serviceWarn
            } else if (!isPublic) {
                component.getLogger().internalWarn
            } else {
                component.getLogger().warn
            }
            3 -> component.getLogger().verbose
            else -> component.getLogger().info
        }
        when (args.size) {
            1 -> channel.log(message, args[0])
            2 -> channel.log(message, args[0], args[1])
            3 -> channel.log(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                val service: ExecutorService
                // API 24 and later get a work-stealing pool. Older releases get a fixed pool with
                // one thread per available processor.
                if (Build.VERSION.SDK_INT >= 24) {
                    service = Executors.newWorkStealingPool()
                } else {
                    service = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
                }
                target = service
            }
            // Builds a main-looper Handler whose messages are asynchronous, meaning sync barriers
            // do not hold them back.
            6 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.createAsync(mainLooper)
                } else {
                    // Older releases only expose the async flag through a hidden constructor
                    handler = try {
                        Handler::class.java
                            .getDeclaredConstructor(
                                Looper::class.java,
                                Handler.Callback::class.java,
                                Boolean::class.javaPrimitiveType
                            )
                            .newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (e: IllegalAccessException) {
                        // If reflection cannot reach or create the constructor, a warning is
                        // logged and an ordinary, non-async Handler on the main looper is used.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // Unwraps the constructor's own failure: a RuntimeException or an Error is
                        // rethrown as is, and a checked cause is wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            // Kind 10 keeps insertion order. Every other unlisted kind gets the HashSet that
            // getEntries locks and exposes.
            10 -> target = LinkedHashMap<Any?, Any?>()
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * Always kind 11, with `target` wrapping the given view.
     */
    constructor(view: TextView) {
        this.kind = 11
        target = TextViewHelper(view)
    }

    /**
     * Always kind 4. The acquired client may be null, and query and close both accept a null
     * client.
     */
    constructor(context: Context, uri: Uri) {
        this.kind = 4
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    companion object {
        /**
         * Volatile makes a write visible to other threads without a lock. `cachedInstance` has no
         * such guarantee.
         */
        @JvmField
        @Volatile
        var instance: MultiHandler? = null

        @JvmField
        var cachedInstance: MultiHandler? = null
    }
}

/*
 * Runs one of thirteen deferred actions, chosen by the integer kind, on objects passed in three
 * untyped slots. run() casts each slot to the type its branch expects, so the caller must put the
 * right objects in the right order for that kind, or the casts throw ClassCastException when the
 * task runs. The actions include binding bitmaps into image views, encoding an event and queuing
 * its storage, starting an emoji font load on a given pool, finishing a view transition, handling
 * an intent and then completing a task, forwarding analytics calls, reporting a crash, making an
 * HTTP request, and delivering a server response. The secondary constructor always builds kind 1
 * and puts the payload in the third slot.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.ConditionVariable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.emoji2.text.i_2
import androidx.emoji2.text.k_2
import androidx.emoji2.text.q_2
import androidx.fragment.app.d_2
import androidx.fragment.app.n0_2
import androidx.fragment.app.o_2
import androidx.fragment.app.z0_2
import app.ads.ConsentFailureListener
import app.assets.AssetPackRunnable
import utils.BitmapUtils
import app.client.HttpClientFactory
import common.ComponentContainer
import app.crash.CrashEvent
import app.crash.ErrorReporter
import app.crash.ReportDefaults
import app.drawer.DrawerController
import app.events.EventPayload
import app.events.EventRecord
import app.executor.ViewBinder
import app.fetch.FetchCallback
import app.http.HttpClientHolder
import app.intent.ImageLoader
import app.intent.IntentHandler
import app.logging.ResponseLogger
import app.net.ResponseBody
import app.net.ResponseCallback
import app.net.ServerCall
import app.notification.EventScheduler
import app.ralnolin.EditorClickHandler
import app.ralnolin.FileHelper
import app.ralnolin.GalleryBinding
import app.ralnolin.SkinPreviewHolder
import app.rewards.DailyRewardUtils
import app.store.EventStore
import app.text.ResponseCharset
import app.url.UrlBackend
import app.work.ScheduleTask
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as c_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.E0_2
import io.appmetrica.analytics.impl.m1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

/** Runnable that performs one of several deferred actions, selected by [kind]. */
class TaggedTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    // The callback argument is accepted but not retained.
    constructor(
        scheduler: EventScheduler,
        record: EventRecord,
        callback: ConsentFailureListener,
        payload: EventPayload
    ) : this(scheduler, record, payload, 1)

    /**
     * The casts happen here rather than at construction, so a slot that does not match its kind
     * only fails on whatever thread runs this task.
     */
    override fun run() {
        // Any kind other than 0 to 12, such as 13 or -1, falls to the else branch and is treated
        // as a failed server call.
        when (kind) {
            0 -> {
                val self = first as WeakHolder
                // The view is held weakly, so if it has already been collected both bitmaps are
                // dropped and nothing is bound.
                val iv = self.imageRef.get() as ImageView?
                if (iv != null) {
                    val resource = second as Bitmap
                    iv.setImageBitmap(resource)
                    // The second slot's bitmap is shown now, while the third slot's bitmap goes to
                    // the click handler in mode 2.
                    iv.setOnClickListener(EditorClickHandler(self, third as Bitmap, 2))
                }
            }
            1 -> {
                val name = second as EventRecord
                val transportName = name.transportName
                val event = third as EventPayload
                val scheduler = first as EventScheduler
                val log = EventScheduler.logger
                try {
                    // The transport name of the record picks the backend, and null means nothing
                    // is registered under that name.
                    val backend = scheduler.transportRegistry.find(transportName)
                    if (backend != null) {
                        // Encoding happens on the current thread, and only the storage step
                        // (ScheduleTask kind 1) is handed to the scheduler's executor.
                        val encoded = (backend as UrlBackend).encode(event)
                        (scheduler.executor as EventStore).execute(ScheduleTask(scheduler, name, encoded, 1))
                    } else {
                        // With an unknown transport the event is only logged and goes no further.
                        val msg = "Transport backend '" + transportName + "' is not registered"
                        log.warning(msg)
                        IllegalArgumentException(msg)
                    }
                } catch (e: Exception) {
                    // Errors from lookup, encoding or queuing are logged by message and swallowed,
                    // so this kind never throws out of run.
                    log.warning("Error scheduling event " + e.message)
                }
            }
            2 -> {
                val self = first as ImageLoader
                // A null helper leaves the preview in its loading state.
                val holder = self.fileHelper as FileHelper?
                if (holder != null) {
                    // The values 4 and 0 passed to setVisibility are View.INVISIBLE and
                    // View.VISIBLE, so the spinner is hidden but keeps its layout space while both
                    // images appear.
                    val previewHolder = holder.holder as SkinPreviewHolder
                    (previewHolder.binding.progress as CircularProgressIndicator)
                        .setVisibility(4)
                    val container = previewHolder.binding
                    (container.secondary as ImageView).setVisibility(0)
                    val primary = container.primary as ImageView
                    primary.setVisibility(0)
                    (container.secondary as ImageView)
                        .setImageBitmap(second as Bitmap)
                    // The second slot's bitmap goes to the secondary image and the third slot's
                    // bitmap to the primary one.
                    primary.setImageBitmap(third as Bitmap)
                }
            }
            3 -> {
                val self = first as ComponentContainer
                // This matches kind 0, but the weak reference comes from the container's primary
                // field and the click handler uses mode 4.
                val iv = (self.primary as WeakReference<*>).get() as ImageView?
                if (iv != null) {
                    val resource = second as Bitmap
                    iv.setImageBitmap(resource)
                    iv.setOnClickListener(EditorClickHandler(self, third as Bitmap, 4))
                }
            }
            4 -> {
                val self = first as GalleryBinding
                val emoji2 = second as c_2
                val executor = third as ThreadPoolExecutor
                try {
                    // A null config means no font provider was found, and throwing sends control
                    // to the catch below, which reports the failure.
                    val instance = ViewBinder.createFontConfig(self.context as Context)
                        ?: throw RuntimeException(
                            "EmojiCompat font provider not available on this device.")
                    val helper = instance.b as q_2
                    // The executor is written while synchronized on the helper's d field, so code
                    // reading f under the same lock sees it.
                    synchronized(helper.d) { helper.f = executor }
                    // The loader runs its fetch-and-build step (DispatchRunnable kind 11) on that executor.
                    helper.load = billing.DispatchRunnable(helper, 11)
                    val lifecycle = instance.b as i_2
                    val config = k_2(emoji2, executor)
                    lifecycle.a(config)
                } catch (e: Throwable) {
                    // On any failure, including a missing provider, the callback is told, and the
                    // pool is shut down because no load will use it.
                    emoji2.onFailed(e)
                    executor.shutdown()
                }
            }
            5 -> {
                val container = first as ViewGroup
                val impl = third as d_2
                val view = second as View
                // The view kept during the animation is released first, and only then is the
                // transition marked complete.
                container.endViewTransition(view)
                impl.complete()
            }
            6 -> {
                val self = third as o_2
                val inFragment = (first as z0_2).c
                val outFragment = (second as z0_2).c
                val impl = n0_2.a
                // The flag on the third slot picks either the outgoing or the incoming fragment's
                // enter-transition callback.
                if (self.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            7 -> {
                val handler = first as IntentHandler
                val intent = second as Intent
                val source = third as TaskCompletionSource<Any?>
                try {
                    handler.handle(intent)
                } finally {
                    // Because this is in finally, the task completes with null even when handle
                    // throws, so waiters are never left pending, but the exception still leaves
                    // run.
                    source.setResult(null)
                }
            }
            8 -> {
                val self = first as E0_2
                val pluginException = second as PluginErrorDetails
                val cause = third as String
                E0_2.a(self, pluginException, cause)
            }
            9 -> {
                val self = first as m1_2
                val context = second as Context
                val config = third as AppMetricaConfig
                self.b(context, config)
            }
            10 -> {
                val report = second as CrashEvent
                val latch = third as CountDownLatch
                // The latch is counted down only after the report call returns, so a thread
                // waiting on it knows the report was handed off.
                ErrorReporter.report(DailyRewardUtils.toReport(report))
                latch.countDown()
            }
            11 -> {
                val self = first as DrawerController
                val done = second as ConditionVariable
                val call = third as FetchCallback
                try {
                    val connector = HttpClientHolder.instance
                    // The controller itself is passed as the request to the factory's execute.
                    val result = (HttpClientHolder.factory.get() as
                        HttpClientFactory).execute(self)
                    try {
                        val code = result.code
                        val body = result.body.bytes
                        // The body bytes are decoded with ResponseCharset.DEFAULT before being
                        // logged.
                        val json = String(body, ResponseCharset.DEFAULT)
                        ResponseLogger.log(json, ReportDefaults.instance.level, null)
                        // Only 200 counts as success. For example, a 204 logs "HTTP 204, " plus
                        // the body under the tag Tracer and does not call onSuccess.
                        if (code != 200) {
                            Log.e("Tracer", "HTTP " + code + ", " + json)
                        } else {
                            call.onSuccess()
                        }
                    } catch (e: Throwable) {
                        // On an error the response is closed with that throwable attached and then
                        // rethrown. The outer catch swallows any Exception, but an Error escapes
                        // run.
                        BitmapUtils.closeFinally(result, e)
                        throw e
                    }
                    // On the normal path the response is closed with no cause.
                    BitmapUtils.closeFinally(result, null)
                } catch (e: Exception) {
                    // request failures are ignored
                } finally {
                    // The condition variable is opened in finally, so a thread blocked on it is
                    // released whether the request succeeded, failed or threw.
                    done.open()
                }
            }
            12 -> {
                val owner = first as AssetPackRunnable
                val call = owner.call as ServerCall
                // Cancellation is checked when the result is delivered, so a call cancelled after
                // its response arrived reports IOException("Canceled") instead of the body.
                if (call.delegate.isCanceled()) {
                    val callback = second as ResponseCallback
                    val ioErr = IOException("Canceled")
                    callback.onFailure(call, ioErr)
                } else {
                    val body = third as ResponseBody
                    val callback = second as ResponseCallback
                    callback.onResponse(call, body)
                }
            }
            else -> {
                // Here the third slot is the Throwable from the failed call, and it is passed
                // straight to onFailure.
                val owner = first as AssetPackRunnable
                val call = owner.call as ServerCall
                val callback = second as ResponseCallback
                val throwable = third as Throwable
                callback.onFailure(call, throwable)
            }
        }
    }
}

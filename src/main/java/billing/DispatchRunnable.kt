/*
 * Runs one of many small jobs, chosen by the kind number given at construction and applied to a
 * target object of whatever type that kind expects, so a kind paired with a target of the wrong
 * type fails with a ClassCastException in run. Several kinds read and decode encrypted or sampled
 * bitmaps, then post the result to the main-thread handler held by the target's executors, wrapped
 * in a TaggedTask or UiTask. Other kinds recreate an activity, write preferences or files, move
 * sheets, icons and keyboards, or forward to library objects. No state is shared between instances
 * beyond the target each one holds.
 */
package billing

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.AppExecutors
import callbacks.PendingCallbackTask
import collections.ListHelpers
import collections.MapKt
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import compat.RecreateReflection
import compat.RelaunchCallbacks
import common.ComponentContainer as ComponentContainerLike
import crypto.EncryptedBitmapReader
import encoding.TextCharsets
import endicons.FadingHolder
import endicons.DropdownEndIcon
import app.executor.ViewBinder
import androidx.core.graphics.TypefaceCompat
import drawer.DrawerController as DrawerHolder
import utils.BitmapUtils
import io.github.japskiddin.colorpickerview.ColorPickerView
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.nio.MappedByteBuffer
import java.nio.file.Files
import java.nio.file.Paths
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.NoSuchPaddingException
import jobs.QueuedJob
import app.tasks.TaggedTask
import app.tasks.WeakHolder
import messaging.FirebaseHolder
import androidx.emoji2.text.MetadataRepo
import paths.PathHelpers
import prefs.WeakHolderLike
import prefstore.ListenerHolder
import purchases.PurchaseHolder
import queue.QuickHolder
import app.utils.composePartBitmap
import requests.ChannelRequest
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem
import sheets.SheetHolder
import storage.PurchaseStore
import support.ParcelReader
import tasks.BillingTask
import threads.PackGalleryHolder
import tracing.TagHolderLike
import app.ui.task.UiTask

class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val h = target as DispatchingHolderLike
                // Nothing happens when the client is null; a SecurityException from submit is
                // reported to the holder instead of propagating.
                h.client?.let { j -> try {
                    j.submit(
                        ChannelRequest(h, 1)
                    )
                } catch (_: SecurityException) {
                    h.onSecurityError()
                } }
            }
            1 -> {
                val h = target as WeakHolder
                try {
                    // The item name is the cache key; the cache is consulted first so the asset is
                    // read and decoded only on a miss.
                    val key = h.item.name()
                    var bitmap: Bitmap? = h.cache.get(key)
                    if (bitmap == null) {
                        try {
                            // The image view is held weakly; if it is gone, nothing is read and
                            // bitmap stays null, so nothing is posted.
                            if (h.imageViewRef.get() != null) {
                                val assetManager =
                                    (h.imageViewRef.get()!!
                                        .context).getAssets()
                                bitmap =
                                    assetManager.open(h.item.filepath()).use { EncryptedBitmapReader.read(it) }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: NoSuchPaddingException) {
                            e.printStackTrace()
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        } catch (e: InvalidKeyException) {
                            e.printStackTrace()
                        }
                    }
                    bitmap?.let { b ->
                        val cache = h.cache
                        // Puts only when the key is still absent, so an entry already present is
                        // kept rather than replaced.
                        if (cache.get(key) == null) {
                            cache.put(key, b)
                        }
                        // A mutable copy is handed to composePartBitmap and to the posted task, so
                        // the bitmap stored in the cache is not the one passed on.
                        val copy = b.copy(b.config!!, true)
                        val outBitmap: Bitmap? = copy.composePartBitmap(h.item.type())
                        // A null composed result posts nothing; an OutOfMemoryError anywhere in
                        // this branch is swallowed, leaving the view untouched.
                        if (outBitmap != null) {
                            (h.executors.mainThread as PackGalleryHolder).handler.post(
                                TaggedTask(h, outBitmap, copy, 0)
                            )
                        }
                    }
                } catch (_: OutOfMemoryError) {
                }
            }
            2 -> {
                val h = target as Activity
                // A finishing activity is not recreated at all.
                if (!h.isFinishing()) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        h.recreate()
                    } else {
                        // On API 26 and 27 the reflective path needs relaunchMethod; on lower
                        // levels it goes through recreate, but still needs one of the two stop
                        // methods to be found.
                        val needsRelaunch = sdk == 26 || sdk == 27
                        val relaunchMethod = RecreateReflection.relaunchMethod
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateReflection.stopActivityMethod != null ||
                                RecreateReflection.stopActivityCompatMethod != null)
                        ) {
                            try {
                                // Both the token and the thread must be read from the activity; if
                                // either is null the code drops to the plain recreate below.
                                val token = RecreateReflection.tokenField.get(h)
                                if (token != null) {
                                    val thread = RecreateReflection.threadField.get(h)
                                    if (thread != null) {
                                        val application = h.application
                                        val callbacks = RelaunchCallbacks(h)
                                        // The callbacks are registered before the relaunch is
                                        // triggered, and a task holding the callbacks and token is
                                        // posted to the main handler ahead of it.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val mainHandler = RecreateReflection.mainHandler
                                        mainHandler.post(PendingCallbackTask(callbacks, token, 1))
                                        try {
                                            if (needsRelaunch) {
                                                relaunchMethod!!.invoke(
                                                    thread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                h.recreate()
                                            }
                                        } finally {
                                            // In finally, so the task holding the application and
                                            // callbacks is posted even if invoke or recreate
                                            // throws.
                                            mainHandler.post(PendingCallbackTask(application, callbacks, 2))
                                        }
                                        // Returning skips the fallback recreate, which runs only
                                        // when a condition failed or a Throwable was caught.
                                        return
                                    }
                                }
                            } catch (_: Throwable) {
                            }
                        }
                        // Fallback when the reflective relaunch is unavailable or failed
                        h.recreate()
                    }
                }
            }
            3 -> {
                val h = target as CarouselLayoutManager
                // Setting the alignment to its current value makes the layout manager apply it
                // again.
                h.setCarouselAlignment(h.carouselAlignment)
            }
            4 -> {
                val h = target as PurchaseHolder
                val purchaseStore = h.purchaseStore as PurchaseStore
                purchaseStore.enqueue(BillingTask(h, 6))
            }
            5 -> {
                val h = target as View
                val inputMethodManager = androidx.core.content.ContextCompat.getSystemService(
                    h.context, InputMethodManager::class.java
                )
                // The not-null assertion throws if the input method service cannot be obtained.
                inputMethodManager!!.showSoftInput(h, 1)
            }
            6 -> {
                val h = target as DrawerHolder
                if ((h.imageViewRef as WeakReference<*>).get() != null) {
                    val context: Context = ((h.imageViewRef as WeakReference<*>).get() as ImageView).context
                    // A null background bitmap posts nothing; only a loaded bitmap reaches the
                    // main thread as a UiTask.
                    BitmapUtils.loadBackground(h.item as BgGalleryItem, context)?.let { bmp ->
                        ((h.executors as AppExecutors).mainThread as PackGalleryHolder).handler.post(
                            UiTask(h, bmp, 18)
                        )
                    }
                }
            }
            7 -> {
                val h = target as DrawerHolder
                if ((h.imageViewRef as WeakReference<*>).get() != null) {
                    val context: Context = ((h.imageViewRef as WeakReference<*>).get() as ImageView).context
                    val ralnoLinItem: RalnoLinItem = h.item as RalnoLinItem
                    // The image is sampled to an eighth of the display size, e.g. 1080 by 2400
                    // pixels requests 135 by 300.
                    BitmapUtils.loadSampled(
                        context, ralnoLinItem.imageName(),
                        BitmapUtils.displayWidth() / 8, BitmapUtils.displayHeight() / 8
                    )?.let { bmp ->
                        ((h.executors as AppExecutors).mainThread as PackGalleryHolder).handler.post(
                            UiTask(h, bmp, 19)
                        )
                    }
                }
            }
            8 -> {
                val h = target as ComponentContainerLike
                var bitmap: Bitmap? = null
                var inputStream: InputStream? = null
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        // API 26 and above opens the file through java.nio; older levels use
                        // FileInputStream. Both end up in the same decode.
                        inputStream = Files.newInputStream(Paths.get(h.path as String))
                    } else {
                        inputStream = FileInputStream(h.path as String)
                    }
                    bitmap = EncryptedBitmapReader.read(inputStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: NoSuchPaddingException) {
                    e.printStackTrace()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: InvalidKeyException) {
                    e.printStackTrace()
                } finally {
                    // Closed in finally so the stream is released whether decoding succeeded or
                    // threw; a failed close is only printed.
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
                if (bitmap != null) {
                    // Images that are 32 px high are converted first
                    if (bitmap.height > 0 && bitmap.width > 0 && bitmap.height == 32) {
                        bitmap = BitmapUtils.upgradeLegacySkin(bitmap)
                    }
                    // The copy is taken before buildPreview, so the task receives both the preview
                    // and an untouched mutable copy.
                    val copy = bitmap.copy(bitmap.config!!, true)
                    val bitmap1: Bitmap = BitmapUtils.buildPreview(bitmap)
                    ((h.executors as AppExecutors).mainThread as PackGalleryHolder).handler.post(
                        TaggedTask(h, bitmap1, copy, 3)
                    )
                }
            }
            9 -> {
                val h = target as androidx.activity.l_2
                // The callback runs at most once: after it runs the field is set to null, and a
                // later run finds nothing.
                h.b?.let { cb ->
                    cb.run()
                    h.b = null
                }
            }
            10 -> {
                (target as androidx.activity.FullyDrawnReporter).fullyDrawnReported()
            }
            11 -> {
                val h = target as androidx.emoji2.text.q_2
                // The null check is done under the lock on d; when h is null the font is not
                // fetched.
                synchronized(h.d) {
                    if (h.h == null) {
                        return
                    }
                }
                try {
                    val fontInfo = h.d()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(h.d) {}
                    }
                    // Any result code other than 0 is turned into an exception, which the outer
                    // catch reports through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = h.a
                        val fontInfos = arrayOf(fontInfo)
                        ParcelReader.beginSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface? = try {
                            TypefaceCompat.createFromFontInfo(context, null, fontInfos, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer: MappedByteBuffer? = ViewBinder.mapFile(h.a, fontInfo.uri)
                        // A missing buffer or typeface is also reported as a failure rather than
                        // creating a repository.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // Success and failure each call onLoaded or onFailed under the same lock, then
                    // call b().
                    synchronized(h.d) {
                        h.h?.onLoaded(repo)
                    }
                    h.b()
                } catch (t: Throwable) {
                    synchronized(h.d) {
                        h.h?.onFailed(t)
                    }
                    h.b()
                }
            }
            12 -> {
                val h = target as androidx.lifecycle.G_2
                val service = h.b
                val lifecycleRegistry = h.f
                // ON_PAUSE is sent only when b is zero; ON_STOP then follows only when a is zero
                // and c is set, which the first branch may just have done.
                if (service == 0) {
                    h.c = true
                    lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (h.a == 0 && h.c) {
                    lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    h.d = true
                }
            }
            13 -> {
                val h = target as com.google.android.material.timepicker.f_2
                h.l()
            }
            14 -> {
                val h = target as SheetHolder
                // Cleared first, so a later settle request can post this runnable again.
                h.posted = false
                val sheet = h.behavior as SideSheetBehavior<*>
                val state = h.dragHelper
                // While the drag helper is still settling, settleTo is called again with the same
                // target state; otherwise a sheet still in state 2 is moved straight to the target
                // state.
                if (state != null && state.continueSettling(true)) {
                    h.settleTo(h.targetState)
                } else if (sheet.state == 2) {
                    sheet.state = h.targetState
                }
            }
            15 -> persistJoinedStrings()
            16 -> {
                val h = target as FirebaseHolder
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + h.intent.getAction() + " finishing."
                )
                // Completes the task with a null result; trySetResult does not throw if the task
                // was already completed.
                h.taskSource.trySetResult(null)
            }
            17 -> {
                val h = target as io.appmetrica.analytics.impl.e_2
                h.a()
            }
            18 -> {
                io.appmetrica.analytics.impl.f2_2.a(target as io.appmetrica.analytics.impl.f2_2)
            }
            19 -> {
                io.appmetrica.analytics.impl.m1_2.a(target as Array<Any?>)
            }
            20 -> {
                val h = target as io.appmetrica.analytics.impl.m1_2
                h.e()
            }
            21 -> {
                val h = target as FadingHolder
                h.setIconVisible(true)
            }
            22 -> {
                val h = target as DropdownEndIcon
                // The icon is updated from the live popup state and the same value is stored, so
                // the two stay in step.
                val state2: Boolean = h.autoCompleteTextView.isPopupShowing()
                h.updateIcon(state2)
                h.popupShowing = state2
            }
            23 -> {
                val h = target as TextInputLayout
                h.editText!!.requestLayout()
            }
            24 -> writeTagsFile()
            25 -> {
                val h = target as ListenerHolder
                try {
                    // Takes a snapshot of the map held in the lazily created AtomicReference, so
                    // the file is written from a copy.
                    val currentData = ((h.lazyData as Lazy<*>).value as AtomicReference<*>).get()
                    val data = MapKt.toMap(currentData as Map<*, *>)
                    DataOutputStream(
                        BufferedOutputStream(
                            FileOutputStream((h.fileProvider as () -> Any?).invoke() as File)
                        )
                    ).use {
                        // Header value, then the entry count and each typed entry
                        it.writeInt(1)
                        // Layout: header int, entry count, then for each entry its key, an int
                        // type tag and the value, e.g. key "n" with Int 5 writes "n", 3, 5.
                        it.writeInt(data.size)
                        for (entry in data.entries) {
                            val key = entry.key as String
                            val value = entry.value
                            it.writeUTF(key)
                            when (value) {
                                is Int -> {
                                    it.writeInt(3)
                                    it.writeInt(value)
                                }
                                is Long -> {
                                    it.writeInt(4)
                                    it.writeLong(value)
                                }
                                is Float -> {
                                    it.writeInt(5)
                                    it.writeFloat(value)
                                }
                                is String -> {
                                    it.writeInt(1)
                                    it.writeUTF(value)
                                }
                                is Boolean -> {
                                    it.writeInt(2)
                                    it.writeBoolean(value)
                                }
                                is Double -> {
                                    it.writeInt(6)
                                    it.writeDouble(value)
                                }
                                else -> throw IllegalArgumentException(
                                    "Write unknown type of value $value"
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            26 -> {
                QuickHolder.handle(target as QueuedJob)
            }
            else -> {
                val h = target as ColorPickerView
                h.fireColorListener(h.color, true)
                h.flagView?.onRefresh(h.colorEnvelope)
            }
        }
    }

    /**
     * Joins the deque into one string with the separator after each item and commits it
     * synchronously, e.g. items a and b with separator "," store "a,b,", and an empty deque stores
     * an empty string.
     */
    private fun persistJoinedStrings() {
        val h = target as WeakHolderLike
        // Held on the deque for the whole join so its contents are not read while another holder
        // of that lock changes them.
        synchronized(h.items as ArrayDeque<*>) {
            val editor = (h.preferences as SharedPreferences).edit()
            val key = h.key as String
            val builder = StringBuilder()
            for (s in h.items as ArrayDeque<String>) {
                builder.append(s)
                builder.append(h.separator as String)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    private fun writeTagsFile() {
        val h = target as TagHolderLike
        h.prepare(2)
        val context: Context = h.context
        val currentProcessName: String = ParcelReader.currentProcessName(context)
        // The main process writes to "tracer"; another process gets its name with colons turned
        // into dashes and URI-encoded, e.g. "app:remote" gives "tracer-app-remote".
        val subdir: String = if (currentProcessName == context.getPackageName()) {
            "tracer"
        } else {
            "tracer-" + Uri.encode(currentProcessName.replace(':', '-'))
        }
        val traceDir: File = File(context.getCacheDir(), subdir)
        ViewBinder.ensureDirectory(traceDir)

        val tags = PathHelpers.resolve(traceDir, "tags")
        val tagsText: List<String>
        // The tags are copied to a list under their lock, so the file is written without holding
        // it.
        synchronized(h.tags) { tagsText = ListHelpers.toList(h.tags) as List<String> }
        OutputStreamWriter(FileOutputStream(tags), TextCharsets.defaultCharset).use { writer ->
            for (tag in tagsText) {
                writer.write(tag)
                // Character 10, a line feed, ends each tag, giving one tag per line.
                writer.write(10)
            }
        }
    }
}

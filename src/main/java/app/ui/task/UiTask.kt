/*
 * Runs one of many small deferred actions chosen by an integer kind, casting target and payload to
 * whatever that kind needs. One Runnable class therefore serves as the posted callback for font
 * delivery, deferred providers, stickers and the keyboard in the image editor, job completion,
 * thread setup, token fetching, main screen updates, sharing and analytics hooks. Callers build a
 * UiTask and hand it to a handler or an executor, and nothing happens until run(). Many UI kinds
 * first check that the owning activity exists and is not finishing, and drop the work otherwise.
 * Capture spans two kinds: kind 10 waits for a rendered frame, copies it and posts kind 11 on the
 * same handler to load it into the editor.
 */
package app.ui.task

import app.ralnolin.GalleryBinding as AdShowTask
import binding.GotDiamondsViews
import utils.BitmapUtils
import app.ads.ConsentFailureListener
import app.common.AdsCallback
import app.components.DeferredHolder
import app.components.PendingResult
import app.concurrent.CompletionHolder
import app.concurrent.ThreadConfig
import app.belbenex.ControllerRef
import app.belbenex.PackActions as GalleryListener
import app.belbenex.MainActions
import app.belbenex.MainController
import app.belbenex.RewardedAdCallback
import app.belbenex.ScreenActionRunnable
import app.solranix.ui.DialogActionListener
import app.solranix.ui.ItemClickAction
import app.drawer.DrawerController
import app.executor.ViewBinder as Views
import app.binding.AppComponents as InputViews
import app.messaging.ImageLoader
import loader.ImageLoader as ShopManager
import app.messaging.TokenSource
import app.providers.ResultProvider
import com.google.firebase.inject.Deferred
import app.serial.RunnableGuard
import app.stickers.StickerItem
import app.utils.isAndroid13OrNewer
import app.widget.ShopHolder
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat.FontCallback as FontHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.app.Activity
import android.app.Dialog
import android.app.job.JobParameters
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.impl.E0_2
import io.appmetrica.analytics.impl.q0_2
import io.appmetrica.analytics.impl.r4_2
import io.appmetrica.analytics.impl.x0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.github.japskiddin.colorpickerview.ColorPickerView
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageStickerView
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem
import ru.quavilio.skin_master_for_mcpe.model.SkinModel

/**
 * target and payload are kept as Any? and cast inside run() to the types that the kind expects. A
 * kind paired with objects of other types therefore throws ClassCastException when it runs, not
 * when it is built.
 */
@Suppress("UNCHECKED_CAST")
class UiTask(@JvmField val target: Any?, @JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Kinds 0 to 27 each select one action. Any other value, negative or above 27, ends up in
        // the final else branch.
        when (kind) {
            0 -> {
                (target as FontHolder).onFontRetrieved(payload as Typeface)
            }
            // Kind 1 hands a provider to a DeferredHolder exactly once: a second delivery finds
            // state no longer UNSET and throws. The listener is read and cleared under the
            // holder's lock together with the state update. handle() runs only after the lock is
            // released, and it is skipped when no listener was waiting.
            1 -> {
                val deferred = target as DeferredHolder
                val provider = payload as ResultProvider?
                if (deferred.state !== DeferredHolder.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val consumer: Any?
                synchronized(deferred) {
                    consumer = deferred.listener
                    deferred.listener = null
                    deferred.state = provider
                }
                (consumer as Deferred.DeferredHandler<Any>?)?.handle(provider)
            }
            // While result is still null, the provider is queued in pending. Once result exists,
            // the provider's value is fetched immediately and added. The check and the add share
            // the pendingResult lock, so they cannot interleave with another thread's update. In
            // the second branch a null provider throws NullPointerException.
            2 -> {
                val pendingResult = target as PendingResult
                val provider = payload as ResultProvider?
                synchronized(pendingResult) {
                    if (pendingResult.result == null) {
                        pendingResult.pending.add(provider)
                    } else {
                        pendingResult.result!!.add(provider!!.get())
                    }
                }
            }
            // Kind 3 decodes an image asset by name and adds it as a new sticker. If the asset
            // fails to open or decode, the editor stays unchanged. If the activity is finishing,
            // the work is skipped entirely.
            3 -> {
                val editor = target as ImageEditor
                val assetName = payload as String

                if ((editor.context as Activity).isFinishing) return

                val assets = editor.getResources().assets
                // use closes the asset stream whether decoding returns or throws. An IOException
                // becomes a null bitmap.
                val bitmap: Bitmap? = try {
                    assets.open(assetName).use { stream ->
                        BitmapFactory.decodeStream(stream)
                    }
                } catch (ignored: IOException) {
                    null
                }
                if (bitmap != null) {
                    val stickerView = editor.stickerView
                    // The sticker is built from the view's scroll offset and measured size, so it
                    // is positioned against the part of the view currently scrolled into sight.
                    val sticker = StickerItem(
                        bitmap, stickerView.stickerLeft, stickerView.stickerTop, stickerView.measuredWidth, stickerView.measuredHeight
                    )
                    val current = stickerView.currentSticker
                    // The sticker that had focus loses it before the new one is stored.
                    if (current != null) {
                        current.focused = false
                    }
                    val store = stickerView.store
                    // The sticker is stored under the current nextKey, which is then incremented,
                    // so each sticker gets a new key. For example, with nextKey 4 this sticker
                    // goes in at 4 and the next one at 5.
                    store.items.put(store.nextKey, sticker)
                    store.nextKey++
                    stickerView.invalidate()
                }
            }
            // Kind 4 focuses the text input and asks the input method to show the keyboard,
            // passing a different flag on Android 13 and newer. If the system service is not an
            // InputMethodManager, only the focus request happens.
            4 -> {
                val editor = target as ImageEditor

                if ((editor.context as Activity).isFinishing) return

                val editText = (payload as InputViews).input as AppCompatEditText
                editText.requestFocus()
                val systemService = editText.getContext().getSystemService("input_method")
                val imm =
                    if (systemService is InputMethodManager) systemService as InputMethodManager else null
                if (imm != null) {
                    if (isAndroid13OrNewer) {
                        imm!!.showSoftInput(editText, 0)
                    } else {
                        imm!!.showSoftInput(editText, 2)
                    }
                }
            }
            5 -> {
                (target as ShopHolder).applyDrawable(payload as Drawable?)
            }
            // Kind 6 reports the job as finished with needsReschedule false, so the scheduler does
            // not run this job again because of this call.
            6 -> {
                val job = target as JobInfoSchedulerService
                val params = payload as JobParameters?
                job.jobFinished(params, false)
            }
            // Kind 7 sets the calling thread's priority and, when present, its StrictMode policy,
            // and then runs the payload under that configuration. Both settings remain on the
            // thread after the runnable returns.
            7 -> {
                val config = target as ThreadConfig
                android.os.Process.setThreadPriority(config.threadPriority)
                config.threadPolicy?.let {
                    StrictMode.setThreadPolicy(it)
                }
                (payload as Runnable).run()
            }
            // Kind 8 runs the callable and completes the holder with its value, or with the
            // Exception it throws. Errors are not caught and reach whoever runs this task.
            8 -> {
                val callable = target as Callable<*>
                val callback = payload as AdsCallback
                val completer = callback.delegate as CompletionHolder
                try {
                    completer.set(callable.call())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            // Kind 9 resets the colour picker held in the drawer state to the initial colour -1,
            // unless the activity is finishing.
            9 -> {
                val panel = target as TextSettingsPanel

                if ((panel.context as Activity).isFinishing) return

                val state = payload as DrawerController
                (state.content as ColorPickerView).setInitialColor(-1)
            }
            // Kinds 10, 11 and 12 are handled in the helper methods below. Kind 10 ends by posting
            // a kind 11 task.
            10 -> {
                performImageCapture()
            }
            11 -> {
                finishCapture()
            }
            12 -> {
                animateGotDiamondsViews()
            }
            // Kind 13 passes loaded data to the main activity only while it is attached and not
            // finishing. Otherwise the data is dropped.
            13 -> {
                val mainActions = target as MainActions
                val data = payload as HashMap<*, *>?
                val controller = mainActions.controller
                if (controller.activityRef != null && !(controller.activityRef as MainActivity).isFinishing) {
                    (controller.activityRef as MainActivity).onDataLoaded(data)
                }
            }
            // Kind 14 hides the loading screen before the skin bytes are loaded. It runs under the
            // same check that the activity is attached and not finishing.
            14 -> {
                val controllerRef = target as ControllerRef
                val bytes = payload as ByteArray?
                val controller = controllerRef.controller
                if (controller.activityRef != null && !(controller.activityRef as MainActivity).isFinishing) {
                    (controller.activityRef as MainActivity).binding.loadingScreen.root.visibility = android.view.View.GONE
                    controller.loadSkinBytes(bytes)
                }
            }
            // Kind 15 adds the pack to the list with the flag false. It is skipped when there is
            // no activity or the activity is finishing.
            15 -> {
                val callback = target as RewardedAdCallback
                val packId = payload as String?
                val controller = callback.controller
                if (controller.activityRef == null || (controller.activityRef as MainActivity).isFinishing) return
                MainController.addPackToList(controller, packId, false)
            }
            // Kind 16 replaces the controller's dialog. The old one is dismissed, a new Dialog is
            // built around an inflated layout, and its close image and action row get click
            // listeners before show(). The three required child views are checked in turn, and the
            // first missing one throws NullPointerException naming its resource.
            16 -> {
                val callback = target as RewardedAdCallback
                val item = payload as ImageEditorGalleryItem?
                val controller = callback.controller
                if (controller.activityRef == null || (controller.activityRef as MainActivity).isFinishing) return

                val skinDialog = controller.dialogFactory

                skinDialog.dismiss()
                val activity = skinDialog.activity
                val view = LayoutInflater.from(activity).inflate(2131492952, null, false)
                val actionLayout = Views.findChildViewById(view, 2131296501) as LinearLayout?
                if (actionLayout != null) {
                    val closeImage = Views.findChildViewById(view, 2131296847) as AppCompatImageView?
                    if (closeImage != null) {
                        val titleText = Views.findChildViewById(view, 2131297312) as AppCompatTextView?
                        if (titleText != null) {
                            view as FrameLayout
                            // The new Dialog is stored on skinDialog and given the inflated layout
                            // before the listeners are attached.
                            Dialog(activity).also { skinDialog.dialog = it }.setContentView(view)
                            closeImage.setOnClickListener(DialogActionListener(skinDialog, 5))
                            actionLayout.setOnClickListener(ItemClickAction(skinDialog, item, 3))
                            skinDialog.show()
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    view.getResources().getResourceName(2131297312)
                                )
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.getResources().getResourceName(2131296847)
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(2131296501)
                        )
                    )
                }
            }
            // Kind 17 treats the part of the file name before ".png" as a decimal skin id, so
            // "42.png" gives 42. A name without ".png" makes indexOf return -1 and substring
            // throw. A non-numeric prefix throws NumberFormatException, and a null name throws
            // NullPointerException.
            17 -> {
                val callback = target as GalleryListener
                val fileName = payload as String?
                val controller = callback.controller
                if (controller.activityRef == null || (controller.activityRef as MainActivity).isFinishing) return
                val parseLong = java.lang.Long.parseLong(
                    fileName!!.substring(
                        0, fileName.indexOf(
                            ".png"
                        )
                    )
                )
                // If the bitmap cannot be loaded, no skin is loaded. Otherwise it is encoded and
                // passed on with the parsed id.
                val bitmap = BitmapUtils.loadBitmap(controller.activityRef as MainActivity, fileName)
                if (bitmap != null) {
                    controller.loadSkin(SkinModel(parseLong, BitmapUtils.encodeBitmap(bitmap)))
                }
            }
            // Both kinds set the payload bitmap on an image view that is held weakly. If the view
            // has already been collected, the bitmap is dropped.
            18, 19 -> {
                val callback = target as drawer.DrawerController
                if ((callback.content as WeakReference<*>).get() == null) return
                ((callback.content as WeakReference<*>).get() as android.widget.ImageView).setImageBitmap(payload as Bitmap?)
            }
            // Kind 20 hides the loading indicator and shares the image at uri through a chooser.
            // If no activity can handle the chooser, a toast is shown instead. Nothing happens
            // when there is no callback or no attached activity.
            20 -> {
                val shopManager = target as ShopManager
                val uri = payload as Uri?
                val adShowTask = shopManager.callback as AdShowTask?
                if (adShowTask != null) {
                    val controller = (adShowTask.owner as RewardedAdCallback).controller
                    if (controller.activityRef != null) {
                        val activity = controller.activityRef as MainActivity
                        activity.hideLoading()
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/*"
                        intent.addFlags(1)
                        intent.putExtra("android.intent.extra.STREAM", uri)
                        try {
                            val mainActivity = controller.activityRef as MainActivity
                            mainActivity.startActivity(
                                Intent.createChooser(
                                    intent,
                                    (controller.activityRef as MainActivity).getString(2131886605)
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            (controller.activityRef as MainActivity).showToastResource(2131886283)
                        }
                    }
                }
            }
            21 -> {
                val componentActivity = target as ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                // Once the activity is created, back gestures on API 33+ go through the dispatcher.
                componentActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE && android.os.Build.VERSION.SDK_INT >= 33) {
                        dispatcher.setOnBackInvokedDispatcher(componentActivity.onBackInvokedDispatcher)
                    }
                })
            }
            // Kind 22 uses finally so that scheduleNext runs even when the runnable throws, which
            // keeps the guard moving on to the next task. The exception still propagates
            // afterwards.
            22 -> {
                val barrier = target as RunnableGuard
                val runnable = payload as Runnable
                try {
                    runnable.run()
                } finally {
                    barrier.scheduleNext()
                }
            }
            23 -> {
                (target as ImageLoader).handleIntent(payload as Intent?)
            }
            // Tasks.await blocks this thread until the token task finishes and throws if it is
            // called on the main thread. Either failure reaches the completion source through
            // setException.
            24 -> {
                val taskCompletionSource = payload as TaskCompletionSource<Any>
                val firebaseMessaging = target as FirebaseMessaging
                try {
                    taskCompletionSource.setResult(Tasks.await(firebaseMessaging.token))
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            // Kind 25 fetches the token synchronously and completes the source with the token or
            // with the exception thrown.
            25 -> {
                val taskCompletionSource2 = payload as TaskCompletionSource<Any>
                val tokenSource = target as TokenSource
                try {
                    val token = tokenSource.fetchToken()

                    taskCompletionSource2.setResult(token)
                } catch (e: Exception) {
                    taskCompletionSource2.setException(e as Exception)
                }
            }
            // Kinds 26 and 27, and the else branch, pass target and payload on unchanged.
            26 -> {
                E0_2.a(target as E0_2, payload as PluginErrorDetails?)
            }
            27 -> {
                (target as q0_2).a(payload as r4_2?)
            }
            else -> {
                // Every kind outside 0 to 27 arrives here. An unexpected kind therefore fails with
                // ClassCastException unless target happens to be of this type.
                x0_2.a(target as x0_2, payload as Context?)
            }
        }
    }

    /**
     * Kind 10 posts UI action 4, flags the renderer to capture, waits for a frame, copies it and
     * posts the copy as kind 11. The wait sleeps 1 ms per pass with no timeout, so it blocks the
     * running thread until a frame appears. The copy is mutable and keeps the source config, using
     * ARGB_8888 when that config is null.
     */
    private fun performImageCapture() {
        val controller = target as MainController
        val handler = payload as Handler
        handler.post(ScreenActionRunnable(controller, 4))
        val renderer = (controller.activityRef as MainActivity)
            .binding
            .previewLayout
            .skinView
            .renderer
        if (renderer != null) {
            // capturedImage is cleared before captureRequested is set, so the request starts from
            // an empty slot.
            renderer.capturedImage = null
            renderer.captureRequested = true
        }

        // Poll until the renderer has produced the requested frame
        while ((controller.activityRef as MainActivity)
                .binding
                .previewLayout
                .skinView
                .currentCapturedImage == null) {
            try {
                // An interrupt is ignored and the wait continues.
                Thread.sleep(1)
            } catch (e: InterruptedException) {
            }
        }
        val bitmap = try {
            val currentCapturedImage = (controller.activityRef as MainActivity)
                .binding
                .previewLayout
                .skinView
                .currentCapturedImage ?: return
            currentCapturedImage.copy(currentCapturedImage.config ?: Bitmap.Config.ARGB_8888, true)
        } catch (e: OutOfMemoryError) {
            // When copying runs out of memory, action 6 is posted and no kind 11 follows.
            handler.post(ScreenActionRunnable(controller, 6))
            return
        } finally {
            // Action 5 is posted in every case: after a successful copy, after an OutOfMemoryError
            // and after the early return when no frame is found.
            handler.post(ScreenActionRunnable(controller, 5))
        }
        // Kind 11 carries the copied bitmap back through the same handler to finishCapture.
        handler.post(UiTask(controller, bitmap, 11))
    }

    /**
     * Kind 11 takes the captured bitmap into the image editor. A null bitmap only shows an error
     * toast. Otherwise the editor view is opened and the editor is reset before the bitmap is set.
     * A recycled bitmap, or setBitmap returning 2, shows an error toast and leaves the editor
     * through onImageLoadFailed.
     */
    private fun finishCapture() {
        val controller = target as MainController
        // A result that arrives after the activity is gone is dropped here.
        if (controller.activityRef == null) return
        val bmpNew = payload as Bitmap?
        if (bmpNew == null) {
            Toast.makeText(
                (controller.activityRef as MainActivity).applicationContext, 2131886345, 0
            ).show()
        } else {
            if (controller.activityRef != null) {
                // The current view is saved before navigating, so leaving the editor can return to
                // it.
                controller.imageEditorReturnView = controller.currentView
                controller.navigateTo("VIEW_IMAGE_EDITOR", false)
            }
            (controller.activityRef as MainActivity).setSkinType()
            val editor = (controller.activityRef as MainActivity)
                .binding
                .imageEditorLayout
                .imageEditor as ImageEditor

            // The editor is reset before the recycled check, so even a rejected bitmap leaves the
            // editor cleared.
            editor.reset()
            if (bmpNew.isRecycled) {
                Toast.makeText(
                    editor.getContext().getApplicationContext(), 2131886345, 1
                ).show()
                // When no listener is set, only the toast is shown and the editor stays open.
                editor.listener?.let { it.host.owner.onImageLoadFailed() }
                return
            }
            if (editor.viewModel.setBitmap(bmpNew) == 2) {
                Toast.makeText(
                    editor.getContext().getApplicationContext(), 2131886344, 1
                ).show()
                editor.listener?.let { it.host.owner.onImageLoadFailed() }
            }
        }
    }

    /**
     * Dismisses all eleven diamond images, each with its own time value from 280 to 1000, so the
     * images are staggered rather than dismissed in step.
     */
    private fun animateGotDiamondsViews() {
        val wrapper = payload as GotDiamondsViews

        MainController.animateDismiss(wrapper.diamondImage1 as AppCompatImageView, 600L)
        MainController.animateDismiss(wrapper.diamondImage4 as AppCompatImageView, 1000L)
        MainController.animateDismiss(wrapper.diamondImage5 as AppCompatImageView, 300L)
        MainController.animateDismiss(wrapper.diamondImage6 as AppCompatImageView, 450L)
        MainController.animateDismiss(wrapper.diamondImage7 as AppCompatImageView, 300L)
        MainController.animateDismiss(wrapper.diamondImage8 as AppCompatImageView, 280L)
        MainController.animateDismiss(wrapper.diamondImage9 as AppCompatImageView, 510L)
        MainController.animateDismiss(wrapper.diamondImage10 as AppCompatImageView, 830L)
        MainController.animateDismiss(wrapper.diamondImage11 as AppCompatImageView, 740L)
        MainController.animateDismiss(wrapper.diamondImage2 as AppCompatImageView, 920L)
        MainController.animateDismiss(wrapper.diamondImage3 as AppCompatImageView, 450L)
    }
}

/** The sticker view's model, where kind 3 stores a new sticker under the next key. */
private val ImageStickerView.store get() = viewModel

/** The sticker that has the focus, which a new sticker takes over. */
private val ImageStickerView.currentSticker get() = selected

/** The left and top of the sticker view's visible area in its own coordinates, where a new sticker is centred. */
private val ImageStickerView.stickerLeft get() = scrollX

private val ImageStickerView.stickerTop get() = scrollY

/* The editor's settings listener up to the presenter: its activity, and the activity's presenter */
private val app.anim.TextSettingsSelector.host: MainActivity get() = activity

private val MainActivity.owner: MainController get() = presenter

/** A picture the image editor cannot take: the editor is left again, back to where it was opened from. */
private fun MainController.onImageLoadFailed() = onBackPressed()

/*
 * Dispatches clicks from a SkinDialog's buttons by the integer code given at construction, so one
 * listener class serves every button and each button is wired with its own code. Most branches
 * close the dialog, through either owner.dismiss() or owner.dialog?.dismiss(). Before or after
 * that, they hand work to the presenter's controller or to the owner's activity: spending
 * diamonds, purchases, ads, permission requests, image picking, saving and resetting the skin,
 * navigation, and sharing text or PNG images through cache files and a FileProvider content URI.
 * Controller work is guarded by a non-null activityRef, which is cast to MainActivity where
 * activity members are needed. StickerDialogAction forwards its clicks to an ActionClickListener
 * built from its own arguments.
 */
package app.solranix.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.AppServices
import app.prefs.AppPreferences
import app.belbenex.AdShowTask as DialogTask
import app.belbenex.MainController
import app.utils.buildShareText
import app.utils.isAndroid13OrNewer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity

//------------------------------------------------------------------------
class ClickAction(val owner: SkinDialog,
                  val action: Int): View.OnClickListener {

    //------------------------------------------------------------------------
    override fun onClick(v: View?) {
        // Each branch matches one button code, and codes whose branch holds only a dismiss call
        // just close the dialog. Any code not listed falls to else, which behaves like 28. The
        // order of dismissing and working differs. Codes 17, 23, 7, 11 and 10 close first. The
        // controller branches do their work first and close afterwards, so the dismiss still runs
        // when that work is skipped.
        when (action) {
            9 -> {
                owner.dismiss()
            }

            17 -> {
                owner.dismiss()
                // The !! makes a present presenter a precondition here and in 23 and 7. A null
                // presenter throws a NullPointerException after the dialog has already closed,
                // while the other branches use ?. and simply skip the work.
                owner.presenter!!.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // The follow-up task is scheduled only when spendDiamonds reports
                            // success for a cost of 60; a false result leaves nothing queued.
                            if (MainController.spendDiamonds(this, 60)) {
                                // The DialogTask with mode 0 runs on the main looper 100 ms later
                                // rather than inside this click.
                                Handler(Looper.getMainLooper()).postDelayed(DialogTask(presenter, 0), 100)
                            }
                        }
                    }
                }
            }

            26 -> {
                owner.dialog?.dismiss()
            }

            27 -> {
                owner.dialog?.dismiss()
            }

            19 -> {
                owner.dialog?.dismiss()
            }

            23 -> {
                owner.dismiss()
                owner.presenter!!.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // With the debugPurchases preference set, setAdsVisible is called with
                            // true instead of launching the billing flow for the
                            // "image_editor_backgrounds" product through supportHelper.
                            if (AppPreferences.getInstance().debugPurchases) {
                                MainController.setAdsVisible(this, true)
                            } else {
                                (activityRef as MainActivity).let { activity ->
                                    supportHelper.launchPurchaseFlow(activity, "image_editor_backgrounds")
                                }
                            }
                        }
                    }
                }
            }

            28 -> {
                owner.presenter!!.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // This is the same pro-screen call as the else branch, with both flags
                            // false.
                            openProScreen(false, false)
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            7 -> {
                owner.dismiss()
                owner.presenter!!.let { presenter ->
                    presenter.showRewardedAd()
                }
            }

            3 -> {
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // resetSkin runs only while the controller still holds an activity;
                            // the dialog closes either way.
                            resetSkin()
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            11 -> {
                owner.dialog?.dismiss()
                // Shares a bundled drawable as a PNG: it is written to cache/qr_code/code.png,
                // exposed through FileProvider and offered in a share chooser.
                owner.activity.let { activity ->
                    val filePath = File(activity.cacheDir, "qr_code")
                    // If the folder is neither present nor creatable, onClick returns; the dialog
                    // was already closed above, so the click then has no visible effect.
                    if (!filePath.exists() && !filePath.mkdirs()) return
                    // The file name is fixed, so every share overwrites the previous copy.
                    val file = File(filePath, "code.png")
                    try {
                        // use closes the stream even when compress throws; an IOException from
                        // opening or writing returns without sharing.
                        FileOutputStream(file).use { out ->
                            val bitmap = BitmapFactory.decodeResource(
                                activity.resources,
                                2131165739)
                            // decodeResource yields null when the resource cannot be decoded, and
                            // !! then throws a NullPointerException, which the IOException catch
                            // does not handle. PNG is lossless, so the quality value 100 does not
                            // change the output.
                            bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                        }
                    } catch (e: IOException) {
                        return
                    }
                    // getUriForFile builds a content URI under the authority packageName +
                    // ".fileprovider". Any exception, such as the file lying outside the
                    // provider's configured paths, becomes null, and the share is dropped.
                    val uri: Uri? = try {
                        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                    } catch (e: Exception) {
                        null
                    }
                    if (uri == null) return
                    val builder = androidx.core.app.ShareCompat.IntentBuilder(activity)
                    builder.addStream(uri)
                    builder.setType("image/png")
                    builder.setChooserTitle(activity.getText(2131886605))
                    // startChooser throws ActivityNotFoundException when nothing can handle the
                    // share; a long toast is shown instead.
                    try {
                        builder.startChooser()
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity.applicationContext, 2131886283, Toast.LENGTH_LONG).show()
                    }
                }
            }

            14 -> {
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // On Android 13 or newer, request code 111 is stored on the controller
                            // before openUrl is called with the notification permission name. On
                            // older versions the branch only closes the dialog.
                            if (isAndroid13OrNewer()) {
                                notificationRequestCode = 111
                                (activityRef as MainActivity).openUrl("android.permission.POST_NOTIFICATIONS")
                            }
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            21 -> {
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        // activityRef?.let gives one non-null snapshot of the activity for the
                        // permission check, while the later calls read activityRef again.
                        activityRef?.let { currentActivity ->
                            val activity = currentActivity as MainActivity
                            // API 33 and up checks READ_MEDIA_IMAGES, while older versions check
                            // READ_EXTERNAL_STORAGE; a result of 0 is PERMISSION_GRANTED.
                            val hasPermission = if (Build.VERSION.SDK_INT >= 33) {
                                ContextCompat.checkSelfPermission(
                                    activity,
                                    "android.permission.READ_MEDIA_IMAGES"
                                ) == 0
                            } else {
                                ContextCompat.checkSelfPermission(
                                    activity,
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                ) == 0
                            }
                            // With permission granted, pickMode is set to 2 and the picker opens
                            // at once. Otherwise request code 105 is stored, and openUrl gets the
                            // permission name matching the same API split.
                            if (hasPermission) {
                                pickMode = 2
                                (activityRef as MainActivity).openImagePicker()
                            } else {
                                notificationRequestCode = 105
                                (activityRef as MainActivity).openUrl(
                                    if (isAndroid13OrNewer()) {
                                        "android.permission.READ_MEDIA_IMAGES"
                                    } else {
                                        "android.permission.READ_EXTERNAL_STORAGE"
                                    }
                                )
                            }
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            22 -> {
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // adsController.showAdThen receives a DialogTask with mode 3, and the
                            // dialog closes right after the call.
                            adsController.showAdThen(DialogTask(presenter, 3))
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            4 -> {
                owner.dialog?.dismiss()
            }

            1 -> {
                owner.dialog?.dismiss()
            }

            10 -> {
                owner.dialog?.dismiss()
                owner.activity.let { activity ->
                    val shareBuilder = ShareCompat.IntentBuilder(activity)
                    // The share text comes from buildShareText with disableUrl false. It is put on
                    // the builder's own intent as EXTRA_TEXT with type text/plain before the
                    // chooser starts, and a missing handler ends in the same toast as above.
                    val shareText = buildShareText(activity, false)
                    val shareIntent = shareBuilder.intent
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText as CharSequence)
                    shareIntent.type = "text/plain"
                    shareBuilder.setChooserTitle(activity.getText(2131886605))
                    try {
                        shareBuilder.startChooser()
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity.applicationContext, 2131886283, Toast.LENGTH_LONG).show()
                    }
                }
            }

            13 -> {
                owner.dialog?.dismiss()
            }

            5 -> {
                owner.dialog?.dismiss()
            }

            0 -> {
                // Shares the skin's TEMP bitmap. Nothing happens unless an activity is attached, a
                // model is loaded and getTempBitmap returns a bitmap.
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            with(belbeNexState) {
                                if (!isModelMissing()) {
                                    val tempBitmap = getTempBitmap()
                                    if (tempBitmap != null) {
                                        (activityRef as MainActivity).let { activity ->
                                            val cacheDir = File(activity.cacheDir, "images")
                                            if (cacheDir.exists() || cacheDir.mkdirs()) {
                                                // The fixed name shared_image.png under cache/images
                                                // is overwritten on each share.
                                                val cacheFile = File(cacheDir, "shared_image.png")
                                                try {
                                                    FileOutputStream(cacheFile).use { out ->
                                                        tempBitmap.compress(
                                                            Bitmap.CompressFormat.PNG,
                                                            100,
                                                            out
                                                        )
                                                    }
                                                    var fileUri: Uri? = null
                                                    try {
                                                        // A failure to obtain a content URI is swallowed and
                                                        // leaves fileUri null, which ends the share below.
                                                        fileUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider",
                                                                cacheFile)
                                                    } catch (e: Exception) {
                                                        // without a content URI nothing is shared
                                                    }
                                                    if (fileUri == null) {
                                                        // return@with leaves only the innermost
                                                        // with(belbeNexState) block, so control still
                                                        // reaches the dismiss after the branch; the
                                                        // IOException path behaves the same.
                                                        return@with
                                                    }
                                                    val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                                                        type = "image/*"
                                                        // The read grant lets the app picked in the chooser
                                                        // open the content URI.
                                                        addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                                        putExtra(android.content.Intent.EXTRA_STREAM, fileUri)
                                                    }
                                                    try {
                                                        // createChooser wraps the send intent with a title
                                                        // from a string resource; if no activity can handle
                                                        // it, the toast is shown.
                                                        activity.startActivity(android.content.Intent.createChooser(
                                                            shareIntent, activity.getString(2131886605)))
                                                    } catch (e: ActivityNotFoundException) {
                                                        Toast.makeText(
                                                            activity.applicationContext,
                                                            2131886283,
                                                            Toast.LENGTH_LONG
                                                        ).show()
                                                    }
                                                } catch (e: IOException) {
                                                    return@with
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            8 -> {
                owner.dialog?.dismiss()
            }

            15 -> {
                owner.dismiss()
            }

            25 -> {
                owner.dialog?.dismiss()
            }

            6 -> {
                owner.dismiss()
            }

            12 -> {
                owner.dialog?.dismiss()
            }

            24 -> {
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        // Navigation happens only when the current view differs, so a click while
                        // the pack gallery is already shown does not navigate again.
                        if (activityRef != null && currentView != "VIEW_PACK_GALLERY") {
                            navigateTo("VIEW_PACK_GALLERY", false)
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            18 -> {
                owner.dialog?.dismiss()
            }

            16 -> {
                // Toggles the debug log flag and persists it under PREF_DEBUG_LOGS, and this
                // branch never dismisses the dialog. The toast, the tabHelper kind flag and the
                // debug log view's visibility follow the new value only when an activity is
                // attached.
                AppPreferences.getInstance().let { appPrefs ->
                    appPrefs.debugLogs = !AppPreferences.getInstance().debugLogs
                    appPrefs.putBoolean2("PREF_DEBUG_LOGS", appPrefs.debugLogs)
                    owner.presenter?.let { presenter ->
                        presenter.controller.let { controller ->
                            if (controller.activityRef != null) {
                                (controller.activityRef as MainActivity).let { activity ->
                                    if (AppPreferences.getInstance().debugLogs) {
                                        activity.showToastMessage("Debug log: ON")
                                        AppServices.tabHelper.getInstance().kind = true
                                        activity.binding.debugLogView.visibility = View.VISIBLE
                                    } else {
                                        activity.showToastMessage("Debug log: OFF")
                                        AppServices.tabHelper.getInstance().kind = false
                                        activity.binding.debugLogView.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            // The skin is saved before resetSkin, so what gets saved is the state
                            // shown before the reset.
                            MainController.saveSkin(this)
                            resetSkin()
                        }
                    }
                }
                owner.dialog?.dismiss()
            }

            20 -> {
                owner.dismiss()
            }

            else -> {
                // Any code not matched above opens the pro screen when an activity is attached and
                // then closes the dialog.
                owner.presenter?.let { presenter ->
                    with(presenter.controller) {
                        if (activityRef != null) {
                            openProScreen(false, false)
                        }
                    }
                }
                owner.dialog?.dismiss()

            }
        }
    }
}
//------------------------------------------------------------------------

// The forms the actions above call these app helpers in.
private fun isAndroid13OrNewer(): Boolean = app.utils.isAndroid13OrNewer

private fun buildShareText(context: android.content.Context, disableUrl: Boolean): String =
    context.buildShareText(disableUrl)

/**
 * The sticker-unlock dialog's buttons as the sticker shop registers them: each click runs this
 * package's ActionClickListener of the same mode (0 pay 20 diamonds, else buy) for the sticker.
 */
class StickerDialogAction(owner: SkinDialog, sticker: String, mode: Int) : View.OnClickListener {
    // Each click is forwarded to an ActionClickListener built once at construction, so the sticker
    // and mode stay fixed for the button's life.
    val action = ActionClickListener(owner, sticker, mode)

    override fun onClick(v: View) {
        action.onClick(v)
    }
}

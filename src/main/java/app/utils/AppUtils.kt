/*
 * Stand-alone extension helpers for the app's screens, with no state of their own; the only shared
 * data they read is the set of bought SKUs in AppPreferences, looked up afresh on every call. One
 * group turns storage into app data, listing gallery backgrounds and deriving file extensions from
 * URIs. Another renders the preview of one skin part by stacking or placing layers cut from a skin
 * bitmap. The rest wrap platform calls whose API differs by Android version, choosing the branch
 * from Build.VERSION.SDK_INT at run time.
 */
package app.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import java.io.File
import java.io.IOException
import app.graphics.bodyLayer
import app.graphics.headLayer
import app.graphics.headOverlayLayer
import app.graphics.leftArmLayer
import app.graphics.leftLegLayer
import app.graphics.rightArmLayer
import app.graphics.rightLegLayer
import app.graphics.skinLayer
import app.prefs.AppPreferences
import ru.quavilio.skin_master_for_mcpe.R
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters.Type

/**
 * Returns bundled backgrounds first, flagged true, then the files saved on the device, flagged
 * false, so callers can tell the two sources apart by that flag; each item is built from a bare
 * name as listed, not from a full path.
 */
fun Context.loadBackgroundItems() =
    arrayListOf<BgGalleryItem>().apply {
        // A failure to list the assets folder is swallowed, and the list then holds only the
        // device files.
        try {

            assets.list("backgrounds")?.forEach {
                add(
                    BgGalleryItem(it, true)
                )
            }

        } catch (ignored: IOException) {
        }


        // The folder sits under the app's external Pictures directory and is created on first use;
        // if mkdirs fails, nothing is read from it.
        File(
            /* parent = */ getExternalFilesDir(
                /* type = */ Environment.DIRECTORY_PICTURES
            ),
            /* child = */ "Background gallery"
        ).apply {
            var isExists = exists()
            if (isExists.not()) {
                isExists = mkdirs()
            }
            if (isExists) {
                // File.list() returns null when the folder cannot be read, and in that case no
                // device items are added.
                list()?.forEach {
                    add(
                        BgGalleryItem(it, false)
                    )
                }
            }
        }
    }

/**
 * Returns the extension with a leading dot, or an empty string when none is found; for example, a
 * content URI whose MIME type is image/png yields ".png".
 */
fun Context.getFileExtension(uri: Uri): String {
    val extension: String? = when {
        // A content URI is resolved through the MIME type that the ContentResolver reports, while
        // any other scheme takes the extension from its path, rebuilt as a file URL.
        uri.scheme?.equals("content") == true -> {

            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(contentResolver.getType(uri))
        }


        else -> uri.path?.let {
            MimeTypeMap.getFileExtensionFromUrl(
                /* url = */ Uri.fromFile(File(it))
                .toString()
            )
        } ?: ""
    }
    return if (extension.isNullOrEmpty()) "" else ".$extension"
}

/**
 * Builds a new bitmap previewing one skin part from layers cut out of this skin; it returns null
 * when memory runs out while creating the layers or the result, so callers must handle null.
 */
fun Bitmap.composePartBitmap(part: Type) = try {
    when (part) {
        // Head-worn parts draw the head layer and then the overlay at the same origin, so the
        // overlay covers the base wherever it is opaque; the result takes the head layer's size.
        Type.HAIR, Type.HAT, Type.GLASSES -> {
            val part1 = headLayer()
            val part2 = headOverlayLayer()
            val partBitmap =
                createBitmap(
                    /* width = */ part1.width,
                    /* height = */ part1.height
                )
            Canvas(/* bitmap = */ partBitmap).apply {
                val paint = Paint()
                drawBitmap(
                    /* bitmap = */ part1,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )

                drawBitmap(
                    /* bitmap = */ part2,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )
            }
            partBitmap
        }

        // Places left arm, body and right arm side by side in that order, whatever the variable
        // names suggest; arms 4 px wide and a body 8 px wide would give a 16 px result with the
        // body at x=4 and the right arm at x=12, with the body layer's height.
        Type.JACKET -> {
            val partLeft = bodyLayer()
            val partTop = leftArmLayer()
            val partRight = rightArmLayer()
            val partBitmap =
                createBitmap(
                    /* width = */ partTop.width + partLeft.width + partRight.width,
                    /* height = */ partLeft.height
                )
            Canvas(/* bitmap = */ partBitmap).apply {
                val paint = Paint()
                drawBitmap(
                    /* bitmap = */ partTop,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )

                drawBitmap(
                    /* bitmap = */ partLeft,
                    /* left = */ partTop.width.toFloat(),
                    /* top = */ 0f,
                    /* paint = */ paint
                )

                drawBitmap(
                    /* bitmap = */ partRight,
                    /* left = */
                    partTop.width.toFloat() + partLeft.width,
                    /* top = */ 0f,
                    /* paint = */ paint
                )
            }
            partBitmap
        }

        // The body layer is drawn over the whole skin layer at the origin, in a bitmap the size of
        // the skin layer.
        Type.SKIN -> {
            val part1 = skinLayer()
            val part2 = bodyLayer()
            val partBitmap =
                createBitmap(
                    /* width = */ part1.width,
                    /* height = */ part1.height
                )
            Canvas(/* bitmap = */ partBitmap).apply {
                val paint = Paint()
                drawBitmap(
                    /* bitmap = */ part1,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )

                drawBitmap(
                    /* bitmap = */ part2,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )
            }
            partBitmap
        }

        // The left leg goes at x=0 and the right leg directly after it, at the left leg's width;
        // the height follows the right leg.
        Type.PANTS -> {
            val partLeft = leftLegLayer()
            val partRight = rightLegLayer()
            val partBitmap =
                createBitmap(
                    /* width = */ partRight.width + partLeft.width,
                    /* height = */ partRight.height
                )
            Canvas(/* bitmap = */ partBitmap).apply {
                val paint = Paint()
                drawBitmap(
                    /* bitmap = */ partLeft,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )

                drawBitmap(
                    /* bitmap = */ partRight,
                    /* left = */ partLeft.width.toFloat(),
                    /* top = */ 0f,
                    /* paint = */ paint
                )
            }
            partBitmap
        }

        else -> {
            // Any other part type falls back to the same head-plus-overlay composition as the
            // head-worn parts.
            val part1 = headLayer()
            val part2 = headOverlayLayer()
            val partBitmap =
                createBitmap(
                    /* width = */ part1.width,
                    /* height = */ part1.height
                )
            Canvas(/* bitmap = */ partBitmap).apply {
                val paint = Paint()
                drawBitmap(
                    /* bitmap = */ part1,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )

                drawBitmap(
                    /* bitmap = */ part2,
                    /* left = */ 0f,
                    /* top = */ 0f,
                    /* paint = */ paint
                )
            }
            partBitmap
        }
    }
} catch (ignored: OutOfMemoryError) {
    null
}

/**
 * Fills the share template's three slots in order: a hashtag, the app name and web site joined by
 * a space, and the store link. When disableUrl is true, an empty string takes the link's place, so
 * the third slot is still supplied.
 */
fun Context.buildShareText(disableUrl: Boolean = false) =
    String.format(
        /* format = */ getString(R.string.share_text_template),
        /* ...args = */ "#Minecraft",
        /* args[1] = */ getString(R.string.app_name) + " " + getString(R.string.web_site),
        /* args[2] = */ if (disableUrl) {
            ""
        } else {
            "http://play.google.com/store/apps/details?id=ru.quavilio.skin_master_for_mcpe"
        }
    )

/**
 * Each of these three getters reads AppPreferences on every access and is true when any one of its
 * three SKU ids is among the bought SKUs; nothing is cached, so a purchase stored later shows up
 * on the next read.
 */
val isUnlimitedOneTimePurchased
    get() = AppPreferences.getInstance().run {
        boughtSkus.contains("unlimited_one_time") ||
                boughtSkus.contains("pao_unlimited_one_time") ||
                boughtSkus.contains("ua_unlimited_one_time")
    }

val isUnlimitedWeeklySubscribed
    get() = AppPreferences.getInstance().run {
        boughtSkus.contains("sub_unlimited_weekly") ||
                boughtSkus.contains("pao_sub_unlimited_weekly") ||
                boughtSkus.contains("ua_sub_unlimited_weekly")
    }

val isUnlimitedYearlySubscribed
    get() = AppPreferences.getInstance().run {
        boughtSkus.contains("sub_unlimited_yearly") ||
                boughtSkus.contains("pao_sub_unlimited_yearly") ||
                boughtSkus.contains("ua_sub_unlimited_yearly")
    }

/**
 * Hides the soft keyboard for this view's window, then clears this view's focus; if the service is
 * not an InputMethodManager, the method returns early and focus is kept.
 */
fun View.hideKeyboard() {
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return).hideSoftInputFromWindow(/* windowToken = */ windowToken, /* flags = */ 0)
    clearFocus()
}

/**
 * Treats the package as installed when getPackageInfo returns without throwing, and
 * NameNotFoundException as absent; Android 13 and newer use the PackageInfoFlags overload, older
 * versions the int-flags one.
 */
fun Context.isAppInstalled(appName: String): Boolean {
    val manager: PackageManager = packageManager
    return try {
        when {
            isAndroid13OrNewer -> manager.getPackageInfo(
                /* packageName = */ appName,
                /* flags = */ PackageManager.PackageInfoFlags.of(0)
            )
            else -> manager.getPackageInfo(
                /* packageName = */ appName,
                /* flags = */ 0
            )
        }
        true

    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * App API Level 33  --> build(TIRAMISU)='Android 13'
 */

val isAndroid13OrNewer: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * App API Level 35  --> build(VANILLA_ICE_CREAM)='Android 15'
 */

val isAndroid15OrNewer: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM


/**
 * Locks the activity to the orientation the display has now: rotation 90 maps to landscape, 180 to
 * reverse portrait, 270 to reverse landscape, and 0 or a missing display to portrait. From Android
 * 11 the rotation comes from the activity's own display, which can be null; earlier versions read
 * the WindowManager's default display.
 */
@Suppress("DEPRECATION")
fun Activity.lockOrientationToCurrentRotation() {
    requestedOrientation = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

        display?.rotation
    } else {

        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
    }) ?: Surface.ROTATION_0).let {
        when (it) {
            Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}

/**
 * Opens the store page for the given package id, trying the market scheme first and then the same
 * page as a web link, and shows a toast only when neither has an activity to handle it.
 */
fun Context.openInPlayStore(packagenName: String) {
    val uri = "market://details?id=$packagenName".toUri()
    val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
    // These flags apply only to the first intent: the store is kept out of this app's history and
    // opens in a task of its own.
    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    try {
        startActivity(myAppLinkToMarket)
    } catch (e: ActivityNotFoundException) {
        try {
            val webLinkToMarket =
                Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packagenName".toUri())
            startActivity(webLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(applicationContext, R.string.unable_to_launch_link, Toast.LENGTH_LONG).show()
        }
    }
}


/**
 * Sets isEnabled on this group and, through recursion, on every view below it at any depth; a
 * child group is set once by this loop and again by its own call, with the same value.
 */
fun ViewGroup.setViewTreeEnabled(status: Boolean) {
    this.isEnabled = status
    if (childCount > 0) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            child.isEnabled = status
            if (child is ViewGroup) {
                child.setViewTreeEnabled(status = status)
            }
        }
    }
}


/**
 * Vibrates for 200 ms at the default amplitude, or does nothing when the device has no vibrator.
 * Android 12 and newer get the vibrator through VibratorManager and older versions from the legacy
 * service; Android 8 and newer use a one-shot VibrationEffect, older ones the duration-only call.
 */
fun Context.vibrateShort() {
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator!!
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
    if (!vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(200L)
    }
}

/** The diamonds count changed: a short vibration, as the gift of diamonds gives. */
fun Context.onDiamondsChanged() = vibrateShort()

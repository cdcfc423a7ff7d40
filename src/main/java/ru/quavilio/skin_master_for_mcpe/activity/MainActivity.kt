/*
 * Runs the whole app in one activity: its screens are views of one inflated binding, and a
 * MainController presenter navigates between them and reaches back through activityRef. onCreate
 * wires buttons to listener objects keyed by case numbers, then builds and connects the presenter.
 * It then either restores a recreated session from the Bundle plus history lists kept in
 * preferences, or, on a fresh start, reloads the last skin and runs the onboarding, offer and
 * launch prompts. The other methods are view helpers for skin import, file export, prices and
 * plans. onPause and onSaveInstanceState store what onCreate reads, and onDestroy detaches
 * listeners.
 */
package ru.quavilio.skin_master_for_mcpe.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.media.SoundPool
import android.opengl.GLES20
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import app.ralnolin.BackgroundGalleryAdapter as GalleryAdapter
import adapter.OnboardingAdapter
import ads.AdsConfig
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdManager
import app.anim.ActionClickListener
import app.anim.ActivityResultHandler
import app.anim.BackPressCallback
import app.anim.ClickHandler
import app.anim.ColorPickerListener
import app.anim.MainActivityClickListener
import app.anim.PostRunnable
import app.anim.SettingsDialogClickListener
import app.anim.TabClickListener
import app.anim.TabPageListener
import app.anim.TextSettingsSelector
import app.belbenex.MainController
import app.belbenex.ScreenActionRunnable
import app.compat.PackageManagerCompat
import app.prefs.AppPreferences
import app.prefs.HistoryParser
import app.prefs.PurchaseChecker
import app.ralnolin.EditorClickHandler
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import app.ralnolin.RalnoLinAdapter
import app.ralnolin.SkinListAdapter
import app.ralnolin.StickerListAdapter
import app.solranix.ui.UpdateSuccessListener
import app.utils.isAndroid13OrNewer
import app.utils.isAppInstalled
import app.utils.isUnlimitedOneTimePurchased
import app.utils.isUnlimitedWeeklySubscribed
import app.utils.isUnlimitedYearlySubscribed
import app.utils.isAndroid15OrNewer
import app.utils.setViewTreeEnabled
import billing.ProductIds
import bindings.EmptyViewBinding
import com.yalantis.ucrop.UCrop
import contract.ActivityRef
import databinding.ActivityMainBinding
import databinding.IncludeBinding
import databinding.PaletteBinding
import databinding.TextTabsBinding
import imageloader.ColorPanelState
import imageloader.ImageLoadListener
import imageloader.ImageLoadRunnable
import imaging.ImageEditorListener
import insets.InsetsListener
import io.github.japskiddin.colorpickerview.ColorPickerView
import io.github.japskiddin.colorpickerview.sliders.AlphaSlideBar
import io.github.japskiddin.colorpickerview.sliders.BrightnessSlideBar
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import app.anim.VolumeSeekBarListener as EditorSeekBarListener
import app.anim.VisibilityToggleListener as ToolToggleAction
import listeners.DismissClickListener
import app.belbenex.ControllerHolder as PackListCallback
import ru.quavilio.skin_community.ApiManager
import ru.quavilio.skin_master_for_mcpe.App
import ru.quavilio.skin_master_for_mcpe.customview.BackgroundGallery
import ru.quavilio.skin_master_for_mcpe.customview.EditorView
import ru.quavilio.skin_master_for_mcpe.customview.ShareView
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.background_picker.BackgroundPicker
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.sticker_picker.StickerPicker
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_master_for_mcpe.model.EditorHistory
import ru.quavilio.skin_master_for_mcpe.model.PaperModel
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem
import ru.quavilio.skin_master_for_mcpe.model.SkinModel
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters
import ru.quavilio.skin_master_for_mcpe.render.SkinRenderSurfaceView
import tasks.ModeRunnable
import tasks.TaskDispatcher
import utils.BitmapUtils

/**
 * Implements ActivityRef so that helpers can append banner, diamonds and more-apps views and get a
 * Context through the interface. The presenter holds this activity in activityRef, which onDestroy
 * clears after its cleanup.
 */
class MainActivity : AppCompatActivity(), ActivityRef {

    /* Presenter */
    lateinit var presenter: MainController
    /* Bindings */
    lateinit var binding: ActivityMainBinding
    /* Skins */
    @JvmField
    var skinAdapter: StickerListAdapter? = null
    /* Colors */
    var colorPanel: ColorPanelState? = null


    /**
     * Every launcher is registered in a field initializer, so registration happens while the
     * activity is being constructed and before it is started, as the Activity Result API requires.
     * Each launcher hands its result to ActivityResultHandler with its own case number, 2 to 8.
     * That handler is built only from this activity and the number.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ActivityResultHandler(this, 2)::onResult)

    /**
     * A fallback picker: openImagePicker launches this GetContent contract only when no app
     * handles OpenDocument. Its result goes to case 3.
     */
    val contentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultHandler(this, 3)::onResult)

    /**
     * Runs the TakePicture contract, which takes a destination Uri and reports a Boolean to case
     * 4.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ActivityResultHandler(this, 4)::onResult)

    /**
     * With OpenDocumentTree the user picks a folder. Case 5 receives its tree Uri, or null when
     * the picker is cancelled.
     */
    @JvmField
    val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree(), ActivityResultHandler(this, 5)::onResult)

    /**
     * A generic StartActivityForResult launcher: the caller builds the Intent, and case 6 receives
     * the ActivityResult with its result code and data.
     */
    @JvmField
    val exportLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 6)::onResult)

    /**
     * Runs the RequestPermission contract, so the String passed to launch is a permission name.
     * openUrl and requestPermission both launch it, and case 7 receives the granted Boolean.
     */
    val documentLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(this, 7)::onResult)

    /**
     * Launches IntentSenderRequest objects and passes the ActivityResult to case 8.
     */
    val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this, 8)::onResult)

    /**
     * Added to onBackPressedDispatcher in onCreate. Back presses therefore reach this callback,
     * which holds this activity.
     */
    val eventListener = BackPressCallback(this)



    /**
     * Turns a 64x64 skin image into the flattened texture the paper view shows. Each body part's
     * overlay rectangle is composited onto its base rectangle at the base's position, and the
     * overlay areas of the result stay transparent. onCreate calls it when it restores the paper
     * screen.
     */
    fun setSkinFromBytes(bytes: ByteArray?) {
        val paperPresenter = this.binding.paper.presenter

        // When the paper presenter has no view attached, nothing is decoded or drawn, so calling
        // this before the paper screen exists does nothing.
        if (paperPresenter.view == null) {
            return
        }

        // A null array also leaves the current paper model as it is; it does not clear it.
        if (bytes != null) {
            // If the bytes are not a decodable image, decodeByteArray returns null and the !!
            // throws. The lower crops reach column 63 and row 63, so the source must be at least
            // 64 by 64 or createBitmap throws IllegalArgumentException.
            val bmp: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!


            // The output has a fixed 64x64 ARGB_8888 size whatever the source's size, and pixels
            // that are never drawn start fully transparent.
            val finalBitmap: Bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)!!

            val paint: Paint = Paint()

            // A default Paint draws with source-over blending. An overlay pixel with alpha 0
            // leaves the base pixel showing, and an opaque one replaces it.
            val canvas: Canvas = Canvas(finalBitmap)

            // Each base region is drawn first and its overlay region is drawn on top of it

            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 0, 32, 16),
                0f, 0f, paint
            )


            // Head: the overlay strip at x 32..63, y 0..15 lands on the base strip at x 0..31. For
            // example, source pixel (40, 8) ends up at (8, 8) over the base pixel there.
            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 32, 0, 32, 16),
                0f, 0f, paint
            )


            // Torso: the 24x16 base at (16,16) is drawn first, and the next draw moves the overlay
            // band at y 32..47 up by 16 rows onto it.
            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 16, 16, 24, 16),
                16f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 16, 32, 24, 16),
                16f, 16f, paint
            )


            // The base square at (16,48) is drawn, then the overlay square from (0,48) is
            // composited onto the same position.
            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 16, 48, 16, 16),
                16f, 48f, paint
            )

            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 48, 16, 16),
                16f, 48f, paint
            )




            // Upper-left square: the base at (0,16), then the overlay square from (0,32) drawn
            // onto the same place.
            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 16, 16, 16),
                0f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 32, 16, 16),
                0f, 16f, paint
            )


            // Upper-right square: the base at (40,16), then the overlay square from (40,32) drawn
            // onto it.
            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 40, 16, 16, 16),
                40f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 40, 32, 16, 16),
                40f, 16f, paint
            )



            // Bottom squares: the base at (32,48), then the overlay from (48,48) drawn onto it.
            // The overlay source areas are never copied to their own positions, so they remain
            // transparent.
            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 32, 48, 16, 16),
                32f, 48f, paint
            )

            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 48, 48, 16, 16),
                32f, 48f, paint
            )



            // The new PaperModel replaces the previous one before updateModel redraws. An
            // exception from either is printed and swallowed; if the constructor throws, the
            // previous model stays in place.
            try {
                paperPresenter.paperModel = PaperModel(finalBitmap)
                paperPresenter.updateModel()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }


    /**
     * Tries the document picker first. When no activity handles OpenDocument it falls back to
     * GetContent, and only when that fails as well does it show a long toast, so the user gets
     * either a picker or a message.
     */
    fun openImagePicker() {
        try {
            imagePickerLauncher.launch(arrayOf("image/*"))
        } catch (_: ActivityNotFoundException) {
            try {
                // GetContent takes a single MIME type string, while OpenDocument above takes an
                // array of types.
                contentLauncher.launch("image/*")
            } catch (_: ActivityNotFoundException) {

                Toast.makeText(applicationContext, 2131886283, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The string goes to the RequestPermission launcher. An ActivityNotFoundException is caught
     * and shows the same toast as a picker failure.
     */
    fun openUrl(url: String?) {
        try {

            documentLauncher.launch(url)
        } catch (_: ActivityNotFoundException) {

            Toast.makeText(applicationContext, 2131886283, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Holds the default mode constant and the badge helper that the donation and premium screens
     * share.
     */
    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Shows a count badge: a positive count makes the view visible, zero or a negative count
         * hides it with GONE, and the text is set either way. For example, 3 shows "3", and 0 sets
         * "0" on a hidden view. A null view throws at the first !!.
         */
        @JvmStatic
        fun setCountText(textView: TextView?, count: Int) {
            if (count > 0) {
                textView!!.visibility = View.VISIBLE
            } else {
                textView!!.visibility = View.GONE
            }
            // After the !! above, Kotlin smart-casts textView to non-null, so no second check is
            // needed here.
            textView.text = "" + count
        }
    }



    /**
     * Returns the image editor's side panels to their closed default. It clears the editor's
     * selection, hides the sticker picker, the background picker and the text panel, resets the
     * text panel and its list selection, and marks the left tab as chosen.
     */
    fun resetTextSettings() {
        (binding.imageEditorLayout.imageEditor as ImageEditor).clearSelection()
        val settings: ImageEditorSettings = binding.imageEditorLayout.settings as ImageEditorSettings
        val imagePanel: View = settings.stickerPicker
        // Visibility is written only when it differs, so a panel that is already gone is left
        // untouched.
        if (imagePanel.visibility != View.GONE) {
            imagePanel.visibility = View.GONE
        }
        val backgroundPicker: View = settings.backgroundPicker
        if (backgroundPicker.visibility != View.GONE) {
            backgroundPicker.visibility = View.GONE
        }
        val textPanel: TextSettingsPanel = settings.textSettingsPanel
        if (textPanel.visibility != View.GONE) {
            textPanel.visibility = View.GONE
        }
        // resetState is the private extension at the end, which calls showTextSettings and puts
        // the panel back on its settings page.
        textPanel.resetState()
        val textAdapter = textPanel.adapter
        val selected: Int = textAdapter.selectedPosition
        // -1 means no row is selected. The previously selected row is redrawn with the
        // "ITEM_UNSELECT" payload, so its adapter can update just that highlight instead of
        // rebinding the row.
        if (selected != -1) {
            textAdapter.notifyItemChanged(selected, "ITEM_UNSELECT")
        }
        // selectedPosition is the extension below that writes displayType, so this sets the
        // adapter's displayType to -1.
        textAdapter.selectedPosition = -1
        // firstTabSelected is set before the tab views, so the right tab's state, computed as its
        // negation, comes out false: the left tab is selected and the right one is not.
        textPanel.firstTabSelected = true
        ((textPanel.binding.tabs as TextTabsBinding).leftTab as ConstraintLayout).isSelected = true
        ((textPanel.binding.tabs as TextTabsBinding).rightTab as ConstraintLayout).isSelected =
            !textPanel.firstTabSelected
    }

    /**
     * Puts the pack progress card back to its starting values: 0%, an empty bar, no detail text
     * and the initial title string, ready for the next run.
     */
    fun resetProgress() {
        (binding.packProgress.percentText as TextView).text = "0%"
        (binding.packProgress.progressBar as ProgressBar).progress = 0
        (binding.packProgress.detailsText as TextView).text = ""
        (binding.packProgress.titleText as TextView).setText(2131886280)
    }



    /**
     * Rebuilds the pixel editor's undo history and position after recreation. It must run after
     * setImgContent, because setImgContent clears undoStack, and onCreate calls the two in that
     * order. The history comes from preferences, where onSaveInstanceState wrote it; the flags
     * come from the Bundle.
     */
    fun restoreEditorState(inState: Bundle) {
        val editorPresenter = this.binding.editor.belbeNex
        val history = editorPresenter.undoStack
        val historyJson: String? = AppPreferences.getInstance().prefs.getString("PREF_EDITOR_HISTORY", "")
        // A missing or empty preference gives an empty list. Decoded entries that are not
        // EditorHistory are dropped by filterIsInstance instead of failing a cast.
        history.addAll(if (historyJson != null && !TextUtils.isEmpty(historyJson)) HistoryParser.decodeObjectList(historyJson).filterIsInstance<EditorHistory>() else ArrayList())

        // An empty history gets one entry from pushHistory, so the stack is never empty after a
        // restore.
        if (history.isEmpty()) {
            editorPresenter.pushHistory()
        }

        // The preference is removed once it has been read, so the stored history is used once and
        // a later fresh start does not load it again.
        AppPreferences.getInstance().removePref("PREF_EDITOR_HISTORY")

        // locked comes back from EXTRA_EDITOR_HAS_CHANGES and defaults to false. When the Bundle
        // lacks the keys, the part defaults to 1 and the side to 2.
        editorPresenter.locked =
            inState.getBoolean("EXTRA_EDITOR_HAS_CHANGES", false)
        editorPresenter.partIndex = inState.getInt(
            "EXTRA_EDITOR_CURRENT_PART", 1
        )

        editorPresenter.sideIndex =
            inState.getInt("EXTRA_EDITOR_CURRENT_SIDE", 2)

        // The side is copied before selectPart runs and selectSide reapplies the copy afterwards,
        // so the restored side wins even if selecting a part changes sideIndex.
        val side = editorPresenter.sideIndex
        editorPresenter.selectPart(editorPresenter.partIndex)
        editorPresenter.selectSide(side)
        editorPresenter.refreshPreview()
    }


    /**
     * Writes the paper bitmap as a PNG into a "Skin Master" folder under the public Pictures
     * directory, asks the media scanner to index it and reports the result in a long toast. Other
     * classes call it through the saveImage alias.
     */
    fun saveImageToGallery() {
        val paperPresenter = this.binding.paper.presenter


        // Without a bitmap there is nothing to save, and without an attached view there is no
        // context for a toast, so it returns silently.
        if (paperPresenter.bitmap == null || paperPresenter.view == null)
            return


        // Create a media file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        // The name is model_ followed by the local date and time to the second. Two saves within
        // the same second therefore target the same file, and the second overwrites it.
        val fileName: String = "model_" + timeStamp + ".png"

        // Save the image to the photo gallery
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )

        var file: File = File(
            storageDir.absolutePath + File.separator + "Skin Master"
        )


        // mkdirs runs only when the folder is missing. If it fails, the error toast shows and the
        // method stops before any stream is opened.
        if (!file.exists() && !file.mkdirs()) {
            Toast
                .makeText(
                    paperPresenter.view.activityContext,
                    2131886297,
                    Toast.LENGTH_LONG
                )
                .show()

            return
        }

        // The folder path is reused as the parent, so the PNG sits directly inside the "Skin
        // Master" folder.
        file = File(file, fileName)

        var stream: FileOutputStream? = null


        try {
            // FileOutputStream creates or truncates the file. PNG is lossless, so the quality
            // argument of 100 does not change the output.
            stream = FileOutputStream(file)

            (paperPresenter.bitmap).compress(
                Bitmap.CompressFormat.PNG,
                100, stream
            )

            val successText: String =
                paperPresenter
                    .view.activityContext.getString(
                        2131886547,
                        file.absolutePath
                    )

            // Scanning the path makes the new file visible to gallery apps through the media
            // store. With a null callback, completion is not observed.
            MediaScannerConnection
                .scanFile(
                    paperPresenter.view.activityContext,
                    arrayOf(file.absolutePath), null, null
                )

            Toast.makeText(
                paperPresenter.view.activityContext,
                successText,
                Toast.LENGTH_LONG
            )
                .show()


        } catch (e: Exception) {
            e.printStackTrace()

            Toast
                .makeText(
                    paperPresenter.view.activityContext,
                    2131886297,
                    Toast.LENGTH_LONG
                )
                .show()
        } finally {

            // The finally block flushes and closes the stream on both paths. stream stays null if
            // the constructor threw, and the safe calls then skip it.
            try {
                stream?.flush()
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the video the share view produced into a "Skin Master" folder under the public Movies
     * directory with a time-stamped name, then scans it and reports success or failure in a toast.
     * Other classes call it through the saveVideo alias.
     */
    fun exportVideoToMovies() {
        val shareView: ShareView = this.binding.shareView

        // With no recorded video there is nothing to export, so only the error toast is shown.
        if (shareView.videoPath == null) {
            Toast
                .makeText(
                    shareView.context.applicationContext,
                    2131886297,
                    Toast.LENGTH_LONG
                )
                .show()

            return
        }

        val context: Context = shareView.getContext()
        // videoPath is another object's mutable property, so the null check above cannot
        // smart-cast it. requireNotNull reads it again and asserts it.
        val videoPath: String = requireNotNull(shareView.videoPath)

        val inputFile: File = File(videoPath)

        // Save the video to the Movies directory
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        )

        val outputDir: File = File(
            storageDir.absolutePath + File.separator + "Skin Master"
        )


        // As in saveImageToGallery, a folder that is missing and cannot be created ends the export
        // with the error toast.
        if (!outputDir.exists() && !outputDir.mkdirs()) {
            Toast
                .makeText(context, 2131886297, Toast.LENGTH_LONG)
                .show()

            return
        }

        // Create a media file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())

        // The file is named skin_master_ plus the yyyyMMdd_HHmmss stamp plus .mp4. The source file
        // stays where it is; this is a copy.
        val fileName: String = "skin_master_" + timeStamp + ".mp4"
        var outputFile: File = File(outputDir, fileName)


        try {
            // Both streams are opened in use blocks, so they are closed even when a read or write
            // throws. The IOException then reaches the catch below.
            FileInputStream(inputFile).use { `in` ->
                FileOutputStream(outputFile).use { out ->
                    val buf: ByteArray = ByteArray(1024)
                    var len: Int
                    // read returns -1 at the end of the file, which stops the loop. Each pass
                    // writes only the len bytes actually read, so a final partial chunk of, say,
                    // 300 bytes is copied exactly.
                    while ((`in`.read(buf).also { len = it }) > 0) {
                        out.write(buf, 0, len)
                    }
                }
            }


            // The scan and the toast both use the copied file in the Movies folder, not the share
            // view's source path.
            MediaScannerConnection
                .scanFile(context, arrayOf<String>(outputFile.path), null, null)


            // The format argument is the File itself, which its toString renders as the path.
            val successText: String =
                context
                    .getString(2131886652, outputFile.absoluteFile)

            Toast
                .makeText(context, successText, Toast.LENGTH_LONG)
                .show()

        } catch (e: IOException) {
            e.printStackTrace()

            Toast
                .makeText(context, 2131886297, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Wires the top bar and tool buttons to ActionClickListener. Each listener is built only from
     * this activity and a case number, so the number alone selects what the tap does inside that
     * class.
     */
    fun setupClickListeners() {
        this.binding.menuButton.setOnClickListener(
            ActionClickListener(
                this, 4
            )
        )

        // The menu button gets its listener but is set to GONE right away, so it takes no space
        // and cannot be tapped until something makes it visible.
        this.binding.menuButton.visibility = View.GONE

        this.binding.helpButton.setOnClickListener(
            ActionClickListener(
                this, 9
            )
        )

        this.binding.saveButton.setOnClickListener(
            ActionClickListener(
                this, 11
            )
        )

        this.binding.exportButton.setOnClickListener(
            ActionClickListener(
                this, 12
            )
        )

        this.binding.shareButton.setOnClickListener(
            ActionClickListener(
                this, 13
            )
        )

        this.binding.resetButton.setOnClickListener(
            ActionClickListener(
                this, 14
            )
        )

        this.binding.undoButton.setOnClickListener(
            ActionClickListener(
                this, 15
            )
        )

        this.binding.brushButton.setOnClickListener(
            ActionClickListener(
                this, 16
            )
        )

        this.binding.fillButton.setOnClickListener(
            ActionClickListener(
                this, 17
            )
        )

        this.binding.colorButton.setOnClickListener(
            ActionClickListener(
                this, 18
            )
        )
        this.binding.imageButton.setOnClickListener(
            ActionClickListener(
                this, 5
            )
        )
        this.binding.profileButton.setOnClickListener(
            ActionClickListener(
                this, 6
            )
        )
        this.binding.moreButton.setOnClickListener(
            ActionClickListener(
                this, 7
            )
        )
        this.binding.downloadButton.setOnClickListener(
            ActionClickListener(
                this, 8
            )
        )
    }

    /**
     * Opens the color picker overlay, showing the alpha slider only when isEditor is true. The
     * rest of the setup is posted to the picker view, so PostRunnable case 0 runs after a layout
     * pass with the new visibility.
     */
    fun showColorPicker(isEditor: Boolean) {
        (this.binding.colorPicker.container as ConstraintLayout).visibility = View.VISIBLE
        (this.binding.colorPicker.alphaSlideBar as AlphaSlideBar).visibility =
            (if (isEditor) View.VISIBLE else View.GONE)


        (this.binding
            .colorPicker
            .colorPickerView as ColorPickerView).post(PostRunnable(this, 0))
    }

    /**
     * Both toast helpers use the application context and the long duration. showToastResource
     * takes a string resource id, and showToastMessage takes text, which may be null.
     */
    fun showToastResource(resId: Int) {
        Toast
            .makeText(this.applicationContext, resId, Toast.LENGTH_LONG)
            .show()
    }

    fun showToastMessage(message: String?) {
        Toast
            .makeText(this.applicationContext, message, Toast.LENGTH_LONG)
            .show()
    }

    /**
     * Shows the palette, size and tool panels together, or hides all three and shows the
     * empty-state layout in their place. The empty state is always the opposite of the panels.
     */
    fun setToolsVisible(isVisible: Boolean) {
        this.binding.toolsHolder.paletteList.visibility =
            (if (isVisible) View.VISIBLE else View.GONE)

        this.binding.toolsHolder.sizePanel.visibility =
            (if (isVisible) View.VISIBLE else View.GONE)

        this.binding.toolsHolder.toolsPanel.visibility =
            (if (isVisible) View.VISIBLE else View.GONE)

        (this.binding.toolsHolder.emptyState.root as LinearLayout).visibility =
            (if (isVisible) View.GONE else View.VISIBLE)
    }

    fun setPreviewBitmap(bitmap: Bitmap?) {
        this.binding.toolsHolder.previewImage.setImageBitmap(bitmap)
    }

    /**
     * Appends a background image path to the gallery's list and scrolls to the end. When the
     * gallery has no adapter yet, the call does nothing.
     */
    fun addBackgroundItem(imagePath: String) {
        val backgroundGallery: BackgroundGallery = this.binding.backgroundGallery
        val adapter = backgroundGallery.adapter
        if (adapter != null) {
            val item = BgGalleryItem(imagePath, false)
            val items = adapter.items
            // The insertion is announced only when add reports a change, at the index where the
            // item landed. The scroll to the last position happens either way.
            if (items.add(item)) {
                adapter.notifyItemInserted(items.indexOf(item))
            }
            (backgroundGallery.binding.recycler as RecyclerView).scrollToPosition(adapter.items.size - 1)
        }
    }

    /**
     * Puts the texture on exactly one of the three paper slots by index and clears the other two;
     * setBackgroundType passes 0, 1 or 2 here. The resource is decoded on every call, and any
     * other index leaves all three slots as they were.
     */
    fun setPaperTexture(paper: Int) {
        val bitmap: Bitmap = BitmapFactory.decodeResource(
            this.resources,
            2131165732
        )

        when (paper) {
            0 -> {
                this.binding.paperHolder.firstPaperImage.setImageBitmap(bitmap)
                this.binding.paperHolder.thirdPaperImage.setImageBitmap(null)
                this.binding.paperHolder.secondPaperImage.setImageBitmap(null)
            }

            1 -> {
                this.binding.paperHolder.secondPaperImage.setImageBitmap(bitmap)
                this.binding.paperHolder.thirdPaperImage.setImageBitmap(null)
                this.binding.paperHolder.firstPaperImage.setImageBitmap(null)
            }

            2 -> {
                this.binding.paperHolder.thirdPaperImage.setImageBitmap(bitmap)
                this.binding.paperHolder.firstPaperImage.setImageBitmap(null)
                this.binding.paperHolder.secondPaperImage.setImageBitmap(null)
            }
        }

    }

    /**
     * Formats a count for the compact labels. Below 1000 it shows the plain number; from 1000 up
     * it shows one decimal and a K suffix in the default locale. For example, 999 shows "999", and
     * 1234 becomes 1.234 and shows "1.2K". The count holder gets the exact number.
     */
    fun setItemCountLabel(count: Int) {
        val label: String =
            if (count < 1000) count.toString() else String.format(
                Locale.getDefault(),
                "%.1fK",
                (count / 1000.0f)
            )

        this.binding.textView.text = label

        this.binding.countHolder.countText.text = "" + count
        this.binding.statusHolder.countLabel.text = label
    }

    /**
     * Lets the background picker treat premium backgrounds as owned when either purchase flag is
     * set.
     */
    fun refreshPurchaseState() {
        val settings: ImageEditorSettings = this.binding.imageEditorLayout.settings as ImageEditorSettings
        val picker: BackgroundPicker = settings.backgroundPicker
        val pickerAdapter = picker.adapter
        val context: Context = picker.context

        val billingState = PurchaseChecker.getInstance(context)
        pickerAdapter.showPremium = billingState.boughtBackgroundsDiamonds || billingState.boughtBackgroundsBilling

        val size: Int = pickerAdapter.backgrounds.size
        // Every row is redrawn with the "UPDATE_BOUGHT" payload, so rows can change their lock
        // state without a full rebind.
        pickerAdapter.notifyItemRangeChanged(0, size, "UPDATE_BOUGHT")
    }

    /**
     * Shows either the skin list or its empty view, never both: true shows the list, false shows
     * the empty view.
     */
    fun setPackListVisible(isVisible: Boolean) {
        if (isVisible) {
            (this.binding
                .skinListHolder
                .recyclerView as RecyclerView)
                .visibility = View.VISIBLE

            (((this.binding
                .skinListHolder
                .emptyView) as EmptyViewBinding)
                .root as LinearLayout)
                .visibility = View.GONE
        } else {
            (this.binding
                .skinListHolder
                .recyclerView as RecyclerView)
                .visibility = View.GONE

            (((this.binding
                .skinListHolder
                .emptyView) as EmptyViewBinding)
                .root as LinearLayout)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Finds the first pack row whose id equals packId and redraws only that row with the
     * "UPDATE_STATE" payload. With no adapter or no matching id, nothing happens.
     */
    fun updatePackState(packId: Int) {
        val adapter = this.binding.packHolder.pack
        if (adapter != null) {
            var i: Int = 0

            while (i < adapter.items.size) {
                if ((adapter.items.get(i) as RalnoLinItem).id() == packId) {
                    adapter.notifyItemChanged(i, "UPDATE_STATE")
                    break
                }

                i++
            }
        }
    }

    /**
     * Sets the loading text and starts an endless rocking animation on the icon.
     */
    fun showLoadingMessage(message: String?) {
        (this.binding.loadingScreen.messageText as AppCompatTextView).text = message

        // The icon pivots about its own centre (0.5, 0.5 relative to itself) from 0 to -45
        // degrees.
        val animation: Animation = RotateAnimation(
            0f,
            -45f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        // With a duration of 500 ms and REVERSE repeating forever, it swings out in 500 ms and
        // back in 500 ms until hideLoadingScreen calls clearAnimation.
        animation.repeatMode = Animation.REVERSE

        (this.binding.loadingScreen.loadingIcon as AppCompatImageView).startAnimation(animation)
    }
    /**
     * Selects exactly one of the three tabs for index 0, 1 or 2; any other index clears all three.
     * onCreate selects 1 by default and, on a restore, the saved EXTRA_PREMIUM_VARIANT.
     */
    fun selectTab(index: Int) {
        this.binding.tabsHolder.firstTab.isSelected = index == 0
        this.binding.tabsHolder.secondTab.isSelected = index == 1
        this.binding.tabsHolder.thirdTab.isSelected = index == 2

        // Index 2 gets its own title, and every other index gets the same default title.
        if (index == 2) {
            this.binding.tabsHolder.titleText.setText(2131886156)
        } else {
            this.binding.tabsHolder.titleText.setText(2131886626)
        }
    }


    /**
     * Refreshes the weekly, yearly and one-time plans. An owned plan shows its completed mark and
     * disables its buy button's whole view tree. Otherwise the mark is INVISIBLE, which keeps its
     * space, and the tree is enabled. The yearly promo shows only while the yearly plan is not
     * owned.
     */
    fun updateSubscriptionViews() {
        if (isUnlimitedWeeklySubscribed) {
            binding.subscriptions.weeklyCompleted.visibility = View.VISIBLE
            binding.subscriptions.weeklyGoPlus.setViewTreeEnabled(false)
        } else {
            binding.subscriptions.weeklyCompleted.visibility = View.INVISIBLE
            binding.subscriptions.weeklyGoPlus.setViewTreeEnabled(true)
        }
        if (isUnlimitedYearlySubscribed) {
            binding.subscriptions.yearlyCompleted.visibility = View.VISIBLE
            binding.subscriptions.yearlyPromo.visibility = View.INVISIBLE
            binding.subscriptions.yearlyGoPlus.setViewTreeEnabled(false)
        } else {
            binding.subscriptions.yearlyCompleted.visibility = View.INVISIBLE
            binding.subscriptions.yearlyPromo.visibility = View.VISIBLE
            binding.subscriptions.yearlyGoPlus.setViewTreeEnabled(true)
        }
        if (isUnlimitedOneTimePurchased) {
            binding.subscriptions.oneTimeCompleted.visibility = View.VISIBLE
            binding.subscriptions.oneTimeGoPlus.setViewTreeEnabled(false)
        } else {
            binding.subscriptions.oneTimeCompleted.visibility = View.INVISIBLE
            binding.subscriptions.oneTimeGoPlus.setViewTreeEnabled(true)
        }
    }

    /**
     * The renew button shows only when visible is false; onCreate passes the subscription state.
     * Then the make-pack list, the skin list and every pack gallery row are redrawn and the plan
     * marks refreshed, so every view that depends on ownership updates in one call.
     */
    fun setProgressVisible(visible: Boolean) {
        (binding.menu.renewButton as LinearLayout).visibility = if (visible) View.GONE else View.VISIBLE
        // refresh the data of both lists
        val makePackAdapter = (binding.makePackList as RecyclerView).adapter
        if (makePackAdapter != null) {
            makePackAdapter.notifyDataSetChanged()
        }
        val skinAdapter = (binding.skinList as RecyclerView).adapter
        if (skinAdapter != null) {
            skinAdapter.notifyDataSetChanged()
        }
        // and the pack gallery's lock icons
        binding.ralnoLin.pack?.let { it.notifyItemRangeChanged(0, it.itemCount, "UPDATE_STATE") }
        updateSubscriptionViews()
    }

    /**
     * Fills each price label from a map of product id to price text. A missing key gives null,
     * which leaves that label empty.
     */
    fun applyPriceTexts(validProductList: Map<String, String>) {
        binding.subscriptions.weeklyPriceValue.text = validProductList["sub_unlimited_weekly"]
        binding.subscriptions.yearlyPriceValue.text = validProductList["sub_unlimited_yearly"]
        binding.subscriptions.oneTimePriceValue.text = validProductList["unlimited_one_time"]

        binding.premium.priceDonate1_5Value.text = validProductList["donate_1_5_dollar"]
        binding.premium.priceDonate3Value.text = validProductList["donate_3_dollars"]
        binding.premium.priceDonate5Value.text = validProductList["donate_5_dollars"]
        binding.premium.priceDonate10Value.text = validProductList["donate_10_dollars"]
        binding.premium.priceDonate15Value.text = validProductList["donate_15_dollars"]
        binding.premium.priceDonate30Value.text = validProductList["donate_30_dollars"]
        binding.premium.priceDonate50Value.text = validProductList["donate_50_dollars"]
        binding.premium.priceDonate100Value.text = validProductList["donate_100_dollars"]

        // The donation prices go to the donate screen as well as the premium screen, so the two
        // show the same values.
        binding.donate.priceDonate1_5Value.text = validProductList["donate_1_5_dollar"]
        binding.donate.priceDonate3Value.text = validProductList["donate_3_dollars"]
        binding.donate.priceDonate5Value.text = validProductList["donate_5_dollars"]
        binding.donate.priceDonate10Value.text = validProductList["donate_10_dollars"]
        binding.donate.priceDonate15Value.text = validProductList["donate_15_dollars"]
        binding.donate.priceDonate30Value.text = validProductList["donate_30_dollars"]
        binding.donate.priceDonate50Value.text = validProductList["donate_50_dollars"]
        binding.donate.priceDonate100Value.text = validProductList["donate_100_dollars"]
    }

    /**
     * Picks one of four plan presentations in priority order: one-time purchase, then yearly, then
     * weekly, then none. The owned states mark the plan layout as selected and use one text color
     * and promo background, and the unowned state uses the other pair. When several plans are
     * owned, the order of the checks decides which one is shown.
     */
    fun updateSubscriptionButtons() {
        if (isUnlimitedOneTimePurchased) {
            binding.premium.planTitle.setText(2131886669)
            binding.premium.planInfo.setText(2131886565)
            binding.premium.planDetail.setText(2131886563)
            binding.premium.promoLabel.visibility = View.GONE
            binding.premium.promoBadge.visibility = View.VISIBLE
            binding.premium.planLayout.setSelected(true)
            binding.premium.planInfo.setTextColor(ContextCompat.getColor(this, 2131034920))
            binding.premium.planTitle.setTextColor(ContextCompat.getColor(this, 2131034920))
            binding.premium.promoLabel.setBackground(ContextCompat.getDrawable(this, 2131165730))
        } else if (isUnlimitedYearlySubscribed) {
            binding.premium.planTitle.setText(2131886137)
            binding.premium.planInfo.setText(2131886567)
            binding.premium.planDetail.setText(2131886569)
            binding.premium.promoLabel.visibility = View.VISIBLE
            binding.premium.promoBadge.visibility = View.GONE
            binding.premium.note.setText(2131886386)
            binding.premium.planLayout.setSelected(true)
            binding.premium.planInfo.setTextColor(ContextCompat.getColor(this, 2131034920))
            binding.premium.planTitle.setTextColor(ContextCompat.getColor(this, 2131034920))
            binding.premium.promoLabel.setBackground(ContextCompat.getDrawable(this, 2131165730))
        } else if (isUnlimitedWeeklySubscribed) {
            binding.premium.planTitle.setText(2131886136)
            binding.premium.planInfo.setText(2131886566)
            binding.premium.planDetail.setText(2131886568)
            binding.premium.promoLabel.visibility = View.VISIBLE
            binding.premium.promoBadge.visibility = View.GONE
            binding.premium.note.setText(2131886385)
            binding.premium.planLayout.setSelected(true)
            binding.premium.planInfo.setTextColor(ContextCompat.getColor(this, 2131034920))
            binding.premium.planTitle.setTextColor(ContextCompat.getColor(this, 2131034920))
            binding.premium.promoLabel.setBackground(ContextCompat.getDrawable(this, 2131165730))
        } else {
            binding.premium.planTitle.setText(2131886667)
            binding.premium.planInfo.setText(2131886564)
            binding.premium.planDetail.setText(2131886562)
            binding.premium.promoLabel.visibility = View.VISIBLE
            binding.premium.promoBadge.visibility = View.GONE
            binding.premium.note.setText(2131886626)
            binding.premium.planLayout.setSelected(false)
            binding.premium.planInfo.setTextColor(ContextCompat.getColor(this, 2131034919))
            binding.premium.planTitle.setTextColor(ContextCompat.getColor(this, 2131034919))
            binding.premium.promoLabel.setBackground(ContextCompat.getDrawable(this, 2131165729))
        }
    }

    /**
     * The three ActivityRef callbacks only append the given view to its container, so each
     * repeated call adds another child.
     */
    override fun addBanner(view: View) {
        binding.adsContainer.addView(view)
    }

    override fun addGotDiamondsScreen(view: View) {
        binding.gotDiamondsContainer.addView(view)
    }

    override fun addToMoreApps(view: View) {
        (binding.moreAppsScroll.scrollLoad as LinearLayout).addView(view)
    }

    /**
     * Marks the button of the chosen part type, one of seven, and replaces the parts list's
     * adapter with a new one built from that type's asset parts and the presenter's owner and
     * cache. It reads presenter, so onCreate calls it only after the presenter has been assigned.
     */
    fun selectSkinType(type: SkinParameters.Type) {
        binding.skinTypes.eyesButton.setSelected(type == SkinParameters.Type.EYES)
        binding.skinTypes.skinButton.setSelected(type == SkinParameters.Type.SKIN)
        binding.skinTypes.hairButton.setSelected(type == SkinParameters.Type.HAIR)
        binding.skinTypes.hatButton.setSelected(type == SkinParameters.Type.HAT)
        binding.skinTypes.glassesButton.setSelected(type == SkinParameters.Type.GLASSES)
        binding.skinTypes.jacketButton.setSelected(type == SkinParameters.Type.JACKET)
        binding.skinTypes.pantsButton.setSelected(type == SkinParameters.Type.PANTS)
        // The chosen type's parts in the skin-parts list; a tap puts one on the skin (EditorClickHandler 2)
        binding.skinDetails.skinsList.adapter = RalnoLinAdapter(ru.quavilio.skin_master_for_mcpe.model.SkinPart.listParts(assets, type), presenter.partsOwner, presenter.partsCache)
    }

    /**
     * Shows the same drawable the paper slots use, or nothing. onResume passes the
     * showNotifications preference.
     */
    fun setPreviewImageVisible(visible: Boolean) {
        if (visible) {
            binding.editorPanel.previewImage.setImageBitmap(BitmapFactory.decodeResource(resources, 2131165732))
        } else {
            binding.editorPanel.previewImage.setImageBitmap(null)
        }
    }

    /**
     * Any of the three premium states shows the premium icon instead of the two currency icons.
     * The one-time purchase gets a different icon image from the two subscriptions. Without
     * premium, both currency icons return and the premium icon is hidden.
     */
    fun updateStatusIcons() {
        if (isUnlimitedOneTimePurchased || isUnlimitedWeeklySubscribed || isUnlimitedYearlySubscribed) {
            (binding.account.statusPage.champanIcon as AppCompatImageView).setVisibility(View.GONE)
            (binding.account.statusPage.diamondsIcon as AppCompatImageView).setVisibility(View.GONE)
            (binding.account.statusPage.premiumIcon as AppCompatImageView).setVisibility(View.VISIBLE)
            if (isUnlimitedOneTimePurchased) {
                (binding.account.statusPage.premiumIcon as AppCompatImageView).setImageResource(2131165564)
            } else {
                (binding.account.statusPage.premiumIcon as AppCompatImageView).setImageResource(2131165565)
            }
        } else {
            (binding.account.statusPage.champanIcon as AppCompatImageView).setVisibility(View.VISIBLE)
            (binding.account.statusPage.diamondsIcon as AppCompatImageView).setVisibility(View.VISIBLE)
            (binding.account.statusPage.premiumIcon as AppCompatImageView).setVisibility(View.GONE)
        }
    }

    /**
     * Switches the account tabs: 0 shows the create page and its title, 1 shows the status page
     * and its title. Any other value hides both pages, deselects both buttons and leaves the title
     * unchanged. onCreate passes the saved EXTRA_STORE_CATEGORY here.
     */
    fun selectTab2(position: Int) {
        binding.account.tab1Button.setSelected(position == 0)
        binding.account.tab2Button.setSelected(position == 1)
        (binding.account.statusPage.scrollRoot as ScrollView).setVisibility(if (position == 1) View.VISIBLE else View.GONE)
        (binding.account.createPage.content as LinearLayout).setVisibility(if (position == 0) View.VISIBLE else View.GONE)
        if (position == 0) {
            binding.account.titleText.setText(2131886618)
        } else if (position == 1) {
            binding.account.titleText.setText(2131886141)
        }
    }

    fun setSkinToolsVisible(visible: Boolean) {
        binding.skinTypes.toolsLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Reads the eight donation counters and shows each on both the donate and premium screens
     * through setCountText, then picks the donate text.
     */
    fun updateColorValues() {
        val count1_5 = AppPreferences.getInstance().donate1Point5Count
        val count3 = AppPreferences.getInstance().donate3Count
        val count5 = AppPreferences.getInstance().donate5Count
        val count10 = AppPreferences.getInstance().donate10Count
        val count15 = AppPreferences.getInstance().donate15Count
        val count30 = AppPreferences.getInstance().donate30Count
        val count50 = AppPreferences.getInstance().donate50Count
        val count100 = AppPreferences.getInstance().donate100Count
        setCountText(binding.donate.countDonate1_5Value, count1_5)
        setCountText(binding.donate.countDonate3Value, count3)
        setCountText(binding.donate.countDonate5Value, count5)
        setCountText(binding.donate.countDonate10Value, count10)
        setCountText(binding.donate.countDonate15Value, count15)
        setCountText(binding.donate.countDonate30Value, count30)
        setCountText(binding.donate.countDonate50Value, count50)
        setCountText(binding.donate.countDonate100Value, count100)
        setCountText(binding.premium.countDonate1_5Value, count1_5)
        setCountText(binding.premium.countDonate3Value, count3)
        setCountText(binding.premium.countDonate5Value, count5)
        setCountText(binding.premium.countDonate10Value, count10)
        setCountText(binding.premium.countDonate15Value, count15)
        setCountText(binding.premium.countDonate30Value, count30)
        setCountText(binding.premium.countDonate50Value, count50)
        setCountText(binding.premium.countDonate100Value, count100)
        // The first text is used only when all eight counters are zero or less, which is exactly
        // when setCountText has hidden every badge.
        if (AppPreferences.getInstance().donate1Point5Count <= 0 &&
            AppPreferences.getInstance().donate3Count <= 0 &&
            AppPreferences.getInstance().donate5Count <= 0 &&
            AppPreferences.getInstance().donate10Count <= 0 &&
            AppPreferences.getInstance().donate15Count <= 0 &&
            AppPreferences.getInstance().donate30Count <= 0 &&
            AppPreferences.getInstance().donate50Count <= 0 &&
            AppPreferences.getInstance().donate100Count <= 0
        ) {
            binding.donate.donateText.setText(2131886629)
        } else {
            binding.donate.donateText.setText(2131886630)
        }
    }

    /**
     * Only three of the seven flags drive a layout directly: first, third and fourth hide change
     * blocks 1, 2 and 3. All seven together decide the two panels.
     */
    fun updateSectionVisibility(
        hideFirst: Boolean,
        hideSecond: Boolean,
        hideThird: Boolean,
        hideFourth: Boolean,
        hideFifth: Boolean,
        hideSixth: Boolean,
        hideSeventh: Boolean
    ) {
        // hasHiddenSections is false only when every flag is true. With all seven true, the menu's
        // panel buttons and the tools panel are hidden; a single false flag keeps both visible.
        val hasHiddenSections = !(hideFirst && hideSecond && hideThird && hideFourth && hideFifth && hideSixth && hideSeventh)
        (binding.menu.panelButtonsLayout as LinearLayout).setVisibility(if (hasHiddenSections) View.VISIBLE else View.GONE)
        binding.panelToolsLayout.setVisibility(if (hasHiddenSections) View.VISIBLE else View.GONE)
        val editorPanel = binding.editorPanel
        editorPanel.changeBlockLayout1.setVisibility(if (hideFirst) View.GONE else View.VISIBLE)
        editorPanel.changeBlockLayout2.setVisibility(if (hideThird) View.GONE else View.VISIBLE)
        editorPanel.changeBlockLayout3.setVisibility(if (hideFourth) View.GONE else View.VISIBLE)
    }

    /**
     * Stops the decorative animations and returns the animated views to rest: animations are
     * cleared, the paper image's saturation drops to zero, and the shadow, glow, promo labels,
     * star glow and scene index are made INVISIBLE so the layout does not shift.
     */
    fun clearAnimations() {
        binding.animateMainImage.clearAnimation()
        binding.animatePaperImage.clearAnimation()
        binding.animatePaperImage.setSaturation(0f)
        binding.animateShadowImage.clearAnimation()
        binding.animateShadowImage.setVisibility(View.INVISIBLE)
        binding.animateGlowImage.setVisibility(View.INVISIBLE)
        binding.premium.weeklyStarIcon.clearAnimation()
        binding.premium.yearlyPromoLabel0.setVisibility(View.INVISIBLE)
        binding.premium.yearlyPromoLabel1.clearAnimation()
        binding.premium.yearlyPromoLabel2.clearAnimation()
        binding.premium.yearlyPromoLabel3.clearAnimation()
        binding.premium.yearlyPromoLabel1.setVisibility(View.INVISIBLE)
        binding.premium.yearlyPromoLabel2.setVisibility(View.INVISIBLE)
        binding.premium.yearlyPromoLabel3.setVisibility(View.INVISIBLE)
        binding.premium.weeklyStarGlowIcon.setVisibility(View.INVISIBLE)
        binding.account.sceneIndex.setVisibility(View.INVISIBLE)
    }

    /**
     * Wires the side menu's refresh, panel, help and renew rows to MainActivityClickListener cases
     * 8 to 11; setupMenuClicks passes some of the same numbers for its own rows. It then fills the
     * version label.
     */
    fun setupClickListeners2() {
        (binding.menu.refreshButton as LinearLayout).setOnClickListener(MainActivityClickListener(this, 8))
        (binding.menu.panelButtonsLayout as LinearLayout).setOnClickListener(MainActivityClickListener(this, 9))
        (binding.menu.helpButton as LinearLayout).setOnClickListener(MainActivityClickListener(this, 10))
        (binding.menu.renewButton as LinearLayout).setOnClickListener(MainActivityClickListener(this, 11))
        // This gives "1.0.61 (61)". 61 is also the build number that onCreate and onActivityResult
        // compare with and store under PREF_LAST_UPDATE_VERSION.
        val versionText = String.format(Locale.getDefault(), "%s (%d)", "1.0.61", 61)
        (binding.menu.versionText as AppCompatTextView).text = versionText
        (binding.menu.versionText as AppCompatTextView).setOnClickListener(SettingsDialogClickListener(this))
    }

    /**
     * Attaches the alpha and brightness sliders to the picker view, and hands the listener the
     * picker binding so it can write the color back.
     */
    fun setupColorPicker() {
        val colorPickerView = binding.colorPicker.colorPickerView as ColorPickerView
        colorPickerView.setColorListener(ColorPickerListener(this, binding.colorPicker))
        val alphaSlideBar2 = binding.colorPicker.alphaSlideBar as AlphaSlideBar
        colorPickerView.attachAlphaSlider(alphaSlideBar2)
        val brightnessSlideBar2 = binding.colorPicker.brightnessSlideBar as BrightnessSlideBar
        colorPickerView.attachBrightnessSlider(brightnessSlideBar2)
        (binding.colorPicker.rgbColor as ConstraintLayout).setOnClickListener(ActionClickListener(this, 10))
        (binding.colorPicker.dialogCloseButton as View).setOnClickListener(DismissClickListener(2))
        (binding.colorPicker.colorCopyButton as ImageView).setOnClickListener(ClickHandler(this, 1))
        (binding.colorPicker.colorPasteButton as ImageView).setOnClickListener(EditorClickHandler(this, binding.colorPicker, 5))
        (binding.colorPicker.hexColor as AppCompatTextView).setOnClickListener { presenter.showHexColorDialog() }
    }

    /**
     * The header's menu button opens the side menu directly, without the presenter. The lambdas
     * that use presenter read it only when tapped, so they can be attached before onCreate assigns
     * it.
     */
    fun setupButtonListener() {
        (binding.header.cancelButton as AppCompatImageView).setOnClickListener(MainActivityClickListener(this, 28))
        binding.header.openMenuButton.setOnClickListener { binding.menu.root.visibility = View.VISIBLE }
        // Both reward controls show the rewarded ad, as the not-enough-diamonds dialog does
        binding.controls.rewardButton.setOnClickListener { presenter.rewardedAdCallback.showRewardedAd() }
        binding.rewardedVideoButton.setOnClickListener { presenter.rewardedAdCallback.showRewardedAd() }
        binding.imageEditorGallery.importImageButton.setOnClickListener { presenter.pickEditorImage() }
    }

    /**
     * Gives the image editor its TextSettingsSelector, and makes the settings panels report to
     * that editor through ImageEditorListener case 6.
     */
    fun setupImageEditor() {
        val imageEditor = binding.imageEditorLayout.imageEditor as ImageEditor
        imageEditor.settingsHolder = TextSettingsSelector(this)
        (binding.imageEditorLayout.settings as ImageEditorSettings).setListener(
            ImageEditorListener(
                imageEditor,
                6
            )
        )
    }

    /**
     * Fills the snackbar's message and action from string resources and routes a tap on it to
     * ActivityResultHandler case 0. The privacy policy link goes to MainActivityClickListener case
     * 2.
     */
    fun setupSnackbar() {
        (binding.purchaseTerms.privacyPolicy as TextView).setOnClickListener(MainActivityClickListener(this, 2))
        val snackbar = binding.snack
        val message = getString(2131886649)
        val action = getString(2131886576)
        snackbar.messageView.text = message
        snackbar.actionView.text = action
        binding.snack.setOnClickListener(ActivityResultHandler(this, 0))
    }

    /**
     * Sets up the help pager: the menu icon, four tab icons that jump to their pages through
     * TabClickListener, and a page listener that follows the current page.
     */
    fun setupViewPager() {
        binding.tabs.apply {
            (menuView as AppCompatImageView).setOnClickListener(MainActivityClickListener(this@MainActivity, 1))
            // The same TabPageListener is registered and also called by hand below. ViewPager
            // raises the offscreen limit of 0 set here to its minimum of 1.
            val pageListener = TabPageListener(this)
            (pager as ViewPager).addOnPageChangeListener(pageListener)
            (pager as ViewPager).setOffscreenPageLimit(0)
            (tab1 as AppCompatImageView).setOnClickListener(TabClickListener(this, 0))
            (tab2 as AppCompatImageView).setOnClickListener(TabClickListener(this, 1))
            (tab3 as AppCompatImageView).setOnClickListener(TabClickListener(this, 2))
            (tab4 as AppCompatImageView).setOnClickListener(TabClickListener(this, 3))
            (pager as ViewPager).adapter = OnboardingAdapter(ru.quavilio.skin_master_for_mcpe.R.string.help_page)
            // Adding a listener does not report the page already showing, so page 0 is announced
            // by hand to put the tab icons in their first state.
            pageListener.onPageSelected(0)
        }
    }

    /** The onboarding's indicators follow its page; the last page's button ends it for good and offers pro. */
    fun setupOnboarding() {
        // The four indicators follow the current page, one selected at a time.
        val onboarding = binding.onboarding
        onboarding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                onboarding.indicator1.isSelected = page == 0
                onboarding.indicator2.isSelected = page == 1
                onboarding.indicator3.isSelected = page == 2
                onboarding.indicator4.isSelected = page == 3
                // The start button shows only on the last page, PAGE_COUNT - 1. INVISIBLE is used
                // so the layout does not move between pages.
                onboarding.startButton.visibility =
                    if (page == OnboardingAdapter.PAGE_COUNT - 1) View.VISIBLE else View.INVISIBLE
            }
        })
        onboarding.startButton.setOnClickListener {
            // onCreate's fresh-start branch reads this false value and skips the tour from then
            // on. apply writes the preference asynchronously.
            AppPreferences.getInstance().prefs.edit().putBoolean("PREF_SHOW_ONBOARDING", false).apply()
            onboarding.root.visibility = View.GONE
            presenter.openProScreen(true, false)
        }
    }

    /**
     * Handles the two request codes that come back through onActivityResult instead of a launcher:
     * 201 for the update prompt, and 69, the code UCrop uses for its crop screen. Results are
     * handled only while the presenter still has activityRef.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.activityRef?.let { activityRef ->
            when (requestCode) {
                // result of the app update prompt
                201 -> {
                    // Either outcome clears PREF_ASK_UPDATE_APP and stores 61, so the check at the
                    // end of onCreate does not re-arm the prompt for this build. Only the toast
                    // differs between accepted and declined.
                    AppPreferences.getInstance().putBoolean2("PREF_ASK_UPDATE_APP", false)
                    AppPreferences.getInstance().putInt2(61, "PREF_LAST_UPDATE_VERSION")
                    if (resultCode == Activity.RESULT_OK) {
                        (activityRef as MainActivity).showToastResource(2131886651)
                    } else {
                        (activityRef as MainActivity).showToastResource(2131886650)
                    }
                }

                // Only a successful crop is read. UCrop.RESULT_ERROR shows the error toast, and
                // other result codes, such as a cancel, are ignored.
                69 -> if (resultCode == Activity.RESULT_OK) {
                    // data!! requires a successful result to carry data. getOutput returns the
                    // cropped Uri, or null, which shows the error toast.
                    val output = UCrop.getOutput(data!!)
                    if (output == null) {
                        (activityRef as MainActivity).showToastResource(2131886284)
                    } else {
                        val context: Context = activityRef as MainActivity
                        // read the cropped image fully into memory
                        var inputStream: InputStream? = null
                        var outputStream: ByteArrayOutputStream? = null
                        var fileBytes: ByteArray? = null
                        try {
                            inputStream = context.contentResolver.openInputStream(output)
                            outputStream = ByteArrayOutputStream()
                            val chunk = ByteArray(1024)
                            // Reads the cropped image in 1 KB chunks until read returns -1,
                            // collecting them in memory. An IOException stops the copy and leaves
                            // fileBytes null.
                            while (true) {
                                val len = inputStream!!.read(chunk)
                                if (len == -1) {
                                    break
                                }
                                outputStream.write(chunk, 0, len)
                            }
                            fileBytes = outputStream.toByteArray()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            try {
                                inputStream?.close()
                                if (outputStream != null) {
                                    outputStream.flush()
                                    outputStream.close()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // A failed read shows the same message as a missing output.
                        if (fileBytes == null) {
                            (activityRef as MainActivity).showToastResource(2131886284)
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    (activityRef as MainActivity).showToastResource(2131886284)
                }
            }
        }
    }


    /**
     * Builds the activity in a fixed order: window and views, listeners, presenter, presenter
     * wiring, then restore or the fresh-start prompts, background and ads, purchase and update
     * checks, intent handling, and finally image editor restore.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled only on Android 15 and newer, before super.onCreate. The
        // matching insets listener is installed on the decor view for the same versions once the
        // views are inflated.
        if (isAndroid15OrNewer) {
            enableEdgeToEdge()
        }

        super.onCreate(savedInstanceState)

        // binding must be set here, before any setup method runs, because every one of them reads
        // it.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (isAndroid15OrNewer) {
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, InsetsListener(8))
        }

        onBackPressedDispatcher.addCallback(eventListener)
        // The community's session: the messaging token is asked for once the activity is created
        lifecycle.addObserver(ApiManager())
        // These setup methods attach listeners and set initial view values. None of them reads
        // presenter during the call, which is why they can run before the presenter exists.
        setupClickListeners()
        setupClickListeners2()
        setupColorPicker()
        setupButtonListener()
        setupImageEditor()
        setupSnackbar()
        setupViewPager()
        setupOnboarding()
        setupBottomNavClicks()
        setupMenuClicks()
        setupEditorClicks()
        setupRenderClicks()
        setupProfileClicks()
        setupStoreClicks()
        setupPackClicks()

        // The presenter is built with this activity. activityRef is set here only if the
        // constructor left it null, and later steps check it because onDestroy clears it.
        val p = MainController(this)
        presenter = p

        if (p.activityRef == null) {
            p.activityRef = this
        }

        // Connects the presenter's renderer, tool panel, adapters and listeners to the views, then
        // sets the defaults a fresh start uses; the restore branch overrides some of them. The
        // volume seek bar shows soundVolume times ten, truncated, so 0.75 shows 7.
        if (p.activityRef != null) {
            (p.activityRef as MainActivity).binding.skinDetails.skinSurface.setRenderer(p.renderer)
            (p.activityRef as MainActivity).binding.editor.belbeNex.colorPanel = p.toolPanelListener

            val packLoader = p.assetPackManager
            val ralnoLinListener = p.packActions
            val gallery = (p.activityRef as MainActivity).binding.ralnoLin
            // The pack gallery keeps a new adapter in its pack field and also sets it on its
            // recycler. setProgressVisible and updatePackState later notify it through binding
            // fields.
            val packAdapter = RalnoLinAdapter(packLoader, gallery.context, ralnoLinListener)
            gallery.pack = packAdapter
            gallery.adapter.recycler.adapter = packAdapter

            ((p.activityRef as MainActivity).binding.skinGallery.skinList as RecyclerView).adapter = p.skinListAdapter
            (p.activityRef as MainActivity).binding.paper.setListener(p.menuListener)
            (p.activityRef as MainActivity).binding.shareView.setListener(p.typeSelectorListener)
            (p.activityRef as MainActivity).setPremiumPrices(AppPreferences.getInstance().premiumPriceIndex)
            (p.activityRef as MainActivity).binding.settings.seekBar.progress =
                (AppPreferences.getInstance().soundVolume * 10.0f).toInt()
            (p.activityRef as MainActivity).selectSkinType(p.skinType)

            // Source mode 1 and tab 1 are the defaults; a restore replaces both with
            // EXTRA_PREMIUM_VARIANT.
            p.skinSourceMode = 1
            (p.activityRef as MainActivity).selectTab(1)
            p.initViews()

            // Rewarded ads are enabled in AdsConfig, and their button shown, only when the
            // preference allows. onRewardedAdLoaded applies the same rule later.
            val showRewardedVideo = AppPreferences.getInstance().showRewardedVideo
            AdsConfig.instance.getSettings().enabled = showRewardedVideo
            (p.activityRef as MainActivity).binding.rewardedVideoButton.visibility =
                if (showRewardedVideo) View.VISIBLE else View.GONE

            // The labelled run block lets the offer-wall branch leave with return@restore and skip
            // the launch counter, while the rest of onCreate still runs.
            run restore@{
                // A non-null Bundle means the activity is being recreated. Every key read here is
                // written by onSaveInstanceState, and a missing view name falls back to
                // VIEW_SKIN_GALLERY.
                if (savedInstanceState != null) {
                    // Restore the presenter state saved before recreation
                    val currentView = savedInstanceState.getString("EXTRA_CURRENT_VIEW", "VIEW_SKIN_GALLERY")
                    p.settingsReturnView = savedInstanceState.getString("EXTRA_SETTINGS_FROM", "VIEW_SKIN_GALLERY")
                    p.helpReturnView = savedInstanceState.getString("EXTRA_HELP_FROM", "VIEW_SKIN_GALLERY")
                    p.moreAppsReturnView = savedInstanceState.getString("EXTRA_MORE_APPS_FROM", "VIEW_SKIN_GALLERY")
                    p.supportProjectReturnView =
                        savedInstanceState.getString("EXTRA_SUPPORT_PROJECT_FROM", "VIEW_SKIN_GALLERY")
                    p.proReturnView = savedInstanceState.getString("EXTRA_PRO_FROM", "VIEW_SKIN_GALLERY")
                    p.storeReturnView = savedInstanceState.getString("EXTRA_STORE_FROM", "VIEW_SKIN_GALLERY")
                    p.profileReturnView = savedInstanceState.getString("EXTRA_PROFILE_FROM", "VIEW_SKIN_GALLERY")
                    p.imageEditorReturnView = savedInstanceState.getString("EXTRA_IMAGE_EDITOR_FROM", "VIEW_SKIN_GALLERY")
                    p.imageEditorGalleryReturnView =
                        savedInstanceState.getString("EXTRA_IMAGE_EDITOR_GALLERY_FROM", "VIEW_SKIN_GALLERY")
                    p.proReturnFlag = savedInstanceState.getBoolean("EXTRA_IS_PRO_FROM_ONBOARDING", false)
                    p.isAdsAfterPro = savedInstanceState.getBoolean("EXTRA_IS_ADS_AFTER_PRO", false)
                    p.isAdsAfterMoreApps = savedInstanceState.getBoolean("EXTRA_IS_ADS_AFTER_MORE_APPS", false)
                    // The skin type is stored as its enum ordinal, so a stored value outside the
                    // enum's range would throw ArrayIndexOutOfBoundsException.
                    p.skinType = SkinParameters.Type.values()[
                        savedInstanceState.getInt("EXTRA_SKIN_TYPE", SkinParameters.Type.SKIN.ordinal)]
                    p.isFullscreen = savedInstanceState.getBoolean("EXTRA_IS_FULLSCREEN", false)
                    p.skinDetailsMenu = savedInstanceState.getBoolean("EXTRA_SKIN_DETAILS_MENU")
                    val premiumVariant = savedInstanceState.getInt("EXTRA_PREMIUM_VARIANT", 1)
                    p.skinSourceMode = premiumVariant
                    (p.activityRef as MainActivity).selectTab(premiumVariant)

                    val skinHistory = p.belbeNexState
                    // On Android 13 and newer the typed compat helper reads the model. Older
                    // versions use getSerializable, and as? turns a value of the wrong type into
                    // null.
                    val serializable = if (isAndroid13OrNewer) {
                        PackageManagerCompat.getSkinModelExtra(savedInstanceState)
                    } else {
                        savedInstanceState.getSerializable("EXTRA_SKIN_MODEL") as? SkinModel
                    }
                    val model = serializable as SkinModel?
                    skinHistory.model = model
                    // The skin history comes from PREF_SKIN_HISTORY, not from the Bundle, and is
                    // removed once read. An empty history is seeded with the restored model, so it
                    // holds at least the current skin. Without a model, the history is not
                    // touched.
                    if (model != null) {
                        val history = skinHistory.history
                        val savedHistory = AppPreferences.getInstance().prefs.getString("PREF_SKIN_HISTORY", "")
                        val list = if (savedHistory != null && !TextUtils.isEmpty(savedHistory)) {
                            HistoryParser.decodeObjectList(savedHistory)
                        } else {
                            ArrayList<SkinModel>()
                        }
                        history.items.addAll(list)
                        AppPreferences.getInstance().removePref("PREF_SKIN_HISTORY")
                        if (history.items.isEmpty()) {
                            skinHistory.addSkin(model)
                        }
                    }

                    // The layer and details-menu state are restored before the skin loads.
                    // selectSkinType runs again to mark the restored type and rebuild its list.
                    p.secondaryLayer = savedInstanceState.getBoolean("EXTRA_SECONDARY_LAYER", false)
                    p.updateLayerState()
                    (p.activityRef as MainActivity).setSkinDetailsMenu(p.skinDetailsMenu)
                    (p.activityRef as MainActivity).selectSkinType(p.skinType)
                    p.adsController.interstitialShowed =
                        savedInstanceState.getBoolean("EXTRA_INTERSTITIAL_SHOWED", false)

                    // When any return target is VIEW_EDITOR or VIEW_PAPER, that screen's content
                    // is rebuilt now. The editor prefers its own saved bitmap and falls back to
                    // the history's current skin. restoreEditorState must follow setImgContent,
                    // because setImgContent clears the undo stack.
                    if (skinHistory.model != null) {
                        p.loadSkin(skinHistory.getCurrentSkin())
                        val fromEditor = p.settingsReturnView == "VIEW_EDITOR" || p.helpReturnView == "VIEW_EDITOR"
                                || p.moreAppsReturnView == "VIEW_EDITOR" || p.proReturnView == "VIEW_EDITOR"
                                || p.profileReturnView == "VIEW_EDITOR"
                        val fromPaper = p.settingsReturnView == "VIEW_PAPER" || p.helpReturnView == "VIEW_PAPER"
                                || p.moreAppsReturnView == "VIEW_PAPER" || p.proReturnView == "VIEW_PAPER"
                                || p.profileReturnView == "VIEW_PAPER"
                        if (fromEditor) {
                            val editorSkin = savedInstanceState.getByteArray("EXTRA_EDITOR_SKIN")
                            if (editorSkin != null) {
                                (p.activityRef as MainActivity).setImgContent(editorSkin, true)
                            } else {
                                (p.activityRef as MainActivity).setImgContent(skinHistory.getSkinBytes(), true)
                            }
                            (p.activityRef as MainActivity).restoreEditorState(savedInstanceState)
                        } else if (fromPaper) {
                            (p.activityRef as MainActivity).setSkinFromBytes(skinHistory.getSkinBytes())
                        }
                    }

                    // The saved prices are applied at once, so the labels are filled before
                    // billing answers. A missing map applies an empty one, which leaves the labels
                    // empty.
                    val prices = if (isAndroid13OrNewer) {
                        PackageManagerCompat.getProductPricesExtra(savedInstanceState) as HashMap<String, String>?
                    } else {
                        savedInstanceState.getSerializable("EXTRA_PRODUCT_PRICES") as HashMap<String, String>?
                    }
                    (p.activityRef as MainActivity).applyPriceTexts(prices ?: HashMap())

                    // Navigation happens after the content is restored. Every case passes false
                    // except VIEW_MORE_APPS, and an unknown name goes to the skin gallery.
                    when (currentView) {
                        "VIEW_COMMUNITY" -> p.navigateTo("VIEW_COMMUNITY", false)
                        "VIEW_PACK_DETAILS" -> {
                            // Pack details need the pack name saved by onSaveInstanceState.
                            // Without it the pack gallery is shown instead; with it, a new adapter
                            // for that pack is attached.
                            val packName = savedInstanceState.getString("EXTRA_PACK_DETAILS_NAME", null)
                            if (packName == null) {
                                p.navigateTo("VIEW_PACK_GALLERY", false)
                            } else {
                                p.navigateTo("VIEW_PACK_DETAILS", false)
                                val activity = p.activityRef as MainActivity
                                val detailsLoader = p.assetPackManager
                                val detailsListener = p.packDetailsListener
                                val details = activity.binding.packDetails
                                val detailsAdapter = RalnoLinAdapter(detailsLoader, packName, detailsListener)
                                details.pack = detailsAdapter
                                details.adapter.recycler.adapter = detailsAdapter
                            }
                        }
                        "VIEW_BACKGROUND_GALLERY" -> {
                            // The newly inflated background gallery has no adapter yet, so one is
                            // created and set on both the gallery and its recycler.
                            p.navigateTo("VIEW_BACKGROUND_GALLERY", false)
                            val activity = p.activityRef
                            val backgroundListener = p.backgroundListener
                            val backgroundGallery = (activity as MainActivity).binding.backgroundGallery
                            val backgroundAdapter = GalleryAdapter(backgroundGallery.context, backgroundListener)
                            backgroundGallery.adapter = backgroundAdapter
                            (backgroundGallery.binding.recycler as RecyclerView).adapter = backgroundAdapter
                        }
                        "VIEW_IMAGE_EDITOR_GALLERY" -> p.navigateTo("VIEW_IMAGE_EDITOR_GALLERY", false)
                        "VIEW_PROFILE" -> {
                            p.navigateTo("VIEW_PROFILE", false)
                            p.showProfile()
                        }
                        "VIEW_SKIN_DETAILS" -> {
                            p.navigateTo("VIEW_SKIN_DETAILS", false)
                            // The fullscreen preview is entered again only after navigation has
                            // reached skin details.
                            if (p.isFullscreen) {
                                p.enterFullscreenPreview()
                            }
                        }
                        "VIEW_ABOUT" -> p.navigateTo("VIEW_ABOUT", false)
                        "VIEW_PAPER" -> {
                            p.navigateTo("VIEW_PAPER", false)
                            (p.activityRef as MainActivity).setSkinFromBytes(skinHistory.getSkinBytes())
                        }
                        "VIEW_STORE" -> p.navigateTo("VIEW_STORE", false)
                        "VIEW_SETTINGS" -> p.navigateTo("VIEW_SETTINGS", false)
                        "VIEW_EDITOR" -> {
                            p.navigateTo("VIEW_EDITOR", false)
                            val editorSkin = savedInstanceState.getByteArray("EXTRA_EDITOR_SKIN")
                            if (editorSkin != null) {
                                (p.activityRef as MainActivity).setImgContent(editorSkin, true)
                            } else {
                                (p.activityRef as MainActivity).setImgContent(skinHistory.getSkinBytes(), true)
                            }
                            (p.activityRef as MainActivity).restoreEditorState(savedInstanceState)
                        }
                        "VIEW_SUPPORT_PROJECT" -> {
                            val activity = p.activityRef
                            if (activity != null) {
                                (activity as MainActivity).setupSupportProject(false)
                                p.navigateTo("VIEW_SUPPORT_PROJECT", false)
                            }
                        }
                        "VIEW_IMAGE_EDITOR" -> p.navigateTo("VIEW_IMAGE_EDITOR", false)
                        "VIEW_PACK_GALLERY" -> p.navigateTo("VIEW_PACK_GALLERY", false)
                        "VIEW_HELP" -> p.navigateTo("VIEW_HELP", false)
                        "VIEW_MORE_APPS" -> {
                            // More apps is the only restored screen navigated with true, and its
                            // offers are loaded after the navigation.
                            p.navigateTo("VIEW_MORE_APPS", true)
                            p.loadMoreApps()
                        }
                        "VIEW_PRO" -> {
                            p.navigateTo("VIEW_PRO", false)
                            p.loadProOffers()
                        }
                        else -> p.navigateTo("VIEW_SKIN_GALLERY", false)
                    }

                    // The highlight view is animated with the presenter's fade only when its
                    // highlight state asks for it.
                    if (p.activityRef != null && p.highlightState.shouldHighlight()) {
                        val activity = p.activityRef
                        val animation = MainController.createFadeAnimation()
                        (activity as MainActivity).binding.highlightView.startAnimation(animation)
                    }
                } else {
                    // On a fresh start, the skin that onPause stored in PREF_CURRENT_SKIN is
                    // restored from Base64 text holding a Java-serialized object.
                    if (p.activityRef != null) {
                        // Skin that was open when the app was closed, stored as a serialized object
                        val savedSkin = AppPreferences.getInstance().prefs.getString("PREF_CURRENT_SKIN", "")
                        val model: SkinModel?
                        if (savedSkin != null && !TextUtils.isEmpty(savedSkin)) {
                            // Flag 0 is Base64.DEFAULT.
                            val bytes = Base64.decode(savedSkin, 0)
                            // Any exception or OutOfMemoryError during deserialization gives null,
                            // so a damaged or oversized stored skin simply means no skin is
                            // loaded.
                            val skinObject: Any? = try {
                                ObjectInputStream(ByteArrayInputStream(bytes)).use { stream -> stream.readObject() }
                            } catch (e: Exception) {
                                null
                            } catch (e: OutOfMemoryError) {
                                null
                            }
                            model = skinObject as SkinModel?
                        } else {
                            model = null
                        }
                        // A loaded skin is normalized before loadSkin. refreshSkinGallery is
                        // called again after this check in both cases.
                        if (model == null) {
                            p.refreshSkinGallery()
                        } else {
                            model.normalize()
                            p.loadSkin(model)
                        }
                    }
                    p.refreshSkinGallery()

                    if (p.activityRef != null) {
                        // The onboarding flag defaults to true, so the first launch shows the tour
                        // from page 0 with indicator 1 selected and a new adapter. While the tour
                        // is pending, none of the launch prompts below run.
                        if (AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_ONBOARDING", true)) {
                            val activity = p.activityRef as MainActivity
                            (activity.binding.onboarding.root as ConstraintLayout).visibility = View.VISIBLE
                            (activity.binding.onboarding.pager as ViewPager).currentItem = 0
                            (activity.binding.onboarding.indicator1 as AppCompatImageView).isSelected = true
                            (activity.binding.onboarding.indicator2 as AppCompatImageView).isSelected = false
                            (activity.binding.onboarding.indicator3 as AppCompatImageView).isSelected = false
                            (activity.binding.onboarding.indicator4 as AppCompatImageView).isSelected = false
                            (activity.binding.onboarding.pager as ViewPager).adapter = OnboardingAdapter()
                        } else {
                            // Offer the other apps once if any of them is not installed
                            if (p.activityRef != null
                                && AppPreferences.getInstance().prefs.getBoolean("PREF_SHOW_OFFER_WALL", true)
                            ) {
                                // Checks six other app packages by name; if any one of them is
                                // missing, the offer wall is shown once.
                                val hasApp1 = (p.activityRef as MainActivity).isAppInstalled(
                                    "ru.quavilio.hag_mcbox")
                                val hasApp2 = (p.activityRef as MainActivity).isAppInstalled(
                                    "ru.quavilio.avatarmaker")
                                val hasApp3 = (p.activityRef as MainActivity).isAppInstalled(
                                    "ru.quavilio.skin_pack_for_mcpe")
                                val hasApp4 = (p.activityRef as MainActivity).isAppInstalled(
                                    "funcraft.live_wallpaper_minecraft")
                                val hasApp5 = (p.activityRef as MainActivity).isAppInstalled(
                                    "ru.quavilio.skin_maker_for_mcpe")
                                val hasApp6 = (p.activityRef as MainActivity).isAppInstalled(
                                    "ru.quavilio.cosmo_connect_game_star_puzzle_dots")
                                // isAdsAfterMoreApps is set first. The offer is posted to the root
                                // view of the current screen, so PostRunnable case 1 or 2 runs
                                // after layout. The preference is then cleared so the wall appears
                                // only once.
                                if (!hasApp1 || !hasApp2 || !hasApp3 || !hasApp4 || !hasApp5 || !hasApp6) {
                                    p.isAdsAfterMoreApps = true
                                    if (p.currentView == "VIEW_SKIN_DETAILS") {
                                        val activity = p.activityRef as MainActivity
                                        activity.binding.skinDetails.root.post(PostRunnable(activity, 1))
                                    } else {
                                        val activity = p.activityRef as MainActivity
                                        (activity.binding.skinGallery.root as ConstraintLayout)
                                            .post(PostRunnable(activity, 2))
                                    }
                                    AppPreferences.getInstance().putBoolean2("PREF_SHOW_OFFER_WALL", false)
                                    // Leaves the restore block, so this launch is not counted and
                                    // no pro or donation prompt follows the offer wall.
                                    return@restore
                                }
                            }

                            val preferences = AppPreferences.getInstance()
                            // The launch counter is pre-incremented and the new value stored under
                            // PREF_APP_LAUNCH_COUNTER. For example, a stored 9 becomes 10, which
                            // passes the tenth-launch test below.
                            preferences.putInt2(++preferences.appLaunchCount, "PREF_APP_LAUNCH_COUNTER")
                            // Every tenth launch offers pro or a donation
                            if (AppPreferences.getInstance().appLaunchCount % 10 == 0) {
                                // Without an active subscription, the pro screen opens and
                                // onLaunchFinished is not called here. With one, the donation
                                // screen is offered only if no donation of any size was made and
                                // it has been shown fewer than two times; its show count is then
                                // raised.
                                if (!AppPreferences.getInstance().subscriptionActive) {
                                    p.openProScreen(false, true)
                                } else if (AppPreferences.getInstance().donate1Point5Count == 0
                                    && AppPreferences.getInstance().donate3Count == 0
                                    && AppPreferences.getInstance().donate5Count == 0
                                    && AppPreferences.getInstance().donate10Count == 0
                                    && AppPreferences.getInstance().donate15Count == 0
                                    && AppPreferences.getInstance().donate30Count == 0
                                    && AppPreferences.getInstance().donate50Count == 0
                                    && AppPreferences.getInstance().donate100Count == 0
                                    && AppPreferences.getInstance().donationsShowCount < 2
                                ) {
                                    p.openSupportProject()
                                    val counters = AppPreferences.getInstance()
                                    counters.putInt2(++counters.donationsShowCount, "PREF_DONATIONS_SHOW_COUNT")
                                    p.onLaunchFinished()
                                } else {
                                    p.onLaunchFinished()
                                }
                            } else {
                                p.onLaunchFinished()
                            }
                        }
                    }
                }
            }

            // The display type defaults to 1 and the background type to 0. Type 1 sets the white
            // background, type 2 the saved gallery picture if one is stored, and any other value
            // changes nothing.
            p.setSkinDisplayType(AppPreferences.getInstance().prefs.getInt("PREF_SKIN_DISPLAY_TYPE", 1))
            when (AppPreferences.getInstance().prefs.getInt("PREF_BACKGROUND_TYPE", 0)) {
                0 -> p.setDefaultBackground()
                1 -> {
                    val activity = p.activityRef
                    if (activity != null) {
                        (activity as MainActivity).setBackgroundBitmap(null)
                        (p.activityRef as MainActivity).setBackgroundType(1)
                    }
                }
                2 -> {
                    val item = AppPreferences.getInstance().getCurrentBackground()
                    val activity = p.activityRef
                    if (activity != null && item != null) {
                        val bitmap = BitmapUtils.loadBackground(item, activity as MainActivity)
                        (p.activityRef as MainActivity).setBackgroundBitmap(bitmap)
                        (p.activityRef as MainActivity).setBackgroundType(2)
                    }
                }
            }

            p.updateLayerState()

            // Ad loading and banner preparation are skipped when ads are disabled, but refresh on
            // the banner manager runs in every case.
            val ads = p.adsController
            if (!BitmapUtils.isAdsDisabled()) {
                ads.adLoader.load()
                ads.bannerManager.prepare()
            }
            val ads2 = p.adsController
            if (!BitmapUtils.isAdsDisabled()) {
                ads2.bannerManager.loadAds()
            }
            p.adsController.bannerManager.refresh()

            // Rate dialog after five launches once a skin has been saved
            if (p.activityRef != null && (!AppPreferences.getInstance().prefs.getBoolean("PREF_RATE_SHOWED", false)
                        && (AppPreferences.getInstance().prefs.getInt("PREF_RATE_START_APP_COUNT", 0) >= 5
                        && AppPreferences.getInstance().prefs.getBoolean("PREF_RATE_SKIN_SAVED", false)))
            ) {
                // The rate dialog is posted 10 seconds later, on the presenter's handler, only if
                // it was never shown, the app was started at least five times and a skin has been
                // saved.
                p.handler.postDelayed(p.rateDialogRunnable, 10000L)
            }

            // The pack list gets a new adapter whose callback holds the presenter. The list or its
            // empty view shows depending on whether that adapter already has items.
            if (p.activityRef != null) {
                val packListAdapter = GalleryAdapter(PackListCallback(p))
                p.galleryAdapter = packListAdapter
                ((p.activityRef as MainActivity).binding.packList.recycler as RecyclerView).adapter = packListAdapter
                val activity = p.activityRef
                (activity as MainActivity).setPackListVisible(p.galleryAdapter.items.size > 0)
            }

            (p.activityRef as MainActivity).updateSubscriptionButtons()
            // The plan texts and the renew and lock state follow the stored subscription flag, and
            // finishSetup then ends the wiring block.
            val isPro = AppPreferences.getInstance().subscriptionActive
            (p.activityRef as MainActivity).setProgressVisible(isPro)

            p.finishSetup()

            // Ask for an app update when the stored version is older than this build
            val updateChecker = p.updateChecker
            // Re-arms the update prompt when this build's number, 61, is above the stored one. A
            // first run reads the default 0, so the prompt is re-armed.
            if (61 > AppPreferences.getInstance().prefs.getInt("PREF_LAST_UPDATE_VERSION", 0)) {
                AppPreferences.getInstance().putBoolean2("PREF_ASK_UPDATE_APP", true)
            }
            // The prompt flag defaults to true. The install-state listener is registered before
            // appUpdateInfo is requested, and the result goes to UpdateSuccessListener case 0.
            if (AppPreferences.getInstance().prefs.getBoolean("PREF_ASK_UPDATE_APP", true)) {
                val updateManager = updateChecker.updateManager as AppUpdateManager
                val updateListener = updateChecker.updateListener as InstallStateUpdatedListener
                updateManager.registerListener(updateListener)
                (updateChecker.updateManager as AppUpdateManager).appUpdateInfo
                    .addOnSuccessListener(UpdateSuccessListener(updateChecker, 0))
            }
        }

        // The launching intent is handled after the restore, and even when activityRef is null.
        presenter.handleIntent(intent)

        // Image editor state is restored on every recreation, whatever the current view. The mode
        // is applied by a ModeRunnable posted to the image view, so it runs after that view is
        // laid out.
        if (savedInstanceState != null) {
            val imageEditor = binding.imageEditorLayout.imageEditor as ImageEditor
            imageEditor.lastBackground =
                savedInstanceState.getString("EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_SAVED", null)
            imageEditor.pendingBackground =
                savedInstanceState.getString("EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_TEMP", null)
            imageEditor.currentImage = savedInstanceState.getString("EXTRA_IMAGE_EDITOR_IMAGE_NAME")
            imageEditor.modified = savedInstanceState.getBoolean("EXTRA_IMAGE_EDITOR_IS_CHANGED", false)
            val editorMode = savedInstanceState.getInt("EXTRA_IMAGE_EDITOR_MODE", 0)
            imageEditor.imageView.post(ModeRunnable(imageEditor, editorMode, 1))

            val imageEditorSettings = binding.imageEditorLayout.settings as ImageEditorSettings
            // If the palette was open, the settings scroll is made INVISIBLE and the palette
            // shown, reproducing the saved panel.
            if (savedInstanceState.getBoolean("EXTRA_IMAGE_EDITOR_SETTINGS_SHOW_PALETTE", false)) {
                val textSettingsPanel = imageEditorSettings.textSettingsPanel
                (textSettingsPanel.binding.settingsScroll as NestedScrollView).visibility = View.INVISIBLE
                ((textSettingsPanel.binding.palette as PaletteBinding).root as LinearLayout).visibility =
                    View.VISIBLE
            }

            // setupStoreClicks has already selected tab 0; the saved EXTRA_STORE_CATEGORY, 0 or 1,
            // now selects the account tab.
            selectTab2(savedInstanceState.getInt("EXTRA_STORE_CATEGORY", 0))
        }
    }



    /**
     * Before super.onDestroy, clears the links from longer-lived objects back to this activity.
     * These are adapters, color listeners, the image editor thread and panel listeners, ad state
     * and handler tasks, the asset pack listener, the dialog, billing, sounds, the weak holder and
     * the store loader callback.
     */
    override fun onDestroy() {
        binding.skinDetails.skinsList.setAdapter(null)
        val mainBinding = binding
        mainBinding.editor.belbeNex.colorPanel = null
        mainBinding.colorPicker.colorPickerView.colorListener = null
        val editor = mainBinding.imageEditorLayout.imageEditor as ImageEditor
        // A running editor thread is interrupted and the field set to null; a thread that has
        // already finished stays in the field.
        val thread = editor.thread
        if (thread != null && thread.isAlive) {
            thread.interrupt()
            editor.thread = null
        }
        editor.listener = null
        val settings = binding.imageEditorLayout.settings as ImageEditorSettings
        // The three names are the extensions at the end, so these lines clear the listeners of the
        // sticker picker, the background picker and the text settings panel.
        settings.brushPanel.listener = null
        settings.toolPanel.listener = null
        settings.colorPanel.listener = null
        val mainPresenter = presenter
        val view = mainPresenter.activityRef
        // The presenter-dependent cleanup runs only while activityRef is still set, which remains
        // true until the line after this block.
        if (view != null) {
            (view as MainActivity).binding.adContainer.removeAllViews()
            val adManager = mainPresenter.adsController
            val banner = adManager.bannerController
            // The banner's flags are reset before destroyBanner, and its container and activity
            // references are cleared after it. Its load, retry and refresh tasks are then removed
            // from its handler, so none of them runs afterwards.
            banner.loaded = false
            banner.loading = false
            banner.showing = false
            banner.resumePending = false
            banner.callback = null
            banner.destroyBanner()
            banner.adContainer = null
            banner.adActivity = null
            val handler = banner.handler
            handler.removeCallbacks(banner.loadTask)
            handler.removeCallbacks(banner.retryTask)
            handler.removeCallbacks(banner.refreshTask)
            adManager.interstitial.release()
            adManager.handler.removeCallbacks(adManager.timeoutTask)
            val packManager = mainPresenter.assetPackManager
            val packListener = mainPresenter.packListener
            // Detach the asset pack state listener from the Play Core registry
            val registry = (packManager as com.google.android.play.core.assetpacks.a_2).b
            // The listener is removed from the pack manager's registry while holding that
            // registry's lock, and updateRegistration runs inside the same lock. A null
            // packListener throws NullPointerException there, after the log call.
            synchronized(registry) {
                registry.logger.log("unregisterListener")
                if (packListener == null) {
                    throw NullPointerException("Unregistered Play Core listener should not be null.")
                }
                registry.listeners.remove(packListener)
                registry.updateRegistration()
            }
            mainPresenter.dialogFactory.dismiss()
            val billing = mainPresenter.supportHelper
            // The purchase listener is dropped, and the connection is ended only if the client
            // reports ready. The client field is set to null either way.
            billing.purchaseListener = null
            val client = billing.client
            if (client != null && client.isReady()) {
                client.endConnection()
            }
            billing.client = null
            mainPresenter.pendingCallbacks.release()
            (mainPresenter.soundPlayer.soundPool as SoundPool).release()
            GLES20.glClear(17664)
            // The weak holder's reference is cleared, its callback removed, and the holder itself
            // dropped from the presenter.
            val holder = mainPresenter.weakHolder
            if (holder != null) {
                (holder.reference as WeakReference<*>).clear()
                holder.callback = null
                mainPresenter.weakHolder = null
            }
            mainPresenter.eventHub.listener = null
        }
        // activityRef is cleared only after the cleanup above, because that cleanup is guarded by
        // it.
        presenter.activityRef = null
        if (colorPanel != null) {
            colorPanel!!.callback = null
            colorPanel = null
        }
        // super.onDestroy runs last, once everything above has been detached.
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.openSkinDetailsFromIntent(intent)
    }

    /**
     * Pauses what onResume resumes. The dialog is hidden rather than dismissed so onResume can
     * show it again; the banner is paused, the pending-callback listener detached and the
     * presenter's delayed task cancelled.
     */
    override fun onPause() {
        val mainPresenter = presenter
        if (mainPresenter.activityRef != null) {
            val dialogController = mainPresenter.dialogFactory
            // The dialog is touched only while its activity is not finishing.
            if (!dialogController.activity.isFinishing) {
                val dialog = dialogController.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.hide()
                }
            }
            val banner = mainPresenter.adsController.bannerController
            val adView = banner.adView
            if (adView != null) {
                adView.pause()
            }
            mainPresenter.pendingCallbacks.listener = null
            mainPresenter.handler.removeCallbacks(mainPresenter.delayedTask)
            // On the skin details, editor or paper screen, the current skin is encoded and stored
            // under PREF_CURRENT_SKIN, which the next fresh onCreate reads back.
            if (mainPresenter.currentView == "VIEW_SKIN_DETAILS" ||
                mainPresenter.currentView == "VIEW_EDITOR" ||
                mainPresenter.currentView == "VIEW_PAPER"
            ) {
                val skin = mainPresenter.belbeNexState.model
                if (skin != null) {
                    AppPreferences.getInstance().putString2("PREF_CURRENT_SKIN", HistoryParser.encodeObject(skin))
                }
            }
        }
        // super.onPause runs after the skin has been stored.
        super.onPause()
    }

    /**
     * super.onResume runs first. Then the hidden dialog is shown again, the banner resumed with
     * its listener reattached, a deferred ad action run, a pending callback replayed, billing data
     * and prices refreshed, screens refreshed and notifications cleared.
     */
    override fun onResume() {
        super.onResume()
        val mainPresenter = presenter
        if (mainPresenter.activityRef != null) {
            val dialogController = mainPresenter.dialogFactory
            if (!dialogController.activity.isFinishing) {
                val dialog = dialogController.dialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
            val banner = mainPresenter.adsController.bannerController
            val adView = banner.adView
            if (adView != null) {
                adView.resume()
            }
            val bannerView = banner.adView
            if (bannerView != null) {
                bannerView.setAdListener(banner.adListener)
            }
            // Run the action that was waiting for the activity to come back
            if (banner.resumePending) {
                // The deferred action is taken from the ads controller that owns the banner
                // callback, run once and cleared, and resumePending is reset, so it cannot run
                // twice.
                val callback = banner.callback
                if (callback != null) {
                    val adManager = callback.owner as app.ads.AdsController
                    val action = adManager.pendingAction
                    if (action != null) {
                        action.run()
                    }
                    adManager.pendingAction = null
                }
                banner.resumePending = false
            }
            val pendingCallbacks = mainPresenter.pendingCallbacks
            val resumeListener = mainPresenter.resumeListener
            // The resume listener is attached again. If pending is set, onReady runs once now and
            // pending is reset.
            pendingCallbacks.listener = resumeListener
            if (resumeListener != null && pendingCallbacks.pending) {
                resumeListener.onReady()
                pendingCallbacks.pending = false
            }
            val billing = mainPresenter.supportHelper
            // client!! requires a billing client to exist here. When it is ready, product details
            // for the donation, one-time and subscription ids are queried and purchases reloaded;
            // ensureConnected runs in either case.
            if (billing.client!!.isReady()) {
                billing.queryProductDetails("inapp", Arrays.asList(*ProductIds.donationProductIds))
                billing.queryProductDetails("inapp", Arrays.asList(*ProductIds.oneTimeProductIds))
                billing.queryProductDetails("subs", Arrays.asList(*ProductIds.subscriptionProductIds))
                billing.queryPurchases()
            }
            billing.ensureConnected()
            // The prices the billing helper already knows are shown at once, possibly before the
            // queries above answer.
            val prices = billing.prices
            @Suppress("UNCHECKED_CAST")
            (mainPresenter.activityRef as MainActivity).applyPriceTexts(prices as Map<String, String>)
            if (mainPresenter.currentView == "VIEW_MORE_APPS") {
                mainPresenter.refreshMoreApps()
            } else {
                mainPresenter.refreshCurrentView()
            }
            mainPresenter.refreshViews()
            // The preview image follows the notifications preference, and all of this app's
            // notifications are cancelled on every resume.
            val showPreview = AppPreferences.getInstance().showNotifications
            (mainPresenter.activityRef as MainActivity).setPreviewImageVisible(showPreview)
            val context: Context = mainPresenter.activityRef as MainActivity
            val systemService = context.getSystemService("notification")
            (systemService as NotificationManager).cancelAll()
            // The locked-pack rating prompt is posted one second later, only while its flag is
            // still true and a pack is pending. The flag is cleared first, so the prompt shows
            // once.
            if (AppPreferences.getInstance().prefs.getBoolean("PREF_LOCKED_PACK_RATING", true) &&
                mainPresenter.pendingPack != null
            ) {
                AppPreferences.getInstance().putBoolean2("PREF_LOCKED_PACK_RATING", false)
                Handler(Looper.getMainLooper()).postDelayed(ScreenActionRunnable(mainPresenter, 9), 1000L)
            }
        }
    }

    /**
     * Writes the keys that onCreate reads back. The presenter's state goes into the Bundle. The
     * skin and editor histories go to preferences under PREF_SKIN_HISTORY and PREF_EDITOR_HISTORY,
     * which onCreate and restoreEditorState remove after reading.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        val mainPresenter = presenter
        if (mainPresenter.activityRef != null) {
            bundle.putInt("EXTRA_SKIN_TYPE", mainPresenter.skinType.ordinal)
            val selection = mainPresenter.belbeNexState
            val skin = selection.model
            if (skin != null) {
                // The model is stored as a Serializable. The history is saved only alongside a
                // model, matching onCreate, which reads the history only when a model comes back.
                bundle.putSerializable("EXTRA_SKIN_MODEL", skin)
                val history = selection.history
                val preferences = AppPreferences.getInstance()
                val items = history.items as ArrayList<*>
                preferences.putString2("PREF_SKIN_HISTORY", HistoryParser().encodeList(items))
            }
            // A copy of the current prices is stored so that onCreate can fill the labels before
            // billing reconnects.
            bundle.putSerializable("EXTRA_PRODUCT_PRICES", HashMap(mainPresenter.supportHelper.prices))
            bundle.putBoolean("EXTRA_SECONDARY_LAYER", mainPresenter.secondaryLayer)
            bundle.putString("EXTRA_CURRENT_VIEW", mainPresenter.currentView)
            bundle.putString("EXTRA_MORE_APPS_FROM", mainPresenter.moreAppsReturnView)
            bundle.putString("EXTRA_SETTINGS_FROM", mainPresenter.settingsReturnView)
            bundle.putString("EXTRA_HELP_FROM", mainPresenter.helpReturnView)
            bundle.putString("EXTRA_PRO_FROM", mainPresenter.proReturnView)
            bundle.putString("EXTRA_STORE_FROM", mainPresenter.storeReturnView)
            bundle.putString("EXTRA_PROFILE_FROM", mainPresenter.profileReturnView)
            bundle.putString("EXTRA_IMAGE_EDITOR_FROM", mainPresenter.imageEditorReturnView)
            bundle.putString("EXTRA_IMAGE_EDITOR_GALLERY_FROM", mainPresenter.imageEditorGalleryReturnView)
            bundle.putBoolean("EXTRA_SKIN_DETAILS_MENU", mainPresenter.skinDetailsMenu)
            bundle.putBoolean("EXTRA_IS_FULLSCREEN", mainPresenter.isFullscreen)
            bundle.putInt("EXTRA_PREMIUM_VARIANT", mainPresenter.skinSourceMode)
            bundle.putString("EXTRA_SUPPORT_PROJECT_FROM", mainPresenter.supportProjectReturnView)
            bundle.putBoolean("EXTRA_IS_ADS_AFTER_MORE_APPS", mainPresenter.isAdsAfterMoreApps)
            val currentView = mainPresenter.currentView
            // The pack name is saved only on the pack details screen, and the two pro flags only
            // on the pro screen. Otherwise onCreate falls back to their defaults.
            if (currentView != "VIEW_PACK_DETAILS") {
                if (currentView == "VIEW_PRO") {
                    bundle.putBoolean("EXTRA_IS_PRO_FROM_ONBOARDING", mainPresenter.proReturnFlag)
                    bundle.putBoolean("EXTRA_IS_ADS_AFTER_PRO", mainPresenter.isAdsAfterPro)
                }
            } else {
                bundle.putString(
                    "EXTRA_PACK_DETAILS_NAME",
                    (mainPresenter.activityRef as MainActivity).binding.packDetails.getPackName(),
                )
            }
            GLES20.glClear(17664)
            val adManager = mainPresenter.adsController
            bundle.putBoolean("EXTRA_INTERSTITIAL_SHOWED", adManager.interstitialShowed)
        }
        // The editor block is saved whenever the pixel editor holds a bitmap, whatever the current
        // view. The bitmap goes in as bytes from BitmapUtils.toByteArray, together with the part,
        // the side and the locked flag.
        val editorState = binding.editor.belbeNex
        val bitmap = editorState.skinBitmap
        if (bitmap != null) {
            bundle.putByteArray(
                "EXTRA_EDITOR_SKIN",
                BitmapUtils.toByteArray(bitmap),
            )
            val preferences = AppPreferences.getInstance()
            val history = editorState.undoStack
            preferences.putString2("PREF_EDITOR_HISTORY", HistoryParser().encodeList(history))
            bundle.putInt("EXTRA_EDITOR_CURRENT_PART", editorState.partIndex)
            bundle.putInt("EXTRA_EDITOR_CURRENT_SIDE", editorState.sideIndex)
            bundle.putBoolean("EXTRA_EDITOR_HAS_CHANGES", editorState.locked)
        }

        // The image editor's names, mode and changed flag are saved on every call; null names are
        // stored as null and read back with a null default.
        val imageEditor = (binding.imageEditorLayout.imageEditor as ImageEditor)
        bundle.putString(
            "EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_SAVED",
            imageEditor.lastBackground,
        )
        bundle.putString(
            "EXTRA_IMAGE_EDITOR_IMAGE_BACKGROUND_TEMP",
            imageEditor.pendingBackground,
        )
        bundle.putString(
            "EXTRA_IMAGE_EDITOR_IMAGE_NAME",
            imageEditor.currentImage,
        )
        bundle.putInt("EXTRA_IMAGE_EDITOR_MODE", imageEditor.mode)
        bundle.putBoolean("EXTRA_IMAGE_EDITOR_IS_CHANGED", imageEditor.modified)
        // True when the palette container in the text settings panel is VISIBLE; colorPanel
        // reaches that panel through the extension at the end.
        bundle.putBoolean(
            "EXTRA_IMAGE_EDITOR_SETTINGS_SHOW_PALETTE",
            (((binding.imageEditorLayout.settings as ImageEditorSettings).colorPanel.binding.paletteInclude as IncludeBinding)
                .container as LinearLayout).visibility == View.VISIBLE,
        )
        // Stores 0 when the store's category layout is visible and 1 otherwise; onCreate passes
        // the value to selectTab2.
        bundle.putInt(
            "EXTRA_STORE_CATEGORY",
            if ((binding.store.content.categoryLayout as LinearLayout).visibility == View.VISIBLE) {
                0
            } else {
                1
            },
        )
        super.onSaveInstanceState(bundle)
    }

    /**
     * The skins tab uses MainActivityClickListener, and the other four tabs use
     * ActionClickListener cases 0 to 3. The plan marks are refreshed afterwards.
     */
    fun setupBottomNavClicks() {
        binding.bottomNav.skinsTab.setOnClickListener(MainActivityClickListener(this, 29))
        binding.bottomNav.editorTab.setOnClickListener(ActionClickListener(this, 0))
        binding.bottomNav.storeTab.setOnClickListener(ActionClickListener(this, 1))
        binding.bottomNav.packsTab.setOnClickListener(ActionClickListener(this, 2))
        binding.bottomNav.profileTab.setOnClickListener(ActionClickListener(this, 3))
        updateSubscriptionViews()
    }

    /**
     * Each side menu row gets a MainActivityClickListener case. Besides this activity, the number
     * is the listener's only argument, and several of these numbers are also passed in other setup
     * methods.
     */
    fun setupMenuClicks() {
        binding.menu.closeItem.setOnClickListener(MainActivityClickListener(this, 4))
        binding.menu.settingsItem.setOnClickListener(MainActivityClickListener(this, 10))
        binding.menu.helpItem.setOnClickListener(MainActivityClickListener(this, 11))
        binding.menu.proItem.setOnClickListener(MainActivityClickListener(this, 12))
        binding.menu.storeItem.setOnClickListener(MainActivityClickListener(this, 13))
        binding.menu.profileItem.setOnClickListener(MainActivityClickListener(this, 14))
        binding.menu.moreAppsItem.setOnClickListener(MainActivityClickListener(this, 15))
        binding.menu.rateItem.setOnClickListener(MainActivityClickListener(this, 16))
        binding.menu.shareItem.setOnClickListener(MainActivityClickListener(this, 17))
        binding.menu.privacyItem.setOnClickListener(MainActivityClickListener(this, 18))
        binding.menu.supportItem.setOnClickListener(MainActivityClickListener(this, 5))
        binding.menu.feedbackItem.setOnClickListener(MainActivityClickListener(this, 7))
        binding.menu.languageItem.setOnClickListener(MainActivityClickListener(this, 8))
        binding.menu.headerItem.setOnClickListener(MainActivityClickListener(this, 9))
    }

    /**
     * The editor toolbar buttons go to MainActivityClickListener cases. The two settings buttons
     * use ToolToggleAction on the settings binding (0 for options, 1 for settings), and the seek
     * bar reports to EditorSeekBarListener.
     */
    fun setupEditorClicks() {
        val editorTools = binding.editorTools
        editorTools.undoButton.setOnClickListener(MainActivityClickListener(this, 15))
        editorTools.redoButton.setOnClickListener(MainActivityClickListener(this, 20))
        editorTools.pencilButton.setOnClickListener(MainActivityClickListener(this, 22))
        editorTools.eraserButton.setOnClickListener(MainActivityClickListener(this, 23))
        editorTools.fillButton.setOnClickListener(MainActivityClickListener(this, 24))
        binding.settings.optionsButton.setOnClickListener(ToolToggleAction(binding.settings, 0))
        binding.settings.settingsButton.setOnClickListener(ToolToggleAction(binding.settings, 1))
        editorTools.noiseButton.setOnClickListener(MainActivityClickListener(this, 25))
        editorTools.colorButton.setOnClickListener(MainActivityClickListener(this, 26))
        editorTools.layerButton.setOnClickListener(MainActivityClickListener(this, 27))
        editorTools.backButton.setOnClickListener(MainActivityClickListener(this, 16))
        editorTools.zoomInButton.setOnClickListener(MainActivityClickListener(this, 17))
        editorTools.zoomOutButton.setOnClickListener(MainActivityClickListener(this, 18))
        editorTools.gridButton.setOnClickListener(MainActivityClickListener(this, 19))
        binding.settings.seekBar.setOnSeekBarChangeListener(EditorSeekBarListener(this, binding.settings))
    }

    /**
     * The skin viewer starts with a perspective of 2.0 and auto-rotation on. Its controls and the
     * details buttons are routed to the three listener classes by case number.
     */
    fun setupRenderClicks() {
        val skinDetails = binding.skinDetails
        val viewerBinding: SkinRenderSurfaceView = skinDetails.renderView
        viewerBinding.setPerspective(2.0f)
        viewerBinding.setAutoRotate(true)
        val controls = skinDetails.viewControls
        (controls.playIcon as ImageView).setOnClickListener(ActionClickListener(this, 19))
        (controls.zoomIcon as ImageView).setOnClickListener(
            ActionClickListener(
                this,
                29,
            ),
        )
        (controls.resetIcon as ImageView).setOnClickListener(ClickHandler(this, 0))
        (controls.rotateIcon as ImageView).setOnClickListener(MainActivityClickListener(this, 1))
        (controls.modeIcon as ImageView).setOnClickListener(MainActivityClickListener(this, 2))
        skinDetails.backButton.setOnClickListener(MainActivityClickListener(this, 3))
        skinDetails.editButton.setOnClickListener(MainActivityClickListener(this, 4))
        skinDetails.downloadButton.setOnClickListener(MainActivityClickListener(this, 5))
        skinDetails.shareButton.setOnClickListener(MainActivityClickListener(this, 6))
        skinDetails.favoriteButton.setOnClickListener(MainActivityClickListener(this, 7))
        // The paper model of the current skin, after the interstitial (ScreenActionRunnable 3)
        skinDetails.paperButton.setOnClickListener { presenter.adsController.showAdThen(ScreenActionRunnable(presenter, 3)) }
        skinDetails.installButton.setOnClickListener(ActionClickListener(this, 20))
        skinDetails.deleteButton.setOnClickListener(ActionClickListener(this, 21))
        skinDetails.exportButton.setOnClickListener(ActionClickListener(this, 22))
        skinDetails.renameButton.setOnClickListener(ActionClickListener(this, 23))
        skinDetails.copyButton.setOnClickListener(ActionClickListener(this, 24))
        skinDetails.historyButton.setOnClickListener(ActionClickListener(this, 25))
        skinDetails.infoButton.setOnClickListener(ActionClickListener(this, 26))
        skinDetails.menuButton.setOnClickListener(ActionClickListener(this, 27))
        skinDetails.closeMenuButton.setOnClickListener(ActionClickListener(this, 28))
        // The part types that no listener case sets choose their type as Pants and Skin do (ActionClickListener 20, 21)
        binding.skinTypes.eyesButton.setOnClickListener { presenter.setSkinType(SkinParameters.Type.EYES) }
        binding.skinTypes.hairButton.setOnClickListener { presenter.setSkinType(SkinParameters.Type.HAIR) }
        binding.skinTypes.hatButton.setOnClickListener { presenter.setSkinType(SkinParameters.Type.HAT) }
        binding.skinTypes.glassesButton.setOnClickListener { presenter.setSkinType(SkinParameters.Type.GLASSES) }
        binding.skinTypes.jacketButton.setOnClickListener { presenter.setSkinType(SkinParameters.Type.JACKET) }
    }

    /**
     * The avatar view is handled as nullable, so its listener is attached only when the binding
     * has one.
     */
    fun setupProfileClicks() {
        val loginText = (binding.profile.loginText as TextView)
        loginText.setOnClickListener(MainActivityClickListener(this, 12))
        val imageView: View? = (binding.profile.avatarImage as ImageView?)
        imageView?.setOnClickListener(
            MainActivityClickListener(this, 13),
        )
        // The account tab buttons call selectTab2 directly, without the presenter.
        binding.account.tab1Button.setOnClickListener { selectTab2(0) }
        binding.account.tab2Button.setOnClickListener { selectTab2(1) }
    }

    /**
     * Wires the store's buttons, selects account tab 0, starts the banner image load, creates the
     * sticker list adapter and refreshes the status icons.
     */
    fun setupStoreClicks() {
        binding.store.backButton.setOnClickListener(MainActivityClickListener(this, 0))
        binding.store.searchButton.setOnClickListener(MainActivityClickListener(this, 21))
        binding.store.filterButton.setOnClickListener(
            MainActivityClickListener(
                this,
                0,
            ),
        )
        binding.store.categoriesButton.setOnClickListener(
            MainActivityClickListener(
                this,
                6,
            ),
        )
        selectTab2(0)
        // A previous loader's callback is cleared before the loader is replaced, so its result no
        // longer reaches this activity.
        if (colorPanel != null) {
            colorPanel!!.callback = null
            colorPanel = null
        }
        // The loader gets this activity and the shared App.pool. Through the extensions at the
        // end, placeholderRes, width and height land in targetWidth, targetHeight and scale, which
        // ImageLoadRunnable reads as the resource id, width and height.
        val loader = ColorPanelState(this, App.pool)
        colorPanel = loader
        // The banner image is requested at half the screen size; for example, a 1080 by 2340
        // screen gives 540 by 1170.
        val width = BitmapUtils.getScreenWidth() / 2
        val height = BitmapUtils.getScreenHeight() / 2
        loader.callback = TaskDispatcher(this as Any, 25)
        loader.width = width
        loader.height = height
        loader.placeholderRes = 2131165698
        val task = ImageLoadRunnable(loader, 1)
        // ImageLoadRunnable case 1 is handed to the registry's executor, and its result reaches
        // this activity through TaskDispatcher case 25.
        loader.registry.executor.execute(task)
        // The sticker adapter's item actions go to ActivityResultHandler case 1. The adapter is
        // kept in skinAdapter as well as set on the store list.
        val adapter = StickerListAdapter(ActivityResultHandler(this, 1))
        skinAdapter = adapter
        (binding.store.content.recyclerView as RecyclerView).adapter = adapter
        (binding.store.bannerArea.bannerLayout as ConstraintLayout).setOnClickListener(
            MainActivityClickListener(
                this,
                20,
            ),
        )
        updateStatusIcons()
    }

    /**
     * The pack type buttons go to MainActivityClickListener cases 19 and 21 to 28, and the
     * donation counters are refreshed at the end.
     */
    fun setupPackClicks() {
        binding.packs.closeButton.setOnClickListener(MainActivityClickListener(this, 19))
        binding.packs.classicButton.setOnClickListener(MainActivityClickListener(this, 21))
        binding.packs.slimButton.setOnClickListener(MainActivityClickListener(this, 22))
        binding.packs.capeButton.setOnClickListener(MainActivityClickListener(this, 23))
        binding.packs.elytraButton.setOnClickListener(MainActivityClickListener(this, 24))
        binding.packs.hatButton.setOnClickListener(MainActivityClickListener(this, 25))
        binding.packs.jacketButton.setOnClickListener(MainActivityClickListener(this, 26))
        binding.packs.sleeveButton.setOnClickListener(MainActivityClickListener(this, 27))
        binding.packs.pantsButton.setOnClickListener(MainActivityClickListener(this, 28))
        updateColorValues()
    }



    /**
     * Maps a view name, as used by the presenter and the saved Bundle, to that screen's root view;
     * an unknown name returns null. Several roots are cast to a concrete layout type, and the cast
     * throws ClassCastException if the layout's root type is different.
     */
    fun findViewByName(name: String): ViewGroup? {
        return when (name) {
            "VIEW_STORE" -> binding.store.root
            "VIEW_EDITOR" -> binding.editor
            "VIEW_PACK_GALLERY" -> binding.ralnoLin
            "VIEW_PACK_DETAILS" -> binding.packDetails
            "VIEW_IMAGE_EDITOR" -> binding.imageEditorLayout.root as LinearLayout
            "VIEW_ABOUT" -> binding.about.root as LinearLayout
            "VIEW_IMAGE_EDITOR_GALLERY" -> binding.imageEditorGallery.root as LinearLayout
            "VIEW_SETTINGS" -> binding.settings.root
            "VIEW_MORE_APPS" -> binding.moreApps.root as LinearLayout
            "VIEW_PROFILE" -> binding.profile.root
            "VIEW_SKIN_DETAILS" -> binding.skinDetails.root
            "VIEW_BACKGROUND_GALLERY" -> binding.backgroundGallery
            "VIEW_HELP" -> binding.help.root as RelativeLayout
            "VIEW_PRO" -> binding.pro.root
            "VIEW_PAPER" -> binding.paper
            "VIEW_SKIN_GALLERY" -> binding.skinGallery.root as ConstraintLayout
            "VIEW_SUPPORT_PROJECT" -> binding.supportProject.root
            "VIEW_COMMUNITY" -> binding.community.root
            else -> null
        }
    }

    /**
     * Hides the loading screen and stops the rocking animation that showLoadingMessage started.
     */
    fun hideLoadingScreen() {
        (binding.loadingScreen.root as ConstraintLayout).visibility = View.GONE
        (binding.loadingScreen.loadingIcon as AppCompatImageView).clearAnimation()
    }

    /**
     * Loads skin image bytes into the pixel editor. It first resets the colors and clears undo and
     * redo, and with null bytes it stops there. Otherwise the image becomes the editor bitmap, the
     * saved tool is selected again, and a new image also gets its first history entry.
     */
    fun setImgContent(file: ByteArray?, isOpenProject: Boolean) {
        val state = binding.editor.belbeNex
        // With no canvas attached nothing changes at all, not even the color reset.
        if (state.canvas == null) return

        // Every current color slot takes the selected color and the canvas receives colorList; the
        // previous slots go back to the default color.
        Arrays.fill(state.currentColors, state.selectedColor)
        state.canvas!!.setColors(state.colorList)

        Arrays.fill(state.previousColors, state.defaultColor)
        state.undoStack.clear()
        state.redoStack.clear()

        // Returning here after the reset leaves an empty editor with no history.
        if (file == null) return

        // Copy the decoded image into a fresh ARGB_8888 bitmap
        val originalBitmap = BitmapFactory.decodeByteArray(file, 0, file.size)
        // Drawing the decoded image into a new ARGB_8888 bitmap gives a mutable copy of the same
        // size, whatever the decoded config, so the editor can draw into it.
        val swappedImg =
            Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(swappedImg)
        canvas.drawBitmap(originalBitmap, 0f, 0f, Paint())

        state.skinBitmap = swappedImg
        state.canvas!!.setImageViewColor(Color.WHITE)
        state.refreshPreview()
        if (state.canvas != null) {
            // The last tool in PREF_CURRENT_TOOL, 10 by default, is selected again by clicking its
            // button, so its click handler sets the tool up as a tap would. Values outside 10 to
            // 13 select nothing.
            val currentTool = AppPreferences.getInstance().prefs.getInt("PREF_CURRENT_TOOL", 10)
            val editorView = state.canvas as EditorView
            when (currentTool) {
                10 -> editorView.viewBindings.tool10Button.performClick()
                11 -> editorView.viewBindings.tool11Button.performClick()
                12 -> editorView.viewBindings.tool12Button.performClick()
                13 -> editorView.viewBindings.tool13Button.performClick()
            }
        }

        state.disableClothes()

        // With isOpenProject true the history is left empty here; in onCreate, restoreEditorState
        // follows and refills it. A new image pushes one entry and clears locked.
        if (!isOpenProject) {
            state.pushHistory()
            state.locked = false
        }
    }

    /**
     * Returns the activity itself rather than the application context, so anything built from it
     * uses the activity's theme and lifetime.
     */
    override fun getActivityContext(): Context {
        return this
    }

    /* Members the other classes call under their own names */
    fun requestPermission(permission: String?) = openUrl(permission)

    /**
     * These one-line members forward to the methods above under the names other classes call, and
     * add nothing of their own.
     */
    fun saveImage() = saveImageToGallery()

    fun saveVideo() = exportVideoToMovies()

    fun showMessage(message: String?) = showToastMessage(message)

    fun loadImageIntoEditor(file: ByteArray?, isOpenProject: Boolean) = setImgContent(file, isOpenProject)

    /**
     * Takes no argument and passes presenter.skinType, so it needs the presenter to be assigned.
     */
    fun setSkinType() = selectSkinType(presenter.skinType)

    fun setGalleryHasItems(hasItems: Boolean) = setPackListVisible(hasItems)

    fun hideLoading() = hideLoadingScreen()

    /* A rewarded ad is ready (RewardedLoadListener): its button shows while the setting allows it */
    fun onRewardedAdLoaded() {
        // Like onCreate, this shows the button only while showRewardedVideo is true and hides it
        // otherwise, even after an ad has loaded.
        binding.rewardedVideoButton.visibility =
            if (AppPreferences.getInstance().showRewardedVideo) View.VISIBLE else View.GONE
    }

    /* The background type's tick (0 default, 1 none, 2 a gallery picture), one of the three */
    fun setBackgroundType(type: Int) = setPaperTexture(type)

    /* The app's background: a picture from the background gallery, or the plain one (null) */
    fun setBackgroundBitmap(bitmap: Bitmap?) {
        // A null bitmap gives a plain white ColorDrawable. A non-null one is wrapped in a
        // BitmapDrawable with this activity's resources, which supply the display density.
        binding.root.background =
            if (bitmap == null) ColorDrawable(Color.WHITE) else BitmapDrawable(resources, bitmap)
    }

    /* The skin details' Classic and Slim buttons (ActionClickListener 27, 28), marked as the presenter keeps the choice (skinDetailsMenu) */
    fun setSkinDetailsMenu(slim: Boolean) {
        // Exactly one of the two buttons is selected: slim true selects closeMenuButton, and false
        // selects menuButton.
        binding.skinDetails.menuButton.isSelected = !slim
        binding.skinDetails.closeMenuButton.isSelected = slim
    }

    /* The support-project screen made ready: the donation counters, and the prices when asked */
    fun setupSupportProject(showPrices: Boolean) {
        // The donation counters are always refreshed, and the prices only when showPrices is true.
        // onCreate's restore passes false and applies the saved prices itself.
        updateColorValues()
        if (showPrices) {
            @Suppress("UNCHECKED_CAST")
            applyPriceTexts(presenter.supportHelper.prices as Map<String, String>)
        }
    }

    /**
     * A null map becomes an empty one, which clears every price label. The unchecked cast treats
     * the keys and values as Strings.
     */
    @Suppress("UNCHECKED_CAST")
    fun onDataLoaded(prices: Map<*, *>?) = applyPriceTexts((prices ?: HashMap<String, String>()) as Map<String, String>)

    /* The premium plans' prices in the product variant the preferences pick: 0 plain, 1 "ua_", 2 "pao_" ids */
    fun setPremiumPrices(priceIndex: Int) {
        // Index 0 uses the plain ids, 1 the "ua_" ids and 2 the "pao_" ids; any other index falls
        // back to the plain ids. With index 1, for example, the weekly label reads
        // "ua_sub_unlimited_weekly".
        val prefix = arrayOf("", "ua_", "pao_").getOrElse(priceIndex) { "" }
        @Suppress("UNCHECKED_CAST")
        val prices = presenter.supportHelper.prices as Map<String, String>
        // applyPriceTexts writes these three labels with the plain ids, so whichever of the two
        // runs later decides what they show.
        binding.subscriptions.weeklyPriceValue.text = prices[prefix + "sub_unlimited_weekly"]
        binding.subscriptions.yearlyPriceValue.text = prices[prefix + "sub_unlimited_yearly"]
        binding.subscriptions.oneTimePriceValue.text = prices[prefix + "unlimited_one_time"]
    }
}

/*
 * The store banner's loader under the names MainActivity gives its fields. ImageLoadRunnable
 * decodes a resource as decodeSampledBitmap(resources, targetWidth, targetHeight, scale):
 * the resource id, then the width and the height asked for.
 */
private var ColorPanelState.callback: ImageLoadListener?
    get() = listener
    set(value) { listener = value }

/**
 * The resource id is stored in targetWidth, the field ImageLoadRunnable reads as the resource to
 * decode.
 */
private var ColorPanelState.placeholderRes: Int
    get() = targetWidth
    set(value) { targetWidth = value }

/**
 * The width is stored in targetHeight, which the runnable passes as the requested width.
 */
private var ColorPanelState.width: Int
    get() = targetHeight
    set(value) { targetHeight = value }

/**
 * The height is stored in scale, which the runnable passes as the requested height.
 */
private var ColorPanelState.height: Int
    get() = scale
    set(value) { scale = value }

/* The image editor's panels under the names MainActivity gives them: the text panel holds the colours */
private val ImageEditorSettings.brushPanel: StickerPicker
    get() = stickerPicker

/**
 * onDestroy clears the background picker's listener through this name.
 */
private val ImageEditorSettings.toolPanel: BackgroundPicker
    get() = backgroundPicker

/**
 * onSaveInstanceState reads the palette's visibility and onDestroy clears the listener through
 * this name, both on the text settings panel.
 */
private val ImageEditorSettings.colorPanel: TextSettingsPanel
    get() = textSettingsPanel

/* The text panel back on its settings (the palette closed) */
private fun TextSettingsPanel.resetState() = showTextSettings()

/* The font list's selected font (ToggleClickListener keeps it in displayType) */
private var SkinListAdapter.selectedPosition: Int
    get() = displayType
    set(value) { displayType = value }

/* The skin's parameter history saved across recreation: the undo list, ending with the current entry */
private val app.history.DrawerController.items: ArrayList<Any?>
    get() = undoList

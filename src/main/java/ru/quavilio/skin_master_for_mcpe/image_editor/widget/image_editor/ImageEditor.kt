/*
 * Hosts an image editor that stacks a background image, the main picture and two overlay layers,
 * one for stickers and one for text, all inflated from one layout. The picture lives in an
 * EditorViewModel shared through the activity, and its image LiveData is observed to redraw. The
 * editing mode (default, backgrounds, stickers or text) is kept in mode and mirrored to the
 * activity's settings panel by setMode. Opening a mode first finishes the current one through
 * finishMode, which hands over the opening task. Back steps out of the current mode, or in default
 * mode either resets or shows a dialog. A previewed background stays pending until finishMode
 * confirms it.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import binding.TextPanelBinding
import app.binding.AppComponents
import app.alert.PopupDialog as AppDialog
import app.alert.DialogParams
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import app.editor.DialogDismissClickListener
import app.editor.DisplayType
import app.editor.EditorBitmapObserver
import app.editor.EditorDialogClickListener
import app.editor.EditorTask
import editor.EditorViewModel
import app.editor.ImageSaveThread
import editor.ModeCloseThread
import app.editor.ImageStickerViewModel as StickerLayer
import app.editor.TextConfirmClickListener
import app.editor.TextDialogDismissListener
import app.editor.StickerViewModel as TextLayer
import utils.BitmapUtils
import app.dialogs.DialogBuilder
import androidx.lifecycle.ViewModelProvider as DrawerController
import ru.quavilio.skin_master_for_mcpe.R
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings
import app.anim.TextSettingsSelector
import app.sticker.TextSticker
import android.os.Handler
import android.os.Looper
import app.ui.task.UiTask as BindingTask
import util.ActivityUtils
import views.ViewLookup

/**
 * The context must be an AppCompatActivity: init casts it to one, and later methods cast it to
 * Activity.
 */
class ImageEditor(
    context: Context,
    attrs: AttributeSet?,
): FrameLayout(context, attrs, -1) {

    /**
     * Obtained from the hosting activity's ViewModelProvider, so every view of that activity that
     * asks for EditorViewModel gets this same instance. While its image is null, every open*
     * method returns early.
     */
    @JvmField
    val viewModel: EditorViewModel

    @JvmField
    val backgroundView: ImageView

    /**
     * Backing field of currentImage; openImage and reset set it to null.
     */
    @JvmField
    var imageName: String? = null

    @JvmField
    val stickerView: ImageStickerView

    @JvmField
    val textView: TextStickerView

    @JvmField
    val imageView: ImageViewTouch

    @JvmField
    var backgroundPath: String? = null

    /**
     * Holds one of the Mode constants. Change it through setMode, so that the settings panel
     * follows.
     */
    @JvmField
    var mode: Int = Mode.DEFAULT

    /**
     * In this class it is set only when finishMode confirms a background, and cleared by reset. In
     * default mode, handleBack resets straight away only while it is false.
     */
    @JvmField
    var modified: Boolean = false

    @JvmField
    var backgroundName: String? = null

    /**
     * Backs settingsHolder and listener. Every step that reaches the settings panel is skipped
     * while this is null.
     */
    @JvmField
    var selector: TextSettingsSelector? = null

    @JvmField
    var loadThread: ImageSaveThread? = null

    /**
     * Tracks only the most recent save thread; restartSaveThread interrupts it if it is still
     * alive.
     */
    @JvmField
    var thread: ImageSaveThread? = null

    /**
     * The four children must exist in the layout, or the !! calls throw during construction.
     */
    init {
        inflate(context, R.layout.layout_image_editor, this)
        backgroundView = findViewById<ImageView>(
            R.id.background_view
        )!!
        imageView = findViewById<ImageViewTouch>(R.id.view_main)!!
        stickerView = findViewById<ImageStickerView>(R.id.view_sticker)!!
        textView = findViewById<TextStickerView>(R.id.view_text)!!
        imageView.setDisplayType(DisplayType.FIT_TO_SCREEN)
        imageView.setScaleEnabled(false)

        val activity = context as BaseActivity
        viewModel = DrawerController(activity).get(EditorViewModel::class.java) as EditorViewModel
        // Two separate EditorBitmapObserver instances are created. The LiveData one has the
        // activity as its lifecycle owner, so its observation ends when the activity is destroyed.
        textView.setListener(EditorBitmapObserver(this))
        viewModel.image.observe(
            activity,
            EditorBitmapObserver(this)
        )
    }

    /** The text layer, as its Java callers name it. */
    @JvmField
    val textStickerView: TextStickerView = textView

    /** The sticker layer, as its Java callers name it. */
    @JvmField
    val paintView: ImageStickerView = stickerView

    /** Runs the sticker decode that a tap in the sticker picker posts. */
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    /** The gallery file name of the open picture; null for a picture not saved yet. */
    var currentImage: String?
        get() = imageName
        set(value) {
            imageName = value
        }

    /** The confirmed background, which back restores. */
    var lastBackground: String?
        get() = backgroundPath
        set(value) {
            backgroundPath = value
        }

    /** The background being previewed. */
    var pendingBackground: String?
        get() = backgroundName
        set(value) {
            backgroundName = value
        }

    var settingsHolder: TextSettingsSelector?
        get() = selector
        set(value) {
            selector = value
        }

    fun setControlsEnabled(enabled: Boolean) {
        setSettingsEnabled(enabled)
    }

    fun saveImage() {
        restartSaveThread()
    }

    /**
     * setBackground and setBackgroundImage only decode the named asset. They leave
     * pendingBackground, lastBackground and modified unchanged.
     */
    fun setBackground(name: String?) {
        loadBackground(name)
    }

    fun setBackgroundImage(name: String?) {
        loadBackground(name)
    }

    /** Shows a picture picked from the device; it is not in the gallery until saved. */
    fun openImage(bitmap: Bitmap?) {
        // The picture counts as unnamed until it is saved. Setting the LiveData value must happen
        // on the main thread, and it notifies the observers.
        imageName = null
        viewModel.image.value = bitmap
    }

    /**
     * Before a picked sticker is added: the sticker picker also shows in DEFAULT, so the sticker
     * layer is opened first (nothing happens when it already is).
     */
    fun resetState() {
        openStickers()
    }

    /** Drops the selection of both overlays, so no sticker or text shows its handles. */
    fun clearSelection() {
        // Each layer is handled the same way. Its selected item loses focus, the selection is
        // dropped and the layer is redrawn; a layer with nothing selected is left untouched.
        for (layer in arrayOf(stickerView, textView)) {
            val item = layer.selected
            if (item != null) {
                item.focused = false
                layer.selected = null
                layer.invalidate()
            }
        }
    }

    fun getCurrentMode(): Int {
        return mode
    }

    /**
     * Dispatches on mode. BACKGROUNDS drops the preview and restores lastBackground. STICKERS and
     * TEXT close their layer with no follow-up task. DEFAULT either resets or shows a dialog.
     */
    fun handleBack() {
        val current: Int = mode
        if (current != Mode.BACKGROUNDS) {
            if (current != Mode.STICKERS) {
                if (current != Mode.TEXT) {
                    // With no changes, the editor resets at once and tells the presenter it is
                    // exiting; with no settings holder, only the reset happens.
                    if (!modified) {
                        reset()
                        val m: TextSettingsSelector = settingsHolder ?: return
                        m.activity.presenter.onEditorExit()
                        return
                    }
                    // The three required children are looked up in order. Each lookup first stores
                    // its id in missingId, so if the code falls through to the bottom it throws
                    // naming the first child that is missing.
                    val view: View = LayoutInflater.from(context).inflate(2131492954, null, false)
                    var missingId = 2131296452
                    val secondaryButton = ViewLookup.findChild(view, 2131296452) as LinearLayout?
                    if (secondaryButton != null) {
                        missingId = 2131296502
                        val confirmButton = ViewLookup.findChild(view, 2131296502) as LinearLayout?
                        if (confirmButton != null) {
                            missingId = 2131296847
                            val closeButton = ViewLookup.findChild(view, 2131296847) as AppCompatImageView?
                            if (closeButton != null) {
                                // The inflated root must be a FrameLayout, or this cast throws.
                                val layout = view as FrameLayout
                                val builder = DialogBuilder(context)
                                (builder.params as DialogParams).view = layout
                                val d: AppDialog = builder.create()
                                d.show()
                                val window: Window? = d.window
                                if (window != null) {
                                    var width: Int
                                    // The window gets a transparent background and a width that is
                                    // a fraction of the visible display frame. For a frame 1080
                                    // pixels wide, orientation 1 gives 972 and any other
                                    // orientation gives 648.
                                    window.setBackgroundDrawable(
                                        ColorDrawable(
                                            0
                                        )
                                    )
                                    val rect: Rect = Rect()
                                    (context as Activity).window
                                        .decorView
                                        .getWindowVisibleDisplayFrame(rect)
                                    width = if (resources.configuration.orientation == 1) {
                                        (rect.width().toDouble() * 0.9).toInt()
                                    } else {
                                        (rect.width().toDouble() * 0.6).toInt()
                                    }
                                    window.setLayout(width, -2)
                                    window.setGravity(17)
                                }
                                // The trailing numbers passed to the listener classes select their
                                // action. The confirm and secondary buttons share
                                // EditorDialogClickListener, with 0 and 1 respectively.
                                closeButton.setOnClickListener(
                                    DialogDismissClickListener(
                                        d,
                                        1
                                    )
                                )
                                confirmButton.setOnClickListener(
                                    EditorDialogClickListener(
                                        this,
                                        d,
                                        0
                                    )
                                )
                                secondaryButton.setOnClickListener(
                                    EditorDialogClickListener(
                                        this,
                                        d,
                                        1
                                    )
                                )
                                return
                            }
                        }
                    }
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // In TEXT mode with no follow-up, closeTextMode may only close a visible color
                // panel and stay in TEXT, so leaving the mode can take a second back press.
                closeTextMode(null)
                return
            }
            // In STICKERS mode, the layer is emptied and, since no runnable is passed, the mode
            // returns to DEFAULT.
            closeStickerMode(null)
            return
        }
        // In BACKGROUNDS mode the preview is discarded and the confirmed background reloaded. If
        // lastBackground is null, the background image is cleared.
        pendingBackground = null
        loadBackground(lastBackground)
        setMode(Mode.DEFAULT)
    }

    /**
     * Does nothing without a picture, or when already in BACKGROUNDS. From DEFAULT (0) the task
     * runs at once; from any other mode, finishMode closes that mode first and receives the task.
     * The EditorTask number differs for each opener: 5 here, 1 for stickers and 0 for text.
     */
    fun openBackgrounds() {
        if (viewModel.image.value == null) {
            return
        }
        val current: Int = mode
        if (current == Mode.BACKGROUNDS) {
            return
        }
        val openTask: EditorTask = EditorTask(this, 5)
        if (current != 0) {
            finishMode(openTask)
        } else {
            openTask.run()
        }
    }

    fun openStickers() {
        if (viewModel.image.value == null) {
            return
        }
        val current: Int = mode
        if (current == Mode.STICKERS) {
            return
        }
        val openTask: EditorTask = EditorTask(this, 1)
        if (current != 0) {
            finishMode(openTask)
        } else {
            openTask.run()
        }
        // The orientation is locked right away, even when the switch is still pending on a
        // ModeCloseThread. closeStickerMode and closeTextMode release the lock by setting
        // requestedOrientation to -1.
        ActivityUtils.lockOrientationToCurrentRotation(context as Activity)
    }

    /**
     * Follows the same steps as openStickers, for the text layer.
     */
    fun openText() {
        if (viewModel.image.value == null) {
            return
        }
        val current: Int = mode
        if (current == Mode.TEXT) {
            return
        }
        val openTask: EditorTask = EditorTask(this, 0)
        if (current != 0) {
            finishMode(openTask)
        } else {
            openTask.run()
        }
        ActivityUtils.lockOrientationToCurrentRotation(context as Activity)
    }

    /**
     * Returns the editor to DEFAULT with no picture, no name, no pending or confirmed background,
     * modified cleared and the settings controls enabled again.
     */
    fun reset() {
        modified = false
        currentImage = null
        // From here until a new picture is set, every open* method returns early.
        viewModel.image.value = null
        backgroundView.setImageBitmap(null)
        pendingBackground = null
        lastBackground = null
        setMode(Mode.DEFAULT)
        setSettingsEnabled(true)
        imageView.setImageBitmap(null as Bitmap?)
    }

    /**
     * A live save thread is interrupted but not waited for, then replaced by a new ImageSaveThread
     * that starts at once. A thread that has already ended is simply overwritten.
     */
    fun restartSaveThread() {
        val running: Thread? = thread
        if (running != null && running.isAlive) {
            running.interrupt()
            thread = null
        }
        val saveThread = ImageSaveThread(this, 1)
        thread = saveThread
        saveThread.start()
    }

    /**
     * The five settings controls are switched together. Without a settings holder, nothing
     * changes.
     */
    fun setSettingsEnabled(z: Boolean) {
        val holder: TextSettingsSelector = settingsHolder ?: return
        val settings: ImageEditorSettings =
            holder.activity.binding.imageEditorLayout.settings as ImageEditorSettings
        settings.subMenu.setEnabled(z)
        settings.mainMenu.setEnabled(z)
        settings.stickerTab.setEnabled(z)
        settings.textTab.setEnabled(z)
        settings.backgroundTab.setEnabled(z)
    }

    /**
     * Hides the sticker layer, empties its items, resets its index and releases the orientation
     * lock. When a runnable is given, mode is left unchanged for that runnable to set; with none,
     * the mode goes back to DEFAULT.
     */
    fun closeStickerMode(runnable: Runnable?) {
        stickerView.visibility = GONE
        val layer: StickerLayer = stickerView.stickerLayer
        layer.items.clear()
        layer.index = 0
        stickerView.invalidate()
        (context as Activity).requestedOrientation = -1
        if (runnable != null) {
            runnable.run()
        } else {
            setMode(Mode.DEFAULT)
        }
    }

    /**
     * Follows one of two paths. With a follow-up task, the text layer is cleared, the text
     * settings are closed and the task runs. With none, a visible color panel is closed first and
     * the mode stays TEXT; only when no panel is visible is the layer cleared.
     */
    fun closeTextMode(runnable: Runnable?) {
        (context as Activity).requestedOrientation = -1
        if (runnable != null) {
            resetTextSticker()
            val m: TextSettingsSelector? = settingsHolder
            if (m != null) {
                (m.activity
                    .binding.imageEditorLayout.settings as ImageEditorSettings).textSettings.close()
            }
            runnable.run()
            return
        }
        val m: TextSettingsSelector? = settingsHolder
        if (m != null) {
            if (((
                        (m.activity.binding.imageEditorLayout.settings as ImageEditorSettings)
                            .textSettingsPanel.binding.colorPanel as TextPanelBinding
                    ).panel as LinearLayout).visibility == VISIBLE
            ) {
                (
                    m.activity.binding.imageEditorLayout.settings as ImageEditorSettings
                ).textSettings.close()
                return
            }
            resetTextSticker()
            return
        }
        // Without a settings holder, the text layer is cleared directly.
        resetTextSticker()
    }

    /**
     * TEXT and STICKERS close on a ModeCloseThread (1 for text, 0 for stickers), which receives
     * the runnable. BACKGROUNDS commits inline. In DEFAULT nothing happens and the runnable never
     * runs, so callers pass a task here only from another mode.
     */
    fun finishMode(runnable: Runnable?) {
        when (mode) {
            Mode.TEXT -> ModeCloseThread(this, runnable, 1).start()
            Mode.STICKERS -> ModeCloseThread(this, runnable, 0).start()
            Mode.BACKGROUNDS -> {
                // Committing with no preview pending sets lastBackground to null, which clears the
                // background image.
                lastBackground = pendingBackground
                modified = true
                pendingBackground = null
                loadBackground(lastBackground)
                if (runnable != null) {
                    runnable.run()
                } else {
                    setMode(Mode.DEFAULT)
                }
            }
        }
    }

    /**
     * The name is a file under the image_editor_backgrounds asset folder, decoded sampled to the
     * screen size on the calling thread; null clears the view.
     */
    fun loadBackground(str: String?) {
        if (str != null) {
            backgroundView.setImageBitmap(
                BitmapUtils.decodeSampledAsset(
                    context.assets,
                    "image_editor_backgrounds/$str",
                    BitmapUtils.getScreenWidth(),
                    BitmapUtils.getScreenHeight()
                )
            )
        } else {
            backgroundView.setImageBitmap(null as Bitmap?)
        }
    }

    /**
     * Works like closeStickerMode for the text layer, but it always sets DEFAULT and leaves the
     * orientation as it is.
     */
    fun resetTextSticker() {
        textView.visibility = GONE
        val layer: TextLayer = textView.textLayer
        layer.items.clear()
        layer.index = 0
        textView.invalidate()
        setMode(Mode.DEFAULT)
    }

    /**
     * The field is updated first, then mirrored to the settings panel when a holder is set.
     */
    fun setMode(i: Int) {
        mode = i
        val m: TextSettingsSelector? = settingsHolder
        if (m != null) {
            (
                m.activity.binding.imageEditorLayout.settings as ImageEditorSettings
            ).setMode(i)
        }
    }

    /**
     * A source-only annotation that carries the mode values. The open* methods compare against a
     * literal 0, which equals DEFAULT.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Keep
    annotation class Mode {
        companion object {
            const val BACKGROUNDS = 1
            const val DEFAULT = 0
            const val STICKERS = 2
            const val TEXT = 3
        }
    }

    /**
     * runOnUi, lockUi, unlockUi and openTextInput only forward to runIfAlive, blockTouches,
     * unblockTouches and showTextDialog.
     */
    companion object {
        /**
         * Equal to Mode.DEFAULT; DEFAULT_MODE and editorId carry the same value.
         */
        @JvmField
        val INITIAL_MODE: Int = 0

        /** The mode the editor starts in, as its Java callers name it. */
        @JvmField
        val DEFAULT_MODE: Int = INITIAL_MODE

        @JvmField
        val editorId: Int = INITIAL_MODE

        @JvmStatic
        fun runOnUi(editor: ImageEditor, runnable: Runnable?) {
            runIfAlive(editor, runnable)
        }

        @JvmStatic
        fun lockUi(editor: ImageEditor) {
            blockTouches(editor)
        }

        @JvmStatic
        fun unlockUi(editor: ImageEditor) {
            unblockTouches(editor)
        }

        @JvmStatic
        fun openTextInput(editor: ImageEditor, edit: Boolean) {
            showTextDialog(editor, edit)
        }

        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        @JvmStatic
        fun blockTouches(editor: ImageEditor) {
            // Sets the flag named above with mask and value both 16. It is skipped once the
            // activity is finishing, and each call should be paired with unblockTouches.
            val activity = editor.context as Activity
            if (!activity.isFinishing) {
                activity.window.setFlags(16, 16)
            }
        }

        @JvmStatic
        fun runIfAlive(editor: ImageEditor, runnable: Runnable?) {
            // While the activity is not finishing, the runnable goes to runOnUiThread, which runs
            // it at once on the UI thread or posts it there. Once the activity is finishing, the
            // runnable is dropped.
            if (editor.context != null && !((editor.context as Activity).isFinishing)) {
                (editor.context as Activity).runOnUiThread(runnable)
            }
        }

        /**
         * Inflates the text dialog, checks its four required children in order, sizes the window
         * as handleBack does, and wires the listeners. The dismiss listener, the posted task and
         * the confirm listener all share one AppComponents holding the layout, confirm button,
         * input and close button. z is passed to the confirm listener.
         */
        @JvmStatic
        fun showTextDialog(
            editor: ImageEditor,
            z: Boolean
        ) {
            val view: View = LayoutInflater.from(editor.context).inflate(2131492951, null, false)
            var missingId = 2131296502
            val confirmButton = ViewLookup.findChild(view, 2131296502) as LinearLayout?
            if (confirmButton != null) {
                missingId = 2131296650
                val input = ViewLookup.findChild(view, 2131296650) as AppCompatEditText?
                if (input != null) {
                    missingId = 2131296847
                    val closeButton = ViewLookup.findChild(view, 2131296847) as AppCompatImageView?
                    if (closeButton != null) {
                        missingId = 2131297312
                        // The fourth child is only checked for presence and is not kept.
                        if ((ViewLookup.findChild(view, 2131297312) as AppCompatTextView?) != null) {
                            val layout = view as FrameLayout
                            val dialogContent = AppComponents(layout, confirmButton, input, closeButton)
                            val builder = DialogBuilder(editor.context)
                            (builder.params as DialogParams).view = layout
                            val dialog: AppDialog = builder.create()
                            dialog.setOnDismissListener(
                                TextDialogDismissListener(
                                    editor,
                                    dialogContent
                                )
                            )
                            dialog.show()
                            val window: Window? = dialog.window
                            if (window != null) {
                                window.setBackgroundDrawable(
                                    ColorDrawable(
                                        0
                                    )
                                )
                                val rect: Rect = Rect()
                                (editor.context as Activity).window
                                    .decorView
                                    .getWindowVisibleDisplayFrame(rect)

                                window.setLayout(
                                    if (editor.resources.configuration.orientation == 1)
                                        (rect.width().toDouble() * 0.9).toInt() else
                                            (rect.width().toDouble() * 0.6).toInt(), -2
                                )
                                window.setGravity(
                                    17
                                )
                            }
                            // The input is prefilled only when z is true and a text sticker is
                            // selected; otherwise it keeps the layout's content.
                            if (z) {
                                val textSticker: TextSticker? =
                                    editor.textView.selectedText
                                if (textSticker != null) {
                                    input.setText(textSticker.text)
                                }
                            }
                            // Posted through the input view, so the task runs later on the main
                            // thread rather than inside this call.
                            input.post(
                                BindingTask(
                                    editor,
                                    dialogContent,
                                    4
                                )
                            )
                            closeButton.setOnClickListener(
                                DialogDismissClickListener(
                                    dialog,
                                    0
                                )
                            )
                            confirmButton.setOnClickListener(
                                TextConfirmClickListener(
                                    editor,
                                    dialogContent,
                                    dialog,
                                    z
                                )
                            )
                            return
                        }
                    }
                }
            }
            // Reached only when a required child is missing, with missingId holding the id of the
            // child that failed.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @JvmStatic
        fun unblockTouches(editor: ImageEditor) {
            // Clears the flag that blockTouches sets. While the activity is finishing it is
            // skipped, so the flag stays set.
            val activity = editor.context as Activity
            if (!activity.isFinishing) {
                activity.window.clearFlags(16)
            }
        }
    }

    /** The settings listener the editor reports to (the activity's TextSettingsSelector). */
    var listener: TextSettingsSelector?
        get() = selector
        set(value) {
            // listener and settingsHolder both read and write this one field, so setting either
            // changes both.
            selector = value
        }

    /** Tells the text panel the selected text's font and frame after a toggle, as a new selection does. */
    @JvmField
    val stickerStateListener = StickerStateListener()

    /**
     * An inner class, so it reads the editor's selector and text layer. The frame flag comes from
     * the selected text sticker, or false when none is selected; with no selector, nothing
     * happens.
     */
    inner class StickerStateListener {
        fun onStateChanged(font: Int, frameColor: Int) {
            selector?.updateSelection(font, textStickerView.selectedText?.frame ?: false)
        }
    }
}

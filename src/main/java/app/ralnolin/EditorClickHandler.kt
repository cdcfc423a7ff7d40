/*
 * Handles clicks for several editor screens, each choosing its branch from `kind` and casting
 * `target` and `argument` to the types that branch expects. Kinds 0 and 1 build a dialog through
 * the controller's dialog factory: they dismiss the old one, inflate and check the layout, install
 * the new `Dialog`, attach listeners and then show it. Kind 2 trims a picked skin bitmap to the
 * selected part's texture regions before storing it. Kind 3 opens a store page, and kind 4 queues
 * a UI task behind an ad. Every other kind applies a colour picked in the colour picker.
 */
package app.ralnolin

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.color.ColorPickerHolder
import common.ComponentContainer
import app.solranix.ui.ClickAction
import app.solranix.ui.ItemClickAction
import app.solranix.ui.PackClickAction
import app.solranix.ui.RatingClickAction
import app.ralnolin.FileHelper
import io.github.japskiddin.colorpickerview.ColorPickerView
import java.lang.ref.WeakReference
import app.prefs.AppPreferences
import app.belbenex.ControllerHolder
import app.belbenex.OwnerHolder
import app.belbenex.PackActions
import app.belbenex.ControllerRef as SkinCallback
import app.belbenex.MainController
import app.tasks.WeakHolder
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters.Type
import app.ui.task.UiTask
import utils.BitmapUtils
import app.executor.ViewBinder

/**
 * One listener class serves many buttons. `kind` fixes which branch of `onClick` runs, and
 * `target` and `argument` must be of the types that branch casts them to, or the click throws
 * `ClassCastException`.
 */
class EditorClickHandler(
    val target: Any,
    val argument: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Most branches first check the controller's `activityRef` and return without effect when it
     * is null, so clicks that arrive after the activity is gone do nothing.
     */
    override fun onClick(v: View) {
        val k = kind
        val arg = argument
        val tgt = target
        when (k) {
            0 -> {
                val holder = tgt as ControllerHolder
                val presenter = holder.controller
                if (presenter.activityRef == null) return
                val dialogs = presenter.dialogFactory
                // The factory holds a single `dialog` field, so any open dialog is dismissed
                // before the field is replaced on the next lines.
                dialogs.dismiss()
                val activity = dialogs.activity
                val root = LayoutInflater.from(activity).inflate(2131492955, null, false)
                // Each required child is looked up by id, and a missing one throws
                // `NullPointerException` carrying its resource name, so a layout mismatch fails at
                // once rather than later.
                val itemPainting = ViewBinder.findChildViewById(root, 2131296458) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296458))
                val itemStickers = ViewBinder.findChildViewById(root, 2131296475) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296475))
                val itemText = ViewBinder.findChildViewById(root, 2131296505) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296505))
                val cancel = ViewBinder.findChildViewById(root, 2131296847) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296847))
                val layout = root as FrameLayout
                // The new dialog is stored on the factory before the listeners are built, because
                // `ClickAction` and `ItemClickAction` receive the factory, and `show()` comes
                // last.
                dialogs.dialog = Dialog(activity).also { it.setContentView(layout) }
                cancel.setOnClickListener(ClickAction(dialogs, 20))
                val item = arg as ImageEditorGalleryItem
                // All three options carry the same gallery item and differ only in the index 0, 1
                // or 2 passed to `ItemClickAction`.
                itemPainting.setOnClickListener(ItemClickAction(dialogs, item, 0))
                itemStickers.setOnClickListener(ItemClickAction(dialogs, item, 1))
                itemText.setOnClickListener(ItemClickAction(dialogs, item, 2))
                dialogs.show()
            }
            1 -> {
                val actions = tgt as PackActions
                val presenter = actions.controller
                if (presenter.activityRef == null) return
                val prefs = AppPreferences.getInstance()
                val item = arg as RalnoLinItem
                // A pack that preferences already mark as unlocked for this id goes straight to
                // `unlockPack`, and no dialog is built.
                val savedItem = prefs.isPackUnlocked(item.id())
                if (savedItem) {
                    presenter.unlockPack(item)
                    return
                }
                val dialogs = presenter.dialogFactory
                dialogs.dismiss()
                val context = dialogs.activity
                val root = LayoutInflater.from(context).inflate(2131492957, null, false)
                val item1 = ViewBinder.findChildViewById(root, 2131296401) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296401))
                val item2 = ViewBinder.findChildViewById(root, 2131296417) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296417))
                val item3 = ViewBinder.findChildViewById(root, 2131296442) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296442))
                val layout = root as RelativeLayout
                val close = ViewBinder.findChildViewById(root, 2131296595) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296595))
                val text: TextView = ViewBinder.findChildViewById(root, 2131297324) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297324))
                dialogs.dialog = Dialog(context).also { it.setContentView(layout) }
                // Example: with one unlocked pack and `PREF_LOCKED_PACK_RATING` never written
                // (default true), `locked` is true, so only `item2` is shown. With no unlocked
                // packs, `item1` and `item3` are shown and `item2` is hidden.
                val locked = AppPreferences.getInstance().unlockedPacks.size >= 1 &&
                    AppPreferences.getInstance().prefs.getBoolean("PREF_LOCKED_PACK_RATING", true)
                if (locked) {
                    item3.setVisibility(View.GONE)
                    item1.setVisibility(View.GONE)
                    item2.setVisibility(View.VISIBLE)
                } else {
                    item3.setVisibility(View.VISIBLE)
                    item1.setVisibility(View.VISIBLE)
                    item2.setVisibility(View.GONE)
                }
                // The value 50 is passed as the format argument of the string resource.
                val message = context.getString(2131886155, 50)
                text.setText(message)
                // The close button gets the same `locked` flag, so its action can tell which set
                // of options was visible.
                close.setOnClickListener(RatingClickAction(dialogs, locked))
                item3.setOnClickListener(ClickAction(dialogs, 29))
                item1.setOnClickListener(PackClickAction(dialogs, item, 0))
                item2.setOnClickListener(PackClickAction(dialogs, item, 1))
                dialogs.show()
            }
            2 -> {
                val holder = tgt as WeakHolder
                // The owner is held weakly. If it has been collected, or is not an `OwnerHolder`,
                // the click does nothing.
                val owner = holder.ownerRef.get() as OwnerHolder? ?: return
                var bytes = BitmapUtils.toByteArray(arg as Bitmap)
                val presenter = owner.controller
                // The guards run in this order: the byte conversion result, then the activity,
                // then the busy state. Only after all three pass can the stored skin change.
                if (bytes == null) return
                if (presenter.activityRef == null) return
                val state = presenter.belbeNexState
                if (state.isBusy()) return
                // Only the primary layer is trimmed. In the secondary layer, and for types not
                // listed below, the bytes pass through unchanged.
                if (!presenter.secondaryLayer) {
                    // Copy only the texture regions that belong to the selected part
                    when (presenter.skinType) {
                        Type.EYES,
                        Type.HAT,
                        Type.GLASSES -> {
                            // For these types, the 32×16 block at x=32, y=0 is copied to the
                            // top-left of an empty 64×64 ARGB bitmap. `createBitmap` throws if the
                            // source is narrower than 64 or shorter than 16 pixels.
                            val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            val result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(result)
                            val paint = Paint()
                            canvas.drawBitmap(Bitmap.createBitmap(source, 32, 0, 32, 16), 0f, 0f, paint)
                            bytes = BitmapUtils.toByteArray(result)
                        }
                        Type.HAIR -> {
                            val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            val result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(result)
                            val paint = Paint()
                            canvas.drawBitmap(Bitmap.createBitmap(source, 32, 0, 32, 16), 0f, 0f, paint)
                            // Hair gets the same top block plus the 24×16 block at (16,32), drawn
                            // at (16,16). The second copy needs a source at least 48 pixels tall.
                            canvas.drawBitmap(Bitmap.createBitmap(source, 16, 32, 24, 16), 16f, 16f, paint)
                            bytes = BitmapUtils.toByteArray(result)
                        }
                        Type.JACKET -> {
                            val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            val result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(result)
                            val paint = Paint()
                            // The jacket keeps three blocks: 24×16 at (16,32) drawn at (16,16),
                            // 16×16 at (40,32) drawn at (40,16), and 16×16 at (48,48) drawn at
                            // (32,48). The last block needs a 64×64 source.
                            canvas.drawBitmap(Bitmap.createBitmap(source, 16, 32, 24, 16), 16f, 16f, paint)
                            canvas.drawBitmap(Bitmap.createBitmap(source, 40, 32, 16, 16), 40f, 16f, paint)
                            canvas.drawBitmap(Bitmap.createBitmap(source, 48, 48, 16, 16), 32f, 48f, paint)
                            bytes = BitmapUtils.toByteArray(result)
                        }
                        Type.PANTS -> {
                            val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            val result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(result)
                            val paint = Paint()
                            // The pants keep two 16×16 blocks: (0,32) moved to (0,16), and (0,48)
                            // moved to (16,48).
                            canvas.drawBitmap(Bitmap.createBitmap(source, 0, 32, 16, 16), 0f, 16f, paint)
                            canvas.drawBitmap(Bitmap.createBitmap(source, 0, 48, 16, 16), 16f, 48f, paint)
                            bytes = BitmapUtils.toByteArray(result)
                        }
                        else -> {}
                    }
                }
                if (bytes != null) {
                    // The trimmed or original bytes are stored under the current skin type and
                    // layer flag. A null result from the re-encoding above is skipped.
                    state.setSkinBytes(presenter.skinType, bytes, presenter.secondaryLayer)
                }
                return
            }
            3 -> {
                val presenter = tgt as MainController
                val activity = presenter.activityRef
                if (activity != null) {
                    // The argument string is passed to `FileHelper.openInPlayStore` only while the
                    // activity reference is set.
                    FileHelper.openInPlayStore(activity as MainActivity, arg as String)
                }
                return
            }
            4 -> {
                val container = tgt as ComponentContainer
                // The container's `target` must be a `WeakReference`. A collected or non-callback
                // referent ends the click.
                val callback = (container.target as WeakReference<*>).get() as SkinCallback? ?: return
                val bytes = BitmapUtils.toByteArray(arg as Bitmap)
                val presenter = callback.controller
                if (presenter.activityRef == null) return
                // The bitmap bytes and the callback are wrapped in a `UiTask` with code 14, and
                // the ads controller receives it through `showAdThen`.
                val uiTask = UiTask(callback, bytes, 14)
                presenter.adsController.showAdThen(uiTask)
            }

            else -> {
                val activity = tgt as MainActivity
                val presenter = activity.presenter
                val holder = arg as ColorPickerHolder
                // The colour is read from the picker view first, but it is applied only if the
                // activity reference is still set.
                val color = (holder.colorPickerView as ColorPickerView).color
                val view = presenter.activityRef
                if (view != null) {
                    val mode = presenter.pendingAction
                    // `pendingAction` selects the use of the colour: 1 recolours the model part, 2
                    // sets the drawing colour, and any other value applies nothing but still
                    // closes the picker.
                    if (mode != 1) {
                        if (mode == 2) {
                            val state = (view as MainActivity).binding.editor.belbeNex
                            if (state.canvas != null) {
                                // The colour becomes the selected colour, fills every slot of
                                // `currentColors` and is pushed into the editor state. The saved
                                // colour position is then reset to 0.
                                state.selectedColor = color
                                state.currentColors.fill(color)
                                state.pushColor(state.selectedColor)
                                AppPreferences.getInstance().putInt2(0, "PREF_EDITOR_COLOR_POS")
                            }
                        }
                    } else {
                        val editorState = presenter.belbeNexState
                        // While the editor state is busy, the colour is dropped, but the picker
                        // still closes below.
                        if (!editorState.isBusy()) {
                            val type = presenter.skinType
                            val sourceMode = presenter.secondaryLayer
                            val model = editorState.model
                            if (model != null) {
                                // The colour is applied to the current type and layer, the model
                                // is saved, and the cube textures are rebuilt from the model's
                                // freshly drawn parts so the preview matches.
                                model.setColor(type, color, sourceMode)
                                editorState.save(model)
                                val parts = model.drawParts()
                                editorState.host.controller.buildCubeTextures(parts)
                            }
                        }
                    }
                    // The pending action is cleared to -1 in every mode, so a later confirm does
                    // nothing until a new action is set.
                    presenter.pendingAction = -1
                    // The skin tools come back only when the current view is `VIEW_SKIN_DETAILS`,
                    // and the picker container is hidden in every case.
                    if (presenter.currentView == "VIEW_SKIN_DETAILS") {
                        (presenter.activityRef as MainActivity).setSkinToolsVisible(true)
                    }
                    val container = (presenter.activityRef as MainActivity).binding.colorPicker.container as ConstraintLayout
                    container.setVisibility(View.GONE)
                }
                return
            }
        }
    }
}

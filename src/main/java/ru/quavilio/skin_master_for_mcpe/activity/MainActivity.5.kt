package ru.quavilio.skin_master_for_mcpe.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import contract.ActivityRef
import databinding.MainBinding
import prefs.AppPreferences
import java.util.Arrays
import ru.quavilio.skin_master_for_mcpe.customview.EditorView

class MainActivity : BaseActivity(), ActivityRef {

    lateinit var binding: MainBinding

    fun findViewByName(name: String): ViewGroup? {
        return when (name) {
            "VIEW_STORE" -> binding.store.root
            "VIEW_EDITOR" -> binding.editor
            "VIEW_PACK_GALLERY" -> binding.ralnoLin
            "VIEW_PACK_DETAILS" -> binding.packDetails
            "VIEW_IMAGE_EDITOR" -> binding.imageEditor.root as LinearLayout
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
            else -> null
        }
    }

    fun hideLoadingScreen() {
        (binding.loadingScreen.root as ConstraintLayout).visibility = View.GONE
        (binding.loadingScreen.loadingIcon as AppCompatImageView).clearAnimation()
    }

    fun setImgContent(file: ByteArray?, isOpenProject: Boolean) {
        val state = binding.editor.presenter
        if (state.canvas == null) return

        Arrays.fill(state.currentColors, state.selectedColor)
        state.canvas!!.setColors(state.colorList)

        Arrays.fill(state.previousColors, state.defaultColor)
        state.undoStack.clear()
        state.redoStack.clear()

        if (file == null) return

        // Copy the decoded image into a fresh ARGB_8888 bitmap
        val originalBitmap = BitmapFactory.decodeByteArray(file, 0, file.size)
        val swappedImg =
            Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(swappedImg)
        canvas.drawBitmap(originalBitmap, 0f, 0f, Paint())

        state.skinBitmap = swappedImg
        state.canvas!!.setImageViewColor(Color.WHITE)
        state.refreshPreview()
        if (state.canvas != null) {
            val currentTool = AppPreferences.getInstance().prefs.getInt("PREF_CURRENT_TOOL", 10)
            val editorView = state.canvas as EditorView
            when (currentTool) {
                10 -> editorView.viewBindings.firstToolButton.performClick()
                11 -> editorView.viewBindings.secondToolButton.performClick()
                12 -> editorView.viewBindings.thirdToolButton.performClick()
                13 -> editorView.viewBindings.fourthToolButton.performClick()
            }
        }

        state.disableClothes()

        if (!isOpenProject) {
            state.pushHistory()
            state.locked = false
        }
    }

    override fun getActivityContext(): Context {
        throw NullPointerException()
    }

}

package ru.quavilio.skin_master_for_mcpe.activity

import adapters.SkinAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.a0_2
import androidx.recyclerview.widget.RecyclerView
import bindings.EmptyViewBinding
import colorpanel.ColorPanel
import contract.MainView
import databinding.ActivityMainBinding
import databinding.TextTabsBinding
import f.k_2
import io.github.japskiddin.colorpickerview.ColorPickerView
import io.github.japskiddin.colorpickerview.sliders.AlphaSlideBar
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import listeners.ActivityRunnable
import listeners.ClickHandler
import listeners.MainEventListener
import listeners.ResultCallback
import presenters.MainPresenter
import ru.quavilio.skin_master_for_mcpe.customview.BackgroundGallery
import ru.quavilio.skin_master_for_mcpe.customview.EditorView
import ru.quavilio.skin_master_for_mcpe.customview.ShareView
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.background_picker.BackgroundPicker
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem
import ru.quavilio.skin_master_for_mcpe.model.RalnoLinItem
import ru.quavilio.skin_master_for_mcpe.model.PaperModel
import utils.BillingState
import utils.JsonUtils
import utils.Preferences

class MainActivity : k_2(), MainView {

    /* Presenter */
    lateinit var presenter: MainPresenter
    /* Bindings */
    lateinit var binding: ActivityMainBinding
    /* Skins */
    lateinit var skinAdapter: SkinAdapter
    /* Colors */
    lateinit var colorPanel: ColorPanel


    val imagePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(a0_2(2), ResultCallback(this, 2))

    val contentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(a0_2(1), ResultCallback(this, 3))

    val permissionLauncher =
        registerForActivityResult(a0_2(8), ResultCallback(this, 4))

    val cameraLauncher =
        registerForActivityResult(a0_2(3), ResultCallback(this, 5))

    val exportLauncher =
        registerForActivityResult(a0_2(6), ResultCallback(this, 6))

    val documentLauncher: ActivityResultLauncher<String?> =
        registerForActivityResult(a0_2(5), ResultCallback(this, 7))

    val settingsLauncher =
        registerForActivityResult(a0_2(7), ResultCallback(this, 8))


    fun setSkinFromBytes(bytes: ByteArray?) {
        val paperPresenter = this.binding.belbeNexHolder.presenter

        if (paperPresenter.view == null) {
            return
        }

        if (bytes != null) {
            val bmp: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!


            val finalBitmap: Bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)!!

            val paint: Paint = Paint()

            val canvas: Canvas = Canvas(finalBitmap)

            // Each base region is drawn first and its overlay region is drawn on top of it

            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 0, 32, 16),
                0f, 0f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 32, 0, 32, 16),
                0f, 0f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 16, 16, 24, 16),
                16f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 16, 32, 24, 16),
                16f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 16, 48, 16, 16),
                48f, 16f, paint
            )

            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 48, 16, 16),
                48f, 16f, paint
            )




            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 16, 16, 16),
                0f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 0, 32, 16, 16),
                0f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 40, 16, 16, 16),
                40f, 16f, paint
            )


            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 40, 32, 16, 16),
                40f, 16f, paint
            )



            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 32, 48, 16, 16),
                32f, 48f, paint
            )

            canvas.drawBitmap(
                Bitmap.createBitmap(bmp, 48, 48, 16, 16),
                32f, 48f, paint
            )



            try {
                paperPresenter.paperModel = PaperModel(finalBitmap)
                paperPresenter.updateModel()
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }




    val eventListener: MainEventListener =
        MainEventListener(this)

    fun openImagePicker() {
        try {
            imagePickerLauncher.launch(arrayOf("image/*"))
        } catch (_: ActivityNotFoundException) {
            try {
                contentLauncher.launch("image/*")
            } catch (_: ActivityNotFoundException) {

                Toast.makeText(applicationContext, 2131886283, Toast.LENGTH_LONG).show()
            }
        }
    }

    fun openUrl(url: String?) {
        try {

            documentLauncher.launch(url)
        } catch (_: ActivityNotFoundException) {

            Toast.makeText(applicationContext, 2131886283, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun setCountText(textView: TextView?, count: Int) {
            if (count > 0) {
                textView!!.visibility = View.VISIBLE
            } else {
                textView!!.visibility = View.GONE
            }
            textView.text = "" + count
        }
    }



    fun resetTextSettings() {
        (binding.imageEditorHolder.imageEditor as ImageEditor).clearSelection()
        val settings: ImageEditorSettings = binding.imageEditorHolder.settings as ImageEditorSettings
        val imagePanel: View = settings.imagePanel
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
        textPanel.resetState()
        val textAdapter = textPanel.adapter
        val selected: Int = textAdapter.selectedPosition
        if (selected != -1) {
            textAdapter.notifyItemChanged(selected, "ITEM_UNSELECT")
        }
        textAdapter.selectedPosition = -1
        textPanel.leftTabSelected = true
        ((textPanel.binding.tabs as TextTabsBinding).leftTab as ConstraintLayout).isSelected = true
        ((textPanel.binding.tabs as TextTabsBinding).rightTab as ConstraintLayout).isSelected =
            !textPanel.leftTabSelected
    }

    fun resetProgress() {
        (binding.progressHolder.percentText as TextView).text = "0%"
        (binding.progressHolder.progressBar as ProgressBar).progress = 0
        (binding.progressHolder.detailsText as TextView).text = ""
        (binding.progressHolder.titleText as TextView).setText(2131886280)
    }



    fun restoreEditorState(inState: Bundle) {
        val editorPresenter = this.binding.editorHolder.presenter
        val history = editorPresenter.history
        val historyJson: String? = Preferences.getInstance().prefs.getString("PREF_EDITOR_HISTORY", "")
        history.addAll(if (historyJson != null && !TextUtils.isEmpty(historyJson)) JsonUtils.parseHistory(historyJson) else ArrayList())

        if (history.isEmpty()) {
            editorPresenter.addHistoryEntry()
        }

        Preferences.getInstance().remove("PREF_EDITOR_HISTORY")

        editorPresenter.hasChanges =
            inState.getBoolean("EXTRA_EDITOR_HAS_CHANGES", false)
        editorPresenter.currentPart = inState.getInt(
            "EXTRA_EDITOR_CURRENT_PART", 1
        )

        editorPresenter.currentSide =
            inState.getInt("EXTRA_EDITOR_CURRENT_SIDE", 2)

        (editorPresenter.view as EditorView).updatePartViews()
        (editorPresenter.view as EditorView).updateSideViews()
        (editorPresenter.view as EditorView).setSide(editorPresenter.currentSide)
        editorPresenter.updateView()
    }


    fun saveImageToGallery() {
        val paperPresenter = this.binding.belbeNexHolder.presenter


        if (paperPresenter.bitmap == null || paperPresenter.view == null)
            return


        // Create a media file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        val fileName: String = "model_" + timeStamp + ".png"

        // Save the image to the photo gallery
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )

        var file: File = File(
            storageDir.absolutePath + File.separator + "Skin Master"
        )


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

        file = File(file, fileName)

        var stream: FileOutputStream? = null


        try {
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

            try {
                stream?.flush()
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun exportVideoToMovies() {
        val shareView: ShareView = this.binding.shareView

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
        val videoPath: String = requireNotNull(shareView.videoPath)

        val inputFile: File = File(videoPath)

        // Save the video to the Movies directory
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        )

        val outputDir: File = File(
            storageDir.absolutePath + File.separator + "Skin Master"
        )


        if (!outputDir.exists() && !outputDir.mkdirs()) {
            Toast
                .makeText(context, 2131886297, Toast.LENGTH_LONG)
                .show()

            return
        }

        // Create a media file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())

        val fileName: String = "skin_master_" + timeStamp + ".mp4"
        var outputFile: File = File(outputDir, fileName)


        try {
            FileInputStream(inputFile).use { `in` ->
                FileOutputStream(outputFile).use { out ->
                    val buf: ByteArray = ByteArray(1024)
                    var len: Int
                    while ((`in`.read(buf).also { len = it }) > 0) {
                        out.write(buf, 0, len)
                    }
                }
            }


            MediaScannerConnection
                .scanFile(context, arrayOf<String>(outputFile.path), null, null)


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

    fun setupClickListeners() {
        this.binding.menuButton.setOnClickListener(
            ClickHandler(
                this, 4
            )
        )

        this.binding.menuButton.visibility = View.GONE

        this.binding.helpButton.setOnClickListener(
            ClickHandler(
                this, 9
            )
        )

        this.binding.saveButton.setOnClickListener(
            ClickHandler(
                this, 11
            )
        )

        this.binding.exportButton.setOnClickListener(
            ClickHandler(
                this, 12
            )
        )

        this.binding.shareButton.setOnClickListener(
            ClickHandler(
                this, 13
            )
        )

        this.binding.resetButton.setOnClickListener(
            ClickHandler(
                this, 14
            )
        )

        this.binding.undoButton.setOnClickListener(
            ClickHandler(
                this, 15
            )
        )

        this.binding.brushButton.setOnClickListener(
            ClickHandler(
                this, 16
            )
        )

        this.binding.fillButton.setOnClickListener(
            ClickHandler(
                this, 17
            )
        )

        this.binding.colorButton.setOnClickListener(
            ClickHandler(
                this, 18
            )
        )
        this.binding.imageButton.setOnClickListener(
            ClickHandler(
                this, 5
            )
        )
        this.binding.profileButton.setOnClickListener(
            ClickHandler(
                this, 6
            )
        )
        this.binding.moreButton.setOnClickListener(
            ClickHandler(
                this, 7
            )
        )
        this.binding.downloadButton.setOnClickListener(
            ClickHandler(
                this, 8
            )
        )
    }

    fun showColorPicker(isEditor: Boolean) {
        (this.binding.colorPanelHolder.container as ConstraintLayout).visibility = View.VISIBLE
        (this.binding.colorPanelHolder.alphaSlideBar as AlphaSlideBar).visibility =
            (if (isEditor) View.VISIBLE else View.GONE)


        (this.binding
            .colorPanelHolder
            .colorPickerView as ColorPickerView).post(ActivityRunnable(this, 0))
    }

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

    fun addBackgroundItem(imagePath: String) {
        val backgroundGallery: BackgroundGallery = this.binding.backgroundGallery
        val adapter = backgroundGallery.adapter
        if (adapter != null) {
            val item = BgGalleryItem(imagePath, false)
            val items = adapter.items
            if (items.add(item)) {
                adapter.notifyItemChanged(items.indexOf(item))
            }
            (backgroundGallery.binding.recyclerView as RecyclerView).g0(adapter.items.size - 1)
        }
    }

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

    fun refreshPurchaseState() {
        val settings: ImageEditorSettings = this.binding.imageEditorHolder.settings as ImageEditorSettings
        val picker: BackgroundPicker = settings.backgroundPicker
        val pickerAdapter = picker.adapter
        val context: Context = picker.context

        val billingState = BillingState.get(context)
        pickerAdapter.purchased = billingState.hasPurchase || billingState.hasSubscription

        val size: Int = pickerAdapter.items.size
        pickerAdapter.notifyItemRangeChanged(0, size, "UPDATE_BOUGHT")
    }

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

    fun updatePackState(packId: Int) {
        val adapter = this.binding.packHolder.adapter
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

    fun showLoadingMessage(message: String?) {
        (this.binding.loadingHolder.messageText as AppCompatTextView).text = message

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
        animation.repeatMode = Animation.REVERSE

        (this.binding.loadingHolder.iconImage as AppCompatImageView).startAnimation(animation)
    }
    fun selectTab(index: Int) {
        this.binding.tabsHolder.firstTab.isSelected = index == 0
        this.binding.tabsHolder.secondTab.isSelected = index == 1
        this.binding.tabsHolder.thirdTab.isSelected = index == 2

        if (index == 2) {
            this.binding.tabsHolder.titleText.setText(2131886156)
        } else {
            this.binding.tabsHolder.titleText.setText(2131886626)
        }
    }

}

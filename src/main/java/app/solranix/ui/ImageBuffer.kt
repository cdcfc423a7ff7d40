/*
 * Holds the currently loaded SkinModel and an undo/redo history for it, and exposes the model's
 * TEMP map as a bitmap or as bytes. Changing a part goes through setPartAndRedraw. It updates the
 * model, records its parameters in the history and passes the redrawn parts to the host
 * controller's cube-texture builder. While model is null, every accessor returns null or true, and
 * part changes do nothing. The remaining functions are alternate names that delegate to these.
 */
package app.solranix.ui

import android.graphics.Bitmap
import app.history.DrawerController
import app.ralnolin.GalleryTask
import app.belbenex.ControllerHolder
import ru.quavilio.skin_master_for_mcpe.model.SkinModel
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters

class ImageBuffer(val host: ControllerHolder) {

    //------------------------------------------------------------------------
    val history: DrawerController

    //------------------------------------------------------------------------
    var model: SkinModel? = null

    //------------------------------------------------------------------------
    init {
        // The history is created once with the buffer and lives as long as it.
        this.history = DrawerController( GalleryTask(this, 2) )
    }

    //------------------------------------------------------------------------
    fun recordParameters(model: SkinModel) {

        val parameters = model.parameters

        with(history) {

            val value = SkinParameters()
            value.setParameters(parameters)
            // The entry appended is a fresh SkinParameters object filled from the model's
            // parameters, not the model's own instance.
            undoList.add(value)

            // Any new entry empties the redo list, since the old redo entries no longer follow
            // from the new state.
            redoList.clear()
        }
    }

    //------------------------------------------------------------------------
    fun getTempBitmap(): Bitmap? {
        return model?.getMap(SkinModel.MapType.TEMP)
    }

    //------------------------------------------------------------------------
    fun getTempMapBytes(): ByteArray? {
         return model?.getMapArray(SkinModel.MapType.TEMP)
    }

    //------------------------------------------------------------------------
    fun isModelMissing(): Boolean {
        return (model == null)
    }

    //------------------------------------------------------------------------
    fun setPartAndRedraw(type: SkinParameters.Type,
                         maskBytes: ByteArray?, flag: Boolean) {

        this.model?.let { model ->

            model.setPart(type, maskBytes, flag)
            recordParameters(model)
            // Parameters are recorded before drawing, and the drawn bitmap is then handed to
            // buildCubeTextures.
            val input3Dfile: Bitmap = model.drawParts()

            host.controller.buildCubeTextures(input3Dfile)
        }

    }
    //------------------------------------------------------------------------

    // The names the screens call these by ---------------------------------

    /** True while no skin model is loaded; the callers skip their work then. */
    val isBusy: Boolean
        get() = isModelMissing()

    /**
     * The property getter isBusy and this function would both compile to isBusy() on the JVM. The
     * JvmName gives the function a distinct name so both can exist.
     */
    @JvmName("isBusyNow")
    fun isBusy(): Boolean = isModelMissing()

    fun isEmpty(): Boolean = isModelMissing()

    fun getBytes(): ByteArray? = getTempMapBytes()

    fun getBitmap(): Bitmap? = getTempBitmap()

    /** A skin part from its texture bytes (null clears the part), recorded and redrawn. */
    fun setSkinBytes(type: SkinParameters.Type, maskBytes: ByteArray?, flag: Boolean) =
        setPartAndRedraw(type, maskBytes, flag)

    fun loadSkin(type: SkinParameters.Type, maskBytes: ByteArray?, flag: Boolean) =
        setPartAndRedraw(type, maskBytes, flag)

    /** Records the model's parameters in the undo history. */
    fun save(model: SkinModel) = recordParameters(model)

    /** The first history entry for a restored skin. */
    fun addSkin(model: SkinModel) = recordParameters(model)

    fun getCurrentSkin(): SkinModel? = model

    fun getSkinBytes(): ByteArray? = getTempMapBytes()
}

package binding

import android.view.View
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.IncludeBinding
import databinding.PaletteBinding
import databinding.TextTabsBinding

/**
 * The colour sub-panel included in the text settings panel (LinearLayout 2131297017): the
 * text-colour and frame-colour tabs, the colour-picker and close icons and the swatch grid.
 * TextSettingsPanel fills it; the editor and the activity read it under their own names.
 */
class TextPanelBinding : IncludeBinding(), TextTabsBinding, PaletteBinding {
    @JvmField var iconOne: AppCompatImageView? = null
    @JvmField var toggleOne: ConstraintLayout? = null
    @JvmField var toggleTwo: ConstraintLayout? = null
    @JvmField var iconTwo: AppCompatImageView? = null
    @JvmField var colorGrid: GridLayout? = null

    /** The text-colour (toggleTwo) and frame-colour (toggleOne) tabs, under the names their click handler reads. */
    @JvmField var textColorTab: ConstraintLayout? = null
    @JvmField var frameColorTab: ConstraintLayout? = null

    /** The whole sub-panel, shown while colours are picked. */
    val panel: View? get() = container
    override val root: View? get() = container

    /** The text-colour tab, selected while firstTabSelected. */
    override val leftTab: View? get() = toggleTwo

    /** The frame-colour tab. */
    override val rightTab: View? get() = toggleOne

    /** EventInternal.Builder role (transportcontext.EventData.toBuilder): the event's payload and metadata. */
    @JvmField var eventPayload: ByteArray? = null
    @JvmField val eventMetadata = HashMap<String, String>()

    fun addMetadata(name: String, value: String): TextPanelBinding {
        eventMetadata[name] = value
        return this
    }

    fun build(): transportcontext.EventData = transportcontext.EventData(eventPayload, HashMap(eventMetadata))
}

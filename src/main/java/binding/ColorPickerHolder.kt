package binding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The text settings panel's binding (layout_text_settings_panel): frame on and off toggles, the
 * add-text button, the colour and edit icons, the settings scroll, the included colour sub-panel
 * and the font list. Its readers name some views otherwise; those names hold the same views.
 */
class ColorPickerHolder(
    @JvmField val root: FrameLayout,
    @JvmField val thirdToggle: ConstraintLayout,
    @JvmField val firstImage: AppCompatImageView,
    @JvmField val secondImage: AppCompatImageView,
    @JvmField val firstToggle: ConstraintLayout,
    @JvmField val secondToggle: ConstraintLayout,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val textPanel: TextPanelBinding,
    @JvmField val colorList: RecyclerView,
) {
    @JvmField val settingsScroll: NestedScrollView = scrollView
    @JvmField val colorPanel: TextPanelBinding = textPanel
    @JvmField val tabs: TextPanelBinding = textPanel
    @JvmField val palette: TextPanelBinding = textPanel
    @JvmField val paletteInclude: TextPanelBinding = textPanel

    /** Frame on: selected when the selected text has a frame. */
    @JvmField val primaryTab: ConstraintLayout = firstToggle

    /** Frame off. */
    @JvmField val secondaryTab: ConstraintLayout = secondToggle
}

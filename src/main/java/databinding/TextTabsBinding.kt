package databinding

import android.view.View

/** The text-colour (left) and frame-colour (right) tabs of the text panel's colour sub-panel. */
interface TextTabsBinding {
    val leftTab: View?
    val rightTab: View?
}

package databinding

import android.view.View

/** The text panel's colour sub-panel, as the activity shows it again after recreation. */
interface PaletteBinding {
    val root: View?
}

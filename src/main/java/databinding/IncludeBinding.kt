package databinding

import android.widget.LinearLayout

/** The layout that the text panel includes for colours; the activity saves whether it shows. */
open class IncludeBinding {
    @JvmField var container: LinearLayout? = null
}

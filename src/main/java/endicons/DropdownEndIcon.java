package endicons;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** A drop-down text field's end icon, which turns over while the list is showing. */
public final class DropdownEndIcon {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View icon;
    public boolean popupShowing;

    public DropdownEndIcon(AutoCompleteTextView autoCompleteTextView, View icon) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.icon = icon;
    }

    public void updateIcon(boolean showing) {
        if (popupShowing != showing) {
            icon.animate().rotation(showing ? 180f : 0f).start();
        }
        icon.setActivated(showing);
    }
}

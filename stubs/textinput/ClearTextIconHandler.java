// Stand-in for material's clear-text end-icon delegate of TextInputLayout (package-private there, named as
// listeners/ActionClickListener names it): the field it edits and the icon shown only while there is text.
package textinput;

import android.view.View;
import android.widget.EditText;

public class ClearTextIconHandler {
    public EditText editText;
    public View iconView;

    public void refreshIconState() {
        if (iconView != null) {
            boolean hasText = editText != null && editText.getText() != null && editText.getText().length() > 0;
            iconView.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}

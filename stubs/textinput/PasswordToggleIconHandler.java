// Stand-in for material's password-toggle end-icon delegate of TextInputLayout (package-private there, named
// as listeners/ActionClickListener names it): the field it masks and the icon, checked while the text shows.
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleIconHandler {
    public EditText textView;
    public View iconView;

    public void refreshIconState() {
        if (iconView != null && textView != null) {
            iconView.setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}

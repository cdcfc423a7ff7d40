// Stand-in for material's drop-down end-icon delegate of TextInputLayout (package-private there, named as
// listeners/ActionClickListener names it): a click on the icon opens or closes the field's drop-down list.
package textinput;

import android.widget.AutoCompleteTextView;

public class FadingViewHolder {
    public AutoCompleteTextView autoCompleteTextView;

    public void handleIconClick() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }
}

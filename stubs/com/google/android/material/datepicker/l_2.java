// Stand-in for an internal of material's date picker (not public; named as listeners/ActionClickListener
// names it): the header toggle between the calendar and the text-input form.
package com.google.android.material.datepicker;

public class l_2 {
    public boolean textInputMode;

    public void j() {
        textInputMode = !textInputMode;
    }
}

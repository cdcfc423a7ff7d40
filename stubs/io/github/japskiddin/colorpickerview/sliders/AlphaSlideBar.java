// Stand-in for the io.github.japskiddin colorpickerview fork (not served): its slider, a thin subclass of
// com.github.skydoves:colorpickerview's AlphaSlideBar (served), attached by ColorPickerView.
package io.github.japskiddin.colorpickerview.sliders;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaSlideBar extends com.skydoves.colorpickerview.sliders.AlphaSlideBar {
    public AlphaSlideBar(Context context) {
        super(context);
    }

    public AlphaSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the io.github.japskiddin colorpickerview fork (not served): its slider, a thin subclass of
// com.github.skydoves:colorpickerview's BrightnessSlideBar (served), attached by ColorPickerView.
package io.github.japskiddin.colorpickerview.sliders;

import android.content.Context;
import android.util.AttributeSet;

public class BrightnessSlideBar extends com.skydoves.colorpickerview.sliders.BrightnessSlideBar {
    public BrightnessSlideBar(Context context) {
        super(context);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

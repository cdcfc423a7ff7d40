// Stand-in for Material's radial time-picker layout (package-private RadialViewGroup, named as its
// caller names it): l() lays the children that are not the centre out on a circle.
package com.google.android.material.timepicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public int radius;

    public f_2(Context context) {
        super(context);
    }

    public void l() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = 2 * Math.PI * i / count;
            child.setTranslationX((float) (radius * Math.sin(angle)));
            child.setTranslationY((float) (-radius * Math.cos(angle)));
        }
    }
}

package ru.quavilio.skin_master_for_mcpe.customview;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture can be drained of colour: saturation 0 shows it grey, 1 as it is
 * (the paper picture of the got-diamonds animation, AnimationUpdater and clearAnimations).
 */
public class SaturationImageView extends AppCompatImageView {

    public SaturationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSaturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}

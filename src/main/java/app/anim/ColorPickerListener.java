package app.anim;

import app.color.ColorChangeListener;
import app.color.ColorPickerHolder;
import app.color.ColorValue;

import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * Listens for color changes and updates the hex label.
 */
public final class ColorPickerListener implements ColorChangeListener {

    public final MainActivity activity;
    public final ColorPickerHolder binding;

    public ColorPickerListener(MainActivity activity, ColorPickerHolder binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onColorChanged(ColorValue value) {
        if (this.activity.binding == null) {
            return;
        }

        // Get hex color without alpha
        String str = String.format("#%06X", Integer.valueOf(0xFFFFFF & value.value));
        ((AppCompatTextView) binding.hexLabel).setText(str);
    }
}

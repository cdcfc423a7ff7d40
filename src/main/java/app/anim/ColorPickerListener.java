/*
 * Shows the picked color as a six-digit uppercase hex label in the holder's hexColor view. The
 * mask 0xFFFFFF drops the alpha byte, so the color 0x80FF8800 is shown as "#FF8800".
 */
package app.anim;

import io.github.japskiddin.colorpickerview.listeners.ColorEnvelopeListener;
import app.color.ColorPickerHolder;
import io.github.japskiddin.colorpickerview.ColorEnvelope;

import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * Listens for color changes and updates the hex label.
 */
public final class ColorPickerListener implements ColorEnvelopeListener {

    public final MainActivity activity;
    public final ColorPickerHolder binding;

    public ColorPickerListener(MainActivity activity, ColorPickerHolder binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onColorSelected(ColorEnvelope value, boolean fromUser) {
        // Once the activity's binding is gone, color updates no longer touch the label.
        if (this.activity.binding == null) {
            return;
        }

        // Get hex color without alpha
        String str = String.format("#%06X", Integer.valueOf(0xFFFFFF & value.getColor()));
        ((AppCompatTextView) binding.hexColor).setText(str);
    }
}

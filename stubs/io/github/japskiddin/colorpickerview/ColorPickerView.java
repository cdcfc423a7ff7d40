// Stand-in for the io.github.japskiddin colorpickerview fork (not served): its view, a thin subclass of
// com.github.skydoves:colorpickerview's view (served), which the fork forks and which does the picking.
package io.github.japskiddin.colorpickerview;

import android.content.Context;
import android.util.AttributeSet;

import io.github.japskiddin.colorpickerview.listeners.ColorEnvelopeListener;

public class ColorPickerView extends com.skydoves.colorpickerview.ColorPickerView {
    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands each picked colour on to the listener in the fork's envelope. */
    public void setColorListener(ColorEnvelopeListener listener) {
        super.setColorListener((com.skydoves.colorpickerview.listeners.ColorEnvelopeListener) (envelope, fromUser) ->
                listener.onColorSelected(new ColorEnvelope(envelope.getColor()), fromUser));
    }
}

// Stand-in for the io.github.japskiddin colorpickerview fork (not served): the listener its view calls
// with each picked colour.
package io.github.japskiddin.colorpickerview.listeners;

import io.github.japskiddin.colorpickerview.ColorEnvelope;

public interface ColorEnvelopeListener {
    void onColorSelected(ColorEnvelope envelope, boolean fromUser);
}

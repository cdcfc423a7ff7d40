// Stand-in for the io.github.japskiddin colorpickerview fork (not served): the picked colour with its
// hex code and ARGB parts, as com.github.skydoves:colorpickerview's envelope (served) works them out.
package io.github.japskiddin.colorpickerview;

public class ColorEnvelope extends com.skydoves.colorpickerview.ColorEnvelope {
    public ColorEnvelope(int color) {
        super(color);
    }
}

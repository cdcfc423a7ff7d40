/*
 * Holds the colour picker layout's views, found once by id from its root, so the picker code
 * reaches the wheel, the alpha and brightness sliders, the hex text and the buttons as fields.
 * Only bind creates it, because the constructor is private.
 */
package app.color;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import io.github.japskiddin.colorpickerview.ColorPickerView;
import io.github.japskiddin.colorpickerview.sliders.AlphaSlideBar;
import io.github.japskiddin.colorpickerview.sliders.BrightnessSlideBar;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_color_picker.xml: the colour picker. */
public final class ColorPickerHolder {
    public final ConstraintLayout container;
    public final View dialogCloseButton;
    public final ColorPickerView colorPickerView;
    public final AlphaSlideBar alphaSlideBar;
    public final BrightnessSlideBar brightnessSlideBar;
    public final ConstraintLayout rgbColor;
    public final AppCompatTextView hexColor;
    public final ImageView colorCopyButton;
    public final ImageView colorPasteButton;

    /**
     * Lookups run against root and give null for an id the layout lacks.
     */
    private ColorPickerHolder(ConstraintLayout root) {
        this.container = root;
        dialogCloseButton = root.findViewById(R.id.dialog_close_button);
        colorPickerView = root.findViewById(R.id.color_picker_view);
        alphaSlideBar = root.findViewById(R.id.alpha_slide_bar);
        brightnessSlideBar = root.findViewById(R.id.brightness_slide_bar);
        rgbColor = root.findViewById(R.id.rgb_color);
        hexColor = root.findViewById(R.id.hex_color);
        // The close icon: its listener set last (ClickHandler 1) hides the picker
        colorCopyButton = (ImageView) dialogCloseButton;
        colorPasteButton = root.findViewById(R.id.color_paste_button);
    }

    /**
     * Takes an already inflated view, which must be a ConstraintLayout or the cast throws
     * ClassCastException; that same view is kept as container.
     */
    public static ColorPickerHolder bind(View root) {
        return new ColorPickerHolder((ConstraintLayout) root);
    }
}

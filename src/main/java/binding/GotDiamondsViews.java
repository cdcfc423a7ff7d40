package binding;

import android.view.View;

/** Views of the "got diamonds" overlay (layout 2131493073) that its close button and animation read. */
public final class GotDiamondsViews {
    public final int kind;
    public View closeButton;
    public View image1;
    public View image2;
    public View image3;
    public View image4;
    public View image5;
    public View image6;
    public View image7;
    public View image8;
    public View image9;
    public View image10;
    public View image11;

    public GotDiamondsViews(int kind) {
        this.kind = kind;
    }
}

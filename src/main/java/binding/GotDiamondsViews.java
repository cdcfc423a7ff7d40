/*
 * Holds the overlay's close button and eleven image views. All of them are public and stay null
 * until the creator assigns them. The getters hand the images back one by one, so a getter returns
 * null for any image that is not yet set. The kind given at construction is stored and never
 * changes.
 */
package binding;

import android.view.View;

/** Views of the "got diamonds" overlay (layout 2131493073) that its close button and animation read. */
public final class GotDiamondsViews {
    /**
     * Fixed at construction; nothing in this class reads it.
     */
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

    /* The images under the names of the overlay animation (UiTask kind 12). */
    public View getDiamondImage1() {
        return image1;
    }

    public View getDiamondImage2() {
        return image2;
    }

    public View getDiamondImage3() {
        return image3;
    }

    public View getDiamondImage4() {
        return image4;
    }

    public View getDiamondImage5() {
        return image5;
    }

    public View getDiamondImage6() {
        return image6;
    }

    public View getDiamondImage7() {
        return image7;
    }

    public View getDiamondImage8() {
        return image8;
    }

    public View getDiamondImage9() {
        return image9;
    }

    public View getDiamondImage10() {
        return image10;
    }

    public View getDiamondImage11() {
        return image11;
    }
}

package layout;

import android.view.ViewGroup;

/** Layout params of an overlay that fills its container (the "got diamonds" screen: MATCH_PARENT both ways). */
public final class FullSizeLayoutParams extends ViewGroup.LayoutParams {
    public FullSizeLayoutParams(int width, int height) {
        super(width, height);
    }
}

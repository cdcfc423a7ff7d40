package res;

import ru.quavilio.skin_master_for_mcpe.R;

/** The attribute sets that the app's custom views read (R.styleable). */
public final class Styleable {
    public static final int[] SkinViewer = R.styleable.SkinViewer;

    private Styleable() {
    }
}

package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** app_view_share.xml as ShareView binds it: the bar, save and share buttons, and the row of app buttons. */
public final class ImageLoader {
    public final LinearLayout root;
    public final ImageView buttonMenuFav;
    public final ImageView buttonMenuPopular;
    public final LinearLayout listApp;

    public ImageLoader(LinearLayout root, ImageView buttonMenuFav, ImageView buttonMenuPopular, LinearLayout listApp) {
        this.root = root;
        this.buttonMenuFav = buttonMenuFav;
        this.buttonMenuPopular = buttonMenuPopular;
        this.listApp = listApp;
    }
}

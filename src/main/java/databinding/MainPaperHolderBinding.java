/*
 * Binds the background picker: three paper images and three row buttons under a LinearLayout root.
 * Each button field is looked up by a row id: defaultBackgroundButton by background_default_row,
 * noBackgroundButton by background_none_row and galleryBackgroundButton by background_gallery_row.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_paper_holder.xml: the app background's three choices and their ticks. */
public final class MainPaperHolderBinding {
    /**
     * These are typed ImageView, so their drawables and visibility can be changed without a cast.
     */
    public final ImageView firstPaperImage;
    public final ImageView secondPaperImage;
    public final ImageView thirdPaperImage;
    public final View defaultBackgroundButton;
    public final View noBackgroundButton;
    public final View galleryBackgroundButton;

    private MainPaperHolderBinding(LinearLayout root) {
        firstPaperImage = root.findViewById(R.id.first_paper_image);
        secondPaperImage = root.findViewById(R.id.second_paper_image);
        thirdPaperImage = root.findViewById(R.id.third_paper_image);
        defaultBackgroundButton = root.findViewById(R.id.background_default_row);
        noBackgroundButton = root.findViewById(R.id.background_none_row);
        galleryBackgroundButton = root.findViewById(R.id.background_gallery_row);
    }

    public static MainPaperHolderBinding bind(View root) {
        return new MainPaperHolderBinding((LinearLayout) root);
    }
}

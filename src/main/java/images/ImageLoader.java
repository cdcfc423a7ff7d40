package images;

import android.widget.ImageView;

/** view_paper.xml as PaperView binds it: the paper model preview and its save, share and print buttons. */
public final class ImageLoader {
    public final ImageView preview;
    public final ImageView thirdButton;
    public final ImageView firstButton;
    public final ImageView secondButton;

    public ImageLoader(ImageView preview, ImageView thirdButton, ImageView firstButton, ImageView secondButton) {
        this.preview = preview;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
}

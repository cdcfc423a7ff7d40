package app.intent;

/** A skin preview's image load, and the helper that holds the list cell it shows in. */
public final class ImageLoader {
    public Object fileHelper;

    public ImageLoader(Object fileHelper) {
        this.fileHelper = fileHelper;
    }
}

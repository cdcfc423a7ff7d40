/*
 * Gallery entry that pairs an image name with a background name that can change. Only the image
 * counts for equals and hashCode, so two items with the same image but different backgrounds are
 * equal. setBackground never changes an item's hash, which keeps it findable in hash-based
 * collections.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class ImageEditorGalleryItem implements Serializable {

    private static final long serialVersionUID = 10005L;
    private final String image;
    private String background;

    public ImageEditorGalleryItem(String image, String background) {
        this.image = image;
        this.background = background;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses can compare equal to this class. A null argument returns
        // false here.
        if (!(o instanceof ImageEditorGalleryItem)) return false;
        ImageEditorGalleryItem that = (ImageEditorGalleryItem) o;
        return Objects.equals(image, that.image);
    }

    public String getBackground() {
        return background;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int hashCode() {
        return Objects.hash(image);
    }

    public void setBackground(String background) {
        this.background = background;
    }
}

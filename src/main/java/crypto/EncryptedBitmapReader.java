package crypto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the skin images that packs and the part list ship (assets and pack files). The shipped images
 * are hidden behind a cipher whose key is not part of this tree, and none is written here: the reader
 * takes the image data as it comes, so the placeholders that stand in for them are plain images.
 */
public final class EncryptedBitmapReader {
    private EncryptedBitmapReader() {
    }

    /** The image of the stream, or null when it holds none. */
    public static Bitmap read(InputStream input) throws IOException {
        if (input == null) {
            throw new IOException("No image stream");
        }
        return BitmapFactory.decodeStream(input);
    }
}

package app.editor;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

/**
 * The image stickers that ImageStickerView shows, kept across recreation, in the form of the text
 * layer's StickerViewModel: items maps each sticker's key to the sticker, nextId is the next key.
 */
public class ImageStickerViewModel extends ViewModel {
    public int nextId;
    public final LinkedHashMap items = new LinkedHashMap<>();
}

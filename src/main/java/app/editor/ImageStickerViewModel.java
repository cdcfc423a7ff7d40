package app.editor;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

/**
 * The image stickers that ImageStickerView shows, kept across recreation: bank maps each sticker's
 * key to the sticker, count is how many it holds.
 */
public class ImageStickerViewModel extends ViewModel {
    public int count;
    public final LinkedHashMap bank = new LinkedHashMap<>();
}

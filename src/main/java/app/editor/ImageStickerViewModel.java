package app.editor;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

/**
 * The image stickers that ImageStickerView shows, kept across recreation: bank maps each sticker's
 * key to the sticker, count is the next key. The editor reads them as items and index, the
 * sticker task as items and nextKey.
 */
public class ImageStickerViewModel extends ViewModel {
    public int count;
    public final LinkedHashMap bank = new LinkedHashMap<>();

    public LinkedHashMap getItems() {
        return bank;
    }

    public int getIndex() {
        return count;
    }

    public void setIndex(int index) {
        count = index;
    }

    public int getNextKey() {
        return count;
    }

    public void setNextKey(int nextKey) {
        count = nextKey;
    }
}

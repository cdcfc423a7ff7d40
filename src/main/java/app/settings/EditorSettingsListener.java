package app.settings;

/** What the image editor's settings panel tells the editor's owner: a locked background or sticker was picked. */
public interface EditorSettingsListener {

    void onLockedItemClick();

    void onLockedSticker();
}

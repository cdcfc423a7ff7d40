package editor;

/** What the image editor's pickers report to the screen that hosts it: a tap on a locked item. */
public interface EditorListener {
    /** A locked background was tapped. */
    void onLockedItemClick();

    /** A locked sticker was tapped. */
    void onLockedSticker();
}

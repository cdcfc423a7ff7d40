package app.dialog;

import android.content.DialogInterface;

/** A dialog as the image editor's button and dismiss listeners hold it (they close it). */
public interface AnimationUpdateListener extends DialogInterface {
}

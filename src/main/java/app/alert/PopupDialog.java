package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.dialog.AnimationUpdateListener;

/** The image editor's alert dialog (colour picker), made by DialogBuilder. */
public final class PopupDialog extends AlertDialog implements AnimationUpdateListener {
    public PopupDialog(Context context) {
        super(context);
    }
}

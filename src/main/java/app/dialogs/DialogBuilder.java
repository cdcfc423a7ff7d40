package app.dialogs;

import android.content.Context;

import app.alert.DialogParams;
import app.alert.PopupDialog;

/** Builds a PopupDialog with the content view set in its params. */
public final class DialogBuilder {
    public final Context context;
    public final Object params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public PopupDialog create() {
        PopupDialog dialog = new PopupDialog(context);
        dialog.setView(((DialogParams) params).view);
        return dialog;
    }
}

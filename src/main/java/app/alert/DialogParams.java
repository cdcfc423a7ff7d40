package app.alert;

import android.view.View;

/** What a DialogBuilder puts in the dialog it creates: its content view. */
public final class DialogParams {
    public View view;
}

package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

/** The image editor's text dialog (layout 2131492951): the confirm button, the text input and the close icon. */
public final class AppComponents {
    public final FrameLayout root;
    public final LinearLayout confirm;
    public final AppCompatEditText input;
    public final AppCompatImageView close;

    public AppComponents(FrameLayout root, LinearLayout confirm, AppCompatEditText input, AppCompatImageView close) {
        this.root = root;
        this.confirm = confirm;
        this.input = input;
        this.close = close;
    }
}

package app.progress;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The image editor's "loading" / "saving" message: an indefinite snackbar shown while a load or save runs. */
public final class SkinSaveListener {
    public final Snackbar snackbar;

    private SkinSaveListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SkinSaveListener make(View view, CharSequence text) {
        return new SkinSaveListener(Snackbar.make(view, text, Snackbar.LENGTH_INDEFINITE));
    }

    public void show() {
        snackbar.show();
    }

    /** Hides the message; event is the snackbar dismiss event the caller reports (3 = manual). */
    public void dismiss(int event) {
        snackbar.dismiss();
    }
}

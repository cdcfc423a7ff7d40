package endicons;

import android.view.View;

/** A text field's end icon that fades in and out (the clear-text icon). */
public final class FadingHolder {
    public static final long FADE_MILLIS = 100;
    public final View icon;

    public FadingHolder(View icon) {
        this.icon = icon;
    }

    public void setIconVisible(boolean visible) {
        icon.animate().cancel();
        if (visible) {
            icon.setVisibility(View.VISIBLE);
        }
        icon.animate().alpha(visible ? 1f : 0f).setDuration(FADE_MILLIS)
                .withEndAction(() -> icon.setVisibility(visible ? View.VISIBLE : View.GONE)).start();
    }
}

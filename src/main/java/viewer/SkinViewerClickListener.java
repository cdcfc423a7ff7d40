package viewer;

import android.view.View;

import ru.quavilio.skin_community.widget.SkinViewer;

/**
 * SkinViewer's buttons: kind 0 (second view) shows the next of its six renderings, kind 1 (first
 * view) the previous one; kind 2, the extra image, has no listener to tell since SkinViewer keeps
 * none, so it does nothing.
 */
public final class SkinViewerClickListener implements View.OnClickListener {
    private static final int MODES = 6;

    public final SkinViewer viewer;
    public final int kind;

    public SkinViewerClickListener(SkinViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            viewer.mode = (viewer.mode + 1) % MODES;
            viewer.applyEffect();
        } else if (kind == 1) {
            viewer.mode = (viewer.mode + MODES - 1) % MODES;
            viewer.applyEffect();
        }
    }
}

/*
 * Looks up the five icons of the 3D preview controls (play, zoom, reset, rotate and mode) once
 * from a LinearLayout root and keeps them as ImageViews.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_view_controls.xml: the 3D preview's controls. */
public final class MainViewControlsBinding {
    public final ImageView playIcon;
    public final ImageView zoomIcon;
    public final ImageView resetIcon;
    public final ImageView rotateIcon;
    public final ImageView modeIcon;

    /**
     * Each icon is null when its id is missing from the layout. A view that is not an ImageView
     * throws ClassCastException on assignment.
     */
    private MainViewControlsBinding(LinearLayout root) {
        playIcon = root.findViewById(R.id.play_icon);
        zoomIcon = root.findViewById(R.id.zoom_icon);
        resetIcon = root.findViewById(R.id.reset_icon);
        rotateIcon = root.findViewById(R.id.rotate_icon);
        modeIcon = root.findViewById(R.id.mode_icon);
    }

    public static MainViewControlsBinding bind(View root) {
        return new MainViewControlsBinding((LinearLayout) root);
    }
}

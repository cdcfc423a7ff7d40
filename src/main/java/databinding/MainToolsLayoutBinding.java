/*
 * Finds the one panel inside the root. Unlike the other bindings here, it expects a FrameLayout
 * root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_tools_layout.xml: the panel the reward animation shows. */
public final class MainToolsLayoutBinding {
    public final LinearLayout panel;

    private MainToolsLayoutBinding(FrameLayout root) {
        panel = root.findViewById(R.id.panel);
    }

    /**
     * A LinearLayout root throws ClassCastException here, because the root must be a FrameLayout.
     */
    public static MainToolsLayoutBinding bind(View root) {
        return new MainToolsLayoutBinding((FrameLayout) root);
    }
}

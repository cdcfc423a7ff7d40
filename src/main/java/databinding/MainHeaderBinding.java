/*
 * Binds the header's two controls from a LinearLayout root: cancelButton as an AppCompatImageView,
 * so its image can be changed directly, and openMenuButton as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_header.xml: the header's back button and the side menu's opener. */
public final class MainHeaderBinding {
    public final AppCompatImageView cancelButton;
    public final View openMenuButton;

    private MainHeaderBinding(LinearLayout root) {
        cancelButton = root.findViewById(R.id.cancel_button);
        openMenuButton = root.findViewById(R.id.open_menu_button);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException here.
     */
    public static MainHeaderBinding bind(View root) {
        return new MainHeaderBinding((LinearLayout) root);
    }
}

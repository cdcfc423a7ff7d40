/*
 * Binds the part-type bar under a LinearLayout root: a tools layout and seven type buttons.
 * MainSkinDetailsBinding also looks up the skin_button and pants_button ids. So when this layout
 * sits inside that screen, both bindings reach the same two views.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_skin_types.xml: the skin part types to edit. */
public final class MainSkinTypesBinding {
    public final LinearLayout toolsLayout;
    public final View skinButton;
    public final View eyesButton;
    public final View hairButton;
    public final View hatButton;
    public final View glassesButton;
    public final View jacketButton;
    public final View pantsButton;

    private MainSkinTypesBinding(LinearLayout root) {
        toolsLayout = root.findViewById(R.id.tools_layout);
        skinButton = root.findViewById(R.id.skin_button);
        eyesButton = root.findViewById(R.id.eyes_button);
        hairButton = root.findViewById(R.id.hair_button);
        hatButton = root.findViewById(R.id.hat_button);
        glassesButton = root.findViewById(R.id.glasses_button);
        jacketButton = root.findViewById(R.id.jacket_button);
        pantsButton = root.findViewById(R.id.pants_button);
    }

    public static MainSkinTypesBinding bind(View root) {
        return new MainSkinTypesBinding((LinearLayout) root);
    }
}

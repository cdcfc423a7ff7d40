package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_packs.xml: the skin models to choose from. */
public final class MainPacksBinding {
    public final View closeButton;
    public final View classicButton;
    public final View slimButton;
    public final View capeButton;
    public final View elytraButton;
    public final View hatButton;
    public final View jacketButton;
    public final View sleeveButton;
    public final View pantsButton;

    private MainPacksBinding(LinearLayout root) {
        closeButton = root.findViewById(R.id.close_button);
        classicButton = root.findViewById(R.id.classic_button);
        slimButton = root.findViewById(R.id.slim_button);
        capeButton = root.findViewById(R.id.cape_button);
        elytraButton = root.findViewById(R.id.elytra_button);
        hatButton = root.findViewById(R.id.hat_button);
        jacketButton = root.findViewById(R.id.jacket_button);
        sleeveButton = root.findViewById(R.id.sleeve_button);
        pantsButton = root.findViewById(R.id.pants_button);
    }

    public static MainPacksBinding bind(View root) {
        return new MainPacksBinding((LinearLayout) root);
    }
}

/*
 * Binds nine clickable views from a LinearLayout root. The field names differ from the ids they
 * are looked up by, so the id on each line decides which view a field holds.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_packs.xml: the support screen's donation buttons ($1.5 to $100, in main_donate's rows) and back. */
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
        // For example, closeButton holds the donate1_5_button view and pantsButton holds
        // support_back_button. A listener set on closeButton therefore reacts to the first
        // donation button.
        closeButton = root.findViewById(R.id.donate1_5_button);
        classicButton = root.findViewById(R.id.donate3_button);
        slimButton = root.findViewById(R.id.donate5_button);
        capeButton = root.findViewById(R.id.donate10_button);
        elytraButton = root.findViewById(R.id.donate15_button);
        hatButton = root.findViewById(R.id.donate30_button);
        jacketButton = root.findViewById(R.id.donate50_button);
        sleeveButton = root.findViewById(R.id.donate100_button);
        pantsButton = root.findViewById(R.id.support_back_button);
    }

    public static MainPacksBinding bind(View root) {
        return new MainPacksBinding((LinearLayout) root);
    }
}

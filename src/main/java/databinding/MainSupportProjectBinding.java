package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_support_project.xml: the support project screen. */
public final class MainSupportProjectBinding {
    public final LinearLayout root;
    public final MainDonateBinding donate;

    private MainSupportProjectBinding(LinearLayout root) {
        this.root = root;
        donate = MainDonateBinding.bind(root.findViewById(R.id.donate));
    }

    public static MainSupportProjectBinding bind(View root) {
        return new MainSupportProjectBinding((LinearLayout) root);
    }
}

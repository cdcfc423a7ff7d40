/*
 * Binds the account screen's title, two tab buttons, scene index and two nested pages from a
 * LinearLayout root; the root itself is not kept.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_account.xml: the account pages. */
public final class MainAccountBinding {
    public final TextView titleText;
    public final View tab1Button;
    public final View tab2Button;
    public final View sceneIndex;
    public final MainAccountStatusBinding statusPage;
    public final MainAccountCreateBinding createPage;

    private MainAccountBinding(LinearLayout root) {
        // findViewById returns null for an absent id and nothing here checks, so these fields may
        // be null.
        titleText = root.findViewById(R.id.title_text);
        tab1Button = root.findViewById(R.id.tab1_button);
        tab2Button = root.findViewById(R.id.tab2_button);
        sceneIndex = root.findViewById(R.id.scene_index);
        // An absent status_page makes the nested bind throw, because it then looks up icons on a
        // null root.
        statusPage = MainAccountStatusBinding.bind(root.findViewById(R.id.status_page));
        createPage = MainAccountCreateBinding.bind(root.findViewById(R.id.create_page));
    }

    public static MainAccountBinding bind(View root) {
        return new MainAccountBinding((LinearLayout) root);
    }
}

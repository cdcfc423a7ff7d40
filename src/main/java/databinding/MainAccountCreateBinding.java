/*
 * Wraps the create page's root as content after casting it to LinearLayout; if that view is null,
 * content is null too.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_account_create.xml: the account's create page. */
public final class MainAccountCreateBinding {
    public final LinearLayout content;

    private MainAccountCreateBinding(LinearLayout root) {
        this.content = root;
    }

    public static MainAccountCreateBinding bind(View root) {
        return new MainAccountCreateBinding((LinearLayout) root);
    }
}

/*
 * Binds the status page's three icons by id from a ScrollView root and keeps the root as
 * scrollRoot.
 */
package databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_account_status.xml: the account's status page. */
public final class MainAccountStatusBinding {
    public final ScrollView scrollRoot;
    public final AppCompatImageView champanIcon;
    public final AppCompatImageView diamondsIcon;
    public final AppCompatImageView premiumIcon;

    private MainAccountStatusBinding(ScrollView root) {
        this.scrollRoot = root;
        // Each icon is null when its id is absent from the layout; the root itself must not be
        // null, or this lookup throws.
        champanIcon = root.findViewById(R.id.champan_icon);
        diamondsIcon = root.findViewById(R.id.diamonds_icon);
        premiumIcon = root.findViewById(R.id.premium_icon);
    }

    public static MainAccountStatusBinding bind(View root) {
        return new MainAccountStatusBinding((ScrollView) root);
    }
}

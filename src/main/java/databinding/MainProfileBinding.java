/*
 * Binds the profile screen's LinearLayout root with its avatar ImageView and login TextView, each
 * looked up once when bind builds the object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_profile.xml: the profile screen. */
public final class MainProfileBinding {
    public final LinearLayout root;
    public final ImageView avatarImage;
    public final TextView loginText;

    private MainProfileBinding(LinearLayout root) {
        this.root = root;
        // A missing avatar_image or login_text id leaves that field null.
        avatarImage = root.findViewById(R.id.avatar_image);
        loginText = root.findViewById(R.id.login_text);
    }

    public static MainProfileBinding bind(View root) {
        return new MainProfileBinding((LinearLayout) root);
    }
}

/*
 * Binds the loading screen's ConstraintLayout root, its icon and its message text. bind casts the
 * root to ConstraintLayout, so a root of any other class throws ClassCastException.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_loading_screen.xml: the loading screen. */
public final class MainLoadingScreenBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView loadingIcon;
    public final AppCompatTextView messageText;

    private MainLoadingScreenBinding(ConstraintLayout root) {
        this.root = root;
        loadingIcon = root.findViewById(R.id.loading_icon);
        // A missing message_text id leaves this field null rather than failing here.
        messageText = root.findViewById(R.id.message_text);
    }

    public static MainLoadingScreenBinding bind(View root) {
        return new MainLoadingScreenBinding((ConstraintLayout) root);
    }
}

/*
 * Wraps the locked-sticker dialog's inflated layout and looks up its title, picture, two info
 * texts, close icon and two buttons once, so callers reach them as fields. Only inflate builds it,
 * so every instance holds a LinearLayout root.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of R.layout.dialog_sticker_locked: the dialog that offers a locked sticker. */
public final class StickerDialogBinding {
    public final LinearLayout root;
    public final AppCompatTextView title;
    public final AppCompatImageView image;
    public final AppCompatTextView textMinVersion;
    public final AppCompatTextView textActiveKey;
    public final AppCompatImageView buttonClose;
    public final Button buttonPrimary;
    public final Button buttonSecondary;

    /**
     * Each lookup returns null when the layout lacks that id; no field is checked here.
     */
    private StickerDialogBinding(LinearLayout root) {
        this.root = root;
        title = root.findViewById(R.id.text_sticker_title);
        image = root.findViewById(R.id.image_sticker);
        textMinVersion = root.findViewById(R.id.text_sticker_min_version);
        textActiveKey = root.findViewById(R.id.text_sticker_active_key);
        buttonClose = root.findViewById(R.id.button_sticker_close);
        buttonPrimary = root.findViewById(R.id.button_sticker_diamonds);
        buttonSecondary = root.findViewById(R.id.button_sticker_buy);
    }

    public static StickerDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the returned root itself.
        View root = inflater.inflate(R.layout.dialog_sticker_locked, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new StickerDialogBinding((LinearLayout) root);
    }
}

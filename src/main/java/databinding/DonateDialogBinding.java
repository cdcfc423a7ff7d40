/*
 * Inflates the backgrounds offer dialog and binds its title, image, count, price and three buttons
 * by id in the constructor. If any view is absent it fails at once, naming the missing id's
 * resource. Callers get a ready binding from inflate and add its root to a dialog themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Hand-written view binding of the image-editor backgrounds offer dialog (layout dialog_backgrounds_offer). */
public final class DonateDialogBinding {
    public final LinearLayout root;
    public final AppCompatTextView titleView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView countView;
    public final AppCompatTextView priceView;
    public final Button positiveButton;
    public final Button neutralButton;
    public final Button negativeButton;

    private DonateDialogBinding(LinearLayout root) {
        this.root = root;
        this.titleView = find(root, R.id.text_offer_title);
        this.imageView = find(root, R.id.image_offer);
        this.countView = find(root, R.id.text_offer_count);
        this.priceView = find(root, R.id.text_offer_price);
        // The button fields follow their ids, not their names: positiveButton is the later button,
        // neutralButton the diamonds button and negativeButton the buy button.
        this.positiveButton = find(root, R.id.button_offer_later);
        this.neutralButton = find(root, R.id.button_offer_diamonds);
        this.negativeButton = find(root, R.id.button_offer_buy);
    }

    public static DonateDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places root; the cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return new DonateDialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_backgrounds_offer, null, false));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

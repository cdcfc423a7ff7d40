/*
 * Binds a FrameLayout root's CircularProgressIndicator and AppCompatImageView.
 * MainSkinDetailsBinding builds this binding from its child with id content, so that child must be
 * a FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_preview_content.xml: an image loading over the preview. */
public final class MainPreviewContentBinding {
    public final CircularProgressIndicator progress;
    public final AppCompatImageView image;

    private MainPreviewContentBinding(FrameLayout root) {
        progress = root.findViewById(R.id.progress);
        image = root.findViewById(R.id.image);
    }

    public static MainPreviewContentBinding bind(View root) {
        return new MainPreviewContentBinding((FrameLayout) root);
    }
}

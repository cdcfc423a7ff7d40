/*
 * Binds the banner's ConstraintLayout found inside a FrameLayout root. bind casts the outer view
 * to FrameLayout, and the inner view with id banner_layout must be a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_store_banner.xml: the store's banner. */
public final class MainStoreBannerBinding {
    public final ConstraintLayout bannerLayout;

    private MainStoreBannerBinding(FrameLayout root) {
        bannerLayout = root.findViewById(R.id.banner_layout);
    }

    public static MainStoreBannerBinding bind(View root) {
        return new MainStoreBannerBinding((FrameLayout) root);
    }
}

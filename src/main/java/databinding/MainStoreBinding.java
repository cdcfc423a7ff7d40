/*
 * Looks up the store screen's views once, in the private constructor, and keeps them in final
 * fields. The bind method is the only way to create it, and it also binds the banner and content
 * sub-layouts through their own bind methods.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_store.xml: the store screen. */
public final class MainStoreBinding {
    public final LinearLayout root;
    public final View backButton;
    public final View searchButton;
    public final View filterButton;
    public final View categoriesButton;
    public final MainStoreBannerBinding bannerArea;
    public final MainStoreContentBinding content;

    private MainStoreBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        searchButton = root.findViewById(R.id.search_button);
        filterButton = root.findViewById(R.id.filter_button);
        categoriesButton = root.findViewById(R.id.categories_button);
        bannerArea = MainStoreBannerBinding.bind(root.findViewById(R.id.banner_area));
        content = MainStoreContentBinding.bind(root.findViewById(R.id.content));
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. The content child
     * must exist as well, because its binding calls findViewById on it.
     */
    public static MainStoreBinding bind(View root) {
        return new MainStoreBinding((LinearLayout) root);
    }
}

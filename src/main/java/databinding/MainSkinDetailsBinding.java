/*
 * Binds the skin details screen and nests two sub-bindings, for the preview content and the view
 * controls, built from the children with ids content and view_controls. Several fields are
 * aliases. skinSurface, renderView and skinView name one surface. backButton, editButton,
 * shareButton and infoButton name one view, and downloadButton and favoriteButton name another.
 * Because a view keeps only one click listener, a listener set through one alias replaces one set
 * through another.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.render.SkinRenderSurfaceView;

/** Binding of layout/main_skin_details.xml: one skin: its 3D preview, actions and parts. */
public final class MainSkinDetailsBinding {
    public final LinearLayout root;
    public final View backButton;
    public final View editButton;
    public final View downloadButton;
    public final View shareButton;
    public final View favoriteButton;
    /** Opens the skin's paper model (VIEW_PAPER). */
    public final View paperButton;
    public final SkinRenderSurfaceView skinSurface;
    /**
     * Same object as skinSurface, not a second surface, so any call through it acts on that one
     * view.
     */
    public final SkinRenderSurfaceView renderView;
    public final SkinRenderSurfaceView skinView;
    public final MainPreviewContentBinding content;
    public final MainViewControlsBinding viewControls;
    public final View installButton;
    public final View deleteButton;
    public final View exportButton;
    public final View renameButton;
    public final View copyButton;
    public final View historyButton;
    public final View infoButton;
    public final View menuButton;
    public final View closeMenuButton;
    public final RecyclerView skinsList;

    private MainSkinDetailsBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        // One Back button for the four names whose listeners go back, one Support button for the two that open it
        editButton = backButton;
        downloadButton = root.findViewById(R.id.download_button);
        shareButton = backButton;
        // Java rejects reading a blank final field before it is assigned, so this line must stay
        // after downloadButton's lookup.
        favoriteButton = downloadButton;
        paperButton = root.findViewById(R.id.paper_button);
        skinSurface = root.findViewById(R.id.skin_surface);
        renderView = skinSurface;
        skinView = skinSurface;
        // Each nested bind casts the found child, so content must be a FrameLayout. A missing id
        // passes null, which throws NullPointerException inside the nested constructor's first
        // lookup.
        content = MainPreviewContentBinding.bind(root.findViewById(R.id.content));
        viewControls = MainViewControlsBinding.bind(root.findViewById(R.id.view_controls));
        // The Pants and Skin buttons of the part types, whose types these two set (ActionClickListener 20, 21)
        installButton = root.findViewById(R.id.pants_button);
        deleteButton = root.findViewById(R.id.skin_button);
        exportButton = root.findViewById(R.id.export_button);
        renameButton = root.findViewById(R.id.rename_button);
        copyButton = root.findViewById(R.id.copy_button);
        historyButton = root.findViewById(R.id.history_button);
        infoButton = backButton;
        menuButton = root.findViewById(R.id.menu_button);
        closeMenuButton = root.findViewById(R.id.close_menu_button);
        skinsList = root.findViewById(R.id.skins_list);
    }

    public static MainSkinDetailsBinding bind(View root) {
        return new MainSkinDetailsBinding((LinearLayout) root);
    }
}

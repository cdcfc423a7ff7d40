/*
 * Gathers the side menu's fourteen item rows, four button containers and version label from a
 * LinearLayout root, so menu code can reach each one through a named field. bind casts the root,
 * and the private constructor performs every lookup once. All fields are final, so they keep
 * pointing at the views found at bind time.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_menu.xml: the side menu. */
public final class MainMenuBinding {
    public final LinearLayout root;
    /**
     * The items are typed as plain View, so only View methods such as setOnClickListener and
     * setVisibility can be used on them without a cast.
     */
    public final View headerItem;
    public final View closeItem;
    public final View settingsItem;
    public final View helpItem;
    public final View proItem;
    public final View storeItem;
    public final View profileItem;
    public final View moreAppsItem;
    public final View rateItem;
    public final View shareItem;
    public final View privacyItem;
    public final View supportItem;
    public final View feedbackItem;
    public final View languageItem;
    /**
     * These four are typed LinearLayout, so the views with their ids must be LinearLayout or a
     * subclass, or the constructor throws ClassCastException.
     */
    public final LinearLayout renewButton;
    public final LinearLayout refreshButton;
    public final LinearLayout panelButtonsLayout;
    public final LinearLayout helpButton;
    public final AppCompatTextView versionText;

    private MainMenuBinding(LinearLayout root) {
        this.root = root;
        headerItem = root.findViewById(R.id.header_item);
        closeItem = root.findViewById(R.id.close_item);
        settingsItem = root.findViewById(R.id.settings_item);
        helpItem = root.findViewById(R.id.help_item);
        proItem = root.findViewById(R.id.pro_item);
        storeItem = root.findViewById(R.id.store_item);
        profileItem = root.findViewById(R.id.profile_item);
        moreAppsItem = root.findViewById(R.id.more_apps_item);
        rateItem = root.findViewById(R.id.rate_item);
        shareItem = root.findViewById(R.id.share_item);
        privacyItem = root.findViewById(R.id.privacy_item);
        supportItem = root.findViewById(R.id.support_item);
        feedbackItem = root.findViewById(R.id.feedback_item);
        languageItem = root.findViewById(R.id.language_item);
        renewButton = root.findViewById(R.id.renew_button);
        refreshButton = root.findViewById(R.id.refresh_button);
        panelButtonsLayout = root.findViewById(R.id.panel_buttons_layout);
        helpButton = root.findViewById(R.id.help_button);
        versionText = root.findViewById(R.id.version_text);
    }

    public static MainMenuBinding bind(View root) {
        return new MainMenuBinding((LinearLayout) root);
    }
}

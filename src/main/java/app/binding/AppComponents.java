package app.binding;

/**
 * Hand-written view bindings of two dialogs: the hidden developer dialog (layout dialog_developer,
 * SettingsDialogClickListener / SwitchToggleListener) and the image editor's text input dialog
 * (layout dialog_image_editor_text, TextConfirmClickListener / TextDialogDismissListener).
 */
public final class AppComponents {
    public final Object root;
    public final Object debugDailySwitch;
    public final Object debugLogsSwitch;
    public final Object debugPurchasesSwitch;
    public final Object closeText;
    public final Object confirmButton;
    public final Object input;
    public final Object closeButton;

    /** The developer dialog: its three switches and the close text. */
    public AppComponents(Object root, Object debugDailySwitch, Object debugLogsSwitch,
                         Object debugPurchasesSwitch, Object closeText) {
        this.root = root;
        this.debugDailySwitch = debugDailySwitch;
        this.debugLogsSwitch = debugLogsSwitch;
        this.debugPurchasesSwitch = debugPurchasesSwitch;
        this.closeText = closeText;
        this.confirmButton = null;
        this.input = null;
        this.closeButton = null;
    }

    /** The text input dialog: confirm button, text field and close button. */
    public AppComponents(Object root, Object confirmButton, Object input, Object closeButton) {
        this.root = root;
        this.debugDailySwitch = null;
        this.debugLogsSwitch = null;
        this.debugPurchasesSwitch = null;
        this.closeText = null;
        this.confirmButton = confirmButton;
        this.input = input;
        this.closeButton = closeButton;
    }
}

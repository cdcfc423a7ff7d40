/*
 * Dispatches clicks from the text settings panel by the action number fixed at construction. The
 * actions toggle through the panel's listener, open text input, swap the settings scroll for the
 * color panel, choose the text-color or frame-color tab, build the custom color picker dialog, or
 * show the text settings. Most branches first read the panel's listener and do nothing when it is
 * null. The tab branches keep firstTabSelected in step with the tab views, and ToggleClickListener
 * reads that flag to decide whether a chosen color goes to the text or to its frame.
 */
package app.editor.ui;

import app.ralnolin.ActionClickListener;

import app.ui.task.UiTask;

import app.drawer.DrawerController;

import app.editor.DialogDismissClickListener;

import app.executor.ViewBinder;

import app.billing.PriceListener;

import app.alert.DialogParams;
import app.alert.PopupDialog;

import app.dialogs.DialogBuilder;

import app.editing.EditorCallback;

import binding.TextPanelBinding;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.animation.AnimationUpdateListener;

import io.github.japskiddin.colorpickerview.ColorPickerView;
import io.github.japskiddin.colorpickerview.sliders.AlphaSlideBar;
import io.github.japskiddin.colorpickerview.sliders.BrightnessSlideBar;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class PanelClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 7 each have their own case, and any other value runs the
     * default case, which edits the selected text.
     */
    public final int action;

    public final TextSettingsPanel panel;

    @Override
    public void onClick(View view) {
        TextSettingsPanel textSettingsPanel = this.panel;
        switch (this.action) {
            case 0: {
                // Actions 0 and 1 differ only in the flag passed to onToggle.
                PanelState panelState = textSettingsPanel.listener;
                if (panelState != null) {
                    ((PriceListener) panelState).onToggle(true);
                    return;
                }
                return;
            }
            case 1: {
                PanelState panelState = textSettingsPanel.listener;
                if (panelState != null) {
                    ((PriceListener) panelState).onToggle(false);
                    return;
                }
                return;
            }
            case 2: {
                PanelState panelState = textSettingsPanel.listener;
                if (panelState != null) {
                    // The editor is reached through a chain of casts: listener to PriceListener,
                    // its settings to ImageEditorSettings, that object's callback to
                    // AnimationUpdateListener, whose target is the ImageEditor. Any object of
                    // another type makes the cast throw ClassCastException.
                    EditorCallback editorCallback = ((ImageEditorSettings) ((PriceListener) panelState).settings).listener;
                    if (editorCallback != null) {
                        // Passes false with no selection check, unlike the default branch, which
                        // passes true only after confirming a text is selected.
                        ImageEditor.openTextInput((ImageEditor) ((AnimationUpdateListener) editorCallback).target, false);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                int defaultState = TextSettingsPanel.DEFAULT_STATE;
                ((NestedScrollView) textSettingsPanel.binding.settingsScroll).setVisibility(4);
                ((LinearLayout) ((TextPanelBinding) textSettingsPanel.binding.colorPanel).container).setVisibility(0);
                return;
            }
            case 4: {
                int defaultState = TextSettingsPanel.DEFAULT_STATE;
                // The flag is set before the tab views are updated, so the frame tab's state,
                // derived from it, is always the opposite of the text tab's.
                textSettingsPanel.firstTabSelected = true;
                ((ConstraintLayout) ((TextPanelBinding) textSettingsPanel.binding.colorPanel).textColorTab).setSelected(true);
                ((ConstraintLayout) ((TextPanelBinding) textSettingsPanel.binding.colorPanel).frameColorTab).setSelected(!textSettingsPanel.firstTabSelected);
                return;
            }
            case 5: {
                int defaultState = TextSettingsPanel.DEFAULT_STATE;
                // Mirror of action 4: the frame color tab becomes the selected one.
                textSettingsPanel.firstTabSelected = false;
                ((ConstraintLayout) ((TextPanelBinding) textSettingsPanel.binding.colorPanel).textColorTab).setSelected(false);
                ((ConstraintLayout) ((TextPanelBinding) textSettingsPanel.binding.colorPanel).frameColorTab).setSelected(!textSettingsPanel.firstTabSelected);
                return;
            }
            case 6: {
                // Builds and shows the color picker dialog.
                int defaultState = TextSettingsPanel.DEFAULT_STATE;
                // The picker layout is inflated without a parent; its root is cast to FrameLayout
                // further down.
                View inflate = LayoutInflater.from(textSettingsPanel.getContext()).inflate(2131492956, null, false);
                // missingId is advanced before each lookup, so when a lookup returns null the
                // exception names the first required view that was not found.
                int missingId = 2131296341;
                AlphaSlideBar alphaSlideBar = (AlphaSlideBar) ViewBinder.findChildViewById(inflate, 2131296341);
                if (alphaSlideBar != null) {
                    missingId = 2131296378;
                    BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) ViewBinder.findChildViewById(inflate, 2131296378);
                    if (brightnessSlideBar != null) {
                        missingId = 2131296444;
                        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131296444);
                        if (linearLayout != null) {
                            missingId = 2131296549;
                            ColorPickerView colorPickerView = (ColorPickerView) ViewBinder.findChildViewById(inflate, 2131296549);
                            if (colorPickerView != null) {
                                missingId = 2131296846;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBinder.findChildViewById(inflate, 2131296846);
                                if (appCompatImageView != null) {
                                    missingId = 2131296847;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBinder.findChildViewById(inflate, 2131296847);
                                    if (appCompatImageView2 != null) {
                                        FrameLayout root = (FrameLayout) inflate;
                                        // The controller bundles the inflated views, so the
                                        // listeners and the posted task built below share one set
                                        // of views.
                                        DrawerController drawerController = new DrawerController(root, alphaSlideBar, brightnessSlideBar, linearLayout, colorPickerView, appCompatImageView, appCompatImageView2);
                                        DialogBuilder builder = new DialogBuilder(textSettingsPanel.getContext());
                                        ((DialogParams) builder.params).view = root;
                                        PopupDialog dialog = builder.create();
                                        dialog.show();
                                        // A transparent drawable (color 0) replaces the window's
                                        // own background, so the window adds nothing behind the
                                        // inflated layout.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        Rect rect = new Rect();
                                        ((Activity) textSettingsPanel.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                                        double width;
                                        double factor;
                                        // Orientation 1 is portrait. The dialog takes 90% of the
                                        // visible width in portrait and 60% otherwise; for
                                        // example, 1080 px gives 972 px in portrait, and 2340 px
                                        // gives 1404 px in landscape.
                                        if (textSettingsPanel.getResources().getConfiguration().orientation == 1) {
                                            width = rect.width();
                                            factor = 0.9d;
                                        } else {
                                            width = rect.width();
                                            factor = 0.6d;
                                        }
                                        double dialogWidth = width * factor;
                                        Window window = dialog.getWindow();
                                        // The int cast truncates any fraction; height -2 wraps the
                                        // content, and gravity 17 centers the dialog.
                                        window.setLayout((int) dialogWidth, -2);
                                        window.setGravity(17);
                                        // View.post defers the task until the picker view's
                                        // message queue reaches it rather than running it now; it
                                        // receives the panel, the controller and the number 9.
                                        colorPickerView.post(new UiTask(textSettingsPanel, drawerController, 9));
                                        colorPickerView.setColorListener(new ColorChangeListener(drawerController));
                                        // Each slider is attached and then given the picker's
                                        // preference name when one is set, so the picker and both
                                        // sliders share it.
                                        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
                                        if (colorPickerView.getPreferenceName() != null) {
                                            brightnessSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                                        }
                                        colorPickerView.attachAlphaSlider(alphaSlideBar);
                                        if (colorPickerView.getPreferenceName() != null) {
                                            alphaSlideBar.setPreferenceName(colorPickerView.getPreferenceName());
                                        }
                                        // Both listeners receive this dialog instance; the
                                        // layout's listener also gets the panel and the
                                        // controller.
                                        appCompatImageView2.setOnClickListener(new DialogDismissClickListener(dialog, 2));
                                        linearLayout.setOnClickListener(new ActionClickListener(textSettingsPanel, dialog, drawerController, 4));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into a
                // readable resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 7: {
                int defaultState = TextSettingsPanel.DEFAULT_STATE;
                textSettingsPanel.showTextSettings();
                return;
            }
            default: {
                PanelState panelState = textSettingsPanel.listener;
                if (panelState != null) {
                    EditorCallback editorCallback = ((ImageEditorSettings) ((PriceListener) panelState).settings).listener;
                    if (editorCallback != null) {
                        ImageEditor imageEditor = (ImageEditor) ((AnimationUpdateListener) editorCallback).target;
                        // Editing an existing text needs a selected sticker; without one, a short
                        // toast is shown and no input opens.
                        if (imageEditor.textStickerView.getSelectedText() == null) {
                            Toast.makeText(imageEditor.getContext().getApplicationContext(), 2131886347, 0).show();
                            return;
                        } else {
                            ImageEditor.openTextInput(imageEditor, true);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    public PanelClickListener(TextSettingsPanel textSettingsPanel, int action) {
        this.action = action;
        this.panel = textSettingsPanel;
    }
}

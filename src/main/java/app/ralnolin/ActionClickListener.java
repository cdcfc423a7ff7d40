/*
 * Handles clicks for several unrelated views in one class: the int passed last to the constructor
 * picks a branch in onClick, and the three Object fields are cast to the types that branch
 * expects. Kind 0 opens a sticker details dialog from a sticker row, kind 1 applies a typed colour
 * string to the colour picker, kind 2 shows a rewarded ad or starts a timed wait, kind 3 hands a
 * sticker path to the image editor or reports a locked sticker, and any other kind saves a picked
 * colour into the stored text palette. Passing objects that do not match the kind fails with a
 * ClassCastException when the view is clicked.
 */
package app.ralnolin;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.github.japskiddin.colorpickerview.ColorPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.ads.AdsController;
import app.anim.ActivityResultHandler;
import app.bindings.StickerDialogBinding;
import app.components.AppComponents;
import common.ComponentContainer;
import app.alert.PopupDialog;
import app.drawer.DrawerController;
import contract.ActivityRef;
import app.prefs.PurchaseChecker;
import app.repository.StickerRepository;
import app.settings.EditorSettingsListener;
import app.belbenex.RewardedAdCallback;
import app.belbenex.MainController;
import app.solranix.ui.ClickAction;
import app.solranix.ui.SkinDialog;
import app.solranix.ui.StickerDialogAction;
import sticker.StickerHolder;
import sticker.StickerListener;
import app.ui.task.UiTask;
import utils.BitmapUtils;
import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.model.Sticker;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.sticker_picker.StickerPicker;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2 or 3, with every other value taking the palette
     * branch.
     */
    public final int kind;
/**
 * Cast per branch: kind 0 expects a StickerViewHolder, an ActivityResultHandler and the sticker
 * name; kind 1 a SkinDialog, AppComponents and a Pattern; kind 2 a SkinDialog, ComponentContainer
 * and AdsController; kind 3 a StickerHolder, PriceListener and Sticker; otherwise a
 * TextSettingsPanel, PopupDialog and DrawerController.
 */
public final Object holder;
public final Object context;
public final Object data;

/**
 * Argument order is holder, context, data, kind; StickerViewHolder.bindSticker passes the holder
 * itself, its listener, the sticker name and 0.
 */
public ActionClickListener(Object holder, Object context, Object data, int nb)
{
    this.kind = nb;
    this.holder = holder;
    this.context = context;
    this.data = data;
}

@Override
public final void onClick(View view) {
        // Formatted into the dialog's minimum-version text further down; nothing in this method
        // compares against it.
        int STICKERS_MIN_VERSION = 20;
        Object holderobj = holder;
            Object contextobj = context;
            Object dataobj = data;
        switch (kind) {
            case 0:
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holderobj;
        // The flags were set by StickerViewHolder.updateState at the last full bind or
        // UPDATE_BOUGHT refresh, so they reflect purchase state as of then; a bought or saved
        // sticker gets a short toast instead of the dialog.
        if (stickerViewHolder.bought || stickerViewHolder.saved) {
            Toast.makeText(stickerViewHolder.itemView.getContext().getApplicationContext(), R.string.image_editor_sticker_not_pro_version, Toast.LENGTH_SHORT).show();
        } else {
            MainController belbeNexPresenter = ((ActivityResultHandler) contextobj).activity.presenter;
            // With no activity reference the click does nothing; the presenter's prices map
            // supplies the text for the active-key line.
            if (belbeNexPresenter.activityRef != null) {
                HashMap texts = belbeNexPresenter.supportHelper.prices;
                SkinDialog skinDialog = belbeNexPresenter.dialogFactory;
                // The shared SkinDialog is dismissed first, then its dialog field is replaced by a
                // new Dialog built on the same activity.
                skinDialog.dismiss();
                final StickerRepository stickerRepository = StickerRepository.getInstance();
                String sticker = (String) dataobj;
                Sticker s = stickerRepository.getSticker(sticker);
                // An unknown sticker name leaves the previous dialog dismissed and shows nothing
                // new.
                if (s != null) {
                    Context context = skinDialog.activity;
                    final StickerDialogBinding inflate = StickerDialogBinding.inflate(LayoutInflater.from(context));
                    skinDialog.dialog = new Dialog(context);
                    final Dialog dialog = skinDialog.dialog;
                    dialog.setContentView(inflate.root);
                    inflate.title.setText(R.string.image_editor_sticker);
                    final int left = BitmapUtils.dpToPx(4);
                    final int top = BitmapUtils.dpToPx(4);
                    final int right = BitmapUtils.dpToPx(4);
                    final int bottom = BitmapUtils.dpToPx(4);
                    final AppCompatImageView imageView = inflate.image;
                    imageView.setPadding(left, top, right, bottom);
                    final AssetManager assets = context.getAssets();
                    final String stickerPath = s.getStickerPath();
                    // The preview is decoded against a quarter of the screen's width and height,
                    // the same bound the list thumbnails use; a 1080 x 1920 screen gives 270 x
                    // 480.
                    final int n = BitmapUtils.getScreenWidth() / 4;
                    final int n2 = BitmapUtils.getScreenHeight() / 4;
                    imageView.setImageBitmap(BitmapUtils.decodeSampledAsset(assets, stickerPath, n, n2));

                    final String string = context.getString(R.string.image_editor_sticker_min_version, STICKERS_MIN_VERSION);
                    inflate.textMinVersion.setText(string);
                    final String string2 = context.getString(R.string.image_editor_sticker_active_key, texts.get("image_editor_sticker_1"));
                    inflate.textActiveKey.setText(string2);

                    // Close uses ClickAction kind 15; the two StickerDialogAction buttons share
                    // the sticker name and differ only by their last argument, 0 for primary and 1
                    // for secondary.
                    final ClickAction clickAction = new ClickAction(skinDialog, 15);
                    inflate.buttonClose.setOnClickListener(clickAction);
                    final StickerDialogAction primaryAction = new StickerDialogAction(skinDialog, sticker, 0);
                    inflate.buttonPrimary.setOnClickListener(primaryAction);
                    final StickerDialogAction secondaryAction = new StickerDialogAction(skinDialog, sticker, 1);
                    inflate.buttonSecondary.setOnClickListener(secondaryAction);
                    skinDialog.show();
                }
            }
        }
                break;
            case 1:
                SkinDialog skinDialog = (SkinDialog) holderobj;

        skinDialog.getClass();

        AppComponents inflate = (AppComponents) contextobj;

        EditText editText = (EditText) inflate.content;
        String trim = editText.getText().toString();
        RewardedAdCallback presenter = skinDialog.presenter;
                // Input is checked in three stages: empty, then the supplied Pattern, then
                // Color.parseColor. Each failure posts a message through MainActivity.showMessage
                // when a presenter and activity exist, and leaves the dialog open.
                if (TextUtils.isEmpty(trim)) {
            if (presenter != null) {
                String string = view.getContext().getString(R.string.skin_dialog_error_empty);
                ActivityRef activityRef = presenter.owner.activityRef;
                if (activityRef != null) {
                    ((MainActivity) activityRef).showMessage(string);
                }
            }
        } else {
            Pattern pattern = (Pattern) dataobj;
            if (!pattern.matcher(trim).matches()) {
                if (presenter != null) {
                    String string = view.getContext().getString(R.string.skin_dialog_error_pattern);
                    ActivityRef activityRef = presenter.owner.activityRef;
                    if (activityRef != null) {
                        ((MainActivity) activityRef).showMessage(string);
                    }
                }
            } else {
                int colorWithAlpha;
                try {
                    // If parseColor rejects the text, the same pattern error is shown. Alpha is
                    // forced to 0xFF, so "#80112233" becomes the opaque 0xFF112233.
                    int colorWithoutAlpha = Color.parseColor(trim);
                    colorWithAlpha = Color.argb(0xFF, Color.red(colorWithoutAlpha), Color.green(colorWithoutAlpha), Color.blue(colorWithoutAlpha));
                } catch (IllegalArgumentException e) {
                    if (presenter != null) {
                        String string = view.getContext().getString(R.string.skin_dialog_error_pattern);
                        ActivityRef activityRef = presenter.owner.activityRef;
                        if (activityRef == null) {
                            return;
                        }
                        ((MainActivity) activityRef).showMessage(string);
                    }
                    return;
                }
                // The opaque colour becomes the picker's initial colour; the dialog closes
                // afterwards whether or not an activity was available.
                if (presenter != null) {
                    ActivityRef activityRef = presenter.owner.activityRef;
                    if (activityRef != null) {
                        ((ColorPickerView) ((MainActivity) activityRef).binding.colorPicker.colorPickerView).setInitialColor(colorWithAlpha);
                    }
                }
                if (skinDialog.dialog != null) {
                    skinDialog.dialog.dismiss();
                }
            }
        }
                break;
            case 2:
                SkinDialog skinDialog2 = (SkinDialog) holderobj;

        skinDialog2.getClass();

        ComponentContainer container = (ComponentContainer) contextobj;
        CircularProgressIndicator indicator = (CircularProgressIndicator) container.progress;

        // A visible progress indicator means a wait is already running, so further clicks are
        // ignored and dismissTask is not posted twice.
        if (indicator.getVisibility() != View.VISIBLE) {
            // With an ad loaded the dialog closes and the presenter shows the ad at once;
            // otherwise the content is hidden, the spinner shown, and dismissTask is posted to run
            // 5000 ms later on the dialog's handler.
            if (((AdsController) dataobj).ads.rewardedAd != null) {
                skinDialog2.dismiss();
                skinDialog2.presenter.showRewardedAd();
            } else {
                FrameLayout frameLayout = (FrameLayout) container.content;
                frameLayout.setVisibility(View.INVISIBLE);
                indicator.setVisibility(View.VISIBLE);
                skinDialog2.handler.postDelayed(skinDialog2.dismissTask, 5000L);
            }
        }
                break;
            case 3:
                StickerHolder holder = (StickerHolder) holderobj;
                boolean unlocked = holder.unlocked;
                PriceListener controller = (PriceListener) contextobj;
                // Both paths reach the editor settings through the picker's listener and stop
                // silently when any link in that chain is null.
                if (unlocked) {
                    String stickerPath2 = ((Sticker) dataobj).getStickerPath();
                    final StickerListener stickerListener = ((StickerPicker) controller.owner).listener;
                    if (stickerListener != null) {
                        final ImageEditorSettings imageEditorSettings = (ImageEditorSettings) ((GalleryBinding) stickerListener).owner;
                        final EditorSettingsListener settingsListener = imageEditorSettings.listener;
                        if (settingsListener != null) {
                            final EditorSettingsListener settingsHandler = settingsListener;
                            final int editorId = ImageEditor.editorId;
                            ((ImageEditor) settingsHandler.target).resetState();
                            final ImageEditor imageEditor = imageEditorSettings.listener.target;
                            imageEditor.handler.post(new UiTask(imageEditor, stickerPath2, 3));
                        }
                    }
                } else {
                    final StickerListener stickerListener2 = ((StickerPicker) controller.owner).listener;
                    if (stickerListener2 != null) {
                        final EditorSettingsListener settingsListener2 = ((ImageEditorSettings) ((GalleryBinding) stickerListener2).owner).listener;
                        if (settingsListener2 != null) {
                            settingsListener2.onLockedSticker();
                        }
                    }
                }
                break;
            default:
                TextSettingsPanel textSettingsPanel = (TextSettingsPanel) holderobj;
        int defaultState = TextSettingsPanel.DEFAULT_STATE;
        PopupDialog colorDialog = (PopupDialog) contextobj;
        textSettingsPanel.getClass();
        // The colour dialog closes before the picked colour is read from the picker held by the
        // DrawerController.
        colorDialog.dismiss();
        int color = ((ColorPickerView) ((DrawerController) dataobj).colorPickerView).getColor();
        PurchaseChecker purchaseChecker = PurchaseChecker.getInstance(textSettingsPanel.getContext());
        ArrayList colorPalette = purchaseChecker.textColorPalette;
        // The new colour goes to the front and the last entry is dropped, keeping the palette's
        // length; with [a, b, c] and a new x the result is [x, a, b].
        colorPalette.add(0, color);
        colorPalette.remove(colorPalette.size() - 1);
        // Stored as decimal ints joined by semicolons with no trailing separator; opaque red,
        // 0xFFFF0000, is written as -65536.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < colorPalette.size(); ++i) {
            sb.append((Integer) colorPalette.get(i));
            if (i + 1 < colorPalette.size()) {
                sb.append(";");
            }
        }
        String string = sb.toString();

        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // the panel then reloads its palette.
        purchaseChecker.prefs.edit().putString("PREF_IMAGE_EDITOR_TEXT_COLOR_PALETTE", string).apply();
        textSettingsPanel.loadColorPalette();

                break;
        }
}
}

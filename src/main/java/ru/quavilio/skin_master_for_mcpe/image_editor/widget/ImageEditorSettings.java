/*
 * Hosts the image editor's settings. It inflates one layout that holds a sticker picker, a
 * background picker, a text settings panel, a main menu, a sub menu and four tabs, and gives each
 * picker and clickable view a listener object built around this panel. setMode then decides which
 * of the three pickers is shown, which tab looks selected, and whether the main menu or the sub
 * menu is visible. The EditorSettingsListener is only stored here, through setListener or the
 * public field.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget;

import app.ralnolin.GalleryBinding;

import app.settings.MainBinding;
import app.settings.EditorSettingsListener;

import ads.AdsCallback;

import app.billing.PriceListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.quavilio.skin_master_for_mcpe.image_editor.widget.background_picker.BackgroundPicker;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.sticker_picker.StickerPicker;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public class ImageEditorSettings extends FrameLayout {
  
  public final StickerPicker stickerPicker;
  public final BackgroundPicker backgroundPicker;
  public final TextSettingsPanel textSettingsPanel;
  public final View subMenu;
  public final View mainMenu;
  public final View stickerTab;
  public final View textTab;
  public final View backgroundTab;
  public EditorSettingsListener listener;
  
  public ImageEditorSettings(Context context, AttributeSet attrs) {
    // Passes -1 as the default style attribute. The layout must be inflated into this frame before
    // the lookups below, because findViewById searches only attached children and would otherwise
    // return null for every one of them.
    super(context, attrs, -1);
    inflate(getContext(), ru.quavilio.skin_master_for_mcpe.R.layout.image_editor_settings_panel, this);
    stickerPicker = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.image_editor_sticker_picker);
    backgroundPicker = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.image_editor_background_picker);
    textSettingsPanel = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.image_editor_text_settings_panel);
    subMenu = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.image_editor_sticker_menu);
    mainMenu = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.image_editor_main_menu);
    // The main tab stays a local because only its click listener is needed after construction.
    View mainTab = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.tab_main);
    backgroundTab = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.tab_photo);
    stickerTab = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.tab_sticker);
    textTab = findViewById(ru.quavilio.skin_master_for_mcpe.R.id.tab_text);
    stickerPicker.setListener(new GalleryBinding(this, 4));
    backgroundPicker.setListener(new AdsCallback(this, 5));
    textSettingsPanel.setListener(new PriceListener(this, 5));
    // The six clickable views share one listener class, and each gets a different number from 0 to
    // 5.
    mainTab.setOnClickListener(new MainBinding(this, 0));
    subMenu.setOnClickListener(new MainBinding(this, 1));
    mainMenu.setOnClickListener(new MainBinding(this, 2));
    stickerTab.setOnClickListener(new MainBinding(this, 3));
    textTab.setOnClickListener(new MainBinding(this, 4));
    backgroundTab.setOnClickListener(new MainBinding(this, 5));
  }
  
  // Modes: 0 - none, 1 - background, 2 - stickers, 3 - text
  public void setMode(int mode) {
    // Mode 0 shows the main menu and hides the sub menu, and every other value does the reverse.
    // For example, setMode(3) hides the main menu, shows the sub menu and selects only the text
    // tab.
    subMenu.setVisibility(mode == 0 ? GONE : VISIBLE);
    mainMenu.setVisibility(mode == 0 ? VISIBLE : GONE);
    stickerTab.setSelected(mode == 2 || mode == 0);
    textTab.setSelected(mode == 3);
    backgroundTab.setSelected(mode == 1);
    switch (mode) {
      // A value outside 0 to 3 still updates the menus and tabs above but leaves the three pickers
      // as they are.
      default:
        return;
      // Mode 0 shares the sticker layout with mode 2: the sticker picker is shown and the other
      // two are hidden.
      case 0:
      case 2:
        if (stickerPicker.getVisibility() != VISIBLE) {
          stickerPicker.setVisibility(VISIBLE);
        }
        if (backgroundPicker.getVisibility() != GONE) {
          backgroundPicker.setVisibility(GONE);
        }
        if (textSettingsPanel.getVisibility() != GONE) {
          textSettingsPanel.setVisibility(GONE);
        }
        return;
      case 1:
        if (stickerPicker.getVisibility() != GONE) {
          stickerPicker.setVisibility(GONE);
        }
        if (backgroundPicker.getVisibility() != VISIBLE) {
          backgroundPicker.setVisibility(VISIBLE);
        }
        if (textSettingsPanel.getVisibility() != GONE) {
          textSettingsPanel.setVisibility(GONE);
        }
        return;
      case 3:
        if (stickerPicker.getVisibility() != GONE) {
          stickerPicker.setVisibility(GONE);
        }
        if (backgroundPicker.getVisibility() != GONE) {
          backgroundPicker.setVisibility(GONE);
        }
        if (textSettingsPanel.getVisibility() != VISIBLE) {
          textSettingsPanel.setVisibility(VISIBLE);
        }
    }
  }
  
  public void setListener(EditorSettingsListener listener) {
    // A later call replaces the earlier listener, and null is accepted.
    this.listener = listener;
  }

  /** The text settings panel, as the editor reads it. */
  public TextSettingsPanel getTextSettings() {
    return textSettingsPanel;
  }
}

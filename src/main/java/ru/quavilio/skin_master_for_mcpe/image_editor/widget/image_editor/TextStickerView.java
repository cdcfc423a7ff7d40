/*
 * Keeps text stickers in a BankTouchView backed by a StickerViewModel fetched in setUp. Each
 * setter changes only the selected item, and only when it is a TextSticker, then calls invalidate
 * so the item is redrawn. updateState pushes the selection's font and frame flag to the text
 * settings selector, which it reaches through the listener.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor;

import app.drawer.DrawerController;

import app.stickers.StickerItem;
import app.sticker.TextSticker;

import app.editor.BankTouchView;
import app.editor.Tagged;
import app.editor.StickerViewModel;
import app.editor.EditorBitmapObserver;

import app.fonts.FontCache;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;
import java.util.LinkedHashMap;

import app.anim.TextSettingsSelector;

public class TextStickerView extends BankTouchView {
  
  public StickerViewModel viewModel;
  public Tagged listener;
  
  public TextStickerView(Context ctx, AttributeSet set) {
    super(ctx, set);
  }
  
  @Override
  public final void setUp() {
    // getContext() must be a ViewModelStoreOwner or this cast throws.
    viewModel = (StickerViewModel) new ViewModelProvider((ViewModelStoreOwner) getContext()).get(StickerViewModel.class);
  }
  
  @Override
  public LinkedHashMap<Integer, StickerItem> getBank() {
    return ((StickerViewModel) viewModel).items;
  }
  
  public TextSticker getSelectedText() {
    StickerItem current = selected;
    // Returns null when nothing is selected or the selection isn't text, which makes every setter
    // below return without a change.
    return current instanceof TextSticker ? (TextSticker) current : null;
  }
  
  @Override
  public final void removeAt(int id) {
    getBank().remove(id);
    // Removes the entry by boxed key, then lowers the model's nextId by one.
    int count = viewModel.nextId;
    viewModel.nextId = count - 1;
  }
  
  public void setFont(int fontType) {
    TextSticker sticker = getSelectedText();
    if (sticker == null) {
      return;
    }
    sticker.font = fontType;
    // The font number is stored even when the cache has no typeface for it. Either -1 or a missing
    // entry sets a null typeface, which is the paint's default.
    Typeface typeface = (Typeface) FontCache.getInstance().typefaces.get(fontType);
    sticker.paint.setTypeface(fontType == -1 || typeface == null ? null : typeface);
    invalidate();
  }
  
  public void setFrame(boolean frame) {
    TextSticker sticker = getSelectedText();
    if (sticker == null) {
      return;
    }
    sticker.frame = frame;
    invalidate();
  }
  
  public void setFrameColor(int color) {
    TextSticker sticker = getSelectedText();
    if (sticker == null) {
      return;
    }
    sticker.frameColor = color;
    // choosing a frame color turns the frame on
    if (!sticker.frame) {
      sticker.frame = true;
    }
    invalidate();
  }
  
  public void setListener(Tagged listener) {
    this.listener = listener;
  }
  
  public void setText(String text) {
    TextSticker sticker = getSelectedText();
    if (sticker == null) {
      return;
    }
    sticker.text = text;
    // Null or empty text is stored but leaves the previous lines in place. Otherwise "a\nb" gives
    // the lines a and b; split drops trailing empty parts, so "a\n" gives only a.
    if (!TextUtils.isEmpty(text)) {
      sticker.lines.clear();
      sticker.lines.addAll(Arrays.asList(sticker.text.split("\n")));
    }
    invalidate();
  }
  
  public void setTextColor(int color) {
    TextSticker sticker = getSelectedText();
    if (sticker == null) {
      return;
    }
    sticker.textColor = color;
    // The color is kept on the sticker and also applied to the paint that draws it.
    sticker.paint.setColor(color);
    invalidate();
  }
  
  @Override
  public final void updateState() {
    if (listener != null) {
      // The selection must be a TextSticker or null, and the listener must be an
      // EditorBitmapObserver, or these casts throw.
      TextSticker t = (TextSticker) selected;
      TextSettingsSelector settings = ((EditorBitmapObserver) listener).editor.selector;
      if (settings != null && t != null) {
        settings.setSelectedItem(t.font, t.frame);
      }
    }
  }

  /** The text layer's model, as the editor reads it. */
  public StickerViewModel getTextLayer() {
    return viewModel;
  }
}

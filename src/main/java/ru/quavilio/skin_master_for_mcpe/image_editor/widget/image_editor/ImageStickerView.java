/*
 * Keeps image stickers in a BankTouchView whose items live in an ImageStickerViewModel fetched in
 * setUp, so the map is held by the host's ViewModel store rather than by the view. removeAt
 * deletes an entry by key and lowers the model's count.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor;

import app.drawer.DrawerController;

import app.stickers.StickerItem;

import app.editor.BankTouchView;
import app.editor.ImageStickerViewModel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.LinkedHashMap;

public class ImageStickerView extends BankTouchView {
  
  public ImageStickerViewModel viewModel;
  
  public ImageStickerView(Context ctx, AttributeSet set) {
    super(ctx, set);
  }
  
  @Override
  public final void setUp() {
    // getContext() must be a ViewModelStoreOwner or this cast throws. getBank and removeAt both
    // read viewModel, so setUp has to run before them.
    viewModel = (ImageStickerViewModel) new ViewModelProvider((ViewModelStoreOwner) getContext()).get(ImageStickerViewModel.class);
  }
  
  @Override
  public LinkedHashMap<Integer, StickerItem> getBank() {
    return ((ImageStickerViewModel) viewModel).bank;
  }
  
  @Override
  public final void removeAt(int id) {
    // The int id is boxed and used as a map key, not as a position.
    getBank().remove(id);
    int count = viewModel.count;
    viewModel.count = count - 1;
  }
  
  @Override
  public final void updateState() {
  }

  /** The sticker layer's model, as the editor reads it. */
  public ImageStickerViewModel getStickerLayer() {
    return viewModel;
  }
}

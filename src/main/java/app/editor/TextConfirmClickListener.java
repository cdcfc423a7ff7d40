/*
 * Confirms the text-entry dialog. Empty input shows a toast and leaves the dialog open. Otherwise
 * the dialog is dismissed and the text either replaces the current sticker's text or becomes a new
 * TextSticker. A new sticker is stored in the view model under the next id, becomes the selection,
 * and the view is refreshed.
 */
package app.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.TextStickerView;

import app.binding.AppComponents;
import app.dialog.AnimationUpdateListener;
import app.stickers.StickerItem;
import app.sticker.TextSticker;

public final class TextConfirmClickListener implements View.OnClickListener {
    /**
     * True replaces the text through setText; false creates a new sticker.
     */
    public final boolean editExisting;
    public final ImageEditor editor;
    public final AnimationUpdateListener dialog;
    public final AppComponents inputHolder;

    public TextConfirmClickListener(ImageEditor editor, AppComponents inputHolder,
                            AnimationUpdateListener dialog, boolean editExisting) {
        this.editor = editor;
        this.inputHolder = inputHolder;
        this.dialog = dialog;
        this.editExisting = editExisting;
    }

    @Override
    public final void onClick(View v) {
        int i = ImageEditor.DEFAULT_MODE;
        ImageEditor imageEditor = editor;
        Editable text =
                ((AppCompatEditText) inputHolder.input).getText();
        // isEmpty is true for null or zero-length text; text made only of spaces passes.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(imageEditor.getContext().getApplicationContext(),
                    R.string.image_editor_text_width, Toast.LENGTH_LONG).show();
        } else {
            dialog.dismiss();
            String string = text.toString();
            if (editExisting) {
                imageEditor.textStickerView.setText(string);
            } else {
                TextStickerView sticker = imageEditor.textStickerView;
                // The previous selection loses focus; this code does not set the new item's
                // focused flag.
                StickerItem current = sticker.selected;
                if (current != null) {
                    current.focused = false;
                }

                TextSticker item = new TextSticker(sticker.startIcon, sticker.endIcon,
                        string, sticker.getMeasuredWidth(), sticker.getMeasuredHeight());
                StickerViewModel vm = sticker.viewModel;
                // The item is stored under the current id and the counter then advances. Example:
                // with nextId 3 the sticker goes in under key 3 and nextId becomes 4.
                vm.items.put(vm.nextId, item);
                vm.nextId++;
                sticker.selected = item;
                sticker.updateState();
                sticker.invalidate();
            }
        }
    }
}

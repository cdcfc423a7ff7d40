/*
 * Runs on the UI thread for the save job of ImageSaveThread. Mode 0 shows progress and disables
 * and locks the editor. Mode 1 reverses that and shows the added-to-gallery toast. Mode 2 shows
 * the max-size toast. Any other value finishes a successful save: it clears modified, records the
 * image in the stored gallery list and its adapter, and rebuilds and shows the pack dialog.
 */
package app.editor;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quavilio.skin_master_for_mcpe.R;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;

import app.anim.TextSettingsSelector;
import app.ralnolin.BackgroundGalleryAdapter;
import app.prefs.AppPreferences;
import app.prefs.HistoryParser;
import app.belbenex.MainController;
import app.solranix.ui.DialogActionListener;
import app.solranix.ui.ItemClickAction;
import app.solranix.ui.SkinDialog;
import app.executor.ViewBinder;

public final class GalleryRunnable implements Runnable {
    public final int mode;
    public final ImageSaveThread task;

    public GalleryRunnable(ImageSaveThread task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
               task.progressDialog.show();
                int i = ImageEditor.DEFAULT_MODE;
                task.editor.setControlsEnabled(false);
                ImageEditor.lockUi(task.editor);
                break;
            case 1:
               // The progress dialog closes before the controls are re-enabled and the UI
               // unlocked.
               task.progressDialog.dismiss(3);
                int j = ImageEditor.DEFAULT_MODE;
                task.editor.setControlsEnabled(true);
                ImageEditor.unlockUi(task.editor);
                Toast.makeText(task.editor.getContext().getApplicationContext(),
                        R.string.image_editor_added_to_gallery, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(task.editor.getContext().getApplicationContext(),
                        R.string.image_editor_max_size, Toast.LENGTH_LONG).show();
                break;
            default:
                task.progressDialog.dismiss(3);
                ImageEditor imageEditor = task.editor;
                // The image has been written by the time this runs, so the editor is marked
                // unmodified.
                imageEditor.modified = false;
                ImageEditor.unlockUi(imageEditor);
                imageEditor.setControlsEnabled(true);
                TextSettingsSelector selector = imageEditor.selector;
                if (selector != null) {
                    String image = imageEditor.imageName;
                    String background = imageEditor.backgroundPath;
                    MainController presenter = selector.activity.presenter;
                    // Without an activity reference, all gallery bookkeeping and the dialog
                    // rebuild are skipped.
                    if (presenter.activityRef != null) {
                        AppPreferences prefs = AppPreferences.getInstance();
                        ArrayList galleryItems = prefs.galleryItems;
                        // Linear search by image name: a match gets the new background, otherwise
                        // a new item is appended, and either way the whole list is saved as JSON
                        // under the preference key. Example: with "a" and "b" stored, saving "b"
                        // updates it in place, while saving "c" makes three entries.
                        Iterator iterator = galleryItems.iterator();
                        ImageEditorGalleryItem item;
                        while (true) {
                            if (!iterator.hasNext()) {
                                item = new ImageEditorGalleryItem(image, background);
                                galleryItems.add(item);
                                prefs.putString2("PREF_IMAGE_EDITOR_GALLERY",
                                        new HistoryParser().toJson(galleryItems));
                                break;
                            }
                            item = (ImageEditorGalleryItem) iterator.next();
                            if (item.getImage().equals(image)) {
                                item.setBackground(background);
                                prefs.putString2("PREF_IMAGE_EDITOR_GALLERY",
                                        new HistoryParser().toJson(galleryItems));
                                break;
                            }
                        }
                        BackgroundGalleryAdapter adapter = presenter.galleryAdapter;
                        ArrayList packs = adapter.items;
                        // The contains check uses the item's equals; a new item is announced as an
                        // insertion at its index, an existing one as a one-row change with no
                        // payload.
                        if (!packs.contains(item)) {
                            packs.add(item);
                            adapter.notifyItemInserted(packs.indexOf(item));
                        } else {
                            adapter.notifyItemRangeChanged(packs.indexOf(item),
                                    1, null);
                        }
                        ((MainActivity) presenter.activityRef).setPackListVisible(presenter.galleryAdapter.items.size() > 0);
                        SkinDialog packDialog = presenter.dialogFactory;
                        // The old dialog is dismissed and replaced with a fresh Dialog built from
                        // a newly inflated layout.
                        packDialog.dismiss();
                        MainActivity activity = packDialog.activity;
                        View root = LayoutInflater.from(activity).inflate(2131492953, null, false);
                        // viewId tracks which required view is being looked up, so a failure
                        // reports the first one that is absent.
                        int viewId = 2131296477;
                        LinearLayout viewById = (LinearLayout) ViewBinder.findChildViewById(root, 2131296477);
                        if (viewById != null) {
                            viewId = 2131296494;
                            LinearLayout viewById2 = (LinearLayout) ViewBinder.findChildViewById(root, 2131296494);
                            if (viewById2 != null) {
                                viewId = 2131296505;
                                LinearLayout editSkinBtn = (LinearLayout) ViewBinder.findChildViewById(root, 2131296505);
                                if (editSkinBtn != null) {
                                    viewId = 2131296847;
                                    AppCompatImageView imageView = (AppCompatImageView) ViewBinder.findChildViewById(root, 2131296847);
                                    if (imageView != null) {
                                        FrameLayout content = (FrameLayout) root;
                                        Dialog dialog = new Dialog(activity);
                                        dialog.setContentView(content);
                                        packDialog.dialog = dialog;
                                        // Wires the close, edit and two action controls; the edit
                                        // control receives the item that was just saved.
                                        imageView.setOnClickListener(new DialogActionListener(packDialog, 6));
                                        editSkinBtn.setOnClickListener(new ItemClickAction(packDialog, item, 4));
                                        viewById2.setOnClickListener(new DialogActionListener(packDialog, 7));
                                        viewById.setOnClickListener(new DialogActionListener(packDialog, 8));
                                        // Returning here skips the exception below; that exception
                                        // is reached only when one of the four views is absent.
                                        packDialog.show();
                                        return;
                                    }
                                }
                            }
                        }

                        String resourceName = root.getResources().getResourceName(viewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                // Reached when there is no selector or no activity reference.
                break;
        }
    }
}

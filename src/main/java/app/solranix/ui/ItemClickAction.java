/*
 * Click handler for a gallery item in a SkinDialog. After dismissing the dialog, mode picks one of
 * four actions: schedule a UiTask for the item, open it in the image editor, pass it to
 * selectGalleryItem, or delete it. Modes 2 and above 3 behave the same. The task, editor and
 * delete paths do nothing when the controller has no activity, while mode 2 and the default call
 * the presenter without that check.
 */
package app.solranix.ui;

import app.editor.ImageSaveThread;
import app.ralnolin.BackgroundGalleryAdapter;
import app.belbenex.RewardedAdCallback;
import app.belbenex.MainController;
import app.ui.task.UiTask;

import contract.ActivityRef;

import app.prefs.AppPreferences;
import app.prefs.HistoryParser;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import app.files.ParcelReader;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor.ImageEditor;
import ru.quavilio.skin_master_for_mcpe.model.ImageEditorGalleryItem;

public final class ItemClickAction implements View.OnClickListener {

    public final int mode;
    public final SkinDialog owner;
    public final ImageEditorGalleryItem item;

    public ItemClickAction(SkinDialog owner, ImageEditorGalleryItem item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                owner.dismiss();
                RewardedAdCallback callback = owner.presenter;
                if (callback.controller.activityRef != null) {
                    // Posts to the main looper with a 100 ms delay, passing the item and task code
                    // 16.
                    new Handler(Looper.getMainLooper()).postDelayed(new UiTask(callback, item, 16), 100L);
                }
                return;
            }
            case 1: {
                owner.dismiss();
                MainController presenter = owner.presenter.controller;
                ActivityRef activityRef = presenter.activityRef;
                if (activityRef != null) {
                    if (activityRef != null) {
                        // Saves the current view in imageEditorReturnView before navigateTo
                        // changes it.
                        presenter.imageEditorReturnView = presenter.currentView;
                        presenter.navigateTo("VIEW_IMAGE_EDITOR", false);
                    }
                    ((MainActivity) presenter.activityRef).resetTextSettings();
                    ActivityRef activity = presenter.activityRef;
                    String image = item.getImage();
                    String background = item.getBackground();
                    ImageEditor editor = (ImageEditor) ((MainActivity) activity).binding.imageEditorLayout.imageEditor;
                    // The editor is reset before the new image name and background are set, so
                    // fields from a previously opened item don't carry over.
                    editor.reset();
                    editor.imageName = image;
                    editor.backgroundPath = background;
                    editor.setBackgroundImage(background);
                    Thread loadThread = editor.loadThread;
                    // Any still-running load thread is interrupted and dropped first. The new
                    // ImageSaveThread, in mode 0, is stored before it starts, so the editor's
                    // field always points at the newest loader.
                    if (loadThread != null && loadThread.isAlive()) {
                        editor.loadThread.interrupt();
                        editor.loadThread = null;
                    }
                    (editor.loadThread = new ImageSaveThread(editor, 0)).start();
                }
                return;
            }
            case 2: {
                owner.dismiss();
                owner.presenter.selectGalleryItem(item);
                return;
            }
            case 3: {
                owner.dismiss();
                MainController presenter = owner.presenter.controller;
                if (presenter.activityRef != null) {
                    AppPreferences prefs = AppPreferences.getInstance();
                    // The item leaves the stored gallery list only when present, matched by its
                    // equals. The whole remaining list is then re-encoded and saved under the
                    // gallery key.
                    ArrayList gallery = prefs.galleryItems;
                    if (gallery.contains(item)) {
                        gallery.remove(item);
                        prefs.putString2("PREF_IMAGE_EDITOR_GALLERY", new HistoryParser().encodeList(gallery));
                    }
                    BackgroundGalleryAdapter adapter = presenter.galleryAdapter;
                    ArrayList items = adapter.items;
                    // The index is taken before removal so the adapter is told the right position.
                    // A value of -1 means the adapter never held the item, and nothing is
                    // notified.
                    int index = items.indexOf(item);
                    if (index != -1) {
                        items.remove(item);
                        adapter.observable.notifyItemRangeRemoved(index, 1);
                    }
                    ActivityRef activityRef = presenter.activityRef;
                    // This is computed after removal, so deleting the last item reports false.
                    boolean hasItems = presenter.galleryAdapter.items.size() > 0;
                    ((MainActivity) activityRef).setGalleryHasItems(hasItems);
                    MainActivity activity = (MainActivity) presenter.activityRef;
                    // The image file is resolved from the item's image name and deleted if found.
                    // The delete result is ignored.
                    File file = ParcelReader.getImageFile(activity, item.getImage());
                    if (file != null) {
                        file.delete();
                    }
                }
                return;
            }
            default: {
                owner.dismiss();
                owner.presenter.selectGalleryItem(item);
                return;
            }
        }
    }
}

/*
 * Handles two pack-screen actions for the MainController. removeSavedImage deletes a saved skin
 * file unless its id is special, then removes the name from the skin list adapter.
 * showSelectionDialog builds a new three-option layout into the shared SkinDialog and wires four
 * click targets.
 */
package app.belbenex;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.ralnolin.SkinListAdapter;
import app.solranix.ui.ClickAction;
import app.solranix.ui.SkinDialog;
import app.solranix.ui.SkinGallery;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import app.executor.ViewBinder;

public final class PackActions {
    public final MainController controller;

    public PackActions(MainController controller) {
        this.controller = controller;
    }

    public void removeSavedImage(String fileName) {
        if (this.controller.activityRef == null) {
            return;
        }
        // fileName must be a decimal id followed by .png, so 1700.png gives the id 1700. Without
        // .png, indexOf returns -1 and substring throws. A non-numeric prefix makes parseLong
        // throw.
        long id = Long.parseLong(fileName.substring(0, fileName.indexOf(".png")));
        SkinGallery skinGallery = SkinGallery.getInstance();
        MainActivity activity = (MainActivity) this.controller.activityRef;
        if (!SkinGallery.isSpecialId(id)) {
            String pngName = id + ".png";

            // The gallery entry is removed only when deleteSkinFile reports success, which keeps
            // the file set in step with the disk.
            if (ViewBinder.deleteSkinFile(activity, id)) {
                skinGallery.files.remove(pngName);
            }
        }
        // The adapter list is updated even when the id is special or the delete fails.
        SkinListAdapter skinListAdapter = this.controller.skinListAdapter;
        ArrayList arrayList = skinListAdapter.items;
        int indexOf = arrayList.indexOf(fileName);
        if (indexOf != -1) {
            arrayList.remove(fileName);
            // The index is found before the remove, so the one-row removal is announced at the
            // right position. A name that is not in the list leaves the adapter untouched.
            skinListAdapter.observable.notifyItemRangeRemoved(indexOf, 1);
        }
    }

    public void showSelectionDialog() {
        if (this.controller.activityRef == null) {
            return;
        }
        SkinDialog skinDialog = this.controller.dialogFactory;
        // Dismissing first closes any dialog still shown by the shared SkinDialog before its
        // dialog field is replaced.
        skinDialog.dismiss();
        MainActivity activity = skinDialog.activity;
        View inflate = LayoutInflater.from(activity).inflate(2131492931, null, false);
        // viewId is advanced before each lookup, so the exception below names the first required
        // child that was not found.
        int viewId = 2131296329;
        View firstOption = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131296329);
        if (firstOption != null) {
            viewId = 2131296330;
            View secondOption = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131296330);
            if (secondOption != null) {
                viewId = 2131296331;
                View thirdOption = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131296331);
                if (thirdOption != null) {
                    RelativeLayout rootLayout = (RelativeLayout) inflate;
                    View iconView = (ImageView) ViewBinder.findChildViewById(inflate, 2131296590);
                    if (iconView != null) {
                        (skinDialog.dialog = new Dialog(activity)).setContentView(rootLayout);
                        secondOption.setOnClickListener(new ClickAction(skinDialog, 21));
                        firstOption.setOnClickListener(new ClickAction(skinDialog, 22));
                        thirdOption.setOnClickListener(new ClickAction(skinDialog, 24));
                        iconView.setOnClickListener(new ClickAction(skinDialog, 25));
                        skinDialog.show();
                        return;
                    }
                    viewId = 2131296590;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}

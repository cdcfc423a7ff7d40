/*
 * Runs one of three steps on the MainController reached through a MainActions. Action 0 passes the
 * item list to applyDonations. Action 1 waits 100 ms on the main looper and re-posts itself as
 * action 2. Action 2, or any higher code, calls notifyBought once for each list entry and then
 * refreshes every sticker picker row. Each step checks again that the activity exists and is not
 * finishing, so a delayed step does nothing once the screen is closed.
 */
package app.belbenex;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;

import app.ralnolin.SkinItemAdapter;
import app.ralnolin.StickerListAdapter;
import contract.ActivityRef;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;

public final class ListUpdateTask implements Runnable {
    public final MainActions target;
    public final ArrayList items;
    public final int action;

    public ListUpdateTask(MainActions mainActions, ArrayList arrayList, int action) {
        this.action = action;
        this.target = mainActions;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        MainController controller = this.target.controller;
        switch (this.action) {
            case 0:
                ActivityRef activityRef = controller.activityRef;
                if (activityRef != null && !((MainActivity) activityRef).isFinishing()) {
                    controller.applyDonations(this.items);
                    return;
                }
                return;
            case 1:
                MainActions mainActions = this.target;
                ActivityRef activityRef2 = mainActions.controller.activityRef;
                if (activityRef2 != null && !((MainActivity) activityRef2).isFinishing()) {
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new ListUpdateTask(mainActions, this.items, 2),
                            100
                    );
                    return;
                }
                return;
            default:
                ActivityRef activityRef3 = controller.activityRef;
                if (activityRef3 == null || ((MainActivity) activityRef3).isFinishing()) {
                    return;
                }
                StickerListAdapter stickerListAdapter = ((MainActivity) controller.activityRef).skinAdapter;
                // Entries are cast to String, so the list must hold only strings. An empty list
                // notifies nothing, but the picker is still refreshed.
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    stickerListAdapter.notifyBought((String) it.next());
                }
                SkinItemAdapter skinItemAdapter = ((ImageEditorSettings) ((MainActivity) controller.activityRef).binding.imageEditorLayout.settings).stickerPicker.adapter;
                // The range covers every row: 12 items give positions 0 to 11. The payload is
                // handed to the adapter's payload-aware onBindViewHolder for each of those rows.
                skinItemAdapter.notifyItemRangeChanged(0, skinItemAdapter.getItemCount(), "UPDATE_BOUGHT");
                return;
        }
    }
}

/*
 * Routes clicks on skin-editor controls to the BelbeNexState owned by the EditorView, with kind
 * choosing the action. The actions are side, part and colour selection, tool switching, clothes
 * mode, undo and redo, and opening the colour picker. A tool switch installs a single touch or
 * click listener on the canvas, marks the tool on the EditorView, and saves the same tool number
 * under PREF_CURRENT_TOOL. Every branch that touches the canvas does nothing while the canvas is
 * null.
 */
package listeners;

import contract.ActivityRef;
import contracts.EditorCanvas;

import app.belbenex.RewardedAdCallback;
import app.belbenex.MainController;
import app.belbenex.BelbeNexState;

import app.prefs.AppPreferences;

import java.util.ArrayList;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.EditorView;
import ru.quavilio.skin_master_for_mcpe.model.EditorHistory;

public final class EditorToolClickListener implements android.view.View.OnClickListener {
    /**
     * Chooses the action. Values 0 to 24 have their own cases, and any other value selects side 0.
     */
    public final int kind;
    public final EditorView editorView;

    public EditorToolClickListener(EditorView editorView, int i) {
        this.kind = i;
        this.editorView = editorView;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                // Each canvas branch casts the canvas to EditorView, so the EditorCanvas held by
                // the state must be an EditorView.
                EditorCanvas eventListener = this.editorView.belbeNex.canvas;
                if (eventListener != null) {
                    EditorView editorView = (EditorView) eventListener;
                    // Panel visibility is set to the opposite of the clicked view's selected
                    // state: a selected button hides the panel, and an unselected one shows it.
                    editorView.setPanelVisible(!view.isSelected());
                    return;
                }
                return;
            // Side indices do not follow kind order. Kind 1 selects side 1, kind 3 side 4, kind 4
            // side 5, kind 23 side 2, kind 24 side 3, and the default side 0.
            case 1:
                this.editorView.belbeNex.selectSide(1);
                return;
            case 2:
                BelbeNexState belbeNexState = this.editorView.belbeNex;
                EditorCanvas eventListener2 = belbeNexState.canvas;
                if (eventListener2 != null) {
                    // The colour listener takes touches, and the click listener is cleared so that
                    // only one input path stays active on the canvas.
                    eventListener2.setImageTouchListener(belbeNexState.colorListener);
                    belbeNexState.canvas.setImageClickListener(null);
                    ((EditorView) belbeNexState.canvas).selectTool(10);
                    // The saved number is the same one passed to selectTool, which keeps the
                    // stored preference in step with the selected tool.
                    AppPreferences.getInstance().putInt2(10, "PREF_CURRENT_TOOL");
                    return;
                }
                return;
            case 3:
                this.editorView.belbeNex.selectSide(4);
                return;
            case 4:
                this.editorView.belbeNex.selectSide(5);
                return;
            case 5:
                this.editorView.belbeNex.disableClothes();
                return;
            case 6:
                BelbeNexState belbeNexState2 = this.editorView.belbeNex;
                // Clothes mode can only start once a skin bitmap is loaded and a canvas exists.
                // Otherwise the click is ignored.
                if (belbeNexState2.skinBitmap != null) {
                    EditorCanvas eventListener3 = belbeNexState2.canvas;
                    if (eventListener3 != null) {
                        // The clothes flag is set first. The tab, image colour, image and preview
                        // are then updated, in that order.
                        belbeNexState2.clothes = true;
                        ((EditorView) eventListener3).selectSecondTab();
                        belbeNexState2.canvas.setImageViewColor(-65536);
                        EditorView editorView3 = (EditorView) belbeNexState2.canvas;
                        editorView3.refreshImage();
                        belbeNexState2.refreshPreview();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Redo moves the newest redo entry onto the undo stack and restores it. For
                // example, undo [A,B] with redo [C] becomes undo [A,B,C], and C is restored.
                BelbeNexState belbeNexState3 = this.editorView.belbeNex;
                ArrayList arrayList = belbeNexState3.redoStack;
                if (arrayList.isEmpty()) {
                    return;
                }
                belbeNexState3.undoStack.add((EditorHistory) arrayList.remove(arrayList.size() - 1));
                EditorHistory editorHistory = (EditorHistory) belbeNexState3.undoStack.get(belbeNexState3.undoStack.size() - 1);
                // A null history entry is still moved between the stacks, but nothing is restored
                // and locked stays unchanged.
                if (editorHistory == null) {
                    return;
                }
                belbeNexState3.restoreHistory(editorHistory);
                // Locked is set only after a successful redo restore.
                belbeNexState3.locked = true;
                return;
            case 8:
                BelbeNexState belbeNexState4 = this.editorView.belbeNex;
                ArrayList arrayList2 = belbeNexState4.undoStack;
                // At least two entries are required, so the bottom undo entry is never popped and
                // a single base state always remains. For example, [A,B,C] moves C to redo and
                // restores B, while [A] does nothing.
                if (arrayList2.size() <= 1) {
                    return;
                }
                belbeNexState4.redoStack.add((EditorHistory) arrayList2.remove(arrayList2.size() - 1));
                EditorHistory editorHistory2 = (EditorHistory) arrayList2.get(arrayList2.size() - 1);
                // If the new top entry is null, locked is cleared and nothing is restored.
                if (editorHistory2 == null) {
                    belbeNexState4.locked = false;
                    return;
                } else {
                    belbeNexState4.restoreHistory(editorHistory2);
                    return;
                }
            case 9:
                BelbeNexState belbeNexState5 = this.editorView.belbeNex;
                EditorCanvas eventListener4 = belbeNexState5.canvas;
                if (eventListener4 != null) {
                    // The mode tool keeps the panel shown, while the part tool (kind 10) hides it.
                    // Both replace the touch listener and clear the click listener.
                    eventListener4.setImageTouchListener(belbeNexState5.modeListener);
                    belbeNexState5.canvas.setImageClickListener(null);
                    ((EditorView) belbeNexState5.canvas).setPanelVisible(true);
                    ((EditorView) belbeNexState5.canvas).selectTool(11);
                    AppPreferences.getInstance().putInt2(11, "PREF_CURRENT_TOOL");
                    return;
                }
                return;
            case 10:
                BelbeNexState belbeNexState6 = this.editorView.belbeNex;
                EditorCanvas eventListener5 = belbeNexState6.canvas;
                if (eventListener5 != null) {
                    eventListener5.setImageTouchListener(belbeNexState6.partListener);
                    belbeNexState6.canvas.setImageClickListener(null);
                    ((EditorView) belbeNexState6.canvas).setPanelVisible(false);
                    ((EditorView) belbeNexState6.canvas).selectTool(12);
                    AppPreferences.getInstance().putInt2(12, "PREF_CURRENT_TOOL");
                    return;
                }
                return;
            case 11:
                this.editorView.belbeNex.selectPart(0);
                return;
            case 12:
                BelbeNexState belbeNexState7 = this.editorView.belbeNex;
                EditorCanvas eventListener6 = belbeNexState7.canvas;
                if (eventListener6 != null) {
                    // The side tool is the only one driven by clicks rather than touches, so the
                    // touch listener is cleared and sideListener is installed as the click
                    // listener.
                    eventListener6.setImageTouchListener(null);
                    belbeNexState7.canvas.setImageClickListener(belbeNexState7.sideListener);
                    ((EditorView) belbeNexState7.canvas).selectTool(13);
                    AppPreferences.getInstance().putInt2(13, "PREF_CURRENT_TOOL");
                    return;
                }
                return;
            case 13:
                this.editorView.belbeNex.selectColor(0);
                return;
            case 14:
                this.editorView.belbeNex.selectColor(1);
                return;
            case 15:
                this.editorView.belbeNex.selectColor(2);
                return;
            case 16:
                this.editorView.belbeNex.selectColor(3);
                return;
            case 17:
                BelbeNexState belbeNexState8 = this.editorView.belbeNex;
                if (belbeNexState8.canvas != null) {
                    // colorPanel must be a RewardedAdCallback, or the cast throws. The picker
                    // opens only when the panel, its controller and the controller's activity are
                    // all present.
                    RewardedAdCallback rewardedAdCallback = (RewardedAdCallback) belbeNexState8.colorPanel;
                    if (rewardedAdCallback != null) {
                        MainController belbeNexPresenter = rewardedAdCallback.controller;
                        if (((ActivityRef) belbeNexPresenter.activityRef) != null) {
                            // pendingAction is recorded as 2 before the skin tools are hidden and
                            // the colour picker is shown.
                            belbeNexPresenter.pendingAction = 2;
                            ((MainActivity) belbeNexPresenter.activityRef).setSkinToolsVisible(false);
                            ((MainActivity) belbeNexPresenter.activityRef).showColorPicker(true);
                            return;
                        }
                        return;
                    }
                    // Part indices: kind 11 selects part 0, and kinds 18 through 22 select parts 1
                    // through 5.
                    return;
                }
                return;
            case 18:
                this.editorView.belbeNex.selectPart(1);
                return;
            case 19:
                this.editorView.belbeNex.selectPart(2);
                return;
            case 20:
                this.editorView.belbeNex.selectPart(3);
                return;
            case 21:
                this.editorView.belbeNex.selectPart(4);
                return;
            case 22:
                this.editorView.belbeNex.selectPart(5);
                return;
            case 23:
                this.editorView.belbeNex.selectSide(2);
                return;
            case 24:
                this.editorView.belbeNex.selectSide(3);
                return;
            default:
                this.editorView.belbeNex.selectSide(0);
                return;
        }
    }
}

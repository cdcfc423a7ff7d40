/*
 * Dispatches clicks for several unrelated views through one listener class, with the kind chosen
 * at construction selecting the branch and the type the target is cast to. Kind 0 fills the
 * selected face of a skin body part with the selected colour, both in the foreground preview and
 * in the matching rectangle of the skin texture, then redraws and records history. Kind 1 removes
 * a tagged dialog from the main activity, kinds 2 and 3 act on their target's fields, kind 4
 * finishes an action mode, and any other kind collapses a toolbar's expanded action view. A target
 * that does not match its kind makes the cast throw ClassCastException.
 */
package app.belbenex;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.customview.EditorView;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 fills a face, 1 dismisses the dialog, 2 flips a value between 1 and 2, 3
     * sends a message, 4 finishes an action mode, anything else collapses a toolbar.
     */
    public final int kind;
    /**
     * Object the branch acts on; its runtime type must be the one that branch casts to.
     */
    public final Object target;

    public EditorClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0:
                final BelbeNexState state = (BelbeNexState) this.target;
                // Nothing is drawn until both the skin texture and the canvas exist.
                if (state.skinBitmap == null || state.canvas == null) return;

                try {

                    // The entire foreground bitmap is painted with the selected colour, and
                    // colorMap is filled so it can act as a solid block of pixels for setPixels
                    // below, which needs at least columns × lines entries, 96 for the 8 × 12
                    // faces.
                    state.foreground.eraseColor(state.selectedColor);
                    Arrays.fill(state.colorMap, state.selectedColor);


                    // Minus one marks that no region was found; an unknown part or side index
                    // leaves x at -1, so the texture is left alone while the foreground fill,
                    // redraw and history push still happen.
                    int x = -1;
                    int y = -1;

                    int columns = -1;
                    int lines = -1;

                    // Region of the skin texture for the selected body part and side;
                    // the "clothes" flag selects the overlay layer.
                    switch (state.partIndex) {
                        // Part 0 uses 8 × 8 faces, and with clothes set every x moves 32 to the
                        // right, e.g. side 0 goes from (16, 8) to (48, 8).
                        case 0:
                            switch (state.sideIndex) {
                                case 0:
                                    x = state.clothes ? 48 : 16;
                                    y = 8;
                                    break;
                                case 1:
                                    x = state.clothes ? 32 : 0;
                                    y = 8;
                                    break;
                                case 2:
                                    x = state.clothes ? 40 : 8;
                                    y = 8;
                                    break;
                                case 3:
                                    x = state.clothes ? 56 : 24;
                                    y = 8;
                                    break;
                                case 4:
                                    x = state.clothes ? 40 : 8;
                                    y = 0;
                                    break;
                                case 5:
                                    x = state.clothes ? 48 : 16;
                                    y = 0;
                                    break;
                            }
                            columns = 8;
                            lines = 8;
                            break;
                        case 1:
                            // Part 1 face sizes differ per side: 4 × 12 for sides 0 and 1, 8 × 12
                            // for sides 2 and 3, and 8 × 4 for sides 4 and 5; clothes moves y down
                            // by 16, from 20 to 36 or from 16 to 32.
                            switch (state.sideIndex) {

                                case 0:
                                    x = 28;
                                    y = state.clothes ? 36 : 20;
                                    columns = 4;
                                    lines = 12;
                                    break;
                                case 1:
                                    x = 16;
                                    y = state.clothes ? 36 : 20;
                                    columns = 4;
                                    lines = 12;
                                    break;
                                case 2:
                                    x = 20;
                                    y = state.clothes ? 36 : 20;
                                    columns = 8;
                                    lines = 12;
                                    break;
                                case 3:
                                    x = 32;
                                    y = state.clothes ? 36 : 20;
                                    columns = 8;
                                    lines = 12;
                                    break;
                                case 4:
                                    x = 20;
                                    y = state.clothes ? 32 : 16;
                                    columns = 8;
                                    lines = 4;
                                    break;
                                case 5:
                                    x = 28;
                                    y = state.clothes ? 32 : 16;
                                    columns = 8;
                                    lines = 4;
                                    break;
                            }

                            break;
                        case 2:
                            // Defaults to 4 × 12; sides 4 and 5 override lines to 4 for their 4 ×
                            // 4 faces.
                            columns = 4;
                            lines = 12;
                            switch (state.sideIndex) {
                                case 0:
                                    x = 48;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 1:
                                    x = 40;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 2:
                                    x = 44;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 3:
                                    x = 52;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 4:
                                    x = 44;
                                    y = state.clothes ? 32 : 16;
                                    lines = 4;
                                    break;
                                case 5:
                                    x = 48;
                                    y = state.clothes ? 32 : 16;
                                    lines = 4;
                                    break;
                            }

                            break;
                        // Here clothes shifts x by 16 instead of y, while sides 4 and 5 sit at row
                        // 48 and the others at row 52.
                        case 3:
                            columns = 4;
                            lines = 12;
                            switch (state.sideIndex) {
                                case 0:
                                    x = state.clothes ? 56 : 40;
                                    y = 52;
                                    break;
                                case 1:
                                    x = state.clothes ? 48 : 32;
                                    y = 52;
                                    break;
                                case 2:
                                    x = state.clothes ? 52 : 36;
                                    y = 52;
                                    break;
                                case 3:
                                    x = state.clothes ? 60 : 44;
                                    y = 52;
                                    break;
                                case 4:
                                    x = state.clothes ? 52 : 36;
                                    y = 48;
                                    lines = 4;
                                    break;
                                case 5:
                                    x = state.clothes ? 56 : 40;
                                    y = 48;
                                    lines = 4;
                                    break;
                            }

                            break;
                        // Same layout as part 2 but within columns 0 to 15, and clothes again
                        // shifts y by 16.
                        case 4:
                            columns = 4;
                            lines = 12;
                            switch (state.sideIndex) {

                                case 0:
                                    x = 8;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 1:
                                    x = 0;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 2:
                                    x = 4;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 3:
                                    x = 12;
                                    y = state.clothes ? 36 : 20;
                                    break;
                                case 4:
                                    x = 4;
                                    y = state.clothes ? 32 : 16;
                                    lines = 4;
                                    break;
                                case 5:
                                    x = 8;
                                    y = state.clothes ? 32 : 16;
                                    lines = 4;
                                    break;
                            }

                            break;
                        // Unlike part 3, clothes gives the smaller x here: side 0 is at x 24
                        // without clothes and at x 8 with them.
                        case 5:
                            columns = 4;
                            lines = 12;
                            switch (state.sideIndex) {

                                case 0:
                                    x = state.clothes ? 8 : 24;
                                    y = 52;
                                    break;
                                case 1:
                                    x = state.clothes ? 0 : 16;
                                    y = 52;
                                    break;
                                case 2:
                                    x = state.clothes ? 4 : 20;
                                    y = 52;
                                    break;
                                case 3:
                                    x = state.clothes ? 12 : 28;
                                    y = 52;
                                    break;
                                case 4:
                                    x = state.clothes ? 4 : 20;
                                    y = 48;
                                    lines = 4;
                                    break;
                                case 5:
                                    x = state.clothes ? 8 : 24;
                                    y = 48;
                                    lines = 4;
                                    break;
                            }

                            break;
                    }

                    if (x != -1) {
                        // Writes columns × lines pixels from colorMap at (x, y), using columns as
                        // the stride; for part 2 side 4 with clothes that is a 4 × 4 block at (44,
                        // 32).
                        state.skinBitmap.setPixels(state.colorMap, 0, columns, x, y, columns, lines);
                    }


                    ((EditorView) state.canvas).invalidateImage();
                    // The texture is redrawn before the history snapshot, and both run only if
                    // setPixels did not throw, because they sit inside the same try.
                    state.pushHistory();
                    // Set after the snapshot, as the touch painters also do on finger up.
                    state.locked = true;
                } catch (IllegalArgumentException e) {
                    // A region outside the texture makes setPixels throw IllegalArgumentException;
                    // it is printed, and the click ends with the foreground already changed.
                    e.printStackTrace();
                }

                break;
            case 1:

                MainController mPresenter = (MainController) this.target;

                // Only acts while the presenter holds an activity reference; the cast assumes it
                // is a MainActivity.
                if (mPresenter.activityRef != null) {
                    final MainActivity mainActivity = (MainActivity) mPresenter.activityRef;
                    // The dialog is looked up by tag anywhere under the root binding, then removed
                    // from the diamonds container; if it is missing, this step is skipped.
                    final View dialog = mainActivity.binding.root.findViewWithTag("dialog_got_diamonds");
                    if (dialog != null) {
                        mainActivity.binding.gotDiamondsContainer.removeView(dialog);
                    }

                    // Skin tools are shown again only when the presenter's current view is the
                    // skin details screen.
                    if (mPresenter.currentView.equals("VIEW_SKIN_DETAILS")) {
                        ((MainActivity) mPresenter.activityRef).setSkinToolsVisible(true);
                    }
                }

                break;
            case 2:
                final com.google.android.material.datepicker.k_2 calendar = (com.google.android.material.datepicker.k_2) this.target;
                // Reads e and calls j with the other of the values 1 and 2; any other value leaves
                // the target unchanged.
                final int selector = calendar.e;
                if (selector == 2) {
                    calendar.j(1);
                } else if (selector == 1) {
                    calendar.j(2);
                }
                break;
            case 3:
                final f.g controller = (f.g) this.target;
                final Button button = controller.h;
                // Obtains a message with code 1 and object b from x and dispatches it to its
                // target.
                controller.x.obtainMessage(1, controller.b).sendToTarget();
                break;
            case 4:
                androidx.appcompat.view.ActionMode mode = (androidx.appcompat.view.ActionMode) this.target;
                // Ends the action mode the listener was built with.
                mode.finish();
                break;
            default:
                final Toolbar toolbar = (Toolbar) this.target;
                // Collapses only when the toolbar has an expanded action view; otherwise the click
                // does nothing.
                final Toolbar item = toolbar.hasExpandedActionView() ? toolbar : null;
                if (item != null) {
                    item.collapseActionView();
                    break;
                }
        }
    }


}

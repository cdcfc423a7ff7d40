/*
 * Handles finger drags on the skin editor canvas, with the kind fixed at construction choosing the
 * mode. Kind 1 paints: each down or move snaps the point to a 6-pixel cell, fills that cell of the
 * foreground from currentColors and sets the matching single pixel of the skin texture to
 * selectedColor. Kind 0 does the same with previousColors and defaultColor. On finger up, both
 * modes call performClick, record history and set locked. Any other kind casts the target to A0_2
 * and starts or cancels a delayed callback depending on where the press lands.
 */
package app.belbenex;

import android.view.MotionEvent;
import android.view.View;

import m.A0_2;

import ru.quavilio.skin_master_for_mcpe.customview.EditorView;

public final class EditorTouchListener implements View.OnTouchListener {

    /**
     * 1 paints with the brush colours, 0 writes previous and default colours, and anything else
     * takes the delayed-press path.
     */
    public final int kind;
    public final Object target;

    public EditorTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent ev) {
        switch (this.kind) {
            case 1:
                final int colorAction;
                // Actions follow MotionEvent: 0 is down, 1 is up, 2 is move.
                switch (colorAction = ev.getAction()) {
                    case 2:
                        final BelbeNexState state0 = (BelbeNexState) this.target;
                        if (state0.canvas != null) {
                            // The cast binds to getX before the division, so x = 40.9 gives 40 / 6
                            // * 6 = 36, the left edge of cell 6 counting from zero.
                            final int tmpX = (int) ev
                                    .getX() / 6 * 6;
                            final int tmpY = (int) ev
                                    .getY() / 6 * 6;
                            // A move whose cell would leave the image view skips both the drawing
                            // and the redraw for this event.
                            if (tmpX < 0 || tmpY < 0 || tmpX + 6 > state0.canvas.getImageViewWidth() || tmpY + 6 > state0.canvas.getImageViewHeight()) {
                                break;
                            }
                            try {
                                // Writes a 6 × 6 block with stride 6, so currentColors needs at
                                // least 36 entries.
                                state0.foreground.setPixels(state0.currentColors, 0, 6, tmpX, tmpY, 6, 6);
                                // Side 5 is stored vertically mirrored in the skin texture
                                if (state0.sideIndex == 5) {
                                    // One canvas cell is one texture pixel, so cell x 36 maps to
                                    // column offsetX + 6; here the row counts up from the bottom,
                                    // so with a 48-pixel-high view tmpY 0 gives offsetY + 7 and
                                    // tmpY 42 gives offsetY.
                                    state0.skinBitmap.setPixel(state0.offsetX + tmpX / 6, state0.offsetY - 1 + Math.abs((state0.canvas.getImageViewHeight() - tmpY) / 6), state0.selectedColor);
                                } else {
                                    state0.skinBitmap.setPixel(state0.offsetX + tmpX / 6, state0.offsetY + tmpY / 6, state0.selectedColor);
                                }
                            } catch (Exception e3) {
                                // Errors from either bitmap write are printed, and the canvas is
                                // still invalidated so whatever was written shows.
                                e3.printStackTrace();
                            }
                            ((EditorView) state0.canvas).invalidateImage();
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        // Lifting the finger ends a stroke: performClick lets click handling and
                        // accessibility see the touch, and since history is pushed only here, one
                        // entry covers the whole stroke.
                        v.performClick();
                        final BelbeNexState state1 = (BelbeNexState) this.target;
                        state1.pushHistory();
                        state1.locked = true;
                        break;
                    case 0:
                        final BelbeNexState state2 = (BelbeNexState) this.target;
                        if (state2.canvas != null) {
                            final int tmpX = (int) ev.getX() / 6 * 6;
                            final int tmpY = (int) ev.getY() / 6 * 6;
                            // Down skips only cells past the right or bottom edge, and returning
                            // true claims the gesture so the move and up events that follow are
                            // delivered here.
                            if (tmpX + 6 > state2.canvas.getImageViewWidth() || tmpY + 6 > state2.canvas.getImageViewHeight()) {
                                return true;
                            }
                            try {
                                state2.foreground.setPixels(state2.currentColors, 0, 6, tmpX, tmpY, 6, 6);
                                if (state2.sideIndex == 5) {
                                    state2.skinBitmap.setPixel(state2.offsetX + tmpX / 6, state2.offsetY - 1 + Math.abs((state2.canvas.getImageViewHeight() - tmpY) / 6), state2.selectedColor);
                                } else {
                                    state2.skinBitmap.setPixel(state2.offsetX + tmpX / 6, state2.offsetY + tmpY / 6, state2.selectedColor);
                                }
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                            ((EditorView) state2.canvas).invalidateImage();
                            break;
                        } else {
                            break;
                        }
                }
                // Every event in paint mode is consumed, including actions it ignores.
                return true;
            case 0:
                final int defaultAction;
                switch (defaultAction = ev.getAction()) {
                    case 2:
                        final BelbeNexState state0 = (BelbeNexState) this.target;
                        if (state0.canvas != null) {
                            final int tmpX = (int) ev
                                    .getX() / 6 * 6;
                            final int tmpY = (int) ev
                                    .getY() / 6 * 6;
                            if (tmpX < 0 || tmpY < 0 || tmpX + 6 > state0.canvas.getImageViewWidth() || tmpY + 6 > state0.canvas.getImageViewHeight()) {
                                break;
                            }
                            try {
                                // Same cell write as paint mode, but sourced from previousColors
                                // and defaultColor instead of the brush.
                                state0.foreground.setPixels(state0.previousColors, 0, 6, tmpX, tmpY, 6, 6);
                                if (state0.sideIndex == 5) {
                                    state0.skinBitmap.setPixel(state0.offsetX + tmpX / 6, state0.offsetY - 1 + Math.abs((state0.canvas.getImageViewHeight() - tmpY) / 6), state0.defaultColor);
                                } else {
                                    state0.skinBitmap.setPixel(state0.offsetX + tmpX / 6, state0.offsetY + tmpY / 6, state0.defaultColor);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }

                            ((EditorView) state0.canvas).invalidateImage();
                            break;
                        }
                    // When the canvas is null, a move falls through into this branch, which checks
                    // canvas again and exits.
                    case 0:
                        final BelbeNexState state1 = (BelbeNexState) this.target;
                        if (state1.canvas != null) {
                            final int tmpX = (int) ev.getX() / 6 * 6;
                            final int tmpY = (int) ev.getY() / 6 * 6;
                            if (tmpX + 6 > state1.canvas.getImageViewWidth() || tmpY + 6 > state1.canvas.getImageViewHeight()) {
                                return true;
                            }
                            try {
                                state1.foreground.setPixels(state1.previousColors, 0, 6, tmpX, tmpY, 6, 6);
                                if (state1.sideIndex == 5) {
                                    state1.skinBitmap.setPixel(state1.offsetX + tmpX / 6, state1.offsetY - 1 + Math.abs((state1.canvas.getImageViewHeight() - tmpY) / 6), state1.defaultColor);
                                } else {
                                    state1.skinBitmap.setPixel(state1.offsetX + tmpX / 6, state1.offsetY + tmpY / 6, state1.defaultColor);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            ((EditorView) state1.canvas).invalidateImage();
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        v.performClick();
                        final BelbeNexState state2 = (BelbeNexState) this.target;
                        state2.pushHistory();
                        state2.locked = true;
                        break;
                }
                return true;

            default:
                final int popupAction = ev.getAction();
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final A0_2 popup = (A0_2) this.target;
                // A press that lands inside z while it is showing posts r on v after 250 ms; an up
                // removes it, so r only runs when the finger stays down that long, and other
                // actions leave a posted r alone.
                if (popupAction == 0) {
                    if (popup.z != null && popup.z.isShowing() && x >= 0 && x < popup.z.getWidth() && y >= 0 && y < popup.z.getHeight()) {
                        popup.v.postDelayed(popup.r, 250L);
                    }
                } else if (popupAction == 1) {
                    popup.v.removeCallbacks(popup.r);
                }
                // Returning false leaves the event unconsumed so the view's own touch handling
                // still runs.
                return false;
        }
    }

}

/*
 * Turns touches on the editor canvas into an eyedropper: down and move events sample the colour
 * under the finger, and lifting the finger commits it. Each sample snaps the touch point to the
 * top-left corner of a 6-pixel cell and reads the foreground bitmap there. Where that pixel is
 * fully transparent, it reads the background bitmap instead. The sampled alpha values stay in
 * fields between events so the up event can tell whether anything was picked, and the chosen
 * colour goes into the shared editor state as selectedColor.
 */
package app.belbenex;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

import app.prefs.AppPreferences;

public final class ColorPickerTouchListener implements View.OnTouchListener {

    /**
     * Shared editor state; this listener reads its canvas and bitmaps and writes selectedColor and
     * currentColors.
     */
    public final BelbeNexState editor;
    /**
     * Alpha of the last foreground sample; zero means the foreground pixel was transparent, and
     * together with fallbackAlpha it decides on up whether a colour is committed.
     */
    public int alpha;
    /**
     * Alpha of the background sample, taken only when the foreground was transparent; it is reset
     * to zero on every foreground read so an older background pick cannot count.
     */
    public int fallbackAlpha;

    public ColorPickerTouchListener(final BelbeNexState editor) {
        this.editor = editor;
        this.alpha = 0;
        this.fallbackAlpha = 0;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent ev) {
        // Action codes follow MotionEvent: 0 is down, 1 is up, 2 is move.
        switch (ev.getAction()) {
            case 2:
                if (this.editor.canvas != null) {
                    // The cast applies to the coordinate before the integer division, so x = 20.7
                    // becomes 20, then 20 / 6 = 3, then 18, the left edge of the fourth cell.
                    final int tmpX = (int) ev
                            .getX() / 6 * 6;
                    final int tmpY = (int) ev
                            .getY() / 6 * 6;
                    // A cell that would extend past the image view, or a drag off its left or top
                    // edge, is ignored for this move without changing the current pick.
                    if (tmpX < 0 || tmpY < 0 || tmpX + 6 > this.editor.canvas.getImageViewWidth() || tmpY + 6 > this.editor.canvas.getImageViewHeight()) {
                        break;
                    }
                    // If getPixel throws, the empty catch swallows it and alpha keeps the value
                    // from the previous sample, so the last good pick still counts on up.
                    try {
                        final int takenColor = this.editor.foreground
                                .getPixel(tmpX, tmpY);
                        this.alpha = Color.alpha(takenColor);
                        this.fallbackAlpha = 0;
                        if (this.alpha != 0) {
                            this.editor.selectedColor = Color.argb(this.alpha,
                                    Color.red(takenColor), Color.green(takenColor),
                                    Color.blue(takenColor));
                        } else if (this.editor.background != null) {
                            // Transparent on the foreground: pick from the background instead
                            final int backgroundColor = this.editor.background
                                    .getPixel(tmpX, tmpY);
                            this.fallbackAlpha = Color.alpha(backgroundColor);
                            if (this.fallbackAlpha != 0) {
                                this.editor.selectedColor = Color.argb(this.fallbackAlpha,
                                        Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                break;
            case 1:
                // Only commits when one of the layers yielded a non-transparent colour; otherwise
                // lifting leaves selectedColor and the brush untouched.
                if (this.alpha != 0 || this.fallbackAlpha != 0) {
                    // Fills the brush cell colours with the pick so later painting uses it, then
                    // records it via pushColor and stores 0 under PREF_EDITOR_COLOR_POS.
                    Arrays.fill(this.editor.currentColors, this.editor.selectedColor);
                    this.editor.pushColor(this.editor.selectedColor);
                    AppPreferences.getInstance().putInt2(0,
                            "PREF_EDITOR_COLOR_POS");
                    v.performClick();
                }
                break;
            // Down samples the same way as move; returning true claims the gesture so the move and
            // up events that follow are delivered here.
            case 0:
                if (this.editor.canvas != null) {
                    final int tmpX = (int) ev.getX() / 6 * 6;
                    final int tmpY = (int) ev.getY() / 6 * 6;
                    if (tmpX + 6 > this.editor.canvas.getImageViewWidth() || tmpY + 6 > this.editor.canvas.getImageViewHeight()) {
                        return true;
                    }
                    try {
                        final int takenColor = this.editor.foreground.getPixel(tmpX, tmpY);
                        this.alpha = Color.alpha(takenColor);
                        this.fallbackAlpha = 0;
                        if (this.alpha != 0) {
                            this.editor.selectedColor = Color.argb(this.alpha,
                                    Color.red(takenColor), Color.green(takenColor),
                                    Color.blue(takenColor));
                        } else if (this.editor.background != null) {
                            final int backgroundColor = this.editor.background.getPixel(tmpX, tmpY);
                            this.fallbackAlpha = Color.alpha(backgroundColor);
                            if (this.fallbackAlpha != 0) {
                                this.editor.selectedColor = Color.argb(this.fallbackAlpha,
                                        Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                return true;
        }
        // Every action, including ones not handled above, is reported as consumed.
        return true;
    }
}

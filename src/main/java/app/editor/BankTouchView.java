/*
 * Draws every sticker held in a subclass-supplied bank, an ordered map from int keys to
 * StickerItem, and turns touches into delete, move or scale-and-rotate gestures on one selected
 * sticker. On ACTION_DOWN each item is hit-tested against its delete handle, then its rotate
 * handle, then its body, and the outcome is recorded in mode. Later ACTION_MOVE events apply
 * finger deltas according to that mode, and ACTION_UP or ACTION_CANCEL resets it. Subclasses
 * supply the bank, key-based removal, a state hook called during hit-testing, and setUp, which the
 * constructor runs last.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.quavilio.skin_master_for_mcpe.R;

import app.bitmaps.MainBinding;
import utils.BitmapUtils;
import app.stickers.StickerItem;
import androidx.core.content.ContextCompat;

public abstract class BankTouchView extends View {
	/**
	 * Sticker that currently has focus; every path that selects a new item first clears the
	 * previous item's focused flag.
	 */
	public StickerItem selected;
	// 0 idle, 1 move, 2 delete, 3 scale and rotate
	public int mode = 0;
	/**
	 * Finger position at the last DOWN or MOVE; each MOVE measures its delta from here and then
	 * overwrites it.
	 */
	public float lastX, lastY;
	/**
	 * Scratch point reused to hold the touch position mapped into an item's unrotated frame.
	 */
	public final Point lastPoint = new Point(0, 0);
	/**
	 * Handle bitmaps, rendered at 64 dp, passed to every item's draw call.
	 */
	public final Bitmap startIcon, endIcon;

	public BankTouchView(Context context, AttributeSet attrs) {
		super(context, attrs, -1);
		startIcon = MainBinding.drawableToBitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_start_24dp), BitmapUtils.dpToPx(64));
		endIcon = MainBinding.drawableToBitmap(ContextCompat.getDrawable(getContext(), R.drawable.ic_end_24dp), BitmapUtils.dpToPx(64));
		// Runs from the superclass constructor, so field initializers declared in a subclass have
		// not run yet when setUp executes.
		setUp();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// LinkedHashMap iterates in insertion order, so later-added stickers paint over earlier
		// ones.
		for (Map.Entry<Integer, StickerItem> entry : getBank().entrySet()) {
			StickerItem item = entry.getValue();
			if (item == null) continue;
			item.draw(canvas, getContext(), startIcon, endIcon);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Starts from View's default result, so a clickable view can still report the press as
		// handled.
		boolean handled = super.onTouchEvent(event);
		float x = event.getX();
		float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                LinkedHashMap<Integer, StickerItem> bank = getBank();
                // -1 marks "no delete handle hit"; an item stored under key -1 could never be
                // deleted this way.
                int removeKey = -1;
                // Every item is tested, with no early exit, so a later overlapping item overrides
                // selection and mode. Removal waits until after the loop rather than happening
                // while the key set is iterated.
                for (Integer key : bank.keySet()) {
                    StickerItem item = bank.get(key);
                    if (item == null) continue;
                    if (item.deleteRect.contains(x, y)) {
                        removeKey = key;
                        mode = 2;
                    } else if (item.rotateRect.contains(x, y)) {
                        if (selected != null) {
                            selected.focused = false;
                        }
                        (selected = item).focused = true;
                        mode = 3;
                        lastX = x;
                        lastY = y;
                        handled = true;
                    } else {
                        // map the touch point into the item's unrotated frame
                        lastPoint.set((int) x, (int) y);
                        Rect rect1 = item.bounds;
                        float cx1 = rect1.centerX();
                        float cy1 = rect1.centerY();
                        // Rotates the touch point by -rotation around the bounds centre so it can
                        // be tested against the unrotated rect. Example: rotation 90, centre
                        // (100,100), touch (100,150) gives dx 0, dy 50, sin -1, cos 0, mapped
                        // point (150,100).
                        float rad1 = (float) Math.sin(Math.toRadians(-item.rotation));
                        float rad2 = (float) Math.cos(Math.toRadians(-item.rotation));
                        float dx = lastPoint.x - cx1;
                        float dy = lastPoint.y - cy1;
                        lastPoint.set((int) (dx * rad2 + cx1 - dy * rad1),
                                (int) (dx * rad1 + (dy * rad2 + cy1)));
                        if (rect1.contains(lastPoint.x, lastPoint.y)) {
                            if (selected != null) {
                                selected.focused = false;
                            }
                            (selected = item).focused = true;
                            mode = 1;
                            lastX = x;
                            lastY = y;
                            handled = true;
                        }
                    }

                    // Called once for every non-null item on each down event, not once per touch.
                    updateState();
                }
                // A tap that hit nothing, so mode is still 0, clears the selection.
                if (!handled && selected != null && mode == 0) {
                    selected.focused = false;
                    selected = null;
                    invalidate();
                }
                // Deletes only if no later item switched mode to 1 or 3; removeKey holds the last
                // item whose delete handle was hit.
                if (removeKey != -1 && mode == 2) {
                    removeAt(removeKey);
                    mode = 0;
                    invalidate();
                }
                // Returning false on a down event means this view receives no further events for
                // the gesture, which is the case for deletes and empty taps unless View claimed
                // the press.
                return handled;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mode == 1) {
                    // move view
                    int dfx = (int) (x - lastX);
                    int dfy = (int) (y - lastY);
                    if (selected != null) {
                        selected.offsetX += dfx;
                        selected.offsetY += dfy;
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                } else if (mode == 3) {
                    // scale & rotate view
                    float dfx = x - lastX;
                    float dfy = y - lastY;
                    if (selected != null) {
						Rect sr = selected.bounds;
						int centerX = sr.centerX();
						int centerY = sr.centerY();
                        RectF rect = selected.rotateRect;
                        float handleX = rect.centerX();
                        float handleY = rect.centerY();
                        // Builds the vector from the sticker centre to the rotate handle before
                        // and after applying the finger delta.
                        float cx = centerX;
                        float startX = handleX - cx;
                        float cy = centerY;
                        float startY = handleY - cy;
                        float endX = dfx + handleX - cx;
                        float endY = dfy + handleY - cy;
						float l1 = (float) Math.sqrt(startY * startY + startX * startX);
						float l2 = (float) Math.sqrt(endY * endY + endX * endX);
						// Scale is multiplied by the ratio of the vector lengths. Example: the
						// handle is 50 px from the centre and is dragged to 60 px, so scale grows
						// by a factor of 1.2.
						selected.scale = l2 / l1 * selected.scale; // scale
						float width = sr.width();
						float scale = selected.scale;
						// If the scaled width would drop below 70 px, the step is undone and no
						// rotation is applied for this event.
						if (width * scale < 70.0F) {
							selected.scale = scale / (l2 / l1);
						} else {
							// The dot product gives the cosine of the turn angle; values just
							// outside [-1,1] from rounding are skipped because acos would return
							// NaN.
							float cosAngle = (startY * endY + startX * endX) / (l1 * l2);
							if (!(cosAngle > 1.0F) && !(cosAngle < -1.0F)) {
								// The sign of the 2D cross product picks the direction of the
								// turn.
								float angle = (float) (startX * endY - endX * startY > 0.0F ? 1 : -1)
										* (float) Math.toDegrees(Math.acos(cosAngle));
								selected.rotation += angle; // rotate
							}
						}
						invalidate();
                    }
                    lastX = x;
                    lastY = y;
                }
                // Every move is consumed, whatever the mode.
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Ends the gesture but keeps the current selection.
                mode = 0;
                return false;
            }
            default:
                return handled;
        }
	}

	/**
	 * Items keyed by int; null values are skipped both when drawing and when hit-testing.
	 */
	public abstract LinkedHashMap<Integer, StickerItem> getBank();

	/**
	 * Receives the bank key of the item whose delete handle was hit, not a list position.
	 */
	public abstract void removeAt(int position);

	public abstract void updateState();

	public abstract void setUp();
}

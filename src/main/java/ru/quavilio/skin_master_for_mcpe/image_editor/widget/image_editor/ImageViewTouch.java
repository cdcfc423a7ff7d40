/*
 * A zoomable image view whose shown transform is a base matrix followed by a zoom matrix. Touches
 * go to a pinch detector and, when no pinch is in progress, to a gesture detector whose listeners
 * come from overridable factory methods. Lifting the finger below the minimum scale animates back
 * to it. Minimum and maximum scale are computed lazily from the drawable and view size, then
 * cached, with -1 marking a value not yet computed.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor;

import app.editor.AnimationEndListener;
import app.editor.AdPlaybackController;
import app.editor.ViewListener;
import app.editor.ShopManager;
import app.editor.GalleryListener;
import app.editor.DisplayType;
import app.editor.DrawableChangedListener;
import app.editor.LayoutChangeListener;
import app.editor.ZoomableImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ZoomableImageView {
  
  public static final int DEFAULT_STATE;
  
  public boolean doubleTapEnabled;
  public boolean scaleEnabled;
  public boolean scrollEnabled;
  public ScaleGestureDetector scaleDetector;
  public GestureDetector gestureDetector;
  public ScaleGestureDetector.OnScaleGestureListener scaleListener;
  public GestureDetector.OnGestureListener gestureListener;
  public int touchState;
  public float doubleTapScale;
  
  public ImageViewTouch(Context context, AttributeSet attrs) {
    // init runs inside the base constructor, so these three flags are still false while it
    // executes and only become true here.
    super(context, attrs);
    doubleTapEnabled = true;
    scaleEnabled = true;
    scrollEnabled = true;
  }
  
  // Called by the base constructor: the gesture detectors that onTouchEvent feeds.
  @Override
  protected void init(Context context, AttributeSet attrs, int defStyle) {
    super.init(context, attrs, defStyle);
    // Both listeners must exist before the detectors are built from them. The null handler makes
    // the GestureDetector use the calling thread's Looper.
    gestureListener = getGestureListener();
    scaleListener = getScaleListener();
    scaleDetector = new ScaleGestureDetector(context, scaleListener);
    gestureDetector = new GestureDetector(context, gestureListener, null, true);
  }
  
  @Override
  public final void onDrawableChanged(Drawable drawable) {
    super.onDrawableChanged(drawable);
    // Double tap zooms to a third of the maximum; a maximum of 24, for example, gives 8.
    doubleTapScale = getMaxScale() / 3.0F;
  }
  
  @Override
  public RectF getBitmapRect() {
    // Returns null when there is no drawable. Otherwise the shared bitmapRect field is reused, so
    // a later call overwrites a rectangle a caller kept.
    RectF rect = null;
    Drawable drawable = this.getDrawable();
    if (drawable == null) {
      return rect;
    } else {
      // display matrix = base matrix followed by the zoom matrix
      Matrix display = displayMatrix;
      display.set(baseMatrix);
      display.postConcat(zoomMatrix);
      rect = bitmapRect;
      rect.set(0.0F, 0.0F, (float) drawable.getIntrinsicWidth(), (float) drawable.getIntrinsicHeight());
      display.mapRect(rect);
      return rect;
    }
  }
  
  public Matrix getDisplayMatrix() {
    // A copy of the zoom matrix alone, so a caller's changes don't touch zoomMatrix.
    // getImageViewMatrix instead returns the shared displayMatrix.
    return new Matrix(zoomMatrix);
  }
  
  public DisplayType getDisplayType() {
    return displayType;
  }
  
  
  public boolean getDoubleTapEnabled() {
    return doubleTapEnabled;
  }
  
  public GestureDetector.OnGestureListener getGestureListener() {
    return new AnimationEndListener(this);
  }
  
  @Override
  public Matrix getImageViewMatrix() {
    Matrix zoom = zoomMatrix;
    Matrix display = displayMatrix;
    display.set(baseMatrix);
    display.postConcat(zoom);
    return display;
  }
  
  @Override
  public float getMaxScale() {
    if (maxScale == -1.0F) {
      Drawable drawable = this.getDrawable();
      if (drawable == null) {
        maxScale = 1.0F;
      } else {
        // For a 1024x512 drawable in a 256x256 view: max(4, 2) * 8 = 32.
        maxScale = Math.max((float) drawable.getIntrinsicWidth() / viewWidth,
            (float) drawable.getIntrinsicHeight() / viewHeight) * 8.0F;
      }
    }

    return maxScale;
  }
  
  @Override
  public float getMinScale() {
    if (minScale == -1.0F) {
      Drawable drawable = this.getDrawable();
      if (drawable == null) {
        minScale = 1.0F;
      } else {
        // Never above 1. A base scale of 4 gives 0.25, so base times zoom can come down to 1,
        // while a base scale of 0.5 stays at 1.
        minScale = Math.min(1.0F, 1.0F / getMatrixScale(baseMatrix));
      }
    }

    return minScale;
  }
  
  @Override
  @SuppressLint("Override")
  public float getRotation() {
    return 0.0F;
  }
  
  @Override
  public float getScale() {
    // Reads only the zoom matrix, so 1 means no zoom on top of the base matrix.
    return this.getMatrixScale(zoomMatrix);
  }
  
  public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
    return new GalleryListener(this);
  }
  
  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    scaleDetector.onTouchEvent(event);
    // The gesture detector is skipped during a pinch, so scrolls and taps don't fire in the middle
    // of it.
    if (!scaleDetector.isInProgress()) {
      gestureDetector.onTouchEvent(event);
    }
    
    int action = event.getAction();
    // Masking with 255 strips the pointer index bits, leaving the action code, where 1 is
    // ACTION_UP. For example, a release at zoom 0.8 with a minimum of 1 zooms back to 1 about the
    // center.
    int maskedAction = action & 255;
    // on ACTION_UP, bring the image back up to the minimum scale
    if (maskedAction == 1 && getScale() < getMinScale()) {
      float targetScale = getMinScale();
      PointF center = getCenter();
      zoomTo(targetScale, center.x, center.y, 500.0F);
    }

    // Returning true claims the whole gesture, so its later events keep arriving here.
    return true;
  }
  
  public void setDisplayType(DisplayType type) {
    // Setting the same type again does nothing. A new type clears userScaled and flags the change
    // before requesting a new layout.
    if (type != displayType) {
      userScaled = false;
      displayType = type;
      displayTypeChanged = true;
      requestLayout();
    }

  }
  
  public void setDoubleTapEnabled(boolean enabled) {
    doubleTapEnabled = enabled;
  }
  
  public void setDoubleTapListener(ViewListener listener) {
  }
  
  public void setFlingListener(AdPlaybackController listener) {
  }
  
  @Override
  public void setImageDrawable(Drawable drawable) {
    applyDrawable(drawable);
  }
  
  public void setOnDrawableChangedListener(DrawableChangedListener listener) {
  }
  
  public void setOnLayoutChangeListener(LayoutChangeListener listener) {
  }
  
  public void setScaleEnabled(boolean enabled) {
    scaleEnabled = enabled;
    // Turning scaling off turns double tap off as well.
    setDoubleTapEnabled(enabled);
  }
  
  public void setScrollEnabled(boolean enabled) {
    scrollEnabled = enabled;
  }
  
  public void setSingleTapListener(ShopManager listener) {
  }
  
  static {
    DEFAULT_STATE = 0;
  }
}

// Stands in for the app's 3D skin renderer (an OpenGL surface view, which is not rebuilt here): a plain
// view that shows the skin texture flat, and hands its renderer that texture when a capture is asked.
package ru.quavilio.skin_master_for_mcpe.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SkinRenderSurfaceView extends AppCompatImageView {
    private SkinRenderer renderer;
    private Bitmap bitmap;

    public SkinRenderSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setRenderer(SkinRenderer renderer) {
        this.renderer = renderer;
    }

    public SkinRenderer getRenderer() {
        return renderer;
    }

    /** The skin texture, shown flat. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** A capture asked of the renderer is the texture shown, as a frame drawn on the GL thread would be. */
    public Bitmap getCurrentCapturedImage() {
        if (renderer != null && renderer.captureRequested && bitmap != null) {
            renderer.capturedImage = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            renderer.captureRequested = false;
        }
        return renderer == null ? null : renderer.capturedImage;
    }

    /** The 3D camera's distance and turning: a flat view has neither. */
    public void setPerspective(float perspective) {
    }

    public void setAutoRotate(boolean autoRotate) {
    }

    /** A surface's stacking over the window: a plain view has none. */
    public void setZOrderOnTop(boolean onTop) {
    }
}

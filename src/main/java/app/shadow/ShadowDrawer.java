/*
 * Keeps the paints, path, colours and gradient arrays used for shadows; the constructor only sets
 * up paints.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {

   /**
    * Three colour slots that pair with shadowPositions; they start at 0, which is fully
    * transparent.
    */
   public static final int[] shadowColors = new int[3];
   public static final float[] shadowPositions = {0, 0.5f, 1};
   public static final int[] blurColors = new int[4];
   public static final float[] blurPositions = {0, 0, 0.5f, 1};

   public final Path shadowPath = new Path();
   public final Paint clearPaint = new Paint();
   public final Paint ambientPaint = new Paint();
   public final Paint blurPaint;
   public final Paint copyPaint;

   /**
    * Defaults are black with alphas 68, 20 and 0 out of 255, so the umbra default is fully
    * transparent.
    */
   public int ambientColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
   public int penumbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
   public int umbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

   public ShadowDrawer() {
      // ambientPaint takes the value ambientColor holds now, and later changes to the field do not
      // update the paint.
      ambientPaint.setColor(ambientColor);
      clearPaint.setColor(Color.TRANSPARENT);

      blurPaint = new Paint(Paint.DITHER_FLAG);
      blurPaint.setStyle(Paint.Style.FILL);
      // Copied after blurPaint's style is set, so copyPaint starts with the same dither flag and
      // fill style.
      copyPaint = new Paint(blurPaint);
   }
}

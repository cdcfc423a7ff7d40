/*
 * Tests BitmapUtils in Robolectric's native graphics mode, so bitmaps are really encoded, decoded
 * and drawn. The tests cover a PNG round trip that keeps size and exact pixel values, face
 * extractors that cut regions out of a 64x64 skin and enlarge each texel six times, and
 * renderFront composing a front view. Each test paints single marker texels and checks where they
 * land in the output.
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Test
    public void pngBytesComeBackPixelForPixel() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(3, 60, Color.RED);
        bitmap.setPixel(63, 0, Color.argb(255, 1, 2, 3));
        byte[] png = BitmapUtils.toByteArray(bitmap);
        Bitmap back = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(64, back.getWidth());
        assertEquals(Color.RED, back.getPixel(3, 60));
        assertEquals(Color.argb(255, 1, 2, 3), back.getPixel(63, 0));
        // Pixels never painted on a new ARGB_8888 bitmap read as 0, transparent black, and the PNG
        // keeps that zero alpha.
        assertEquals(0, back.getPixel(0, 0));
    }

    @Test
    public void overlayFacesAreCutFromThePartsSecondLayerAndScaledSixTimes() {
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        skin.setPixel(20, 32, Color.RED);   // body overlay, top
        skin.setPixel(48, 0, Color.GREEN);  // head overlay, bottom
        skin.setPixel(7, 63, Color.BLUE);   // left leg overlay, front, bottom-right
        skin.setPixel(20, 16, Color.WHITE); // body base, top: not the overlay

        Bitmap bodyTop = BitmapUtils.skinFaceRegion(skin);
        // Width 48 and height 24 at scale six mean the body top face is 8 by 4 texels.
        assertEquals(48, bodyTop.getWidth());
        assertEquals(24, bodyTop.getHeight());
        // The red texel at (20,32) is the region's origin and covers output pixels 0 to 5 on each
        // axis. So (5,5) is still red, while (6,0) falls in the next, unpainted texel.
        assertEquals(Color.RED, bodyTop.getPixel(5, 5));
        assertEquals(0, bodyTop.getPixel(6, 0));
        // Green is painted in the region's top texel row but is read at row 47, the last of the
        // six-times-scaled face, because this face comes out flipped vertically.
        assertEquals(Color.GREEN, BitmapUtils.skinFace0(skin).getPixel(0, 47)); // the bottom is stored upside down
        Bitmap legFront = BitmapUtils.clothesFace5(skin);
        assertEquals(24, legFront.getWidth());
        // Width 24 means the leg front face is 4 texels wide. Pixel (23,71) is 3*6+5 by 11*6+5,
        // the last pixel of texel column 3, row 11, which is where the blue skin texel (7,63)
        // lands.
        assertEquals(Color.BLUE, legFront.getPixel(23, 71));
    }

    @Test
    public void frontViewShowsRightArmOnTheLeftAndOverlayOverBase() {
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        skin.setPixel(8, 8, Color.RED);     // head front base
        skin.setPixel(40, 8, Color.GREEN);  // head front overlay, same texel
        skin.setPixel(44, 20, Color.BLUE);  // right arm front base
        skin.setPixel(36, 52, Color.WHITE); // left arm front base

        Bitmap front = BitmapUtils.renderFront(skin);
        // The front view is 16 texels wide and 32 high, so dividing the width by 16 recovers the
        // scale without hard-coding it.
        int scale = front.getWidth() / 16;
        assertEquals(32 * scale, front.getHeight());
        // Skin texel (8,8) is drawn at view texel (4,0). Both red and green map there, and green
        // wins, so the overlay is drawn over the base.
        assertEquals(Color.GREEN, front.getPixel(4 * scale, 0));
        // The right arm texel (44,20) appears at view column 0, the viewer's left. The left arm
        // texel (36,52) appears at column 12, past the 4-texel arm and the 8-texel body.
        assertEquals(Color.BLUE, front.getPixel(0, 8 * scale));
        assertEquals(Color.WHITE, front.getPixel(12 * scale, 8 * scale));
    }
}

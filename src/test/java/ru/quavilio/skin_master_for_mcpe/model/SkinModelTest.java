/*
 * Checks that a SkinModel built from a 64x32 PNG and normalized becomes 64 pixels tall in its
 * parameters' skin and in its TEMP and DEFAULT maps. Original pixels stay in place, and the right
 * leg and arm are copied mirrored into the left slots.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SkinModelTest {

    @Test
    public void legacySkinIsUpgradedWithItsLimbsMirroredIntoTheLeftSlots() {
        Bitmap legacy = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        legacy.setPixel(8, 8, Color.GREEN);   // head front, top-left
        legacy.setPixel(4, 20, Color.RED);    // right leg front, top-left
        legacy.setPixel(40, 20, Color.BLUE);  // right arm right (outer) side, top-left
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        legacy.compress(Bitmap.CompressFormat.PNG, 100, png);

        // The id and the PNG bytes are the model's input; normalize performs the upgrade, and all
        // three bitmaps are then checked the same way.
        SkinModel model = new SkinModel(1, png.toByteArray());
        model.normalize();

        for (Bitmap skin : new Bitmap[]{model.getParameters().getSkin(), model.getMap(SkinModel.MapType.TEMP), model.getMap(SkinModel.MapType.DEFAULT)}) {
            assertEquals(64, skin.getHeight());
            assertEquals(Color.GREEN, skin.getPixel(8, 8));
            assertEquals(Color.RED, skin.getPixel(4, 20));
            // left leg front (20,52), mirrored: top-right texel
            assertEquals(Color.RED, skin.getPixel(23, 52));
            // left arm left (outer) side (40,52), mirrored: top-right texel
            assertEquals(Color.BLUE, skin.getPixel(43, 52));
            // The left leg front's top-left texel stays transparent, so the copy is mirrored and
            // not moved as is: offset 0 at x 4 lands on x 23, offset 3 in the range 20–23.
            assertEquals(0, skin.getPixel(20, 52));
        }
    }
}

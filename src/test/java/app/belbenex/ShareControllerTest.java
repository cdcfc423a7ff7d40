package app.belbenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import contracts.ActivityContextHolder;
import ru.quavilio.skin_master_for_mcpe.model.PaperModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareControllerTest {

    @Test
    public void skinIsFlattenedIntoThePaperSheetWithMirroredLeftLimbs() throws Exception {
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        skin.setPixel(8, 8, Color.RED);    // head front, top-left
        skin.setPixel(44, 20, Color.BLUE); // right arm front, top-left
        skin.setPixel(40, 20, Color.GREEN);   // right arm, right face
        skin.setPixel(52, 20, Color.YELLOW);  // right arm, back face
        skin.setPixel(8, 20, Color.CYAN);     // right leg, left face
        skin.setPixel(12, 20, Color.MAGENTA); // right leg, back face
        Bitmap[] shown = new Bitmap[1];
        ShareController controller = new ShareController();
        controller.paint = new Paint();
        controller.view = new ActivityContextHolder() {
            @Override
            public Context getActivityContext() {
                return null;
            }

            @Override
            public void setImage(Bitmap image) {
                shown[0] = image;
            }
        };
        controller.paperModel = new PaperModel(skin);
        controller.updateModel();

        Bitmap sheet = controller.bitmap;
        assertSame(sheet, shown[0]);
        int cell = ShareController.SCALE;
        assertEquals(Color.RED, sheet.getPixel(10 * cell + 1, 10 * cell + 1));   // head net at 2,2, front 8 in
        assertEquals(Color.BLUE, sheet.getPixel(32 * cell + 1, 32 * cell + 1));  // right arm net at 28,28
        assertEquals(Color.BLUE, sheet.getPixel(53 * cell + 1, 32 * cell + 1));  // left arm, mirrored
        assertEquals(Color.WHITE, sheet.getPixel(0, 0));
        // each limb face in its place of the net: right, front, left, back from the net's side
        assertEquals(Color.GREEN, sheet.getPixel(28 * cell + 1, 32 * cell + 1));
        assertEquals(Color.YELLOW, sheet.getPixel(40 * cell + 1, 32 * cell + 1));
        assertEquals(Color.CYAN, sheet.getPixel(10 * cell + 1, 54 * cell + 1));
        assertEquals(Color.MAGENTA, sheet.getPixel(14 * cell + 1, 54 * cell + 1));
    }
}

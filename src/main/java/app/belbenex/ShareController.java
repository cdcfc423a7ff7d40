package app.belbenex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import contracts.ActivityContextHolder;
import ru.quavilio.skin_master_for_mcpe.model.PaperModel;

/**
 * PaperView's presenter: flattens the skin's paper model into one printable sheet, each body
 * part unfolded as a box net (top above, bottom below, then right, front, left and back in a
 * row), the left arm and leg as mirror images of the right ones. The sheet goes to the view and
 * stays in {@link #bitmap} for the save, share and print buttons.
 */
public final class ShareController {
    /** Skin pixels per sheet cell side, in sheet pixels. */
    static final int SCALE = 8;
    /** The sheet in skin pixels: head row, body and arms row, legs row, with margins. */
    static final int SHEET_WIDTH = 64;
    static final int SHEET_HEIGHT = 72;

    /** The sheet PaperView asked for; 0, the plain white one, is the only one drawn. */
    public int mode;
    public Paint paint;
    public ActivityContextHolder view;
    public PaperModel paperModel;
    public Bitmap bitmap;

    /** Draws the sheet from the paper model and shows it. */
    public void updateModel() {
        PaperModel model = paperModel;
        if (model == null || view == null) {
            return;
        }
        Bitmap sheet = Bitmap.createBitmap(SHEET_WIDTH * SCALE, SHEET_HEIGHT * SCALE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.WHITE);
        // head 8x8x8, body 8 wide, 12 high, 4 deep, limbs 4x12x4; the arm's bottom is the skin's
        // (48,16) square, which the model holds as leftArmTop
        drawNet(canvas, 2, 2, model.getHeadTop(), model.getHeadBottom(), model.getHeadRight(),
                model.getHeadFront(), model.getHeadLeft(), model.getHeadBack(), false);
        drawNet(canvas, 2, 28, model.getBodyTop(), model.getBodyBottom(), model.getBodyRight(),
                model.getBodyFront(), model.getBodyLeft(), model.getBodyBack(), false);
        drawNet(canvas, 28, 28, model.getRightArmTop(), model.getLeftArmTop(), model.getRightArmRight(),
                model.getRightArmFront(), model.getRightArmLeft(), model.getRightArmBack(), false);
        drawNet(canvas, 46, 28, model.getRightArmTop(), model.getLeftArmTop(), model.getRightArmRight(),
                model.getRightArmFront(), model.getRightArmLeft(), model.getRightArmBack(), true);
        drawNet(canvas, 2, 50, model.getRightLegTop(), model.getRightLegBottom(), model.getRightLegRight(),
                model.getRightLegFront(), model.getRightLegLeft(), model.getRightLegBack(), false);
        drawNet(canvas, 20, 50, model.getRightLegTop(), model.getRightLegBottom(), model.getRightLegRight(),
                model.getRightLegFront(), model.getRightLegLeft(), model.getRightLegBack(), true);
        bitmap = sheet;
        view.setImage(sheet);
    }

    /**
     * One box net with its top-left corner at (x, y) in skin pixels; mirrored, each face is
     * flipped and the right and left faces change places.
     */
    private void drawNet(Canvas canvas, int x, int y, int[][] top, int[][] bottom, int[][] right,
                         int[][] front, int[][] left, int[][] back, boolean mirrored) {
        int depth = right[0].length;
        int width = front[0].length;
        int height = front.length;
        int[][] first = mirrored ? left : right;
        int[][] third = mirrored ? right : left;
        drawFace(canvas, x + depth, y, top, mirrored);
        drawFace(canvas, x, y + depth, first, mirrored);
        drawFace(canvas, x + depth, y + depth, front, mirrored);
        drawFace(canvas, x + depth + width, y + depth, third, mirrored);
        drawFace(canvas, x + 2 * depth + width, y + depth, back, mirrored);
        drawFace(canvas, x + depth, y + depth + height, bottom, mirrored);
    }

    /** A face's pixels, [row][column], as cells of SCALE sheet pixels. */
    private void drawFace(Canvas canvas, int x, int y, int[][] face, boolean mirrored) {
        Paint cellPaint = paint != null ? paint : new Paint();
        int columns = face[0].length;
        for (int row = 0; row < face.length; row++) {
            for (int column = 0; column < columns; column++) {
                cellPaint.setColor(face[row][mirrored ? columns - 1 - column : column]);
                float left = (x + column) * SCALE;
                float top = (y + row) * SCALE;
                canvas.drawRect(left, top, left + SCALE, top + SCALE, cellPaint);
            }
        }
    }
}

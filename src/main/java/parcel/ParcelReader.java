package parcel;

import android.graphics.Bitmap;

import utils.BitmapUtils;

/**
 * Reads one face of a skin part out of a 64x64 skin texture for the pixel editor, enlarged without smoothing
 * to the editor's grid (6 screen cells a texture pixel). Parts: 0 head, 1 body, 2 right arm, 3 left arm,
 * 4 right leg, 5 left leg. readSideN reads the base layer, readClothesSideN the overlay; side N is
 * 0 left, 1 right, 2 front, 3 back, 4 top, 5 bottom.
 */
public final class ParcelReader {
    private static final int SCALE = 6;
    // Per part: base u, v; box width, height, depth; overlay u, v.
    private static final int[][] PARTS = {
            {0, 0, 8, 8, 8, 32, 0},
            {16, 16, 8, 12, 4, 16, 32},
            {40, 16, 4, 12, 4, 40, 32},
            {32, 48, 4, 12, 4, 48, 48},
            {0, 16, 4, 12, 4, 0, 32},
            {16, 48, 4, 12, 4, 0, 48}};

    private ParcelReader() {
    }

    private static Bitmap read(Bitmap skin, int part, int side, boolean overlay) {
        int[] p = PARTS[part];
        int u = overlay ? p[5] : p[0], v = overlay ? p[6] : p[1], w = p[2], h = p[3], d = p[4];
        int[] f;
        switch (side) {
            case 0: f = new int[]{u + d + w, v + d, d, h}; break;
            case 1: f = new int[]{u, v + d, d, h}; break;
            case 2: f = new int[]{u + d, v + d, w, h}; break;
            case 3: f = new int[]{u + d + w + d, v + d, w, h}; break;
            case 4: f = new int[]{u + d, v, w, d}; break;
            default: f = new int[]{u + d + w, v, w, d}; break;
        }
        try {
            return Bitmap.createScaledBitmap(BitmapUtils.cutFace(skin, f, side), f[2] * SCALE, f[3] * SCALE, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Bitmap.createBitmap(f[2] * SCALE, f[3] * SCALE, Bitmap.Config.ARGB_8888);
        }
    }

    public static Bitmap readSide0(Bitmap skin, int part) {
        return read(skin, part, 0, false);
    }

    public static Bitmap readSide1(Bitmap skin, int part) {
        return read(skin, part, 1, false);
    }

    public static Bitmap readSide2(Bitmap skin, int part) {
        return read(skin, part, 2, false);
    }

    public static Bitmap readSide3(Bitmap skin, int part) {
        return read(skin, part, 3, false);
    }

    public static Bitmap readSide4(Bitmap skin, int part) {
        return read(skin, part, 4, false);
    }

    public static Bitmap readSide5(Bitmap skin, int part) {
        return read(skin, part, 5, false);
    }

    public static Bitmap readClothesSide0(Bitmap skin, int part) {
        return read(skin, part, 0, true);
    }

    public static Bitmap readClothesSide1(Bitmap skin, int part) {
        return read(skin, part, 1, true);
    }

    public static Bitmap readClothesSide3(Bitmap skin, int part) {
        return read(skin, part, 3, true);
    }
}

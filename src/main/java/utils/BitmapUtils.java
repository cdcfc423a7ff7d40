package utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import app.prefs.AppPreferences;
import ru.quavilio.skin_master_for_mcpe.model.BgGalleryItem;

/**
 * Bitmap, screen and skin-texture helpers, with the few static helpers the app keeps beside them
 * (purchase signature check, log).
 */
public final class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    // The billing key that PurchaseManager holds and checks for emptiness before verifying.
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt1O74bDWKxDN/8mDnDx+3aXtpzJi2Pf6bsKvEtYkhBH9WCGpjuPe/84R2vOM/paPkBSZCzu4lGxsEA2eDy/fFgZqIgbNN4UqzJERatJJ+l/Wd+jNnLtKrk197RP0S5ZX6/LylvalaUUvP/QJrwEC6Gcx441Dm0V7wRn3SuXN2n5riiklbzietOJcqYPgF1Yg6kNtnUUDiRwZUIU+qcjCLwmvk5veE+2y8vRXbx3WCT2f9H3YYg7Ayl/cjpTgbDkqf2CiS5wwdnuo7mqm1/GLPhp1xAq1zzEgsyve+3VTFDoRe1DP2DzLQbgAcvq8u14xlXda4muvUohMVCXJL1egLQIDAQAB";
    // Editor pixels per skin texel (an 8 px head face is shown 48 px wide).
    private static final int FACE_SCALE = 6;
    private static final int PREVIEW_SCALE = 8;

    // Skin parts in the editor's order (head, body, right arm, left arm, right leg, left leg):
    // base u, v; box width, height, depth; overlay u, v (64x64 layout).
    private static final int[][] PARTS = {
            {0, 0, 8, 8, 8, 32, 0},
            {16, 16, 8, 12, 4, 16, 32},
            {40, 16, 4, 12, 4, 40, 32},
            {32, 48, 4, 12, 4, 48, 48},
            {0, 16, 4, 12, 4, 0, 32},
            {16, 48, 4, 12, 4, 0, 48}};
    // Views of the whole figure: {part, x, y} for each face drawn, in drawing order.
    private static final int[][] FRONT = {{0, 4, 0}, {1, 4, 8}, {2, 0, 8}, {3, 12, 8}, {4, 4, 20}, {5, 8, 20}};
    private static final int[][] BACK = {{0, 4, 0}, {1, 4, 8}, {3, 0, 8}, {2, 12, 8}, {5, 4, 20}, {4, 8, 20}};
    private static final int[][] LEFT = {{0, 0, 0}, {1, 2, 8}, {5, 2, 20}, {3, 2, 8}};
    private static final int[][] RIGHT = {{0, 0, 0}, {1, 2, 8}, {4, 2, 20}, {2, 2, 8}};
    private static final int[][] TOP = {{1, 4, 2}, {0, 4, 0}, {2, 0, 2}, {3, 12, 2}};
    private static final int[][] BOTTOM = {{0, 4, 0}, {4, 4, 2}, {5, 8, 2}, {2, 0, 2}, {3, 12, 2}};

    private BitmapUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int displayWidth() {
        return getScreenWidth();
    }

    public static int displayHeight() {
        return getScreenHeight();
    }

    /** PNG bytes of the bitmap. */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] encodeBitmap(Bitmap bitmap) {
        return toByteArray(bitmap);
    }

    /** Top-left x, y and width, height of one face (side 0 left, 1 right, 2 front, 3 back, 4 top, 5 bottom). */
    private static int[] face(int part, int side, boolean overlay) {
        int[] p = PARTS[part];
        int u = overlay ? p[5] : p[0], v = overlay ? p[6] : p[1], w = p[2], h = p[3], d = p[4];
        switch (side) {
            case 0: return new int[]{u + d + w, v + d, d, h};
            case 1: return new int[]{u, v + d, d, h};
            case 2: return new int[]{u + d, v + d, w, h};
            case 3: return new int[]{u + d + w + d, v + d, w, h};
            case 4: return new int[]{u + d, v, w, d};
            default: return new int[]{u + d + w, v, w, d};
        }
    }

    /** A legacy 64x32 skin in the 64x64 layout: its right arm and leg mirrored into the left ones' slots. */
    public static Bitmap upscaleSkin(Bitmap legacy) {
        return upgradeLegacySkin(legacy);
    }

    public static Bitmap upgradeLegacySkin(Bitmap legacy) {
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[64 * 32];
        legacy.getPixels(pixels, 0, 64, 0, 0, 64, 32);
        skin.setPixels(pixels, 0, 64, 0, 0, 64, 32);
        for (int part = 2; part <= 4; part += 2) {
            for (int side = 0; side < 6; side++) {
                int[] from = face(part, side, false);
                // Mirrored, the outer (right) face of a right limb becomes the outer (left) face of the left one.
                int[] to = face(part + 1, side == 0 ? 1 : side == 1 ? 0 : side, false);
                int[] row = new int[from[2]];
                for (int y = 0; y < from[3]; y++) {
                    legacy.getPixels(row, 0, from[2], from[0], from[1] + y, from[2], 1);
                    for (int x = 0; x < from[2]; x++) {
                        skin.setPixel(to[0] + from[2] - 1 - x, to[1] + y, row[x]);
                    }
                }
            }
        }
        return skin;
    }

    /** A face's region {x, y, width, height}; the bottom (side 5) is stored upside down, as the editor writes it. */
    public static Bitmap cutFace(Bitmap skin, int[] f, int side) {
        Matrix flip = new Matrix();
        flip.preScale(1f, side == 5 ? -1f : 1f);
        return Bitmap.createBitmap(skin, f[0], f[1], f[2], f[3], flip, false);
    }

    /** The overlay (second layer) face of a part, scaled to the editor's grid. */
    private static Bitmap overlayFace(Bitmap skin, int part, int side) {
        int[] f = face(part, side, true);
        try {
            return Bitmap.createScaledBitmap(cutFace(skin, f, side), f[2] * FACE_SCALE, f[3] * FACE_SCALE, false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return Bitmap.createBitmap(f[2] * FACE_SCALE, f[3] * FACE_SCALE, Bitmap.Config.ARGB_8888);
        }
    }

    /** Top of the body's overlay. */
    public static Bitmap skinFaceRegion(Bitmap skin) {
        return overlayFace(skin, 1, 4);
    }

    // skinFaceN: the bottom of part N's overlay.
    public static Bitmap skinFace0(Bitmap skin) {
        return overlayFace(skin, 0, 5);
    }

    public static Bitmap skinFace1(Bitmap skin) {
        return overlayFace(skin, 1, 5);
    }

    public static Bitmap skinFace2(Bitmap skin) {
        return overlayFace(skin, 2, 5);
    }

    public static Bitmap skinFace3(Bitmap skin) {
        return overlayFace(skin, 3, 5);
    }

    public static Bitmap skinFace4(Bitmap skin) {
        return overlayFace(skin, 4, 5);
    }

    public static Bitmap skinFace5(Bitmap skin) {
        return overlayFace(skin, 5, 5);
    }

    // clothesFaceN: the front of part N's overlay.
    public static Bitmap clothesFace0(Bitmap skin) {
        return overlayFace(skin, 0, 2);
    }

    public static Bitmap clothesFace1(Bitmap skin) {
        return overlayFace(skin, 1, 2);
    }

    public static Bitmap clothesFace2(Bitmap skin) {
        return overlayFace(skin, 2, 2);
    }

    public static Bitmap clothesFace3(Bitmap skin) {
        return overlayFace(skin, 3, 2);
    }

    public static Bitmap clothesFace4(Bitmap skin) {
        return overlayFace(skin, 4, 2);
    }

    public static Bitmap clothesFace5(Bitmap skin) {
        return overlayFace(skin, 5, 2);
    }

    /** The texture enlarged without smoothing, so that its pixels stay sharp. */
    public static Bitmap scaleForPreview(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * PREVIEW_SCALE, bitmap.getHeight() * PREVIEW_SCALE, false);
    }

    /** The figure seen from one side: each part's base face, then its overlay face over it. */
    private static Bitmap render(Bitmap skin, int side, int width, int height, int[][] faces) {
        Bitmap view = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(view);
        for (int[] placed : faces) {
            for (int layer = 0; layer < 2; layer++) {
                int[] f = face(placed[0], side, layer == 1);
                canvas.drawBitmap(skin, new Rect(f[0], f[1], f[0] + f[2], f[1] + f[3]),
                        new Rect(placed[1], placed[2], placed[1] + f[2], placed[2] + f[3]), null);
            }
        }
        return scaleForPreview(view);
    }

    public static Bitmap renderFront(Bitmap skin) {
        return render(skin, 2, 16, 32, FRONT);
    }

    public static Bitmap renderBack(Bitmap skin) {
        return render(skin, 3, 16, 32, BACK);
    }

    public static Bitmap buildPreview(Bitmap skin) {
        return renderFront(skin);
    }

    // The skin viewer's other modes (0 and 1 are the front and back).
    public static Bitmap transformMode2(Bitmap skin) {
        return render(skin, 0, 8, 32, LEFT);
    }

    public static Bitmap transformMode3(Bitmap skin) {
        return render(skin, 1, 8, 32, RIGHT);
    }

    public static Bitmap transformMode4(Bitmap skin) {
        return render(skin, 4, 16, 8, TOP);
    }

    public static Bitmap transformMode5(Bitmap skin) {
        return render(skin, 5, 16, 8, BOTTOM);
    }

    private static BitmapFactory.Options sampled(BitmapFactory.Options bounds, int reqWidth, int reqHeight) {
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return options;
    }

    /** A drawable resource decoded at the smallest power-of-two reduction that still covers the size asked. */
    public static Bitmap decodeSampledBitmap(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, bounds);
        return BitmapFactory.decodeResource(resources, resId, sampled(bounds, reqWidth, reqHeight));
    }

    /** An asset image decoded like decodeSampledBitmap; null when it cannot be read. */
    public static Bitmap decodeSampledAsset(AssetManager assets, String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return null;
        }
        try (InputStream in = assets.open(path)) {
            return BitmapFactory.decodeStream(in, null, sampled(bounds, reqWidth, reqHeight));
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap loadSampled(Context context, String assetPath, int reqWidth, int reqHeight) {
        return decodeSampledAsset(context.getAssets(), assetPath, reqWidth, reqHeight);
    }

    /** A saved skin, by its file name in the skin gallery folder; null when it cannot be read. */
    public static Bitmap loadSkin(Context context, String fileName) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Skin gallery");
        return BitmapFactory.decodeFile(new File(folder, fileName).getPath());
    }

    public static Bitmap decodeFile(Context context, String fileName) {
        return loadSkin(context, fileName);
    }

    public static Bitmap loadBitmap(Context context, String fileName) {
        return loadSkin(context, fileName);
    }

    /** A skin-preview background: a bundled asset, or a picture of the background gallery folder. */
    public static Bitmap loadBackground(BgGalleryItem item, Context context) {
        int width = getScreenWidth() / 4, height = getScreenHeight() / 4;
        if (item.isDefault()) {
            return decodeSampledAsset(context.getAssets(), "backgrounds/" + item.filename(), width, height);
        }
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Background gallery");
        String path = new File(folder, item.filename()).getPath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        return BitmapFactory.decodeFile(path, sampled(bounds, width, height));
    }

    /** Closes the resource; a failure to close is added to the error already thrown, if any. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) throws Exception {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }

    /** Whether the user holds the subscription (the app's pro state). */
    public static boolean isPurchased() {
        return AppPreferences.getInstance().subscriptionActive;
    }

    /** Whether no ads are loaded or shown: ads removed, or the subscription held. */
    public static boolean isAdsDisabled() {
        return AppPreferences.getInstance().adsRemoved || isPurchased();
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static PublicKey loadPublicKey() throws IOException {
        try {
            byte[] decodedKey = Base64.decode(BASE_64_ENCODED_PUBLIC_KEY, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    /** Whether the signature (Base64) is the key holder's SHA1withRSA signature of the purchase data. */
    public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        try {
            byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes());
            if (!verifier.verify(signatureBytes)) {
                Log.w("IABUtil/Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (IllegalArgumentException e) {
            Log.w("IABUtil/Security", "Base64 decoding failed.");
        } catch (Exception e) {
            Log.w("IABUtil/Security", "Signature verification failed: " + e);
        }
        return false;
    }
}

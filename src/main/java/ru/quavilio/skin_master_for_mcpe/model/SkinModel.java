/*
 * Holds one skin as two Base64-encoded image maps, a saved DEFAULT map and a working TEMP map,
 * together with a SkinParameters object of per-part layers. Constructors and reset() load raw
 * image bytes through initSkin, which sets both maps and initialises the parameters from the same
 * Base64 text. drawParts() stacks the parameter layers onto a 64x64 canvas and writes the result
 * into TEMP. saveTempMapToDefault() then copies TEMP into DEFAULT, and hasChanges() reports
 * whether the two differ. normalize() widens legacy 64x32 images in the skin part and in both
 * maps.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.Serializable;
import java.util.Objects;

import utils.BitmapUtils;

public class SkinModel implements Serializable {
    /**
     * Fallback image bytes used whenever no map is supplied, by the single-argument constructor,
     * by the two-argument constructor when given null, and by reset().
     */
    private static final byte[] DEFAULT_SKIN = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAAXNSR0IArs4c6QAAAARzQklUCAgI\n" +
            "CHwIZIgAAAdoSURBVHic7ZtdiBvXFYC/+dfP7mrXCCmu17VNNq7TBmJIg4vb5KlOWgwFQzBtKSQQ\n" +
            "DKV9CYFQaGhMAoUEv5XgFkogfXOfQkkLTR5CKDQv3dC0SRPHVrt2bbrWss5Ku/rxaGbu7cPsSDPS\n" +
            "6G9X8sqgD8Tc0T1z5557zzlzNedKoQ9fPTgrARqOg2kYBGUA547G2RNLPa+/8M4/lH732EvUQYQa\n" +
            "jkPasjDUqLiR8ACo2goLM0bzuDBjjL6nY0IfRChtWQDUHQdd02Jl3vhowy/c8A9PHpwlbcnd93DM\n" +
            "9LWAprkLgRACANMwSFtW0yXuZfoOQFhJVVVxPa/DFe5lBtLEEQLX8/09OeCs37pV23mv7iIDxQDX\n" +
            "80gaBg3Po+442DWF+Uz00icPzsZcOfkxYKAB0FSV+nYsALBSEmc7HgD3RLDrhnLsQEoCCAmKoqAq\n" +
            "CklLx/EtHhUPV4CuqNiei+t6qKqKoWtICdr2U8HQoG67CCmRUqJuP/1V1a/vto64Xqru6TohYgFS\n" +
            "SjRNo267qKpCwtS50/DrXClIJ0wypoKHxu2KjSc9krrOnYZL3ZVoqornuh03CdYRQMRygnXEXqLr\n" +
            "mk6j4YHqKyDxB8JuCISQqKrChZ8+jWWYJBNz1KuboKls3Pofr771Z6r1Bo4r0DUFie8unhAIT8E0\n" +
            "NYSUA60j9grV9VxUVcXSdL/znosEEqaOaRqcf/oHCEfh9kaF1bXbrKyuIRxBaWuTH3/7JKZpkDB1\n" +
            "JOB5Ltp2W/4j0534dYT/GFQ8HOHScAWOK3nmsYd57tQJ0qZGyrI4/eKvuPT+/SScBofyOX79xzzP\n" +
            "XnybueyXSJsaz506wTOPPYzjSr8N4YLim/ekryOaQRCpIYTANE2+//XD7JudZ9O5QzY5S/6+RXRr\n" +
            "nrffew+Ap77zLW7+9yr/Kd4mYRnMGQm+2CpxafkajUYDVVWbAxAEwbh1hCMEn97Y2tMgqDz05Tnp\n" +
            "ei6GqvPo0SN88yuH8ewq66USGxWHA/kspuJx/UY1cuF9i0k2qw6VSo2FGYPs/Dyaleavn1/jb1dW\n" +
            "cISLrukIKSPrCE+I5jpiEgZA/+GjRwHIzs+zXiohPRvX9dBNC6k4rKwWEUKQXcgAYDsNklaCSt3D\n" +
            "dhpIBXTTwjAMPM/mG0cOcHJpP8J1WS+VANioOPzh46vNm1opyRPHDrMwY/DzG8t3X+sQHaN/9rvL\n" +
            "kVXNP1d+FKm/fPly7xlbXpYvvPhsbNWFX74Br7/eu0dvvtm7/UuXJEvb7yAKBX7ym1dZLVfZn0mz\n" +
            "Wq7y1t+vDmVRA60Eh6Vqj9Gql5biyztkcsLxTigUIrO/P5MeuomxWMBYfxsUCiOZ+QDl+LHnJUDN\n" +
            "LpKy8uT2PRIRWPviw2YdEKmv1G/ywfdCP3sLBXj8cTAMXv7TbzmSn2OluAnA+dPnfJnr16M9OHQI\n" +
            "UqnW+faqEdv2j599Fi9vWb5Me/3x49HzM2d6+qMaKL8TZpKLfqFY9D9LS5DJQCrF+dPnosovLPif\n" +
            "sHyx2FIm+LQTloVWGwC1WlRmBzRdIJjhoWm/cUiJ86fPgeNEZ7iHfMf3tg35fPQa225ds7DQaVFD\n" +
            "svsguLXVKhcKrXJYsXA5LB8ur635R9tuleOohVxuY2O4vsYwUBBMWflmHKjUb0YrZ2fjFcnl/BkK\n" +
            "zsNKheWh5e/tWBYXr/2leVr+9GPuF1+DlZbIvy//i0zK9E+ufU5WrEaaONtHt1gLqNRvRhTtGSPC\n" +
            "ysy2vRYLK5bJdMoE5XK5s91ugwKsb7aW5ZmUSbnW6N6/PsRaQDO4hQhiREfd7ErnjOZy/rFcbine\n" +
            "TnggMhlfNuzf5TLkcpRrjdYMtxEeiLjvs3P91wU67CIAgh+k4sqDyAd0C4RtBAPRTbFyrUG2R30c\n" +
            "A8eAgQlmv504JcODEb4upo1eltDt+0HQM/kP/RsUH+kpGMg98FDUN98l6xcCZcLBLpNpPc66zXJY\n" +
            "PpeLBlHb7qlcdi7Neil0u23Z9c2qX9fFRcI0LaCbgvYnn/Rs4Pjvt6jZW6SsFDW7yOH9R0O1HlDz\n" +
            "V4wvtb4/+o4fM1JWity+mWbA/eBnrXhx8pUrfrx5IP6+gZKBZfSykF6M9MdQN1eZSS5y8pUrgD9g\n" +
            "7bIzyUVf5jV/UfPE72Y6gm14dgPanwZTpkyZMmXKlClTpkyZMmXKlCmDMPI89q73F7Tl/8+89otI\n" +
            "9vfi+x+NtM+Tlx4fcf6/H5M3AOH0GkRmf7Xc/yXnsEzeAIRpG4xxsGt/GnZ/QSqZj7zwfPfUlWiD\n" +
            "Dz7YepVeq3Vmf4fM//fjrllAkF+MS7tF8vvh7G/cfoIRc1cGYKjMUqB0YAVhBkm9DcnkxYBwzr82\n" +
            "/n+djGSTVNjH+9G+v2Dc+f9+jMwCwnsI2vcXDEJ7amuQvN4oGIkFBDtIAmID3QB10Mr5xRGkv4fJ\n" +
            "//djLPsE4+jmIt2SmoFyvepGwchcYFebLOid3NzNFph+7NoCdru/IFOJKt5rdjMpM5L7nygX2On+\n" +
            "AiCS4w98fJRm3ouJWAd0i/5BeZy5//8DgfxIEWTh0/0AAAAASUVORK5CYII=\n", Base64.DEFAULT);
    /**
     * Holds the same text as DEFAULT_SKIN before decoding, so both map fields start with an image
     * before any constructor body runs.
     */
    private static final String DEFAULT_SKIN_BASE64 =
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAAXNSR0IArs4c6QAAAARzQklUCAgI\n" +
                    "CHwIZIgAAAdoSURBVHic7ZtdiBvXFYC/+dfP7mrXCCmu17VNNq7TBmJIg4vb5KlOWgwFQzBtKSQQ\n" +
                    "DKV9CYFQaGhMAoUEv5XgFkogfXOfQkkLTR5CKDQv3dC0SRPHVrt2bbrWss5Ku/rxaGbu7cPsSDPS\n" +
                    "6G9X8sqgD8Tc0T1z5557zzlzNedKoQ9fPTgrARqOg2kYBGUA547G2RNLPa+/8M4/lH732EvUQYQa\n" +
                    "jkPasjDUqLiR8ACo2goLM0bzuDBjjL6nY0IfRChtWQDUHQdd02Jl3vhowy/c8A9PHpwlbcnd93DM\n" +
                    "9LWAprkLgRACANMwSFtW0yXuZfoOQFhJVVVxPa/DFe5lBtLEEQLX8/09OeCs37pV23mv7iIDxQDX\n" +
                    "80gaBg3Po+442DWF+Uz00icPzsZcOfkxYKAB0FSV+nYsALBSEmc7HgD3RLDrhnLsQEoCCAmKoqAq\n" +
                    "CklLx/EtHhUPV4CuqNiei+t6qKqKoWtICdr2U8HQoG67CCmRUqJuP/1V1a/vto64Xqru6TohYgFS\n" +
                    "SjRNo267qKpCwtS50/DrXClIJ0wypoKHxu2KjSc9krrOnYZL3ZVoqornuh03CdYRQMRygnXEXqLr\n" +
                    "mk6j4YHqKyDxB8JuCISQqKrChZ8+jWWYJBNz1KuboKls3Pofr771Z6r1Bo4r0DUFie8unhAIT8E0\n" +
                    "NYSUA60j9grV9VxUVcXSdL/znosEEqaOaRqcf/oHCEfh9kaF1bXbrKyuIRxBaWuTH3/7JKZpkDB1\n" +
                    "JOB5Ltp2W/4j0534dYT/GFQ8HOHScAWOK3nmsYd57tQJ0qZGyrI4/eKvuPT+/SScBofyOX79xzzP\n" +
                    "XnybueyXSJsaz506wTOPPYzjSr8N4YLim/ekryOaQRCpIYTANE2+//XD7JudZ9O5QzY5S/6+RXRr\n" +
                    "nrffew+Ap77zLW7+9yr/Kd4mYRnMGQm+2CpxafkajUYDVVWbAxAEwbh1hCMEn97Y2tMgqDz05Tnp\n" +
                    "ei6GqvPo0SN88yuH8ewq66USGxWHA/kspuJx/UY1cuF9i0k2qw6VSo2FGYPs/Dyaleavn1/jb1dW\n" +
                    "cISLrukIKSPrCE+I5jpiEgZA/+GjRwHIzs+zXiohPRvX9dBNC6k4rKwWEUKQXcgAYDsNklaCSt3D\n" +
                    "dhpIBXTTwjAMPM/mG0cOcHJpP8J1WS+VANioOPzh46vNm1opyRPHDrMwY/DzG8t3X+sQHaN/9rvL\n" +
                    "kVXNP1d+FKm/fPly7xlbXpYvvPhsbNWFX74Br7/eu0dvvtm7/UuXJEvb7yAKBX7ym1dZLVfZn0mz\n" +
                    "Wq7y1t+vDmVRA60Eh6Vqj9Gql5biyztkcsLxTigUIrO/P5MeuomxWMBYfxsUCiOZ+QDl+LHnJUDN\n" +
                    "LpKy8uT2PRIRWPviw2YdEKmv1G/ywfdCP3sLBXj8cTAMXv7TbzmSn2OluAnA+dPnfJnr16M9OHQI\n" +
                    "UqnW+faqEdv2j599Fi9vWb5Me/3x49HzM2d6+qMaKL8TZpKLfqFY9D9LS5DJQCrF+dPnosovLPif\n" +
                    "sHyx2FIm+LQTloVWGwC1WlRmBzRdIJjhoWm/cUiJ86fPgeNEZ7iHfMf3tg35fPQa225ds7DQaVFD\n" +
                    "svsguLXVKhcKrXJYsXA5LB8ur635R9tuleOohVxuY2O4vsYwUBBMWflmHKjUb0YrZ2fjFcnl/BkK\n" +
                    "zsNKheWh5e/tWBYXr/2leVr+9GPuF1+DlZbIvy//i0zK9E+ufU5WrEaaONtHt1gLqNRvRhTtGSPC\n" +
                    "ysy2vRYLK5bJdMoE5XK5s91ugwKsb7aW5ZmUSbnW6N6/PsRaQDO4hQhiREfd7ErnjOZy/rFcbine\n" +
                    "TnggMhlfNuzf5TLkcpRrjdYMtxEeiLjvs3P91wU67CIAgh+k4sqDyAd0C4RtBAPRTbFyrUG2R30c\n" +
                    "A8eAgQlmv504JcODEb4upo1eltDt+0HQM/kP/RsUH+kpGMg98FDUN98l6xcCZcLBLpNpPc66zXJY\n" +
                    "PpeLBlHb7qlcdi7Neil0u23Z9c2qX9fFRcI0LaCbgvYnn/Rs4Pjvt6jZW6SsFDW7yOH9R0O1HlDz\n" +
                    "V4wvtb4/+o4fM1JWity+mWbA/eBnrXhx8pUrfrx5IP6+gZKBZfSykF6M9MdQN1eZSS5y8pUrgD9g\n" +
                    "7bIzyUVf5jV/UfPE72Y6gm14dgPanwZTpkyZMmXKlClTpkyZMmXKlCmDMPI89q73F7Tl/8+89otI\n" +
                    "9vfi+x+NtM+Tlx4fcf6/H5M3AOH0GkRmf7Xc/yXnsEzeAIRpG4xxsGt/GnZ/QSqZj7zwfPfUlWiD\n" +
                    "Dz7YepVeq3Vmf4fM//fjrllAkF+MS7tF8vvh7G/cfoIRc1cGYKjMUqB0YAVhBkm9DcnkxYBwzr82\n" +
                    "/n+djGSTVNjH+9G+v2Dc+f9+jMwCwnsI2vcXDEJ7amuQvN4oGIkFBDtIAmID3QB10Mr5xRGkv4fJ\n" +
                    "//djLPsE4+jmIt2SmoFyvepGwchcYFebLOid3NzNFph+7NoCdru/IFOJKt5rdjMpM5L7nygX2On+\n" +
                    "AiCS4w98fJRm3ouJWAd0i/5BeZy5//8DgfxIEWTh0/0AAAAASUVORK5CYII=\n";
    /**
     * Sentinel id values; nothing in this class reads them, and setId() accepts any long.
     */
    public static final long ID_EMPTY = -1;
    public static final long ID_NONE = -100;
    /**
     * Fixed serial version, so serialized instances stay readable only while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 10000;
    private long id;
    /**
     * Maps are stored as Base64 strings rather than byte arrays; every getter decodes them again
     * and every setter encodes them.
     */
    private String defaultMap = DEFAULT_SKIN_BASE64;
    private String tempMap = DEFAULT_SKIN_BASE64;
    /**
     * Final, so its contents are replaced through setParameters(), init() or setPart() and the
     * object itself is never swapped.
     */
    private final SkinParameters parameters = new SkinParameters();

    public SkinModel(long id) {
        this.id = id;
        // Overwrites the field initialisers with a fresh encoding of DEFAULT_SKIN and also
        // initialises the parameters.
        initSkin(DEFAULT_SKIN);
    }

    public SkinModel(long id, byte[] map) {
        this.id = id;
        // A null map falls back to DEFAULT_SKIN, so a new model always starts with both maps set.
        if (map != null)
            initSkin(map);
        else
            initSkin(DEFAULT_SKIN);
    }

    /**
     * Copies the map strings and id directly. Parameters are transferred into this instance's own
     * SkinParameters through setParameters(), not by sharing the field.
     */
    private SkinModel(SkinModel skin) {
        id = skin.id;
        defaultMap = skin.defaultMap;
        tempMap = skin.tempMap;
        parameters.setParameters(skin.parameters);
    }

    public static SkinModel copy(SkinModel skinModel) {
        return new SkinModel(skinModel);
    }

    private void initSkin(byte[] skin) {
        // Both maps receive the same string, so hasChanges() is false right after construction or
        // reset().
        String base64 = Base64.encodeToString(skin, Base64.DEFAULT);
        defaultMap = base64;
        tempMap = base64;
        parameters.init(base64);
    }

    // Legacy 64x32 skins have to be converted to the 64x64 layout
    private boolean isIncorrectSize(Bitmap bitmap) {
        // Only the exact 64x32 shape matches. For example 64x64 or 32x64 return false and are left
        // alone.
        return bitmap.getHeight() == 32 && bitmap.getWidth() == 64;
    }

    private void normalizeMap(MapType mapType) {
        Bitmap bitmap = getMap(mapType);
        // getMap() yields null when the bytes do not decode to a bitmap, and such a map is skipped
        // rather than rewritten.
        if (bitmap != null && isIncorrectSize(bitmap)) {
            byte[] data = BitmapUtils.toByteArray(BitmapUtils.upgradeLegacySkin(bitmap));
            setMap(data, mapType);
        }
    }

    /**
     * Layers are drawn in call order, each over the previous one: base skin, pants, jacket, eyes,
     * glasses, hair, hat. For every part the false variant is drawn before the true one, so the
     * true variant ends up on top. The identity matrix and null paint place every layer unscaled
     * at the origin.
     */
    public Bitmap drawParts() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(parameters.getSkin(), matrix, null);
        canvas.drawBitmap(parameters.getPants(false), matrix, null);
        canvas.drawBitmap(parameters.getPants(true), matrix, null);
        canvas.drawBitmap(parameters.getJacket(false), matrix, null);
        canvas.drawBitmap(parameters.getJacket(true), matrix, null);
        canvas.drawBitmap(parameters.getEyes(false), matrix, null);
        canvas.drawBitmap(parameters.getEyes(true), matrix, null);
        canvas.drawBitmap(parameters.getGlasses(false), matrix, null);
        canvas.drawBitmap(parameters.getGlasses(true), matrix, null);
        canvas.drawBitmap(parameters.getHair(false), matrix, null);
        canvas.drawBitmap(parameters.getHair(true), matrix, null);
        canvas.drawBitmap(parameters.getHat(false), matrix, null);
        canvas.drawBitmap(parameters.getHat(true), matrix, null);
        // Only TEMP is updated, so after drawing hasChanges() becomes true until
        // saveTempMapToDefault() runs, unless the drawn bytes encode to exactly the DEFAULT
        // string.
        setMap(BitmapUtils.toByteArray(bitmap), MapType.TEMP);
        return bitmap;
    }

    @Override
    public boolean equals(Object object) {
        // Identity is the id alone. Two models with different maps but the same id are equal,
        // which matches hashCode().
        if (this == object) {
            return true;
        }
        if (object instanceof SkinModel) {
            SkinModel that = (SkinModel) object;
            return id == that.id;
        }
        return false;
    }

    public long getId() {
        return id;
    }

    /**
     * Decodes the Base64 string to bytes and then to a bitmap. A new Bitmap is produced on every
     * call, so callers should cache it when they need it repeatedly.
     */
    public Bitmap getMap(MapType mapType) {
        byte[] map = getMapArray(mapType);
        if (map == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(map, 0, map.length);
    }

    public byte[] getMapArray(MapType mapType) {
        // Both enum constants are handled, so the trailing return null is reached only by a
        // constant added later. A null mapType throws NullPointerException from the switch.
        switch (mapType) {
            case DEFAULT:
                return Base64.decode(defaultMap, Base64.DEFAULT);
            case TEMP:
                return Base64.decode(tempMap, Base64.DEFAULT);
        }
        return null;
    }

    public SkinParameters getParameters() {
        return parameters;
    }

    public boolean hasChanges() {
        // Compares the Base64 text, not decoded pixels, so identical images with different
        // encodings count as a change.
        return !Objects.equals(tempMap, defaultMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * The skin part is upgraded first, through setPart with the false flag, and then TEMP and
     * DEFAULT are checked on their own. A map that is already 64x64 is left as it is.
     */
    public void normalize() {
        Bitmap skinPartBitmap = parameters.getSkin();
        if (isIncorrectSize(skinPartBitmap)) {
            byte[] data = BitmapUtils.toByteArray(BitmapUtils.upgradeLegacySkin(skinPartBitmap));
            setPart(SkinParameters.Type.SKIN, data, false);
        }
        normalizeMap(MapType.TEMP);
        normalizeMap(MapType.DEFAULT);
    }

    /**
     * Discards both maps and reinitialises the parameters from DEFAULT_SKIN, keeping the id.
     */
    public void reset() {
        initSkin(DEFAULT_SKIN);
    }

    /**
     * Decodes TEMP and re-encodes it into DEFAULT, so afterwards both strings are the canonical
     * encoding of the same bytes and hasChanges() returns false.
     */
    public void saveTempMapToDefault() {
        byte[] tempMapArray = getMapArray(MapType.TEMP);
        setMap(tempMapArray, MapType.DEFAULT);
    }

    /**
     * Forwards to the parameters only. The maps are not redrawn until drawParts() is called.
     */
    public void setColor(SkinParameters.Type skinPart, int color, boolean shadow) {
        parameters.setColor(skinPart, color, shadow);
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A null array is ignored silently, leaving the current map in place.
     */
    public void setMap(byte[] data, MapType mapType) {
        if (data == null) {
            return;
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        // Any other constant falls through and nothing is stored.
        switch (mapType) {
            case DEFAULT:
                defaultMap = base64;
                break;
            case TEMP:
                tempMap = base64;
                break;
        }
    }

    /**
     * Copies into the existing parameters object instead of replacing the reference, so anyone
     * holding getParameters() sees the new values.
     */
    public void setParameters(SkinParameters parameters) {
        this.parameters.setParameters(parameters);
    }

    /**
     * Changes one layer only. Call drawParts() afterwards to fold the change into TEMP.
     */
    public void setPart(SkinParameters.Type skinPart, byte[] data, boolean shadow) {
        parameters.setPart(skinPart, data, shadow);
    }

    /**
     * DEFAULT is the committed image and TEMP is the working image produced by drawParts() or
     * setMap().
     */
    public enum MapType {
        DEFAULT,
        TEMP
    }
}

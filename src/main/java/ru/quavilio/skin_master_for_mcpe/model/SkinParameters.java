/*
 * Holds the editable state of a layered skin: six parts that each have a primary and a secondary
 * image, plus one base skin image, all stored as Base64 text with an int tint. The setters take
 * raw image bytes, encode them and clear that slot's tint, and setColor records a tint. The
 * getters decode the stored text into a new Bitmap and redraw it through a multiplying color
 * filter unless the tint equals EMPTY_COLOR. init loads a base skin and clears every other slot,
 * and setParameters copies the whole state from another instance.
 */
package ru.quavilio.skin_master_for_mcpe.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.util.Base64;

import java.io.Serializable;

import utils.BitmapUtils;

public class SkinParameters implements Serializable {
  /**
   * Computed once when the class loads. A 64x64 ARGB_8888 bitmap, whose pixels start fully
   * transparent, goes through BitmapUtils.toByteArray and then into Base64 text, and every empty
   * slot points at this same string.
   */
  private static final String EMPTY_SKIN_BASE64 = android.util.Base64.encodeToString(BitmapUtils.toByteArray(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)), android.util.Base64.DEFAULT);
  private static final long serialVersionUID = 10001L;
  /**
   * Marks a slot as untinted. As an ARGB int, -1 is 0xFFFFFFFF, opaque white, so passing white to
   * setColor also makes the getters skip the filter.
   */
  private static final int EMPTY_COLOR = -1;

  private int eyesColor;
  private int eyesSecondaryColor;
  private int glassesColor;
  private int glassesSecondaryColor;
  private int hairColor;
  private int hairSecondaryColor;
  private int hatColor;
  private int hatSecondaryColor;
  private int jacketColor;
  private int jacketSecondaryColor;
  private int pantsColor;
  private int pantsSecondaryColor;
  private int skinColor;

  /**
   * Images are kept as Base64 strings rather than as Bitmap objects, because Bitmap is not
   * Serializable and plain Java serialization can write strings.
   */
  private String eyes;
  private String eyesSecondary;

  private String glasses;
  private String glassesSecondary;
  private String hair;
  private String hairSecondary;
  private String hat;
  private String hatSecondary;
  private String jacket;
  private String jacketSecondary;
  private String pants;
  private String pantsSecondary;
  private String skin;

  /**
   * Fills every image slot with the blank skin but leaves the color fields at Java's default 0
   * until init, a part setter or setColor changes them. A color of 0 is not EMPTY_COLOR, so such a
   * slot goes down the filter path.
   */
  public SkinParameters() {
    hat = EMPTY_SKIN_BASE64;
    jacket = EMPTY_SKIN_BASE64;
    pants = EMPTY_SKIN_BASE64;
    hair = EMPTY_SKIN_BASE64;
    glasses = EMPTY_SKIN_BASE64;
    skin = EMPTY_SKIN_BASE64;
    eyes = EMPTY_SKIN_BASE64;
    hatSecondary = EMPTY_SKIN_BASE64;
    jacketSecondary = EMPTY_SKIN_BASE64;
    pantsSecondary = EMPTY_SKIN_BASE64;
    hairSecondary = EMPTY_SKIN_BASE64;
    glassesSecondary = EMPTY_SKIN_BASE64;
    eyesSecondary = EMPTY_SKIN_BASE64;
  }

  /**
   * Decodes both the Base64 text and the image bytes again on every call, so each getter returns a
   * new Bitmap that no other call shares. BitmapFactory.decodeByteArray returns null for bytes it
   * cannot read as an image.
   */
  private Bitmap getBitmapFromPart(String imageBase64, int color) {
    byte[] hat = android.util.Base64.decode(imageBase64, android.util.Base64.DEFAULT);
    Bitmap bmp = BitmapFactory.decodeByteArray(hat, 0, hat.length);
    if (color == EMPTY_COLOR) {
      return bmp;
    }

    return getBitmapWithColorFilter(bmp, color);
  }

  private Bitmap getBitmapWithColorFilter(final Bitmap bmp, int colorFilter) {
    // LightingColorFilter multiplies each pixel's red, green and blue by the matching channel of
    // the color over 255, then adds the channels of the second argument; alpha is untouched, so
    // transparent areas stay transparent. For example, with 0xFF808080 a red value of 200 becomes
    // about 100, and the add value 1 raises blue by one.
    LightingColorFilter filter = new LightingColorFilter(colorFilter, 1);
    Paint paint = new Paint();
    paint.setColorFilter(filter);
    // getConfig can return null for bitmaps whose format has no public Config, and createBitmap
    // needs a non-null one, so ARGB_8888 is used in that case.
    Bitmap.Config config = bmp.getConfig() != null ? bmp.getConfig() : Bitmap.Config.ARGB_8888;
    Bitmap bitmapResult = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), config);
    // The new bitmap starts transparent and has the source's size, so one draw at the origin
    // through the paint copies every pixel with the filter applied.
    Canvas canvasResult = new Canvas(bitmapResult);
    canvasResult.drawBitmap(bmp, 0, 0, paint);
    return bitmapResult;
  }

  private Bitmap getPart(String part, String partSecondary, int color, int colorSecondary, boolean isSecondary) {
    return isSecondary ? getBitmapFromPart(partSecondary, colorSecondary) : getBitmapFromPart(part, color);
  }

  /**
   * Sets every tint to EMPTY_COLOR and every part image to the blank skin. It leaves the base skin
   * image as it is, and init relies on that.
   */
  private void reset() {
    hatColor = EMPTY_COLOR;
    hatSecondaryColor = EMPTY_COLOR;
    eyesColor = EMPTY_COLOR;
    eyesSecondaryColor = EMPTY_COLOR;
    jacketColor = EMPTY_COLOR;
    jacketSecondaryColor = EMPTY_COLOR;
    pantsColor = EMPTY_COLOR;
    pantsSecondaryColor = EMPTY_COLOR;
    glassesColor = EMPTY_COLOR;
    glassesSecondaryColor = EMPTY_COLOR;
    hairColor = EMPTY_COLOR;
    hairSecondaryColor = EMPTY_COLOR;
    skinColor = EMPTY_COLOR;

    hair = EMPTY_SKIN_BASE64;
    hairSecondary = EMPTY_SKIN_BASE64;
    hat = EMPTY_SKIN_BASE64;
    hatSecondary = EMPTY_SKIN_BASE64;
    pants = EMPTY_SKIN_BASE64;
    pantsSecondary = EMPTY_SKIN_BASE64;
    glasses = EMPTY_SKIN_BASE64;
    glassesSecondary = EMPTY_SKIN_BASE64;
    jacket = EMPTY_SKIN_BASE64;
    jacketSecondary = EMPTY_SKIN_BASE64;
    eyes = EMPTY_SKIN_BASE64;
    eyesSecondary = EMPTY_SKIN_BASE64;
  }

  /**
   * All six part setters follow this pattern. Non-null bytes are Base64-encoded into the chosen
   * slot and null puts the blank skin back. In both cases that slot's tint is cleared, so a newly
   * chosen image shows untinted until setColor runs again.
   */
  private void setEyes(byte[] eyesArray, boolean isSecondary) {

    if (eyesArray != null) {
      if (isSecondary)
        eyesSecondary = android.util.Base64.encodeToString(eyesArray, android.util.Base64.DEFAULT);
      else
        eyes = android.util.Base64.encodeToString(eyesArray, android.util.Base64.DEFAULT);
    } else {
      if (isSecondary)
        eyesSecondary = EMPTY_SKIN_BASE64;
      else
        eyes = EMPTY_SKIN_BASE64;
    }

    if (isSecondary)
      eyesSecondaryColor = EMPTY_COLOR;
    else
      eyesColor = EMPTY_COLOR;
  }

  private void setGlasses(byte[] glassesArray, boolean isSecondary) {
    if (glassesArray != null) {
      if (isSecondary)
        glassesSecondary = android.util.Base64.encodeToString(glassesArray, android.util.Base64.DEFAULT);
      else
        glasses = android.util.Base64.encodeToString(glassesArray, android.util.Base64.DEFAULT);

    } else {
      if (isSecondary)
        glassesSecondary = EMPTY_SKIN_BASE64;
      else
        glasses = EMPTY_SKIN_BASE64;
    }

    if (isSecondary)
      glassesSecondaryColor = EMPTY_COLOR;
    else
      glassesColor = EMPTY_COLOR;
  }

  private void setHair(byte[] hairArray, boolean isSecondary) {
    if (hairArray != null) {
      if (isSecondary)
        hairSecondary = android.util.Base64.encodeToString(hairArray, android.util.Base64.DEFAULT);
      else hair = android.util.Base64.encodeToString(hairArray, android.util.Base64.DEFAULT);
    } else {
      if (isSecondary) hairSecondary = EMPTY_SKIN_BASE64;
      else hair = EMPTY_SKIN_BASE64;
    }

    if (isSecondary) hairSecondaryColor = EMPTY_COLOR;
    else hairColor = EMPTY_COLOR;
  }

  private void setHat(byte[] hatArray, boolean isSecondary) {
    if (hatArray != null) {
      if (isSecondary) {
        hatSecondary = android.util.Base64.encodeToString(hatArray, android.util.Base64.DEFAULT);
      } else {
        hat = android.util.Base64.encodeToString(hatArray, android.util.Base64.DEFAULT);
      }
    } else {
      if (isSecondary)
        hatSecondary = EMPTY_SKIN_BASE64;
      else
        hat = EMPTY_SKIN_BASE64;
    }

    if (isSecondary)
      hatSecondaryColor = EMPTY_COLOR;
    else
      hatColor = EMPTY_COLOR;
  }

  private void setJacket(byte[] jacketArray, boolean isSecondary) {
    if (jacketArray != null) {
      if (isSecondary)
        jacketSecondary = android.util.Base64.encodeToString(jacketArray, android.util.Base64.DEFAULT);
      else
        jacket = android.util.Base64.encodeToString(jacketArray, android.util.Base64.DEFAULT);
    } else {
      if (isSecondary)
        jacketSecondary = EMPTY_SKIN_BASE64;
      else
        jacket = EMPTY_SKIN_BASE64;
    }

    if (isSecondary)
      jacketSecondaryColor = EMPTY_COLOR;
    else
      jacketColor = EMPTY_COLOR;
  }

  private void setPants(byte[] pantsArray, boolean isSecondary) {

    if (pantsArray != null) {
      if (isSecondary)
        pantsSecondary = android.util.Base64.encodeToString(pantsArray, android.util.Base64.DEFAULT);
      else pants = android.util.Base64.encodeToString(pantsArray, android.util.Base64.DEFAULT);
    } else {
      if (isSecondary)
        pantsSecondary = EMPTY_SKIN_BASE64;
      else
        pants = EMPTY_SKIN_BASE64;
    }

    if (isSecondary)
      pantsSecondaryColor = EMPTY_COLOR;
    else
      pantsColor = EMPTY_COLOR;
  }

  /**
   * The base skin has only one slot, so there is no secondary flag; null again restores the blank
   * image.
   */
  private void setSkin(byte[] skinArray) {
    if (skinArray != null) {
      skin = android.util.Base64.encodeToString(skinArray, android.util.Base64.DEFAULT);
    } else {
      skin = EMPTY_SKIN_BASE64;
    }
    skinColor = EMPTY_COLOR;
  }

  public Bitmap getEyes(boolean isSecondary) {
    return getPart(eyes, eyesSecondary, eyesColor, eyesSecondaryColor, isSecondary);
  }

  public Bitmap getGlasses(boolean isSecondary) {
    return getPart(glasses, glassesSecondary, glassesColor, glassesSecondaryColor, isSecondary);
  }

  public Bitmap getHair(boolean isSecondary) {
    return getPart(hair, hairSecondary, hairColor, hairSecondaryColor, isSecondary);
  }

  public Bitmap getHat(boolean isSecondary) {
    return getPart(hat, hatSecondary, hatColor, hatSecondaryColor, isSecondary);
  }

  public Bitmap getJacket(boolean isSecondary) {
    return getPart(jacket, jacketSecondary, jacketColor, jacketSecondaryColor, isSecondary);
  }

  public Bitmap getPants(boolean isSecondary) {
    return getPart(pants, pantsSecondary, pantsColor, pantsSecondaryColor, isSecondary);
  }

  public Bitmap getSkin() {
    return getBitmapFromPart(skin, skinColor);
  }

  /**
   * Expects Base64 image text like the setters produce, but does not check it, so bad text only
   * fails when getSkin decodes it. Assigning skin before calling reset works because reset does
   * not touch skin, though it does clear skinColor and all the parts.
   */
  public void init(String skin) {
    this.skin = skin;
    reset();
  }

  /**
   * For SKIN the isSecondary flag is ignored. Every current Type has a case, but the switch has no
   * default, so a constant without a case would be skipped silently.
   */
  public void setColor(Type type, int color, boolean isSecondary) {
    switch (type) {
      case EYES:
        if (isSecondary) eyesSecondaryColor = color;
        else eyesColor = color;
        break;
      case GLASSES:
        if (isSecondary) glassesSecondaryColor = color;
        else glassesColor = color;
        break;
      case HAIR:
        if (isSecondary) hairSecondaryColor = color;
        else hairColor = color;
        break;
      case HAT:
        if (isSecondary) hatSecondaryColor = color;
        else hatColor = color;
        break;
      case JACKET:
        if (isSecondary) jacketSecondaryColor = color;
        else jacketColor = color;
        break;
      case PANTS:
        if (isSecondary) pantsSecondaryColor = color;
        else pantsColor = color;
        break;
      case SKIN:
        skinColor = color;
        break;
    }
  }

  /**
   * Copies all 26 instance fields from params. The String references are shared between the two
   * objects, and Strings cannot change.
   */
  public void setParameters(SkinParameters params) {
    this.hatColor = params.hatColor;
    this.hatSecondaryColor = params.hatSecondaryColor;
    this.eyesColor = params.eyesColor;
    this.eyesSecondaryColor = params.eyesSecondaryColor;
    this.jacketColor = params.jacketColor;
    this.jacketSecondaryColor = params.jacketSecondaryColor;
    this.pantsColor = params.pantsColor;
    this.pantsSecondaryColor = params.pantsSecondaryColor;
    this.glassesColor = params.glassesColor;
    this.glassesSecondaryColor = params.glassesSecondaryColor;
    this.hairColor = params.hairColor;
    this.hairSecondaryColor = params.hairSecondaryColor;
    this.skinColor = params.skinColor;

    this.skin = params.skin;
    this.hair = params.hair;
    this.hairSecondary = params.hairSecondary;
    this.hat = params.hat;
    this.hatSecondary = params.hatSecondary;
    this.pants = params.pants;
    this.pantsSecondary = params.pantsSecondary;
    this.glasses = params.glasses;
    this.glassesSecondary = params.glassesSecondary;
    this.jacket = params.jacket;
    this.jacketSecondary = params.jacketSecondary;
    this.eyes = params.eyes;
    this.eyesSecondary = params.eyesSecondary;
  }

  /**
   * Dispatches to the part's setter, which also clears that slot's tint. Call setColor after
   * setPart, because in the reverse order the color is lost.
   */
  public void setPart(Type type, byte[] bytes, boolean isSecondary) {
    switch (type) {
      case EYES:
        setEyes(bytes, isSecondary);
        break;
      case GLASSES:
        setGlasses(bytes, isSecondary);
        break;
      case HAIR:
        setHair(bytes, isSecondary);
        break;
      case HAT:
        setHat(bytes, isSecondary);
        break;
      case JACKET:
        setJacket(bytes, isSecondary);
        break;
      case PANTS:
        setPants(bytes, isSecondary);
        break;
      case SKIN:
        setSkin(bytes);
        break;
    }
  }

  /**
   * The seven layers a skin is built from; SkinPart uses the lower-case name of each as its asset
   * folder.
   */
  public enum Type {
    EYES, GLASSES, HAIR, HAT, JACKET, PANTS, SKIN
  }
}

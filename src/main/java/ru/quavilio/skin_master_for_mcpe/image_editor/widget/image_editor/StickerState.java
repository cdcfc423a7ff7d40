/*
 * Integer constants 0 to 3 for a sticker's interaction state, checked at compile time only under
 * source retention.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.image_editor;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface StickerState {
  int IDLE = 0;
  int MOVE = 1;
  int DELETE = 2;
  int ROTATE = 3;
}

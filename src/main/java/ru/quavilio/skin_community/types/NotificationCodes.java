/*
 * String codes that tell the two notification kinds apart, one for a skin like and one for a
 * comment.
 */
package ru.quavilio.skin_community.types;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@Keep
public @interface NotificationCodes {
  String LIKE = "notification_skin_like";
  String COMMENT = "notification_comment";
}

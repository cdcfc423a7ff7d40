/*
 * String key for the single user achievement that the code defines.
 */
package ru.quavilio.skin_community.types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UserAchievements {
  String COMPLETED_CRAFT_CONNECT = "completed_craft_connect";
}

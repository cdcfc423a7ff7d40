/*
 * Lower-case string keys for the skin list kinds: profile, popular, recent and liked.
 */
package ru.quavilio.skin_community.types;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@Keep
public @interface SkinType {
  String PROFILE = "profile";
  String POPULAR = "popular";
  String RECENT = "recent";
  String LIKED = "liked";
}

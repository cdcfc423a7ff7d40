/*
 * String names for the community screens, kept as constants in an annotation type that is retained
 * in class files but not visible to reflection.
 */
package ru.quavilio.skin_community.types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CommunityScreens {
  String MAIN = "MAIN";
  String PROFILE = "PROFILE";
  String SKIN_GALLERY = "SKIN_GALLERY";
  String SKIN_DETAILS = "SKIN_DETAILS";
  String SIGN_IN = "SIGN_IN";
  String SIGN_IN_LOGIN = "SIGN_IN_LOGIN";
  String SIGN_IN_REGISTER = "SIGN_IN_REGISTER";
}

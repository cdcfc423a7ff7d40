/*
 * Holds the server error codes as string constants, each starting with err_. The type is marked
 * @Keep so code shrinking does not remove it.
 */
package ru.quavilio.skin_community.types;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
@Keep
public @interface ErrorCodes {
  String NOT_FOUND = "err_not_found";
  String INTERNAL_ERROR = "err_internal_server";
  String BAD_REQUEST = "err_bad_request";
  String UNAUTHORIZED_REQUEST = "err_unauthorized_request";
  String SERVICE_UNAVAILABLE = "err_service_unavailable";
  
  /**
   * Codes that name which kind of entity was missing, plus the rejection of an oversized comment.
   */
  String USER_NOT_FOUND = "err_user_not_found";
  String COMMENT_NOT_FOUND = "err_comment_not_found";
  String COMMENT_TOO_LARGE = "err_comment_too_large";
  String IMAGE_NOT_FOUND = "err_image_not_found";
  String SKIN_NOT_FOUND = "err_skin_not_found";
  
  /**
   * Failures while creating a skin or uploading its image.
   */
  String CREATE_SKIN = "err_create_skin";
  String IMAGE_NOT_UPLOADED = "err_image_not_uploaded";
  
  /**
   * Failures while creating a user, and conflicts where the user or skin already exists.
   */
  String CREATE_USER = "err_create_user";
  String USER_EXISTS = "err_user_exists";
  String SKIN_EXISTS = "err_skin_exists";
}

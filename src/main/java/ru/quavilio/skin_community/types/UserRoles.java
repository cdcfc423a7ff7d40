/*
 * Role bit flags: GAME is 1, PREMIUM is 2, PREMIUM_GAME sets both (3), and NORMAL sets none (0).
 */
package ru.quavilio.skin_community.types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UserRoles {
  int NORMAL = 0;
  int GAME = (1 << 0);
  int PREMIUM = (1 << 1);
  int PREMIUM_GAME = GAME | PREMIUM;
}

package app.token;

import util.AssetPackRunnable;

import com.google.android.gms.common.internal.z_2;

import java.util.Arrays;

public final class Token {

   public String token;

   @Override
   public final boolean equals(Object other) {
      // instanceof is false for null, so equals(null) returns false.
      if (!(other instanceof Token)) {
         return false;
      }
      Token token = (Token) other;
      return z_2.m(this.token, token.token);
   }

   @Override
   public final int hashCode() {
      // Hashes only the token field, the one field equals compares; Arrays.hashCode also accepts a
      // null token.
      return Arrays.hashCode(new Object[]{token});
   }

   @Override
   public final String toString() {
      AssetPackRunnable helper = new AssetPackRunnable(this);
      helper.add(token, "token");
      return helper.toString();
   }
}

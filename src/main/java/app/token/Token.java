/*
 * Value wrapper around a token string; equals, hashCode and toString all depend on that string
 * alone.
 */
package app.token;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class Token {

   public String token;

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Token)) {
         return false;
      }
      Token token = (Token) other;
      return Objects.equal(this.token, token.token);
   }

   @Override
   public final int hashCode() {
      // Hashing a one-element array keeps hashCode consistent with equals, and a null token hashes
      // to 31.
      return Arrays.hashCode(new Object[]{token});
   }

   @Override
   public final String toString() {
      return Objects.toStringHelper(this).add("token", token).toString();
   }
}

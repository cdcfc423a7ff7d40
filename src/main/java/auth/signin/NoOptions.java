/*
 * Stateless singleton of API options with no optional fields. equals makes any two instances
 * equal, since every field comparison is null against null. hashCode always hashes the same fixed
 * array, so every instance shares one hash code, which keeps the two methods consistent.
 */
package auth.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions.Optional {
    // Api.ApiOptions has a nested NoOptions of its own, hence the qualified names below.
    public static final auth.signin.NoOptions INSTANCE = new auth.signin.NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof auth.signin.NoOptions)) {
            return false;
        }
        auth.signin.NoOptions noOptions = (auth.signin.NoOptions) obj;
        noOptions.getClass();
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}

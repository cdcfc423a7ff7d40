package auth.signin;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.z_2;

import java.util.Arrays;

/**
 * Every instance is interchangeable: equals accepts any NoOptions, and hashCode hashes a fixed
 * array, so all instances share one hash.
 */
public final class NoOptions implements e_2 {
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        NoOptions noOptions = (NoOptions) obj;
        noOptions.getClass();
        // Each remaining comparison takes only null arguments, so its outcome does not depend on
        // either instance.
        return z_2.m(null, null) && z_2.m(null, null) && z_2.m(null, null) && z_2.m(null, null) && z_2.m(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}

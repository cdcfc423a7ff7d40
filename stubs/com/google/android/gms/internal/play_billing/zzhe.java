/* Stand-in for the Play Billing library's log event (billing is not served): the serialized event it logs. */
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    public final byte[] data;

    public zzhe(byte[] data) {
        this.data = data;
    }
}

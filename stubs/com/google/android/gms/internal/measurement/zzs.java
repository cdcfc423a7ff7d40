/* Stand-in for play-services-measurement's log level (not served), in the order its ordinals take. */
package com.google.android.gms.internal.measurement;

public enum zzs {
    DEBUG, ERROR, INFO, VERBOSE, WARN
}

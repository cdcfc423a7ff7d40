/* Stand-in for play-services-measurement's storage consent (the measurement SDK is not served): a status per
   consent type and the source that set them. */
package analytics;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentPolicy {
    public final EnumMap<ConsentType, ConsentStatus> values;
    public final int source;

    public ConsentPolicy(EnumMap<ConsentType, ConsentStatus> values, int source) {
        this.values = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            ConsentStatus status = values.get(type);
            this.values.put(type, status == null ? ConsentStatus.UNINITIALIZED : status);
        }
        this.source = source;
    }

    public ConsentPolicy(int source) {
        this(new EnumMap<>(ConsentType.class), source);
    }

    /** A source may replace a setting made by a source of the same or a lower precedence (a higher number). */
    public static boolean canOverride(int newSource, int existingSource) {
        return newSource <= existingSource;
    }

    public static ConsentPolicy fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            values.put(type, ConsentStatus.parse(bundle.getString(type.key)));
        }
        return new ConsentPolicy(values, source);
    }

    /** Only a denial withholds a consent. */
    public boolean isGranted(ConsentType type) {
        return values.get(type) != ConsentStatus.DENIED;
    }

    /** One letter per type (G granted, D denied, - unset). */
    public String serialize() {
        StringBuilder out = new StringBuilder();
        for (ConsentStatus status : values.values()) {
            out.append(status == ConsentStatus.GRANTED ? 'G' : status == ConsentStatus.DENIED ? 'D' : '-');
        }
        return out.toString();
    }

    public static ConsentPolicy parse(String text, int source) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        ConsentType[] types = ConsentType.values();
        for (int i = 0; text != null && i < types.length && i < text.length(); i++) {
            char c = text.charAt(i);
            values.put(types[i], c == 'G' ? ConsentStatus.GRANTED : c == 'D' ? ConsentStatus.DENIED : ConsentStatus.UNINITIALIZED);
        }
        return new ConsentPolicy(values, source);
    }
}

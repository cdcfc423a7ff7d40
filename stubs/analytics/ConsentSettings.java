/* Stand-in for play-services-measurement's DMA consent settings (the measurement SDK is not served): the ad user
   data status, the source that set it, and the serialized form kept in the preferences. */
package analytics;

import android.os.Bundle;

import java.util.EnumMap;

public final class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> values;
    public final int source;
    public final Boolean dmaRegion;
    public final String cpsDisplay;
    public final String serialized;

    public ConsentSettings(EnumMap<ConsentType, ConsentStatus> values, int source, Boolean dmaRegion, String cpsDisplay) {
        this.values = new EnumMap<>(ConsentType.class);
        ConsentStatus status = values.get(ConsentType.AD_USER_DATA);
        this.values.put(ConsentType.AD_USER_DATA, status == null ? ConsentStatus.UNINITIALIZED : status);
        this.source = source;
        this.dmaRegion = dmaRegion;
        this.cpsDisplay = cpsDisplay;
        ConsentStatus adUserData = this.values.get(ConsentType.AD_USER_DATA);
        this.serialized = source + ":" + (adUserData == ConsentStatus.GRANTED ? "G" : adUserData == ConsentStatus.DENIED ? "D" : "-");
    }

    public ConsentSettings(int source, Boolean adUserData, Boolean dmaRegion, String cpsDisplay) {
        this(statusOf(adUserData), source, dmaRegion, cpsDisplay);
    }

    private static EnumMap<ConsentType, ConsentStatus> statusOf(Boolean adUserData) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, adUserData == null ? ConsentStatus.UNINITIALIZED
                : adUserData ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
        return values;
    }

    /** Reads the serialized form; a missing or bad one is unset, at the lowest precedence (100). */
    public static ConsentSettings parse(String text) {
        if (text == null || text.indexOf(':') < 0) {
            return new ConsentSettings(100, null, null, null);
        }
        int colon = text.indexOf(':');
        try {
            int source = Integer.parseInt(text.substring(0, colon));
            String flag = text.substring(colon + 1);
            return new ConsentSettings(source, "G".equals(flag) ? Boolean.TRUE : "D".equals(flag) ? Boolean.FALSE : null, null, null);
        } catch (NumberFormatException e) {
            return new ConsentSettings(100, null, null, null);
        }
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        EnumMap<ConsentType, ConsentStatus> values = new EnumMap<>(ConsentType.class);
        values.put(ConsentType.AD_USER_DATA, ConsentStatus.parse(bundle.getString(ConsentType.AD_USER_DATA.key)));
        return new ConsentSettings(values, source, null, null);
    }

    public static Boolean readAllowPersonalizedAds(Bundle bundle) {
        ConsentStatus status = ConsentStatus.parse(bundle.getString("ad_personalization"));
        return status == ConsentStatus.UNINITIALIZED ? null : status == ConsentStatus.GRANTED;
    }

    @Override
    public String toString() {
        return serialized;
    }
}

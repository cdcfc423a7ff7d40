package app.ads;

import consent.ConsentError;
import consent.ConsentInfoListener;

/**
 * Starts ads once consent allows it; also called directly with a null error.
 */
public final class ConsentCallback implements ConsentInfoListener {
    public final AdManager manager;

    public ConsentCallback(AdManager adManager) {
        this.manager = adManager;
    }

    public final void onConsentFormLoaded(ConsentError consentError) {
        AdManager adManager = this.manager;
        // The error argument is ignored; only canRequestAds decides.
        if (adManager.consentInformation.canRequestAds()) {
            adManager.runAction();
        }
    }
}

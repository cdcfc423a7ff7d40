/*
 * Listens for the consent form being dismissed and calls the manager's runAction only if the
 * consent information now allows ad requests; the form error is not examined.
 */
package app.ads;

import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener;
import com.google.android.ump.FormError;

public final class ConsentCallback implements OnConsentFormDismissedListener {
    public final AdManager manager;

    public ConsentCallback(AdManager adManager) {
        this.manager = adManager;
    }

    public final void onConsentFormDismissed(FormError consentError) {
        AdManager adManager = this.manager;
        if (adManager.consentInformation.canRequestAds()) {
            adManager.runAction();
        }
    }
}

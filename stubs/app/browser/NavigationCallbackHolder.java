/* Stand-in for androidx.browser's CustomTabsClient service callback (an anonymous class there): the app's callback it relays to. */
package app.browser;

import androidx.browser.customtabs.CustomTabsCallback;

public final class NavigationCallbackHolder {
    public final CustomTabsCallback callback;

    public NavigationCallbackHolder(CustomTabsCallback callback) {
        this.callback = callback;
    }
}

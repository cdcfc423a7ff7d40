/*
 * Abstract contract whose subclasses report readiness, start up, and handle channel events and
 * requests, each alongside a supplied listener.
 */
package app.notification;

import events.ChannelEvent;
import requests.ChannelRequest;

public abstract class ChannelListener {
    public abstract void onEvent(ChannelEvent event, PackItemListener listener);

    public abstract void onRequest(ChannelRequest request, BillingListener listener);

    public abstract boolean isReady();

    public abstract void onStart();
}

package billing;

import java.util.ArrayDeque;

import requests.ChannelRequest;

/** A holder of a channel client, which its requests are submitted to; a refused client is dropped. */
public class DispatchingHolderLike {
    public Client client;

    public DispatchingHolderLike(Client client) {
        this.client = client;
    }

    /** The client refused the request for want of permission: nothing more goes to it. */
    public void onSecurityError() {
        client = null;
    }

    /** A channel client: it keeps the requests submitted to it in order. */
    public static final class Client {
        public final ArrayDeque<ChannelRequest> requests = new ArrayDeque<>();

        public void submit(ChannelRequest request) {
            requests.add(request);
        }
    }
}

package app.http;

import javax.inject.Provider;

import app.client.HttpClientFactory;

/** The crash tracer's shared report uploader, and the provider its upload tasks get it from. */
public final class HttpClientHolder {
    public static final HttpClientFactory instance = new HttpClientFactory();
    public static final Provider<HttpClientFactory> factory = () -> instance;

    private HttpClientHolder() {
    }
}

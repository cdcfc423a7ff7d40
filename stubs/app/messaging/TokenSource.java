/* Stand-in for firebase-messaging's token fetcher (not built here): fetchToken gets the messaging token or throws. */
package app.messaging;

import java.io.IOException;

public interface TokenSource {
    String fetchToken() throws IOException;
}

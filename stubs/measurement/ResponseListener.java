/* Stand-in for play-services-measurement's network response callback (not served). */
package measurement;

import java.io.IOException;
import java.util.Map;

public interface ResponseListener {
    void onResponse(String packageName, int responseCode, IOException error, byte[] body, Map<?, ?> headers);
}

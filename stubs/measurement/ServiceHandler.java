/* Stand-in for play-services-measurement's upload handler (not served) that gets each network response. */
package measurement;

import java.io.IOException;
import java.util.Map;

public interface ServiceHandler {
    void handleResponse(String packageName, int responseCode, IOException error, byte[] body, Map<?, ?> headers);
}

/*
 * Immutable record of an int index, a URL and a long timestamp, each set once in the constructor.
 */
package app.url;

import java.net.URL;

public final class TimedUrl {
   public final int index;
   public final URL url;
   public final long timestamp;

   public TimedUrl(int index, URL url, long timestamp) {
      this.index = index;
      this.url = url;
      this.timestamp = timestamp;
   }
}

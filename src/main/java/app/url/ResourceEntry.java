/*
 * Immutable holder pairing a URL with a ResourceLoader and a name, all final and set only by the
 * constructor.
 */
package app.url;

import app.loader.ResourceLoader;

import java.net.URL;

public final class ResourceEntry {
   public final URL url;
   public final ResourceLoader loader;
   public final String name;

   public ResourceEntry(URL url, ResourceLoader loader, String name) {
      this.url = url;
      this.loader = loader;
      this.name = name;
   }
}

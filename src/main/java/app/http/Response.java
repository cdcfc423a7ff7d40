/*
 * Holds a status code, a message and a byte body as final fields; close does nothing and releases
 * no resource.
 */
package app.http;

import java.io.Closeable;

public final class Response implements Closeable {

   @Override
   public final void close() { }

   public Response(int code, String message, ByteContent body) {
      this.code = code;
      this.message = message;
      this.body = body;
   }

   public final int code;
   public final String message;
   public final ByteContent body;
}

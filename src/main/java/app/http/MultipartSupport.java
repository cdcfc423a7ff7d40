package app.http;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The delimiters of a multipart body and its text written as UTF-8.
 */
public final class MultipartSupport {
   public static final byte[] dashes = "--".getBytes(StandardCharsets.UTF_8);
   public static final byte[] newline = "\r\n".getBytes(StandardCharsets.UTF_8);

   public static void writeString(OutputStream out, String text) throws IOException {
      out.write(text.getBytes(StandardCharsets.UTF_8));
   }

   public static long lengthOf(String text) {
      return text.getBytes(StandardCharsets.UTF_8).length;
   }
}

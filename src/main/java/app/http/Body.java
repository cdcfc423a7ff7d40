/*
 * Contract for a body that writes its bytes to a stream and reports a label and a byte length.
 */
package app.http;

import java.io.IOException;
import java.io.OutputStream;

public interface Body {

   void writeTo(OutputStream out) throws IOException;

   String getLabel();
   long getLength();
}

/*
 * Body backed by a byte array held in memory: writeTo emits the whole array, and the length is the
 * array's size.
 */
package app.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public final class ByteContent implements Body, Closeable {

   @Override
   public final void writeTo(OutputStream out) throws IOException { out.write(data); }

   /**
    * Nothing is held open, so closing has no effect.
    */
   @Override
   public final void close() { }

   @Override
   public final String getLabel() { return name; }

   @Override
   public final long getLength() { return data.length; }

   public ByteContent(String name, byte[] data) {
      this.name = name;
      this.data = data;
   }

   public final String name;
   public final byte[] data;
}

/*
 * Plays two roles, chosen by kind. Built from a boundary name and parts (kind 0), it writes a
 * multipart/form-data body and precomputes its length. Built empty and filled by fromEvent (kind
 * 1), it holds an event's fields and turns them back into an event with toEvent. The shared
 * payload is a List of parts in the first case and a Bundle in the second, so writeTo fits only
 * kind 0 and toEvent only kind 1.
 */
package app.http;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class MultipartContent implements Body {

   @Override
   public void writeTo(OutputStream out) throws IOException {
      // Each part is framed as dashes, boundary, newline, headers, newline, content, newline, and
      // the body closes with dashes, boundary, dashes.
      for (ImageEditorState part : (List<ImageEditorState>) payload) {
         out.write(MultipartSupport.dashes);
         MultipartSupport.writeString(out, name);
         out.write(MultipartSupport.newline);
         MultipartSupport.writeString(out, part.headers);
         out.write(MultipartSupport.newline);
         out.write(part.content.data);
         out.write(MultipartSupport.newline);
      }
      out.write(MultipartSupport.dashes);
      MultipartSupport.writeString(out, name);
      out.write(MultipartSupport.dashes);
   }

   public MultipartContent(String name, List<ImageEditorState> parts) {
      super();
      kind = 0;
      this.name = name;
      this.payload = parts;
      // getLabel returns this value; for example, boundary "b1" gives multipart/form-data;
      // boundary=b1.
      origin = "multipart/form-data; boundary=".concat(name);
      // The total length stays -1 when any part's length is unknown.
      long bodyBytes = -1;
      boolean allBytes = true;
      for (ImageEditorState part : parts) {
         if (part.content.data.length < 0) {
            allBytes = false;
            break;
         }
      }
      if (allBytes) {
         long ln = MultipartSupport.lengthOf(name);
         // With D and N as the dashes and newline lengths, one part with a 4-byte boundary,
         // headers whose lengthOf is 10 and 100 content bytes totals 2*(4+D+N) + 10 + 100 + 2N.
         bodyBytes = (ln + MultipartSupport.dashes.length) + MultipartSupport.newline.length;
         for (ImageEditorState part : (List<ImageEditorState>) payload) {
            bodyBytes += ln + MultipartSupport.dashes.length + MultipartSupport.newline.length;
            long bytesPart;
            if (part.content.data.length < 0) {
               bytesPart = -1;
            } else {
               long bpLength = ((MultipartSupport.lengthOf(part.headers)) + MultipartSupport.newline.length);
               bytesPart = (part.content.data.length + bpLength) + MultipartSupport.newline.length;
            }
            bodyBytes += bytesPart;
         }
      }
      this.timestamp = bodyBytes;
   }

   @Override
   public final String getLabel() { return origin; }

   @Override
   public final long getLength() { return timestamp; }

   /**
    * Event form: the fields stay unset until fromEvent fills them.
    */
   public MultipartContent() {
      super();
      this.kind = 1;
   }

   /**
    * Copies a, c and d into name, origin and timestamp, and the Bundle from b.f() into payload.
    */
   public static MultipartContent fromEvent(zzbf realEvent) {
      String str = realEvent.a;
      Bundle bu = realEvent.b.f();
      MultipartContent multipartContent = new MultipartContent();
      multipartContent.name = str;
      multipartContent.origin = realEvent.c;
      multipartContent.payload = bu;
      multipartContent.timestamp = realEvent.d;
      return multipartContent;
   }

   public zzbf toEvent() {
      Object multipartContent = payload;
      // Payload must be a Bundle here, so a kind 0 list fails the cast; the event receives a new
      // Bundle made from payload rather than payload itself.
      Bundle bin = new Bundle((Bundle) multipartContent);
      zzbe realEventParams = new zzbe(bin);
      String str = this.origin;
      long j = this.timestamp;
      String str2 = this.name;
      zzbf realEvent = new zzbf(str2, realEventParams, str, j);
      return realEvent;
   }

   @Override
   public String toString() {
      // Only kind 1 gets a field listing; kind 0 falls back to Object.toString.
      switch (this.kind) {
         case 1: {
            StringBuilder sb = new StringBuilder();
            sb.append("origin=");
            sb.append(this.origin);
            sb.append(",name=");
            sb.append(this.name);
            sb.append(",params=");
            Object object = (Bundle) this.payload;
            sb.append(object);
            return sb.toString();
         }
         default: return super.toString();
      }
   }

   public String origin;
   public Object payload;
   /**
    * 0 for the multipart body and 1 for the event form, set by whichever constructor runs.
    */
   public final int kind;
   /**
    * For kind 0, the body length in bytes, or -1 when unknown; for kind 1, the value copied from
    * d.
    */
   public long timestamp;
   public String name;

}

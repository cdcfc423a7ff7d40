package app.http;

/**
 * One part of a multipart body: its header line and its content.
 */
public final class ImageEditorState {
   public final String headers;
   public final ByteContent content;

   public ImageEditorState(String headers, ByteContent content) {
      this.headers = headers;
      this.content = content;
   }
}

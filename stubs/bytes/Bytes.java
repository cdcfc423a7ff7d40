/* Stand-in for okio's ByteString (served, but its constructor and cached text are internal to okio): bytes and their text once known. */
package bytes;

public final class Bytes {
    public final byte[] data;
    public String text;

    public Bytes(byte[] data) {
        this.data = data;
    }
}

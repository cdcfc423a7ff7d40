/* Stand-in for Play Core's byte helper (asset delivery is not served): reads the little-endian numbers of zip headers. */
package app.dispatch;

public final class ByteReader {
    private ByteReader() {
    }

    public static int readUnsignedShort(int offset, byte[] bytes) {
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }
}

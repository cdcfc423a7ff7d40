/* Stand-in for Play Core's parsed zip local-file header (asset delivery is not served). */
package app.dispatch;

public final class ZipEntryRecord {
    public final String name;
    public final long size;
    public final int method;
    public final boolean incomplete;
    public final boolean invalid;
    public final byte[] bytes;

    public ZipEntryRecord(String name, long size, int method, boolean incomplete, boolean invalid, byte[] bytes) {
        this.name = name;
        this.size = size;
        this.method = method;
        this.incomplete = incomplete;
        this.invalid = invalid;
        this.bytes = bytes;
    }
}

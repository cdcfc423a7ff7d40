package app.ralnolin;

/** A small helper that works for its holder; kind tells which role it plays. */
public final class FileHelper {
    public final Object holder;
    public final int kind;

    public FileHelper(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}

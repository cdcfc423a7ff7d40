package prefstore;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A key-value store written to a file: its current values, loaded once, and the file it is saved to. */
public final class ListenerHolder {
    public final Lazy<AtomicReference<Map<String, Object>>> lazyData;
    public final Function0<File> fileProvider;

    public ListenerHolder(Lazy<AtomicReference<Map<String, Object>>> lazyData, Function0<File> fileProvider) {
        this.lazyData = lazyData;
        this.fileProvider = fileProvider;
    }
}

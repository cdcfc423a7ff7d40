package transportcontext;

import com.google.android.datatransport.Priority;
import drawer.DrawerController;

/** Stand-in for datatransport's TransportContext: backend name, priority and extras. */
public final class EventRecord {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public EventRecord(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** The builder, under the class its callers use (TransportContext.Builder role of DrawerController). */
    public static DrawerController builder() {
        return new DrawerController(null, 0);
    }
}

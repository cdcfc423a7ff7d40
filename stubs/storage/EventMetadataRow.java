package storage;

/** Stand-in for datatransport's stored event metadata row: one name and value. */
public final class EventMetadataRow {
    public final String name;
    public final String value;

    public EventMetadataRow(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

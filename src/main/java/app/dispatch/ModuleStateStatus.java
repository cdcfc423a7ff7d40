/*
 * Pack event carrying an integer code, a timestamp and a detail string on top of PackEvent's id
 * and name.
 */
package app.dispatch;

public final class ModuleStateStatus extends PackEvent {
    public final int code;
    public final String detail;
    public final long timestamp;

    public ModuleStateStatus(int id, String name, int code, long timestamp, String detail) {
        super(id, name);
        this.code = code;
        this.timestamp = timestamp;
        this.detail = detail;
    }
}

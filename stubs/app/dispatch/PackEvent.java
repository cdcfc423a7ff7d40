/* Stand-in for Play Core's asset-pack event base (asset delivery is not served): the session id and pack name of an event. */
package app.dispatch;

public abstract class PackEvent {
    public final int id;
    public final String name;

    public PackEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

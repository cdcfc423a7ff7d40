package requests;

/**
 * One class for several listeners and requests; {@link #kind} selects the role and {@link #target}
 * holds the object it works on.
 */
public class ChannelRequest {
    public final Object target;
    public final int kind;

    public ChannelRequest(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}

package listeners;

/**
 * Declares no members, so implementing it requires no methods.
 */
public interface EventListener2 {
}

// Stand-in for an unidentified library's event type (not served) that ChannelListener takes.
// The code calls none of its members.
package events;

public class ChannelEvent {
}

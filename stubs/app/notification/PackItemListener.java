// Stand-in for an unidentified library's listener (not served) that ChannelListener takes with an event.
// The code calls none of its members.
package app.notification;

public interface PackItemListener {
}

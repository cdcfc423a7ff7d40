/* Stand-in for an unidentified library's position callback (not served) that MultiHandler implements. */
package widget;

public interface ViewListener {
    void onPositionChanged(int position);
}

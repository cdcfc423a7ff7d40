/* Stand-in for an unidentified library's scroll-state callback (not served) that MultiHandler implements. */
package widget;

public interface ViewCallback {
    void onStateChanged(int state);
}

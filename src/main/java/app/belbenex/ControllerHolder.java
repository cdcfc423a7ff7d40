/*
 * Wraps one MainController reference, set once in the constructor.
 */
package app.belbenex;

public final class ControllerHolder {
    public final MainController controller;

    public ControllerHolder(MainController controller) {
        this.controller = controller;
    }
}

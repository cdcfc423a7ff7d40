/*
 * Holds one final MainController reference given to its constructor.
 */
package app.belbenex;

public final class ControllerRef {
    public final MainController controller;

    public ControllerRef(MainController controller) {
        this.controller = controller;
    }
}

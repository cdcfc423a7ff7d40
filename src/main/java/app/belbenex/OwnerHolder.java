/*
 * Holds one MainController reference, set once by the constructor and exposed through a public
 * final field.
 */
package app.belbenex;

public final class OwnerHolder {
    public final MainController controller;

    public OwnerHolder(MainController controller) {
        this.controller = controller;
    }
}

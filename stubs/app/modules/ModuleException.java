/* Stand-in for Play Core's asset-pack exception (asset delivery is not served). */
package app.modules;

public class ModuleException extends Exception {
    public ModuleException(String message) {
        super(message);
    }
}

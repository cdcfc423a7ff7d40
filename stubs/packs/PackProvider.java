/* Stand-in for Play Core's provider interface (asset delivery is not served). */
package packs;

public interface PackProvider {
    Object provide();
}

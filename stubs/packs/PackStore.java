/* Stand-in for the Play Core object its provider kind 9 makes (asset delivery is not served). */
package packs;

public final class PackStore {
}

/* Stand-in for a library's int mapping interface (origin not identified, not served). */
package mapping;

public interface IntMapper {
    int map(int value);
}

package container;

/** Stand-in for firebase-components' ComponentContainer: hands out a component by its type. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}

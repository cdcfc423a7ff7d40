package collections;

import java.util.HashMap;

/** Stand-in for the key-to-task map that firebase-messaging's request deduplicator keeps (an ArrayMap there). */
public class KeyedMap<K, V> extends HashMap<K, V> {
}

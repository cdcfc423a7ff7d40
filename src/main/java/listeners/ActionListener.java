package listeners;

/**
 * Declares no members; ActionClickListener's kind 0 casts its target through this type.
 */
public interface ActionListener {
}

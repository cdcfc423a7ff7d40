package contracts;

/**
 * What EditorView hands to its state as the colour panel's owner (the presenter's
 * RewardedAdCallback): BelbeNexState keeps it and EditorToolClickListener reaches the
 * presenter through it to open the colour picker.
 */
public interface EditorListener {
}

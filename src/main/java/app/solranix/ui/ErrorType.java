package app.solranix.ui;

/** The sound effects that the presenter's sound player plays. */
public enum ErrorType {
    GOT_DIAMONDS,
    NOT_ENOUGH_DIAMONDS,
    UNLOCK_PACK
}

package app.bidi;

/** A text direction algorithm: 0 right-to-left, 1 left-to-right, 2 not decided by the given range. */
public interface TextDirectionHolder {
    int checkRtl(CharSequence text, int start, int count);
}

package tracing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The crash tracer's tags (one "key=value" line each) and the step its saving has come to. */
public final class TagHolderLike {
    public final Context context;
    public final List<String> tags = new ArrayList<>();
    public volatile int state;

    public TagHolderLike(Context context) {
        this.context = context;
    }

    /** Moves the holder to the given step; a step it has passed is not gone back to. */
    public void prepare(int step) {
        synchronized (tags) {
            if (step > state) {
                state = step;
            }
        }
    }
}

package app.context;

import android.content.Context;

/** Something that hands out the activity context it lives in (the paper view's context holder). */
public interface ContextSource {
    Context getActivityContext();
}

// Stand-in for firebase-auth's token refresher (not served): the handler and the pending refresh
// that the background listener cancels.
package auth.internal;

import android.os.Handler;

public final class ImageEditorState {
    public final Handler handler;
    public final Runnable callback;

    public ImageEditorState(Handler handler, Runnable callback) {
        this.handler = handler;
        this.callback = callback;
    }
}

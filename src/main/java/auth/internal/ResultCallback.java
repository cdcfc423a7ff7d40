/*
 * Background-state listener that dispatches on kind. Kind 0 treats target as a ChannelRequest
 * wrapping an ImageEditorState and, when the flag is true, removes that state's pending callback
 * from its handler. Any other kind forwards the flag as message 1 to the GoogleApiManager's own
 * handler, which is read by reflection.
 */
package auth.internal;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.GoogleApiManager;

import java.lang.reflect.Field;

public final class ResultCallback implements BackgroundDetector.BackgroundStateChangeListener
{
    public final int kind;
    public final Object target;
    
    public ResultCallback(Object owner, int kind)
    {
        this.kind = kind;
        target = owner;
    }
    
    @Override
    public final void onBackgroundStateChanged(boolean flag)
    {
    switch (kind) {
        case 0:
            requests.ChannelRequest channel = (requests.ChannelRequest)target;
            // Only true cancels work; for false the getClass calls do nothing beyond throwing if
            // channel is null.
            if(flag) {
            channel.getClass();
            ImageEditorState state = (ImageEditorState)channel.target;
            state.handler.removeCallbacks(state.callback);
            } else {
                channel.getClass(); channel.getClass();
            }
                break;
        default:
      Handler handler2 = managerHandler((GoogleApiManager) target);
      handler2.sendMessage(handler2.obtainMessage(1, Boolean.valueOf(flag)));
      break;
    }}

    /** GoogleApiManager keeps its handler private. */
    private static Handler managerHandler(GoogleApiManager manager) {
        try {
            Field field = GoogleApiManager.class.getDeclaredField("zar");
            field.setAccessible(true);
            return (Handler) field.get(manager);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception, so
            // onBackgroundStateChanged declares no checked failure.
            throw new IllegalStateException(e);
        }
    }
    
}

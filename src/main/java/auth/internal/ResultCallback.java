package auth.internal;

import android.os.Handler;

import com.google.android.gms.common.api.internal.c_2;
import com.google.android.gms.common.api.internal.i_2;

public final class ResultCallback implements c_2
{
    public final int kind;
    public final Object target;
    
    public ResultCallback(Object owner, int kind)
    {
        this.kind = kind;
        target = owner;
    }
    
    @Override
    public final void a(boolean flag)
    {
    switch (kind) {
        case 0:
            requests.ChannelRequest channel = (requests.ChannelRequest)target;
            if(flag) {
            channel.getClass();
            ImageEditorState state = (ImageEditorState)channel.target;
            state.handler.removeCallbacks(state.callback);
            } else {
                channel.getClass(); channel.getClass();
            }
                break;
        default:
      Handler handler2 = ((i_2)target).n;
      handler2.sendMessage(handler2.obtainMessage(1, Boolean.valueOf(flag)));
      break;
    }}
    
}

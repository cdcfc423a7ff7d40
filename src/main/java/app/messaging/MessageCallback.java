package app.messaging;

import android.os.Handler;
import android.os.Message;

import app.ui.PendingAction;

/** Main-thread message callback; kind 1 runs the pending action a message 1 carries. */
public final class MessageCallback implements Handler.Callback {
    private final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind == 1 && msg.what == 1) {
            ((PendingAction) msg.obj).run();
            return true;
        }
        return false;
    }
}

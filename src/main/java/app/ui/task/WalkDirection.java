package app.ui.task;

import android.widget.Toast;

import app.editor.ImageSaveThread;

/** Posted on the UI thread by the image editor's load thread when it fails: ends the load and shows the string resource as a toast. */
public final class WalkDirection implements Runnable {
    public final Object owner;
    public final int messageId;
    public final int kind;

    public WalkDirection(Object owner, int messageId, int kind) {
        this.owner = owner;
        this.messageId = messageId;
        this.kind = kind;
    }

    @Override
    public void run() {
        ImageSaveThread thread = (ImageSaveThread) owner;
        // the load ends here: its progress goes and the controls come back, as after a load
        thread.progressDialog.dismiss(3);
        thread.editor.setControlsEnabled(true);
        Toast.makeText(thread.editor.getContext().getApplicationContext(), messageId,
                Toast.LENGTH_SHORT).show();
    }
}

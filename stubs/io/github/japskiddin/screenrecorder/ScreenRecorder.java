// Stand-in for the screen recorder library's recorder (io.github.japskiddin.screenrecorder, not served):
// it holds the context and listener the app hands it and the receiver that the app passes to
// ScreenRecorderService; the service's reports reach the listener through it.
package io.github.japskiddin.screenrecorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

public class ScreenRecorder {
    public static final int RESULT_STARTED = 1;
    public static final int RESULT_COMPLETE = 2;
    public static final String KEY_FILE_PATH = "filepath";

    public interface ScreenRecorderListener {
        void recorderOnStart();

        /** The recorded video's path, or null when no file could be written. */
        void recorderOnComplete(String filepath);
    }

    public final Context context;
    public final ScreenRecorderListener listener;
    public boolean isRecording;
    public final ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            isRecording = resultCode == RESULT_STARTED;
            if (isRecording) {
                listener.recorderOnStart();
            } else {
                listener.recorderOnComplete(resultData.getString(KEY_FILE_PATH));
            }
        }
    };

    public ScreenRecorder(Context context, ScreenRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }
}

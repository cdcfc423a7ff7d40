// Stand-in for the screen recorder library's service (io.github.japskiddin.screenrecorder), which
// no registry serves. The screen and its encoder are a device that is not rebuilt: from start to
// stop it writes an MP4 with the recording's length and no frames, in the app's Movies files folder,
// and reports start and completion (with the file's path) to the receiver the app hands it.
package io.github.japskiddin.screenrecorder.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.os.SystemClock;

import io.github.japskiddin.screenrecorder.ScreenRecorder;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenRecorderService extends Service {
    private ResultReceiver receiver;
    private File output;
    private long startedAt;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && receiver == null) {
            receiver = intent.getParcelableExtra("EXTRA_BUNDLED_LISTENER");
            File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            output = new File(folder != null ? folder : getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4");
            startedAt = SystemClock.elapsedRealtime();
            if (receiver != null) {
                receiver.send(ScreenRecorder.RESULT_STARTED, null);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            Bundle result = new Bundle();
            try {
                writeMovie(output, (int) (SystemClock.elapsedRealtime() - startedAt));
                result.putString(ScreenRecorder.KEY_FILE_PATH, output.getPath());
            } catch (IOException e) {
                output.delete();
            }
            receiver.send(ScreenRecorder.RESULT_COMPLETE, result);
        }
        super.onDestroy();
    }

    /** An MP4 (ISO base media) file: the file type box and a movie box whose header holds the length in ms. */
    private static void writeMovie(File file, int durationMs) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0); // version and flags
            out.writeInt(0); // created
            out.writeInt(0); // modified
            out.writeInt(1000); // time units a second
            out.writeInt(durationMs);
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100); // volume 1.0
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : matrix) {
                out.writeInt(value);
            }
            out.write(new byte[24]);
            out.writeInt(1); // next track id
        }
    }
}

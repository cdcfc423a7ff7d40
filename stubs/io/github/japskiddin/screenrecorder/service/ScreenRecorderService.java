// Stand-in for the screen recorder library's service (io.github.japskiddin.screenrecorder), which
// no registry serves: a plain service that records nothing.
package io.github.japskiddin.screenrecorder.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ScreenRecorderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

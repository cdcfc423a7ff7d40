package app.drawer;

import android.content.Context;
import android.os.ResultReceiver;
import android.view.View;

import app.belbenex.MainActions;
import io.github.japskiddin.screenrecorder.ScreenRecorder;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * The presenter's screen recorder: hands ScreenRecorderService the recorder's receiver
 * (ActivityResultHandler 6) and, when a recording ends, opens the share panel with its video.
 * The same name also holds the text panel's custom colour dialog views (PanelClickListener).
 */
public final class DrawerController implements ScreenRecorder.ScreenRecorderListener {
    public final Object context;
    public final Object listener;
    public final ScreenRecorder recorder;
    public final Object receiver;

    public final Object root;
    public final Object alphaSlideBar;
    public final Object brightnessSlideBar;
    public final Object okButton;
    public final Object colorPickerView;
    public final Object content;
    public final Object colorPreview;
    public final Object closeButton;

    public DrawerController(Context context, MainActions listener) {
        this.context = context;
        this.listener = listener;
        this.recorder = new ScreenRecorder(context, this);
        this.receiver = (ResultReceiver) recorder.receiver;
        this.root = null;
        this.alphaSlideBar = null;
        this.brightnessSlideBar = null;
        this.okButton = null;
        this.colorPickerView = null;
        this.content = null;
        this.colorPreview = null;
        this.closeButton = null;
    }

    /** The colour dialog (layout 2131492956): root, sliders, OK button, picker, preview, close. */
    public DrawerController(Object root, Object alphaSlideBar, Object brightnessSlideBar, Object okButton,
                            Object colorPickerView, Object colorPreview, Object closeButton) {
        this.context = null;
        this.listener = null;
        this.recorder = null;
        this.receiver = null;
        this.root = root;
        this.alphaSlideBar = alphaSlideBar;
        this.brightnessSlideBar = brightnessSlideBar;
        this.okButton = okButton;
        this.colorPickerView = colorPickerView;
        this.content = colorPickerView;
        this.colorPreview = colorPreview;
        this.closeButton = closeButton;
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording;
    }

    @Override
    public void recorderOnStart() {
        // The recording state is the recorder's isRecording; the button reads it on its next click.
    }

    @Override
    public void recorderOnComplete(String filepath) {
        MainActions actions = (MainActions) listener;
        if (filepath == null) {
            actions.showFailureToast();
            return;
        }
        MainActivity activity = (MainActivity) actions.controller.activityRef;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.binding.shareView.setVideoData(filepath);
        activity.binding.shareView.setVisibility(View.VISIBLE);
    }
}

package tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import imageloader.ImageLoadListener;
import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

/**
 * Hands a loaded picture to the view that waits for it; kind 25 is the store's banner, whose
 * target is MainActivity (the loader there decodes the backgrounds promo at half the screen).
 */
public final class TaskDispatcher implements ImageLoadListener {
    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onLoadStarted() {
        // the banner keeps what it shows until the picture comes
    }

    @Override
    public void onLoadFailed() {
        // and keeps it when the picture cannot be read
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        MainActivity activity = (MainActivity) target;
        if (activity.isFinishing()) {
            return;
        }
        View banner = (View) activity.binding.store.bannerArea.bannerLayout;
        banner.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
    }
}

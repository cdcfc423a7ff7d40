package contracts;

import android.content.Context;
import android.graphics.Bitmap;

import app.context.ContextSource;

/** A view that shows a picture made for it and lends its context to save or share it (PaperView). */
public interface ActivityContextHolder extends ContextSource {

    Context getActivityContext();

    void setImage(Bitmap image);
}

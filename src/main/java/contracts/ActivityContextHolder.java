package contracts;

import android.content.Context;
import android.graphics.Bitmap;

/** A view that shows a picture made for it and lends its context to save or share it (PaperView). */
public interface ActivityContextHolder {

    Context getActivityContext();

    void setImage(Bitmap image);
}

package printing;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.print.PrintHelper;

import ru.quavilio.skin_master_for_mcpe.R;

/**
 * Prints one bitmap through the system print service (androidx.print's PrintHelper), as the
 * paper screen's print button calls it: scaleMode is PrintHelper's (1 = SCALE_MODE_FIT) and the
 * print job takes the app's name.
 */
public final class BitmapPrinter {
    public int scaleMode = PrintHelper.SCALE_MODE_FILL;
    public final Context context;

    public BitmapPrinter(Context context) {
        this.context = context;
    }

    public void printBitmap(Bitmap bitmap) {
        PrintHelper helper = new PrintHelper(context);
        helper.setScaleMode(scaleMode);
        helper.printBitmap(context.getString(R.string.app_name), bitmap);
    }
}

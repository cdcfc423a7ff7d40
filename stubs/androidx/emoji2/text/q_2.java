// Stand-in for emoji2's font-request metadata loader (private in FontRequestEmojiCompatConfig, named
// as its callers name it): its context (a), font request (c), lock (d), executor (f), callback (h)
// and the load step that its user hands it (load), which fetches the font (d()) and ends in b().
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class q_2 implements i_2 {
    public final Context a;
    public final FontRequest c;
    public final Object d = new Object();
    public Executor f;
    public EmojiCompat.MetadataRepoLoaderCallback h;
    public Runnable load;

    public q_2(Context context, FontRequest request) {
        this.a = context.getApplicationContext();
        this.c = request;
    }

    @Override
    public void a(EmojiCompat.MetadataRepoLoaderCallback callback) {
        Executor executor;
        synchronized (d) {
            h = callback;
            if (f == null) {
                f = Executors.newSingleThreadExecutor();
            }
            executor = f;
        }
        executor.execute(load);
    }

    /** The font file the provider gives for the request. */
    public FontsContractCompat.FontInfo d() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, c);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    /** Ends the load: the callback is let go. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }

    /** The emoji font configuration, holding its loader (b). */
    public static final class Config {
        public final q_2 b;

        public Config(q_2 loader) {
            this.b = loader;
        }
    }
}

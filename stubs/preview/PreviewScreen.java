/* Stand-in for a preview screen of an unidentified library (not served) that MultiHandler kind 8 reports image loads to: a progress view and the image. */
package preview;

import android.view.View;
import android.widget.ImageView;

public class PreviewScreen {

    /** The screen's views: its root, the progress indicator and the image. */
    public static final class Binding {
        public final View root;
        public final View progress;
        public final ImageView image;

        public Binding(View root, View progress, ImageView image) {
            this.root = root;
            this.progress = progress;
            this.image = image;
        }
    }

    public final Binding binding;

    public PreviewScreen(Binding binding) {
        this.binding = binding;
    }

    /** Lays the screen out again for the image it now shows. */
    public void refresh() {
        binding.root.requestLayout();
        binding.root.invalidate();
    }
}

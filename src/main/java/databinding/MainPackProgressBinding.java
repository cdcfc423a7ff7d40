/*
 * Binds a download progress row under a RelativeLayout root: title, percent and details texts plus
 * a ProgressBar. The binding also keeps the root.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_pack_progress.xml: a pack's download progress. */
public final class MainPackProgressBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView percentText;
    public final TextView detailsText;

    private MainPackProgressBinding(RelativeLayout root) {
        this.root = root;
        titleText = root.findViewById(R.id.title_text);
        // With ProgressBar's default max of 100, a progress of 45 fills 45 percent of the bar.
        // percentText is a separate TextView, so its text must be set on its own.
        progressBar = root.findViewById(R.id.progress_bar);
        percentText = root.findViewById(R.id.percent_text);
        detailsText = root.findViewById(R.id.details_text);
    }

    public static MainPackProgressBinding bind(View root) {
        return new MainPackProgressBinding((RelativeLayout) root);
    }
}

/* Stand-in for an unidentified library's text-view helper (not served) that MultiHandler(TextView) holds. */
package textview;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}

package logs;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A debug-log line cell (layout 2131493071): one text view. */
public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextItemHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}

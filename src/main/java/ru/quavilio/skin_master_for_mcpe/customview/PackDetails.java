/*
 * Shows a pack's contents in a list: it inflates its layout, requires the RecyclerView inside it
 * and wraps that list in a PackDetailsBinding. The pack field is assigned from outside, and
 * getPackName reads the name from it.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import databinding.PackDetailsBinding;

import app.executor.ViewBinder;

import app.ralnolin.RalnoLinAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class PackDetails extends LinearLayout {

    public final PackDetailsBinding adapter;
    /**
     * Null until a caller assigns it, and getPackName returns null while it is unset.
     */
    public RalnoLinAdapter pack;

    public PackDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context).inflate(2131493057, this, false);
        addView(root);
        RecyclerView recycle = (RecyclerView) ViewBinder.findChildViewById(root, 2131297068);
        // Construction fails with the resource name when the layout lacks the list.
        if (recycle == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297068));
            throw new NullPointerException(message);
        }
        // The inflated root must be a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) root;
        adapter = new PackDetailsBinding(recycle);
        // Tells RecyclerView that adapter changes never resize the list itself, so it can skip a
        // relayout of the whole view.
        recycle.setHasFixedSize(true);
    }

    public String getPackName() {
        RalnoLinAdapter adapter = this.pack;
        // Throws ClassCastException if the pack's host holds something other than a String.
        return adapter == null ? null : (String) adapter.host;
    }
}

/*
 * Shows a pack gallery as a list: it inflates its layout, requires the RecyclerView inside it and
 * wraps that list in a PackGalleryBinding with item animations turned off. The pack field is left
 * for callers to assign.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import databinding.PackGalleryBinding;

import app.executor.ViewBinder;

import app.ralnolin.RalnoLinAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RalnoLin extends LinearLayout {

    public final PackGalleryBinding adapter;
    public RalnoLinAdapter pack;

    public RalnoLin(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so no default style attribute is applied.
        super(context, attrs, -1);
        View root = LayoutInflater.from(getContext()).inflate(2131493059, this, false);
        addView(root);
        RecyclerView recycle = (RecyclerView) ViewBinder.findChildViewById(root, 2131297074);
        // Construction fails with the resource name when the layout lacks the list.
        if (recycle == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(2131297074));
            throw new NullPointerException(message);
        }
        // The inflated root must be a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) root;
        adapter = new PackGalleryBinding(recycle);
        // With no item animator, list changes appear at once and nothing fades or moves between
        // updates.
        recycle.setItemAnimator(null);
    }
}

/*
 * Inflates the sticker picker layout into this frame, requires a RecyclerView in it, and attaches
 * a SkinItemAdapter that is created once in the constructor and kept in a final field. The
 * listener starts null and is changed only through setListener or by assigning the public field,
 * so code that reads it has to handle null.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.sticker_picker;

import app.ralnolin.PriceListener;
import app.ralnolin.SkinItemAdapter;

import sticker.StickerListener;

import app.executor.ViewBinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.quavilio.skin_master_for_mcpe.R;

public class StickerPicker extends FrameLayout {

    @Nullable
    public StickerListener listener;
    public final SkinItemAdapter adapter;

    public StickerPicker(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // frame's only child.
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_sticker_picker, this, false);
        addView(rootView);
        RecyclerView list = (RecyclerView) ViewBinder.findChildViewById(rootView, 2131297075);
        // A missing list stops construction with a NullPointerException that names the resource,
        // so the adapter is never built without a view to show it.
        if (list == null) {
            String resourceName = rootView.getResources().getResourceName(2131297075);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root is expected to be a LinearLayout
        LinearLayout root = (LinearLayout) rootView;
        // The adapter's callback is built from this picker, so the picker is created in full
        // before the adapter is assigned to the list.
        adapter = new SkinItemAdapter(new PriceListener(this, 8));
        list.setAdapter(adapter);
    }

    public void setListener(@Nullable StickerListener listener) {
        this.listener = listener;
    }
}

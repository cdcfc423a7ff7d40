/*
 * Shows a list of background categories. It inflates its layout as a child, finds the RecyclerView
 * in it and attaches a BackgroundPickerState adapter built with a MultiHandler around this picker,
 * while the pick listener is stored through setListener.
 */
package ru.quavilio.skin_master_for_mcpe.image_editor.widget.background_picker;

import app.executor.ViewBinder;

import app.background.BackgroundPickListener;
import ui.background.BackgroundPickerState;

import app.install.MultiHandler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundPicker extends FrameLayout {
  
  public final BackgroundPickerState adapter;
  public BackgroundPickListener listener;
  
  public BackgroundPicker(Context context, AttributeSet attrs) {
    super(context, attrs, -1);
    // The layout is inflated with attachToRoot false and then added by hand, so the returned view
    // is the layout's own root rather than this frame.
    View inflate = LayoutInflater.from(getContext())
        .inflate(ru.quavilio.skin_master_for_mcpe.R.layout.image_editor_background_picker, this, false);
    addView(inflate);
    RecyclerView categories = (RecyclerView) ViewBinder.findChildViewById(inflate,
        ru.quavilio.skin_master_for_mcpe.R.id.image_editor_categories);
    // Construction fails and names the missing resource if the layout lacks the categories list.
    if (categories == null) {
      throw new NullPointerException(
          "Missing required view with ID: " + inflate.getResources().getResourceName(
          ru.quavilio.skin_master_for_mcpe.R.id.image_editor_categories));
    } else {
      // This cast throws ClassCastException unless the layout root is a LinearLayout.
      LinearLayout root = (LinearLayout) inflate;
      adapter = new BackgroundPickerState(getContext(), new MultiHandler(this, 5));
      categories.setAdapter(adapter);
    }
  }
  
  public void setListener(BackgroundPickListener listener) {
    this.listener = listener;
  }
}

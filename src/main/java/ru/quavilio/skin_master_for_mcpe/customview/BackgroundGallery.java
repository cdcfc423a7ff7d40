/*
 * Inflates a layout that holds a RecyclerView into this LinearLayout and wraps the list in a
 * GalleryBinding. It fails fast, naming the resource, if the RecyclerView is missing. The adapter
 * field is not set here.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import app.ralnolin.BackgroundGalleryAdapter;
import app.ralnolin.GalleryBinding;

import app.executor.ViewBinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class BackgroundGallery extends LinearLayout {

  public final GalleryBinding binding;
  public BackgroundGalleryAdapter adapter;

  public BackgroundGallery(Context context, AttributeSet attrs) {
    super(context, attrs);
    View rootView = LayoutInflater.from(context).inflate(2131492894, this, false);
    addView(rootView);
    RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(rootView, 2131297065);
    if (recyclerView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131297065)));
    }
    binding = new GalleryBinding(recyclerView, 1);
    // A fixed size tells RecyclerView that content changes do not alter its own size, so it can
    // skip re-measuring.
    recyclerView.setHasFixedSize(true);
  }

}

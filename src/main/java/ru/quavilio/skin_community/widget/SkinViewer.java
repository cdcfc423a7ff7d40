/*
 * Shows a skin bitmap in a three-image layout. The third image holds a rendered view of the skin,
 * and the other two are tap targets that stay hidden until a bitmap arrives. The constructor binds
 * the images, wires their click listeners and reads one boolean attribute, which decides whether
 * the third image also gets a drawable and a click handler. setBitmap stores a private mutable
 * copy, recycling the previous one, and then calls applyEffect, which picks a BitmapUtils
 * rendering from mode and puts the result in the third image.
 */
package ru.quavilio.skin_community.widget;

import ui.DrawerController;

import compat.ContextResources;

import app.executor.ViewBinder;

import utils.BitmapUtils;

import viewer.SkinViewerClickListener;
import viewer.SkinViewerListener;

import res.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class SkinViewer extends ConstraintLayout {

  /**
   * Holds the three bound images, which the other methods read as firstView, secondView and
   * thirdView.
   */
  public final DrawerController binding;
  public static final int DEFAULT_MODE = 0;
  /**
   * The viewer's own copy of the last accepted bitmap; it is recycled when replaced, so the caller
   * keeps its original.
   */
  public Bitmap bitmap;
  /**
   * Selects the rendering in applyEffect: 0 gives the front, 1 the back, 3 to 5 their own
   * transforms, and any other value the mode-2 transform.
   */
  public int mode;

  public SkinViewer(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    View rootView =
        LayoutInflater.from(getContext()).inflate(2131492910, this, false);
    addView(rootView);
    // Each child is only looked up once the previous one was found
    int missingId = 2131296777;
    AppCompatImageView firstImage =
        (AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296777);
    AppCompatImageView secondImage = null;
    AppCompatImageView thirdImage = null;
    if (firstImage != null) {
      missingId = 2131296788;
      secondImage = (AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296788);
      if (secondImage != null) {
        missingId = 2131296789;
        thirdImage = (AppCompatImageView) ViewBinder.findChildViewById(rootView, 2131296789);
      }
    }
    // thirdImage stays null if any lookup failed, and missingId then holds the ID of the first
    // lookup that failed. For example, if the first image is found but the second is not, the
    // message names the second ID.
    if (thirdImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
    binding = new DrawerController(firstImage, secondImage, thirdImage, 4);
    // Stays false when the view is built without XML attributes.
    boolean showExtra = false;
    if (attributeSet != null) {
      TypedArray a = getContext().obtainStyledAttributes(attributeSet, Styleable.SkinViewer);
      // Reads index 0 of the SkinViewer styleable; the TypedArray must be recycled once read.
      showExtra = a.getBoolean(0, false);
      a.recycle();
    }
    ((AppCompatImageView) binding.secondView).setOnClickListener(new SkinViewerClickListener(this, 0));
    ((AppCompatImageView) binding.firstView).setOnClickListener(new SkinViewerClickListener(this, 1));
    ((AppCompatImageView) binding.firstView).setVisibility(View.INVISIBLE);
    ((AppCompatImageView) binding.secondView).setVisibility(View.INVISIBLE);
    // With the flag set, the third image shows a fixed drawable and reports taps with code 2;
    // without it, both its image and its listener are cleared.
    if (showExtra) {
      ((AppCompatImageView) binding.thirdView).setImageDrawable(
          ContextResources.getDrawable(getContext(), 2131165500));
      ((AppCompatImageView) binding.thirdView).setOnClickListener(new SkinViewerClickListener(this, 2));
    } else {
      ((AppCompatImageView) binding.thirdView).setImageBitmap(null);
      ((AppCompatImageView) binding.thirdView).setOnClickListener(null);
    }
  }

  public final void applyEffect() {
    // With no live bitmap there is nothing to render, so the third image keeps what it shows.
    if (bitmap == null || bitmap.isRecycled()) return;

    Bitmap bitmapFx = null;
    try {
      if (mode != 0) {
        switch (mode) {
          case 1:
            bitmapFx = BitmapUtils.renderBack(bitmap);
            break;
          case 3:
            bitmapFx = BitmapUtils.transformMode3(bitmap);
            break;
          case 4:
            bitmapFx = BitmapUtils.transformMode4(bitmap);
            break;
          case 5:
            bitmapFx = BitmapUtils.transformMode5(bitmap);
            break;
          default:
            bitmapFx = BitmapUtils.transformMode2(bitmap);
            break;
        }
      } else {
        bitmapFx = BitmapUtils.renderFront(bitmap);
      }
    } catch (OutOfMemoryError | Exception e) {
      bitmapFx = null;
    }
    ((AppCompatImageView) binding.thirdView).setImageBitmap(bitmapFx);
  }

  public void setBitmap(Bitmap bitmap) {
    // Null or already recycled input is ignored and leaves the current copy in place.
    if (binding == null || bitmap == null || bitmap.isRecycled()) return;
    if (this.bitmap != null) {
      // The old copy belongs to this view, so it is freed here before being replaced.
      if (!this.bitmap.isRecycled()) this.bitmap.recycle();
      this.bitmap = null;
    }
    // A mutable copy in the same config, so the caller may recycle its own bitmap without breaking
    // this view.
    this.bitmap = bitmap.copy(bitmap.getConfig(), true);
    applyEffect();
    ((AppCompatImageView) binding.firstView).setVisibility(View.VISIBLE);
    ((AppCompatImageView) binding.secondView).setVisibility(View.VISIBLE);
  }

  public void setListener(SkinViewerListener l) {}
}

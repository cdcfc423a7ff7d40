/*
 * Pushes a view below the top system-bar inset each time window insets are applied. It sets the
 * view's height and top padding to fixed base values plus the inset, so repeated inset passes
 * don't add up.
 */
package app.behavior;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.ViewGroup;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {

  public final View view;
  public int baseHeight;
  public int basePaddingTop;

  public InsetsPaddingListener(View view) {
    this.view = view;
  }

  public InsetsPaddingListener(View view, int baseHeight, int basePaddingTop) {
    this.baseHeight = baseHeight;
    this.view = view;
    this.basePaddingTop = basePaddingTop;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

    // 7: system bars type mask
    int top = insets.getInsets(7).top;

    View view = this.view;

    // apply height
    if (baseHeight >= 0) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      // For example, baseHeight 56 and a 24px inset give height 80. The one-argument constructor
      // leaves baseHeight at 0, so the height becomes just the inset. A negative baseHeight skips
      // resizing, and only the padding changes.
      params.height = baseHeight + top;
      view.setLayoutParams(params);
    }

    // apply padding
    view.setPadding(
        view.getPaddingLeft(),
         basePaddingTop + top,
        view.getPaddingRight(),
        view.getPaddingBottom());

    return insets;
  }
}

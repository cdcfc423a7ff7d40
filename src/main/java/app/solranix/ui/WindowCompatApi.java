/*
 * Static wrappers around Android window and insets calls that exist only from API level 30, so
 * callers must check the SDK level first. The class holds no state, and each method makes a single
 * framework call with its arguments passed through unchanged.
 */
package app.solranix.ui;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowCompatApi {
  public static android.view.WindowInsetsAnimation.Bounds createBounds(
      Insets lowerBound, Insets upperBound) {
    return new android.view.WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static android.view.WindowInsetsAnimation createAnimation(
      int types, Interpolator interpolator, long durationMillis) {
    return new android.view.WindowInsetsAnimation(types, interpolator, durationMillis);
  }

  public static void noop(){
  }
  public static void disableFitsSystemWindows(Window window ){
    // With false, the content is laid out behind the system bars, and the app has to apply insets
    // itself.
    window.setDecorFitsSystemWindows(false);
  }

  public static void setInsets(WindowInsets.Builder builder,int typeMask,Insets insets){
    builder.setInsets(typeMask,insets);
  }

  public static void setLightStatusBars(WindowInsetsController insetsController) {
    // setSystemBarsAppearance changes only the flags in its second argument, the mask, setting
    // them to the matching bits of the first. Here that turns the flag on.
    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  public static void clearLightStatusBars(WindowInsetsController insetsController) {
    // Appearance 0 under the same mask clears just this flag and leaves other appearance flags as
    // they were.
    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
  }

  public static void setLightNavigationBars(WindowInsetsController insetsController) {
    insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  public static void clearLightNavigationBars(WindowInsetsController insetsController) {
    insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

}

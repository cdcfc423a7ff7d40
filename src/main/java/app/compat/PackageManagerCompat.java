/*
 * Static helpers for PackageManager flag objects, back-callback registration and typed Intent and
 * Bundle extra lookups. Each call stands alone and no state is shared. The typed lookups return
 * null when a key is absent or holds a value of another class.
 */
package app.compat;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.io.Serializable;
import java.util.HashMap;

import ru.quavilio.skin_community.models.Skin;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;

public abstract class PackageManagerCompat {
  public static PackageManager.ComponentInfoFlags componentInfoFlags() {
    return PackageManager.ComponentInfoFlags.of(8L);
  }

  public static PackageManager.PackageInfoFlags packageInfoFlags() {
    // Zero requests no extra PackageInfo fields.
    return PackageManager.PackageInfoFlags.of(0);
  }

  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    // Higher priorities run first, so this callback is reached before callbacks registered at the
    // default priority 0.
    int BACK_PRIORITY = 1000000;
    dispatcher.registerOnBackInvokedCallback(BACK_PRIORITY, callback);
  }

  /**
   * The PackageInfo is discarded; the call only checks that the package exists and throws
   * NameNotFoundException if it does not.
   */
  public static void requirePackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
    packageManager.getPackageInfo(packageName, flags);
  }

  public static Serializable getCommunitySkinExtra(Intent intent) {
    return intent.getSerializableExtra("EXTRA_COMMUNITY_SKIN", Skin.class);
  }

  public static Serializable getSkinModelExtra(Bundle bundle) {
    return bundle.getSerializable("EXTRA_SKIN_MODEL", SkinModel.class);
  }

  public static Serializable getProductPricesExtra(Bundle bundle) {
    return bundle.getSerializable("EXTRA_PRODUCT_PRICES", HashMap.class);
  }

  public static Object getResultDataExtra(Intent intent) {
    return intent.getParcelableExtra("EXTRA_RESULT_DATA_KEY", Intent.class);
  }

  public static Object getBundledListenerExtra(Intent intent) {
    return intent.getParcelableExtra("EXTRA_BUNDLED_LISTENER", ResultReceiver.class);
  }

  public static Object getNotificationExtra(Intent intent) {
    return intent.getParcelableExtra("notification", Notification.class);
  }

  /**
   * Throws ClassCastException if the object is not an OnBackInvokedCallback.
   */
  public static OnBackInvokedCallback toBackCallback(Object callback) {
    return (OnBackInvokedCallback) callback;
  }

  /**
   * GET_META_DATA makes the returned ApplicationInfo carry its metaData bundle.
   */
  public static PackageManager.ApplicationInfoFlags metaDataApplicationFlags() {
    return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
  }
}

package util

import android.app.Activity
import app.utils.lockOrientationToCurrentRotation

/** The image editor's activity helpers; each hands on to the app's own extension in AppUtils.kt. */
object ActivityUtils {
    @JvmStatic
    fun lockOrientationToCurrentRotation(activity: Activity) {
        activity.lockOrientationToCurrentRotation()
    }
}

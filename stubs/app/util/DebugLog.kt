// Stand-in for the crash tracer's debug logger (ru.ok.tracer, not served): writes to the Android log.
package app.util

import android.util.Log

object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("Tracer", message)
    }
}

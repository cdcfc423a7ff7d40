package common

import android.os.Handler
import android.os.Looper
import threads.PackGalleryHolder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * What the app's image loaders share: a pool of [threads] background threads that load, and the
 * main thread's handler that hands each result to its view.
 */
class AppComponents(threads: Int) {

    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(threads)

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /** The main thread as an executor (its handler), where loaders hand results to their views. */
    @JvmField
    val mainThread = PackGalleryHolder(mainHandler)
}

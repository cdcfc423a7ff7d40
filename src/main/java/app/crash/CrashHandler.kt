/*
 * Handles uncaught exceptions by building a crash report from the current owner's state and
 * sending it in the background. It flushes the crash log, stops for filtered keys, then snapshots
 * log text, session entries, thread stacks and attachments, and writes the throwable as UTF-8
 * bytes for the owner's strategy. The crashing thread then blocks until the send task finishes or
 * times out.
 */
package app.crash

import app.core.Registry
import app.diagnostics.StackTraceWriter
import app.filter.ReportFilter
import app.tasks.TaggedTask
import app.util.BackgroundExecutor
import app.util.DebugLog

import android.os.Looper

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.IdentityHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CrashHandler : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        // With no owner set, the exception is dropped without a report.
        val owner = ErrorReporter.owner ?: return
        
        owner.crashLog.flush(2)
        
        val context = Registry.all()[UnlockRunnable.key]
        if (context !is MainView) {
            ErrorReporter().register()
        }

        if (ReportFilter.isExcluded(UnlockRunnable.key)) {
            DebugLog
            return
        }

        val strategy = owner.strategy
        val txt = owner.crashLog.snapshot()
        val crashSession = owner.session
        // Copies under the list's own lock so that concurrent appends cannot break the iteration.
        val logs = synchronized(crashSession.entries) {
            crashSession.entries.toList()
        }
        val threads = Thread.getAllStackTraces()
        val extra = owner.attachments.items.toList()

        val byteArrayOutputStream = ByteArrayOutputStream()
        BufferedWriter(OutputStreamWriter(byteArrayOutputStream, Charsets.UTF_8), 8192).use { writer ->
            val stackTrace = e.stackTrace
            StackTraceWriter.write(e, writer, 0, "", stackTrace, 0, IdentityHashMap())
        }
        
        // Read only after use has closed the writer, so the 8192-char buffer has been flushed into
        // the stream.
        val crashData = byteArrayOutputStream.toByteArray()

        // A null request means nothing is sent and the handler returns at once.
        val request = strategy.createReport(1, crashData, txt, logs, threads, extra)

        if (request != null) {
            val latch = CountDownLatch(1)

            BackgroundExecutor.execute(
                TaggedTask(
                    owner,
                    request,
                    latch,
                    10
                )
            )

            // Wait for completion; only briefly when on the main thread
            val timeout = if (Looper.myLooper() == Looper.getMainLooper()) 5000L else 100000000L

            try {
                owner.gate.condition?.block(timeout)
            } catch (ignored: Exception) {}

            // Each of the two waits can take the full timeout, so the total wait can reach twice
            // that value.
            val finished = latch.await(timeout, TimeUnit.MILLISECONDS)
            if (finished) {
                DebugLog
            } else {
                DebugLog
            }
        }
    }
}

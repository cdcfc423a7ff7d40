package app.io

import java.util.concurrent.TimeUnit

/** A timeout that makes no changes. */
class NoOpTimeout : Timeout() {
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        return this
    }

    override fun clearDeadline() {}

    override fun deadline(duration: Long, unit: TimeUnit): Timeout {
        return this
    }
}

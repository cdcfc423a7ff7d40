package app.io

import okio.Timeout

/** A timeout that makes no changes. */
class NoOpTimeout : Timeout() {
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout {
        return this
    }

    override fun clearDeadline(): Timeout {
        return this
    }
}

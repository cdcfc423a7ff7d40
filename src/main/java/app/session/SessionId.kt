package app.session

import java.util.UUID

/**
 * Random id created once per process.
 */
abstract class SessionId {
    companion object {
        @JvmField
        val sessionId: String = UUID.randomUUID().toString()
    }
}

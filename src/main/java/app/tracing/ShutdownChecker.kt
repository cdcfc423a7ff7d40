package app.tracing

import rest.TracerSettings
import tracer.ChannelEvent

object ShutdownChecker {

    @Volatile
    @JvmField
    var settings: TracerSettings? = null

    @JvmStatic
    fun isShutdown(who: ChannelEvent): Boolean {
        // Read the volatile field once, so the null check and both lookups see the same settings.
        val settings: TracerSettings? = this.settings
        // Throws IllegalStateException when called before settings is assigned.
        if (settings == null) error("Tracer settings are not initialized.")
        // A global shutdown is applied to all traffic.
        // A channel (source) shutdown affects only a single source.
        return settings.isUntilInFuture(
            "system.shutdown.until.ts"
        ) || settings.isUntilInFuture("system.${who.channel}.shutdown.until.ts")
    }
}

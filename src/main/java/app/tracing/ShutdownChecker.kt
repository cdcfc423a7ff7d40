package app.tracing

import com.bumptech.glide.d_2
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
        return d_2.c(
            settings,
            "system.shutdown.until.ts"
        ) || d_2.c(settings, "system.${who.channel}.shutdown.until.ts")
    }
}

/*
 * Implements a dozen small interfaces in one class. Many methods do nothing or return a fixed
 * value (null lookups and files, an identity mapping), and `kind` matters only in supply and
 * provide. The working parts choose between local and remote Dynamite module versions through the
 * Versions methods on this same class, and point media readers at an asset's region of a file.
 * They also move a tab indicator drawable between two tabs using the bounds from getTabBounds. The
 * companion builds Bytes from hex or UTF-8 text and keeps a bounded list of "key=value" tags.
 */
package app.ui

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.view.View
import com.google.android.material.animation.AnimationUtils
import bytes.Bytes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.assetpacks.a_2
import com.google.android.material.internal.ViewUtils
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as Versions
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import compat.CompatThreadFactory
import hexcodec.Hex
import com.bumptech.glide.load.Key
import mapping.IntMapper
import measurement.ConfigLookup
import measurement.DefaultValue
import media.DataSourceInitializer
import com.bumptech.glide.load.engine.cache.DiskCache.Writer
import packs.PackProvider
import packs.PackStore
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
import registry.Registry
import com.bumptech.glide.load.engine.cache.DiskCache as StorageSource
import tabs.TabItemView
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared implementation of several small interfaces; [kind] selects the behaviour where it differs.
 */
class TabHelper(@JvmField val kind: Int) : StorageSource, DataSourceInitializer, PackProvider, IntMapper,
    OnFailureListener, Versions, VersionPolicy, DiagnosticsCallback, Callback<Any?>, ConfigLookup, DefaultValue {

    override fun lookup(key: String?, name: String?): String? = null

    override fun put(key: Key?, writer: Writer?) {}

    override fun onResultReceived(code: Int, data: Any?) {}

    /**
     * The local and remote versions are read through the `versions` argument, which may be this
     * object. Examples: local 3 and remote 5 give 1; local 5 and remote 5 give -1; local 0 and
     * remote 0 give 0.
     */
    override fun selectModule(context: Context, moduleId: String, versions: Versions): SelectionResult {
        val result = SelectionResult()
        result.localVersion = versions.zza(context, moduleId)
        var selection = 1
        val remoteVersion = versions.zzb(context, moduleId, true)
        result.remoteVersion = remoteVersion
        val localVersion = result.localVersion
        // 0 when neither version exists, -1 when the local one is at least as new, 1 otherwise
        if (localVersion == 0 && remoteVersion == 0) {
            selection = 0
        } else if (localVersion >= remoteVersion) {
            selection = -1
        }
        result.selection = selection
        return result
    }

    /**
     * Passes the flag straight through to DynamiteModule. selectModule always calls this with
     * true.
     */
    override fun zzb(context: Context, moduleId: String, flag: Boolean): Int =
        DynamiteModule.zza(context, moduleId, flag)

    override fun get(key: Key?): File? = null

    override fun delete(key: Key?) {}

    override fun clear() {}

    override fun zza(context: Context, moduleId: String): Int =
        DynamiteModule.getLocalVersion(context, moduleId)

    /**
     * Cancels the call on any failure, while a successful response is ignored.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        call.cancel()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {}

    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    /**
     * Identity mapping: every value comes back unchanged.
     */
    override fun map(value: Int): Int = value

    /**
     * Passing the descriptor's start offset and length limits reading to the asset's own byte
     * range within a possibly shared file, rather than the whole file. `source` must be an
     * AssetFileDescriptor.
     */
    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * The exception's toString is appended to the message, and null goes as the first argument.
     */
    override fun onFailure(e: Exception) {
        val message = String.format("Could not sync active asset packs. %s", e)
        a_2.l.error(null, message)
    }

    /**
     * Creates the Registry lazily under the class lock, so every TabHelper shares one instance.
     * The non-null assertion holds because the check and the assignment happen under the same
     * lock.
     */
    fun getInstance(): Registry {
        synchronized(Registry::class.java) {
            if (Registry.instance == null) {
                Registry.instance = Registry()
            }
            return Registry.instance!!
        }
    }

    /**
     * Only the horizontal edges move; top and bottom keep the drawable's current bounds. Bounds
     * are truncated to Int before the lerp. Example: old 0..100, new 200..300 and newT 0.5 give
     * left 100 and right 200.
     */
    fun update(
        tabLayout: TabLayout,
        startView: View?,
        endView: View?,
        newT: Float,
        drawable: Drawable
    ) {
        val oldRect = getTabBounds(tabLayout, startView)
        val newRect = getTabBounds(tabLayout, endView)

        val l = AnimationUtils.lerp(oldRect.left.toInt(), newRect.left.toInt(), newT)
        val r = AnimationUtils.lerp(oldRect.right.toInt(), newRect.right.toInt(), newT)

        drawable.setBounds(l, drawable.bounds.top, r, drawable.bounds.bottom)
    }

    /**
     * Kinds 20 to 28 each return a different static supplier. Every other kind falls through to
     * zzod.zza().
     */
    override fun supply(): Any? {
        return when (kind) {
            20 -> zzpn.zzi()
            21 -> zzpn.zzk()
            22 -> zzpn.zzf()
            23 -> zzpn.zzb()
            24 -> zzpn.zzl()
            25 -> zznr.zzd()
            26 -> zznx.zzb()
            27 -> zznx.zzc()
            28 -> zzov.zzc()
            else -> zzod.zza()
        }
    }

    /**
     * Kind 9 returns a new PackStore. Every other kind creates a new single-thread executor on
     * each call, so repeated calls create separate threads.
     */
    override fun provide(): Any {
        return when (kind) {
            9 -> PackStore()
            else -> {
                val service: ExecutorService = Executors.newSingleThreadExecutor(CompatThreadFactory(2))
                Preconditions.checkNotNull(service)
                service
            }
        }
    }

    companion object {

        @JvmStatic
        fun fromHex(input: String): Bytes {
            // An odd length throws IllegalArgumentException with the input in the message.
            require(input.length % 2 == 0) { "Unexpected hex string: $input" }
            val byteCount = input.length / 2
            val decodedBytes = ByteArray(byteCount)
            for (index in 0 until byteCount) {
                val charIndex = index * 2
                // The first digit of each pair is the high nibble. Example: "ff" gives (15 shl 4)
                // + 15 = 255, which becomes byte -1; "0a" gives 10.
                val high = Hex.decodeDigit(input[charIndex]) shl 4
                decodedBytes[index] = (Hex.decodeDigit(input[charIndex + 1]) + high).toByte()
            }
            return Bytes(decodedBytes)
        }

        @JvmStatic
        fun fromUtf8(utf8: String): Bytes {
            val bytes = utf8.toByteArray(Charsets.UTF_8)
            // The source string is kept as the text of the Bytes alongside its UTF-8 encoding.
            return Bytes(bytes).also { it.text = utf8 }
        }

        @JvmStatic
        fun getTabBounds(layout: TabLayout, view: View?): RectF {
            // A missing view yields an all-zero rect, so update then animates from or to x = 0.
            if (view == null) {
                return RectF()
            }
            // When the indicator is not full width, it hugs the tab content, at least 24dp wide
            // and centered on the view. Example: view 100..300 has center 200; content 40px
            // against a 72px minimum gives width 72, so the rect spans 164..236.
            if (!layout.isTabIndicatorFullWidth && view is TabItemView) {
                val contentWidth = view.getContentWidth()
                val contentHeight = view.getContentHeight()
                val minWidth = ViewUtils.dpToPx(view.getContext(), 24).toInt()
                val width = if (contentWidth < minWidth) minWidth else contentWidth
                val centerX = (view.getRight() + view.getLeft()) / 2
                val centerY = (view.getBottom() + view.getTop()) / 2
                val halfWidth = width / 2
                val top = centerY - contentHeight / 2
                val bottom = centerY + contentHeight / 2
                return RectF(
                    (centerX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + centerX).toFloat(),
                    bottom.toFloat()
                )
            }
            // Full-width indicators, and any view that is not a TabItemView, use the view's own
            // bounds.
            return RectF(
                view.getLeft().toFloat(),
                view.getTop().toFloat(),
                view.getRight().toFloat(),
                view.getBottom().toFloat()
            )
        }

        /**
         * Sets or removes the "key=value" entry for [rawKey], keeping at most 30 entries.
         * Returns false when nothing changed.
         */
        @JvmStatic
        fun updateTags(tags: ArrayList<String>, rawKey: String, value: String?): Boolean {
            if (value != null) {
                // Key and value are cut to 31 characters before matching, so keys that differ only
                // after that point count as the same key.
                val key = rawKey.take(31)
                val keyLength = key.length
                val trimmedValue = value.take(31)
                val iterator = tags.iterator()
                while (iterator.hasNext()) {
                    val tag = iterator.next()
                    // A tag matches only when the key is followed directly by '='. Key "ab"
                    // therefore does not match "abc=1".
                    if (!tag.startsWith(key, ignoreCase = false) || tag.length <= keyLength || tag[keyLength] != '=') {
                        continue
                    }
                    // An unchanged entry is still moved to the end. Example: ["a=1","b=2"] with
                    // a=1 becomes ["b=2","a=1"] and returns false.
                    iterator.remove()
                    if (tag.endsWith(trimmedValue) && tag.length == trimmedValue.length + keyLength + 1) {
                        tags.add(tag)
                        return false
                    }
                    // Only the first matching entry is replaced; the loop stops there.
                    break
                }
                // New or changed entries go to the end, and the oldest entries at the front are
                // dropped until at most 30 remain.
                tags.add("$key=$trimmedValue")
                while (tags.size > 30) {
                    tags.removeAt(0)
                }
            } else {
                // Removal uses the same 31-character key. It removes only the first match and
                // returns false when no tag matches.
                val key = rawKey.take(31)
                val keyLength = key.length
                val iterator = tags.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        return false
                    }
                    val tag = iterator.next()
                    if (tag.startsWith(key, ignoreCase = false) && tag.length > keyLength && tag[keyLength] == '=') {
                        iterator.remove()
                        break
                    }
                }
            }
            // Reached only after an entry was added, replaced or removed.
            return true
        }
    }
}

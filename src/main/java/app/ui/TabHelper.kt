package app.ui

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.view.View
import anim.Interpolation
import bytes.Bytes
import calls.Call
import calls.Callback
import calls.Response
import checks.Checks
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.assetpacks.a_2
import common.Dimensions
import common.SelectionResult
import compat.CompatThreadFactory
import dynamite.ModuleLoader
import dynamite.VersionPolicy
import dynamite.Versions
import hexcodec.Hex
import keys.Key
import mapping.IntMapper
import measurement.ConfigLookup
import measurement.DefaultValue
import media.DataSourceInitializer
import output.Writer
import packs.PackProvider
import packs.PackStore
import profile.DiagnosticsCallback
import registry.Registry
import storage.StorageSource
import tabs.TabItemView
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared implementation of several small interfaces; [kind] selects the behaviour where it differs.
 */
class TabHelper(@JvmField val kind: Int) : StorageSource, DataSourceInitializer, PackProvider, IntMapper,
    OnFailureListener, Versions, VersionPolicy, DiagnosticsCallback, Callback, ConfigLookup, DefaultValue {

    override fun lookup(key: String?, name: String?): String? = null

    override fun put(key: Key?, writer: Writer?) {}

    override fun onResult(code: Int, data: Serializable?) {}

    override fun selectModule(context: Context, moduleId: String, versions: Versions): SelectionResult {
        val result = SelectionResult()
        result.localVersion = versions.getLocalVersion(context, moduleId)
        var selection = 1
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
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

    override fun getRemoteVersion(context: Context, moduleId: String, flag: Boolean): Int =
        ModuleLoader.getRemoteVersion(context, moduleId, flag)

    override fun get(key: Key?): File? = null

    override fun getLocalVersion(context: Context, moduleId: String): Int =
        ModuleLoader.getLocalVersion(context, moduleId)

    override fun onFailure(call: Call, error: Throwable) {
        call.cancel()
    }

    override fun onResponse(call: Call, response: Response) {}

    override fun onDiagnostic() {}

    override fun map(value: Int): Int = value

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun onFailure(e: Exception) {
        val message = String.format("Could not sync active asset packs. %s", e)
        a_2.l.s(message)
    }

    fun getInstance(): Registry {
        synchronized(this) {
            if (Registry.instance == null) {
                Registry.instance = Registry()
            }
            return Registry.instance!!
        }
    }

    fun update(
        tabLayout: TabLayout,
        startView: View?,
        endView: View?,
        newT: Float,
        drawable: Drawable
    ) {
        val oldRect = getTabBounds(tabLayout, startView)
        val newRect = getTabBounds(tabLayout, endView)

        val l = Interpolation.lerp(newT, oldRect.left.toInt(), newRect.left.toInt())
        val r = Interpolation.lerp(newT, oldRect.right.toInt(), newRect.right.toInt())

        drawable.setBounds(l, drawable.bounds.top, r, drawable.bounds.bottom)
    }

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

    override fun provide(): Any {
        return when (kind) {
            9 -> PackStore()
            else -> {
                val service: ExecutorService = Executors.newSingleThreadExecutor(CompatThreadFactory(2))
                Checks.checkNotNull(service)
                service
            }
        }
    }

    companion object {

        @JvmStatic
        fun fromHex(input: String): Bytes {
            require(input.length % 2 == 0) { "Unexpected hex string: $input" }
            val byteCount = input.length / 2
            val decodedBytes = ByteArray(byteCount)
            for (index in 0 until byteCount) {
                val charIndex = index * 2
                val high = Hex.decodeDigit(input[charIndex]) shl 4
                decodedBytes[index] = (Hex.decodeDigit(input[charIndex + 1]) + high).toByte()
            }
            return Bytes(decodedBytes)
        }

        @JvmStatic
        fun fromUtf8(utf8: String): Bytes {
            val bytes = utf8.toByteArray(Charsets.UTF_8)
            return Bytes(bytes).also { it.text = utf8 }
        }

        @JvmStatic
        fun getTabBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                return RectF()
            }
            if (!layout.D && view is TabItemView) {
                val contentWidth = view.getContentWidth()
                val contentHeight = view.getContentHeight()
                val minWidth = Dimensions.dpToPx(view.getContext(), 24).toInt()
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
                val key = rawKey.take(31)
                val keyLength = key.length
                val trimmedValue = value.take(31)
                val iterator = tags.iterator()
                while (iterator.hasNext()) {
                    val tag = iterator.next()
                    if (!tag.startsWith(key, ignoreCase = false) || tag.length <= keyLength || tag[keyLength] != '=') {
                        continue
                    }
                    iterator.remove()
                    if (tag.endsWith(trimmedValue) && tag.length == trimmedValue.length + keyLength + 1) {
                        tags.add(tag)
                        return false
                    }
                    break
                }
                tags.add("$key=$trimmedValue")
                while (tags.size > 30) {
                    tags.removeAt(0)
                }
            } else {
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
            return true
        }
    }
}

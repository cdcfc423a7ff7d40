/*
 * Feeds a `RecyclerView` in one of three modes, fixed by the constructor used: 0 shows skin images
 * from a copied list of file paths, 1 starts from an empty list with text rows, and 2 shows
 * stickers from the `StickerRepository` singleton. `list` holds an `ArrayList` in modes 0 and 1
 * but the `PriceListener` in mode 2, so every method casts it according to `type`.
 * `onCreateViewHolder` builds the holder kind that matching bind calls cast to. In mode 2, payload
 * binds and recycling are passed on to `StickerHolder`.
 */
package app.ralnolin

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import stickers.StickerItemBinding as ImageItemBinding
import binding.StickerItemBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.repository.StickerRepository
import java.util.ArrayList
import logs.TextItemHolder
import ru.quavilio.skin_master_for_mcpe.image_editor.model.Sticker
import sticker.StickerHolder
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ralnolin.ImagePreviewHolder as ImageItemHolder
import utils.BitmapUtils
import app.executor.ViewBinder

class SkinItemAdapter : RecyclerView.Adapter<ViewHolder> {

    val type: Int
    val list: Any

    constructor(list: ArrayList<*>) : super() {
        this.type = 0
        // The list passed in is copied, so later changes to the caller's list do not alter what
        // the adapter shows unless it is notified.
        this.list = ArrayList<Any?>(list)
    }

    constructor() : super() {
        this.type = 1
        this.list = ArrayList<Any?>()
    }

    constructor(list: PriceListener) : super() {
        this.type = 2
        // In mode 2 this field holds the listener rather than data, and the stickers themselves
        // are read from the repository at each call.
        this.list = list
    }

    override fun getItemCount(): Int {
        val res = when (type) {
            0 -> (list as ArrayList<*>).size
            1 -> (list as ArrayList<*>).size
            else -> StickerRepository.getInstance().stickers.size
        }
        return res
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val imageHolder = vh as ImageItemHolder
                val listItem = (list as ArrayList<*>)[position] as String?
                if (listItem != null) {
                    val binding = imageHolder.binding
                    val context = binding.image.context
                    // The path is decoded on every bind, and a null path or a failed decode leaves
                    // the image view showing whatever it held before.
                    val bitmap = BitmapUtils.decodeFile(context, listItem)
                    if (bitmap != null) {
                        val height = bitmap.height
                        // `canUpscale` is true only when both dimensions are positive, so an empty
                        // bitmap is never scaled.
                        val canUpscale = if (height > 0) {
                            val width = bitmap.width
                            width > 0
                        } else {
                            false
                        }
                        if (canUpscale) {
                            // A bitmap exactly 32 pixels tall, such as 64×32, goes through
                            // `upscaleSkin` first. Other heights go straight to `scaleForPreview`.
                            val upscaled = if (bitmap.height == 32) {
                                BitmapUtils.upscaleSkin(bitmap)
                            } else {
                                bitmap
                            }
                            val scaled = BitmapUtils.scaleForPreview(upscaled)
                            binding.image.setImageBitmap(scaled as Bitmap?)
                        }
                    }
                }
            }
            1 -> {
                vh as TextItemHolder
                val item = (list as ArrayList<*>)[position]
                if (item == null) {
                    throw NullPointerException("log")
                }
                throw ClassCastException()
            }
            else -> {
                val stickerHolder = vh as StickerHolder
                val stickers = StickerRepository.getInstance().stickers
                val sticker = stickers[position] as Sticker
                val priceListener = list as PriceListener
                // The plain bind passes null payloads, so the holder does a full bind.
                stickerHolder.bind(sticker, priceListener, null)
            }
        }
    }

    /**
     * Partial updates reach `StickerHolder` with their payloads only in mode 2. Other modes fall
     * back to the base class, which calls the plain bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (type) {
            2 -> {
                val stickerHolder = holder as StickerHolder
                val stickers = StickerRepository.getInstance().stickers
                val sticker = stickers[position] as Sticker
                val priceListener = list as PriceListener
                stickerHolder.bind(sticker, priceListener, payloads)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (type) {
            0 -> {
                val context = parent.context
                val inflater = LayoutInflater.from(context)
                // Rows are inflated with the parent for layout parameters but not attached, as
                // `RecyclerView` attaches them itself.
                val root = inflater.inflate(2131493072, parent, false)
                val image = ViewBinder.findChildViewById(root, 2131296808) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296808))
                val layout = root as ConstraintLayout
                val binding = ImageItemBinding(layout, image)
                return ImageItemHolder(binding)
            }
            1 -> {
                val context = parent.context
                val inflater = LayoutInflater.from(context)
                val root = inflater.inflate(2131493071, parent, false)
                // The text layout's root must itself be a `TextView`, which becomes the holder's
                // only view.
                if (root != null) {
                    val textView = root as TextView
                    return TextItemHolder(textView)
                }
                throw NullPointerException("rootView")
            }
            else -> {
                val context = parent.context
                val inflater = LayoutInflater.from(context)
                val root = inflater.inflate(2131492995, parent, false)
                // This child is only checked for presence: a missing view throws, but the result
                // is not kept in the binding.
                ViewBinder.findChildViewById(root, 2131296840) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296840))
                val firstImage = ViewBinder.findChildViewById(root, 2131296850) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296850))
                val secondImage = ViewBinder.findChildViewById(root, 2131296854) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296854))
                val thirdImage = ViewBinder.findChildViewById(root, 2131296855) as AppCompatImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296855))
                val indicator = ViewBinder.findChildViewById(root, 2131297047) as CircularProgressIndicator?
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297047))
                val layout = root as ConstraintLayout
                val binding = StickerItemBinding(layout, firstImage, secondImage, thirdImage, indicator)
                return StickerHolder(binding)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        when (type) {
            2 -> {
                val stickerHolder = holder as StickerHolder
                // Sticker animations are cleared as a holder is recycled, so a reused row does not
                // keep running the previous sticker's animation.
                stickerHolder.clearAnimations()
                return
            }
            else -> {}
        }
    }
}

/*
 * Draws its text with an outline by painting it twice on each frame: first stroked in strokeColor
 * at strokeWidth, then filled in the view's own text color. Setting either property redraws the
 * view.
 */
package ru.quavilio.skin_master_for_mcpe.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.quavilio.skin_master_for_mcpe.R

class OutlineTextView(context: Context, attributeSet: AttributeSet?)
    : AppCompatTextView(context, attributeSet, 0) {

    var strokeColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    @JvmField
    val cachedTextColor: Int = currentTextColor

    init {
        attributeSet?.also {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.OutlineTextView)
            // A missing color attribute falls back to the current text color, and a missing width
            // falls back to 0.
            strokeColor = typedArray.getColor(
                0,
                currentTextColor)
            strokeWidth = typedArray.getFloat(
                1,
                0F)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Saved before the color is swapped, so the fill pass restores the real text color instead
        // of painting in strokeColor.
        val textColor = currentTextColor
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@OutlineTextView.strokeWidth
        }
        setTextColor(strokeColor)
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0F
        setTextColor(textColor)
        super.onDraw(canvas)
    }
}

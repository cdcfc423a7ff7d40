package app.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import app.stickers.StickerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A text sticker: its lines drawn with paint (textColor, the typeface of font, -1 for the default
 * one) over a rounded frame in frameColor while frame is on. It starts centred in a view of the
 * given size, its letters half as high as the handle icons.
 */
public class TextSticker extends StickerItem {
    public String text;
    public final List<String> lines = new ArrayList<>();
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int font = -1;
    public int textColor = 0xFFFFFFFF;
    public boolean frame;
    public int frameColor = 0xFF000000;

    public TextSticker(Bitmap startIcon, Bitmap endIcon, String text, int width, int height) {
        super(null, 0, 0, width, height);
        this.text = text;
        lines.addAll(Arrays.asList(text.split("\n")));
        paint.setColor(textColor);
        paint.setTextSize(startIcon.getWidth() / 2.0F);
    }

    private float padding() {
        return paint.getTextSize() / 2.0F;
    }

    @Override
    public int getContentWidth() {
        float widest = 0.0F;
        for (String line : lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return Math.round(widest + 2.0F * padding());
    }

    @Override
    public int getContentHeight() {
        return Math.round(lines.size() * paint.getFontSpacing() + 2.0F * padding());
    }

    @Override
    public void drawContent(Canvas canvas, Rect frameRect) {
        canvas.save();
        // The frame is laid out unscaled, so the text is drawn at the paint's size and scaled.
        canvas.scale(scale, scale, frameRect.centerX(), frameRect.centerY());
        float width = getContentWidth();
        float height = getContentHeight();
        float left = frameRect.centerX() - width / 2.0F;
        float top = frameRect.centerY() - height / 2.0F;
        if (frame) {
            backgroundPaint.setColor(frameColor);
            float radius = padding();
            canvas.drawRoundRect(new RectF(left, top, left + width, top + height), radius, radius, backgroundPaint);
        }
        float baseline = top + padding() - paint.ascent();
        for (String line : lines) {
            canvas.drawText(line, left + padding(), baseline, paint);
            baseline += paint.getFontSpacing();
        }
        canvas.restore();
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker: the text laid out (wrapped at new lines only) with the paint's font, size,
 * colour, shadow, letter spacing and underline, over a background drawable. refresh() measures the
 * text again after any change; the box is the measured text.
 */
public class TextSticker extends Sticker {
    public final Context context;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text = "";
    /** The stored (scaled) text size of the design JSON; the paint holds the size in pixels. */
    public float textSize;
    public String fontName = "";
    public Drawable background = new ColorDrawable(Color.TRANSPARENT);
    public final Rect bounds = new Rect();
    public final Rect drawBounds = new Rect();
    /** The stored letter spacing (the paint gets it in ems: 0.02 per unit). */
    public float letterSpacing;
    public float lineSpacingMultiplier = 1.0F;
    public float lineSpacingExtra = 1.0F;
    /** The stored line spacing. */
    public float lineSpacing;
    public boolean underline;
    /** 0 as typed, 1 upper case, 2 lower case, 3 title case. */
    public int textStyle;
    /** 1 left, 2 centre, 3 right. */
    public int alignment = 2;
    /** Percent, 0-100. */
    public int opacity = 100;
    public int textColor = Color.BLACK;
    public float shadowDistance;
    public int shadowColor = Color.BLACK;
    public StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        this.stickerType = 1;
        paint.setColor(textColor);
        paint.setTextSize(40.0F);
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int newColor) {
        this.textColor = newColor;
        paint.setColor(newColor);
        paint.setAlpha(Math.round(opacity * 255 / 100.0F));
    }

    /** Opacity in percent (0-100). */
    public void setOpacity(int percent) {
        this.opacity = Math.max(0, Math.min(100, percent));
        paint.setAlpha(Math.round(this.opacity * 255 / 100.0F));
    }

    @Override
    public void setAlpha(int alpha) {
        setOpacity(Math.round(alpha * 100 / 255.0F));
    }

    /** A shadow offset by distance to the bottom-right; distance 0 removes it. */
    public void setShadow(float distance, int shadowColor) {
        this.shadowDistance = distance;
        this.shadowColor = shadowColor;
        if (distance > 0) {
            paint.setShadowLayer(Math.max(1.0F, distance), distance, distance, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
    }

    public void setAlignment(int newAlignment) {
        this.alignment = newAlignment;
    }

    private Layout.Alignment layoutAlignment() {
        if (alignment == 1) {
            return Layout.Alignment.ALIGN_NORMAL;
        }
        if (alignment == 3) {
            return Layout.Alignment.ALIGN_OPPOSITE;
        }
        return Layout.Alignment.ALIGN_CENTER;
    }

    /** Lays the text out again and sizes the box to it. */
    public void refresh() {
        String shown = text == null ? "" : text;
        int width = 1;
        for (String line : shown.split("\n", -1)) {
            width = Math.max(width, (int) Math.ceil(paint.measureText(line)));
        }
        width += (int) Math.ceil(Math.abs(shadowDistance)) + 2;
        layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, width)
                .setAlignment(layoutAlignment())
                .setLineSpacing(0.0F, Math.max(0.1F, lineSpacingMultiplier * lineSpacingExtra))
                .setIncludePad(true)
                .build();
        int height = Math.max(1, layout.getHeight() + (int) Math.ceil(Math.abs(shadowDistance)));
        bounds.set(0, 0, width, height);
        drawBounds.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        if (layout == null) {
            refresh();
        }
        canvas.save();
        canvas.concat(getDrawMatrix());
        if (background != null) {
            background.setBounds(drawBounds);
            background.draw(canvas);
        }
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (layout == null) {
            refresh();
        }
        return Math.max(1, bounds.width());
    }

    @Override
    public int getHeight() {
        if (layout == null) {
            refresh();
        }
        return Math.max(1, bounds.height());
    }

    @Override
    public Drawable getDrawable() {
        return background;
    }

    /** The text item of the design JSON for this sticker: its style and its view matrix. */
    public TextData toTextData() {
        TextData textData = new TextData();
        textData.setId(id);
        textData.setText(text);
        textData.setSize(textSize);
        textData.setColor(String.format("#%06X", 0xFFFFFF & textColor));
        textData.setFontName(fontName);
        textData.setTextAlign(alignment);
        textData.setOpacity(opacity);
        textData.setShadowDistance(shadowDistance);
        textData.setShadowColor(String.format("#%06X", 0xFFFFFF & shadowColor));
        textData.setLatter_spacing(letterSpacing);
        textData.setLine_spacing(lineSpacing);
        textData.setUnderline(underline);
        textData.setTextStyle(textStyle);
        float angle = getCurrentAngle();
        textData.setAngle((double) (Float.isNaN(angle) ? 0.0F : angle));
        float[] values = new float[9];
        matrix.getValues(values);
        textData.setValues(values);
        textData.setReEdited(Boolean.TRUE);
        return textData;
    }
}

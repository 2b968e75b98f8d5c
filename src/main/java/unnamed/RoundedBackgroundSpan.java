/*
 * Text span that paints its characters over a rounded rectangle filled with backgroundColor and
 * draws the text in textColor. getSize reserves exactly the measured text width, so the background
 * fits the text horizontally.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    public int backgroundColor;

    public int textColor;

    @Override
    public final void draw(
            final Canvas canvas,
            final CharSequence sequence,
            final int start,
            final int end,
            final float left,
            final int top,
            final int baseline,
            final int bottom,
            final Paint paint
    ) {
        // The rectangle runs from the line's top to its bottom and is as wide as the measured
        // characters from start to end.
        final RectF rect =
                new RectF(left, top, left + paint.measureText(sequence, start, end), bottom);

        // The paint's color is set before each draw, so the text is drawn over the fill. The
        // caller's paint keeps textColor afterwards.
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, 50, 50, paint);

        paint.setColor(textColor);
        canvas.drawText(sequence, start, end, left, baseline, paint);
    }


    @Override
    public final int getSize(
            final Paint paint,
            final CharSequence text,
            final int start,
            final int end,
            final Paint.FontMetricsInt fm
    ) {
        // Rounds the float width to the nearest int, so 41.6 becomes 42. fm is not modified, so
        // the span does not change the line height.
        return Math.round(paint.measureText(text, start, end));
    }
}

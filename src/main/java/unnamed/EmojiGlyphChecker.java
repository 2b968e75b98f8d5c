/*
 * Reports whether the system font can draw a code point range. It copies the chars from start to
 * end-1 into a reused per-thread builder and asks PaintCompat.hasGlyph using a fixed TextPaint of
 * text size 10.
 */
package unnamed;

import android.os.Build;
import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * The default glyph check of AudioBank's emoji processor role: whether the system font draws the
 * sequence (PaintCompat.hasGlyph) with a per-thread builder.
 */
public class EmojiGlyphChecker implements EmojiCompat.GlyphChecker {
    public static final ThreadLocal<StringBuilder> STRING_BUILDER = new ThreadLocal<>();
    public final TextPaint textPaint = new TextPaint();

    public EmojiGlyphChecker() {
        textPaint.setTextSize(10.0f);
    }

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        // Below API 23, a sequence added in a later SDK than the device's counts as absent without
        // drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && sdkAdded > Build.VERSION.SDK_INT) {
            return false;
        }
        if (STRING_BUILDER.get() == null) {
            STRING_BUILDER.set(new StringBuilder());
        }
        StringBuilder builder = STRING_BUILDER.get();
        // The builder is reused on each call from a thread, so it must be emptied before each
        // copy.
        builder.setLength(0);
        while (start < end) {
            builder.append(charSequence.charAt(start));
            start++;
        }
        return PaintCompat.hasGlyph(textPaint, builder.toString());
    }
}

package unnamed;

import android.os.Build;
import android.text.TextPaint;

import androidx.core.graphics.PaintCompat;
import androidx.emoji2.text.EmojiCompat;

/**
 * The default glyph check of AudioBank's emoji processor role: whether the system font draws the
 * sequence (PaintCompat.hasGlyph); b is the per-thread builder, a the paint.
 */
public class EmojiGlyphChecker implements EmojiCompat.GlyphChecker {
    public static final ThreadLocal<StringBuilder> b = new ThreadLocal<>();
    public final TextPaint a = new TextPaint();

    public EmojiGlyphChecker() {
        a.setTextSize(10.0f);
    }

    @Override
    public boolean hasGlyph(CharSequence charSequence, int start, int end, int sdkAdded) {
        if (Build.VERSION.SDK_INT < 23 && sdkAdded > Build.VERSION.SDK_INT) {
            return false;
        }
        if (b.get() == null) {
            b.set(new StringBuilder());
        }
        StringBuilder builder = b.get();
        builder.setLength(0);
        while (start < end) {
            builder.append(charSequence.charAt(start));
            start++;
        }
        return PaintCompat.hasGlyph(a, builder.toString());
    }
}

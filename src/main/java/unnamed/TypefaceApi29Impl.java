/*
 * Builds Typefaces with the platform Font and FontFamily builders, from font-provider entries
 * opened through the ContentResolver, from a resource font family, or from a single resource font.
 * Each multi-font path adds every font that loads to one FontFamily, lets findBestFont pick the
 * font nearest the requested style, and builds a CustomFallbackBuilder typeface with that style.
 * Failures give null rather than an exception, while the stream and best-info entry points throw
 * at once.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceApi29Impl extends NetworkUtils {
    @Override
    public Typeface createFromInputStream(Context context, InputStream stream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // Stays null until the first font loads, since FontFamily.Builder must be created with
            // a font; null after the loop means no font loaded.
            FontFamily.Builder familyBuilder = null;
            for (FontInfo font : fonts) {
                // The descriptor is closed by try-with-resources once each font is built; a null
                // descriptor or an IOException skips only that font.
                try (ParcelFileDescriptor pfd =
                             resolver.openFileDescriptor(font.uri, "r", null)) {
                    if (pfd == null) {
                        continue;
                    }
                    Font familyFont = new Font.Builder(pfd).setWeight(font.weight)
                            .setSlant(font.italic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex).build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(familyFont);
                    } else {
                        // addFont rejects a font whose style is already in the family; that
                        // exception reaches the outer catch, and the whole call returns null.
                        familyBuilder.addFont(familyFont);
                    }
                } catch (IOException e) {
                    // Skip a font that could not be opened or loaded.
                }
            }
            // With no font loaded, the method falls through to return null.
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                Font bestFont = findBestFont(family, style);
                return new Typeface.CustomFallbackBuilder(family).setStyle(
                        bestFont.getStyle()).build();
            }
        } catch (Exception e) {
            // Failed to create family. Return null value.
        }
        return null;
    }

    @Override
    public FontInfo findBestInfo(int style, FontInfo[] fontFile) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
            String path, int style) {
        try {
            // Only the single resource font is used, and the typeface takes that font's own style.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            // Failed to create family. Return null value.
            return null;
        }
    }

    public static Font findBestFont(FontFamily family, int style) {
        // The style bits map to weight 700 for BOLD or 400 otherwise, and to an italic or upright
        // slant.
        FontStyle reqStyle = new FontStyle(
                (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                (style & Typeface.ITALIC) != 0
                        ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        // Font 0 is the first candidate, and the family is never empty because its builder needs a
        // first font; a later font wins only with a strictly lower score, so ties keep the earlier
        // font.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(reqStyle, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            final int score = styleDistance(reqStyle, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    public static int styleDistance(FontStyle s1, FontStyle s2) {
        // Weight difference counts per full 100 units, truncated, and a slant mismatch adds 2. For
        // a bold upright request, a 400 italic font scores 3 + 2 = 5 and a 650 upright font scores
        // 0.
        final int weightDiff = (Math.abs(s1.getWeight() - s2.getWeight())) / 100;
        return weightDiff + (s1.getSlant() == s2.getSlant() ? 0 : 2);
    }

    @Override
    public Typeface createFromFontFamilyFilesResourceEntry(Context context,
            FontFamilyFiles files, Resources resources, int style) {
        try {
            FontFamily.Builder familyBuilder = null;
            for (FontFileEntry entry : files.entries) {
                Font font;
                // A font that fails with IOException is skipped, and the remaining fonts still
                // form the family.
                try {
                    font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex)
                            .setFontVariationSettings(entry.variationSettings)
                            .build();
                } catch (IOException e) {
                    continue;
                }
                if (familyBuilder == null) {
                    familyBuilder = new FontFamily.Builder(font);
                } else {
                    familyBuilder.addFont(font);
                }
            }
            if (familyBuilder == null) {
                return null;  // No font family can be loaded from the provided resources.
            }
            FontFamily family = familyBuilder.build();
            Font bestFont = findBestFont(family, style);
            return new Typeface.CustomFallbackBuilder(family).setStyle(
                    bestFont.getStyle()).build();
        } catch (Exception e) {
            // Failed to create family. Return null value.
            return null;
        }
    }
}

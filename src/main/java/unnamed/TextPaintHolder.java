/*
 * Wraps a new TextPaint set to text size 10; PAINT_CACHE is a static per-thread slot that starts
 * empty on each thread.
 */
package unnamed;

import android.text.TextPaint;

public final class TextPaintHolder implements PaintSource {
  public static final ThreadLocal PAINT_CACHE = new ThreadLocal<>();

  public final TextPaint paint;

  public TextPaintHolder() {
    this.paint = new TextPaint();
    this.paint.setTextSize(10.0F);
  }
}

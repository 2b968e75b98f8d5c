/*
 * A solid-color drawable that fills a closed path curving in from one edge of its bounds, with the
 * edge chosen by the shap value. updatePath rebuilds the path from the bounds each time they
 * change, or on the first draw if it is still null. Color, alpha and color filter all go to the
 * single Paint that fills the path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public final class CurveDrawable extends ColorDrawable {

  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * A value other than 3, 5, 48 or 80 leaves the path empty, so nothing is drawn.
   */
  public final int shap;
  public Path path;

  public CurveDrawable(int color, int shap) {
    this.shap = shap;
    paint.setColor(color);
  }

  // Builds a curved shape along the edge given by the gravity value (3 left, 5 right, 48 top, 80 bottom).
  public synchronized void updatePath(Rect bounds) {
    this.path = new Path();
    // Each size is 5% of the bounds, computed in integer math before becoming a float, so it
    // truncates: a width of 210 gives 1050 / 100 = 10, not 10.5.
    float sizeX = (5 * bounds.width()) / 100;
    float sizeY = (5 * bounds.height()) / 100;
    float x0;
    float x;
    float x1;
    float x2;
    float y2;
    float y0;
    float y1;
    float y;
    switch (shap) {
      // Example with 200x100 bounds: sizeX 10, sizeY 5, x 75, x1 50, x2 50, y2 1.25. The path runs
      // from (0,0) to (75,50), bends toward (100,150) on its way to (125,50), and ends at (200,0).
      case 48:
        x0 = 2.5F * sizeX;
        x = 3.0F * x0;
        x1 = 10.0F * sizeY;
        x2 = 2.0F * x0;
        y2 = sizeY / 4.0F;
        path.moveTo(0.0F, 0.0F);
        path.cubicTo(0.0F, 0.0F, x2, y2, x, x1);
        path.cubicTo(x, x1, (float) (bounds.width() / 2), (float) bounds.height() * 1.5F, (float) bounds.width() - x, x1);
        path.cubicTo((float) bounds.width() - x, x1, (float) bounds.width() - x2, y2, (float) bounds.width(), 0.0F);
        break;
      case 80:
        x0 = 2.5F * sizeX;
        x = 3.0F * x0;
        x1 = 2.0F * x0;
        x2 = (float) bounds.height() - sizeY / 4.0F;
        y2 = (float) bounds.height() - 10.0F * sizeY;
        path.moveTo(0.0F, (float) bounds.height());
        path.cubicTo(0.0F, (float) bounds.height(), x1, x2, x, y2);
        // The negative control y, -y2, pulls the middle curve up past the top edge, the mirror of
        // the top case's control point below the bottom edge.
        path.cubicTo(x, y2, (float) (bounds.width() / 2), -y2, (float) bounds.width() - x, y2);
        path.cubicTo((float) bounds.width() - x, y2, (float) bounds.width() - x1, x2, (float) bounds.width(), (float) bounds.height());
        break;
      case 3:
        y0 = 2.5F * sizeY;
        y1 = 10.0F * sizeX;
        y = 3.0F * y0;
        y2 = sizeX / 4.0F;
        x0 = 2.0F * y0;
        path.moveTo(0.0F, 0.0F);
        path.cubicTo(0.0F, 0.0F, y2, x0, y1, y);
        path.cubicTo(y1, y, (float) bounds.width() * 1.5F, (float) (bounds.height() / 2), y1, (float) bounds.height() - y);
        path.cubicTo(y1, (float) bounds.height() - y, y2, (float) bounds.height() - x0, 0.0F, (float) bounds.height());
        break;
      case 5:
        y0 = 2.5F * sizeY;
        y1 = 3.0F * y0;
        y = 2.0F * y0;
        y2 = (float) bounds.width() - sizeX / 4.0F;
        x = (float) bounds.width() - 10.0F * sizeX;
        path.moveTo((float) bounds.width(), 0.0F);
        path.cubicTo((float) bounds.width(), 0.0F, y2, y, x, y1);
        // The control x of -x pulls the middle curve left of the bounds, the mirror of the left
        // case's control at 1.5 times the width.
        path.cubicTo(x, y1, -x, (float) (bounds.height() / 2), x, (float) bounds.height() - y1);
        path.cubicTo(x, (float) bounds.height() - y1, y2, (float) bounds.height() - y, (float) bounds.width(), (float) bounds.height());
    }

    path.close();
  }

  @Override
  public int getOpacity() {
    // -3, -2 and -1 are PixelFormat TRANSLUCENT, TRANSPARENT and OPAQUE. A color filter can change
    // any pixel, so it always reports translucent.
    if (paint.getColorFilter() != null) {
      return -3;
    } else {
      // The shift takes the alpha byte: 0x80FF0000 gives 128, which is translucent.
      switch (paint.getColor() >>> 24) {
        case 0:
          return -2;
        case 255:
          return -1;
        default:
          return -3;
      }
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }

  @Override
  public void setColor(int color) {
    paint.setColor(color);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updatePath(bounds);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawColor(Color.TRANSPARENT);
    // path is still null only when draw runs before any bounds change.
    if (path == null) {
      updatePath(getBounds());
    }
    canvas.drawPath(path, paint);
  }
}

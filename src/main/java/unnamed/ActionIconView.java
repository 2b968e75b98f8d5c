/*
 * Draws one of two fixed round icons into a square View whose side is the size given at
 * construction. The constructor derives every geometry value from that size once, and onMeasure
 * reports exactly that square. onDraw picks the icon by type. Type 1 draws a filled disc, a
 * stroked curved arrow whose bend follows the bounds arc, and a filled arrowhead. Type 2 draws a
 * white disc with a stroked check shape, and any other type draws nothing. The Paint and Path
 * fields are reused by onDraw and restyled inside each branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class ActionIconView extends View {
    /**
     * Length unit for the arrow, size/12; the arc's radius and the arrowhead are scaled from it.
     */
    public final float arrowSize;
    public final RectF bounds;
    public final float centerX;
    public final float centerY;
    public final float radius;
    public final int size;
    public final Paint paint;
    public final Path path;
    public final float strokeWidth;
    public final int type;

    public ActionIconView(final Context context,
                          final int type,
                          final int size) {
        super(context);
        this.type = type;
        this.size = size;

        // The centre sits at (size/2, size/2), so the disc fills the square; e.g. size 120 gives
        // radius 60, stroke 2.4 and an arrow unit of 10.
        radius = (float) size / 2;
        centerX = radius;
        centerY = radius;

        paint = new Paint();
        paint.setAntiAlias(true);

        path = new Path();

        strokeWidth = (float) size / 50;

        float halfThird = (float) size / 12;
        arrowSize = halfThird;
        // Square oval two units wide, just right of centre: for size 120 it is (60, 50, 80, 70), a
        // circle of radius 10 centred at (70, 60).
        bounds = new RectF(centerY, centerY - halfThird, centerY + halfThird * 2, centerY + halfThird);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final float sWidth = strokeWidth;
        final float rad = radius;
        final float centerYY = centerY;
        final float centerXX = centerX;
        final Paint paint = this.paint;
        final Path path = this.path;
        int type = this.type;

        // Type 1: translucent gray circle with a curved arrow and its arrowhead.
        if (type == 1) {
            paint.setColor(-287515428);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerXX, centerYY, rad, paint);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(sWidth);
            final float size3 = arrowSize;
            path.moveTo(centerXX - size3 / 7, centerYY + size3);
            path.lineTo(centerXX + size3, centerYY + size3);
            // Starts at the oval's bottom point, where the previous lineTo ended, and sweeps 180
            // degrees counter-clockwise to its top, turning the arrow back to the left.
            path.arcTo(bounds, 90, -180);
            path.lineTo(centerXX - size3, centerYY - size3);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // Triangle with its base on the line x = centre - unit, where the arrow's back segment
            // ends, and its tip 1.6 units left of centre.
            path.moveTo(centerXX - size3, (float) (centerYY - size3 * 1.5));
            path.lineTo(centerXX - size3, (float) (centerYY - size3 / 2.3));
            path.lineTo((float) (centerXX - size3 * 1.6), centerYY - size3);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Type 2: white circle with a green check mark.
        if (type == 2) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerXX, centerYY, rad, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(-16724992);
            paint.setStrokeWidth(sWidth);
            final float sz = size;
            path.moveTo(centerXX - sz / 6, centerYY);
            path.lineTo(centerXX - sz / (float) 21.2, centerYY + sz / (float) 7.7);
            path.lineTo(centerXX + sz / 4, centerYY - sz / (float) 8.5);
            path.lineTo(centerXX - sz / (float) 21.2, centerYY + sz / (float) 9.4);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Ignores the parent's measure specs after the super call and always reports a size by size
     * square.
     */
    @Override
    public final void onMeasure(final int wSpec, final int hSpec) {
        super.onMeasure(wSpec, hSpec);
        final int dim = size;
        setMeasuredDimension(dim, dim);
    }
}

/*
 * Draws the filled, shadowed circle behind a FloatingActionButton, then draws the same circle
 * again with the button's shared transfer mode, centred on the button's measured size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ui.view.fab.FloatingActionButton;

public final class FabShadowDrawable extends Drawable
{
    public final FloatingActionButton button;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Circle radius is half the button's circle size, plus the outer ring width when the ring is
     * both enabled and visible; e.g. size 56 with ring width 4 gives 32.
     */
    public float radius;

    public FabShadowDrawable(FloatingActionButton paramFloatingActionButton)
    {
        button = paramFloatingActionButton;
        // A software layer lets the paint's shadow layer show around the circle, which hardware
        // rendering skips for shapes on older platform versions.
        paramFloatingActionButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(paramFloatingActionButton.fillColor);
        clearPaint.setXfermode(FloatingActionButton.PORTER_DUFF_XFERMODE);
        // In edit mode (the layout preview) no shadow is set.
        if (!paramFloatingActionButton.isInEditMode())
            fillPaint.setShadowLayer(paramFloatingActionButton.shadowRadius, paramFloatingActionButton.shadowXOffset, paramFloatingActionButton.shadowYOffset, paramFloatingActionButton.shadowColor);
        radius = (FloatingActionButton.getCircleSize(paramFloatingActionButton) / 2);
        if ((paramFloatingActionButton.outerRingEnabled) && (paramFloatingActionButton.outerRingVisible))
            radius += paramFloatingActionButton.outerRingWidth;
    }

    @Override
    public final void draw(Canvas canvas)
    {
        float f = radius;
        PorterDuffXfermode mode = FloatingActionButton.PORTER_DUFF_XFERMODE;
        View view = button;
        canvas.drawCircle(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, f, fillPaint);
        canvas.drawCircle(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2, f, clearPaint);
    }

    @Override
    public final int getOpacity()
    {
        return PixelFormat.UNKNOWN;
    }

    /**
     * Alpha and colour filters are ignored; drawing always uses the paints set up in the
     * constructor.
     */
    @Override
    public final void setAlpha(int paramInt)
    {
    }

    @Override
    public final void setColorFilter(ColorFilter paramColorFilter)
    {
    }
}

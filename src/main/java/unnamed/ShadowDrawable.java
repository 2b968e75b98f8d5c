/*
 * Draws a rounded rectangle whose paint carries the host ShadowView's shadow layer, then draws the
 * same rectangle again with a paint using ShadowView.clearXfermode. Size, corner radius, colours
 * and offsets all come from fields on the host.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Responsible for drawing a shadow underneath the view it's added to.
 */
@SuppressWarnings("NullableProblems")
public final class ShadowDrawable extends Drawable {

    @NonNull
    public final ShadowView shadowHost;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowDrawable(@NonNull ShadowView shadowHost) {
        this.shadowHost = shadowHost;
        // On older Android versions under hardware acceleration, a shadow layer on shapes needs
        // software rendering, so the host is switched to a software layer.
        shadowHost.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shadowHost.backgroundColor);
        clearPaint.setXfermode(ShadowView.clearXfermode);
        // The layout editor preview gets no shadow layer.
        if (!shadowHost.isInEditMode()) {
            fillPaint.setShadowLayer(shadowHost.shadowRadius, shadowHost.shadowDx, shadowHost.shadowDy, shadowHost.shadowColor);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The top-left inset is the radius plus the absolute offset, so the blur fits inside the
        // view: radius 10 and dx -4 give left 14.
        float left = shadowHost.shadowRadius + Math.abs(shadowHost.shadowDx);
        float top = shadowHost.shadowRadius + Math.abs(shadowHost.shadowDy);
        float right = shadowHost.right;
        float bottom = shadowHost.bottom;

        RectF shadowRect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(shadowRect, shadowHost.cornerRadius, shadowHost.cornerRadius, fillPaint);
        canvas.drawRoundRect(shadowRect, shadowHost.cornerRadius, shadowHost.cornerRadius, clearPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // UNKNOWN opacity makes no promise about transparency to the framework.
        return PixelFormat.UNKNOWN;
    }
}

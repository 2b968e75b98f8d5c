package com.ui.view.fab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Round floating action button (the app's copy of the Clans FAB): a filled circle of
 * fillColor with an optional shadow and outer ring, the icon drawn on top. FabShadowDrawable
 * reads the shadow and ring fields.
 */
public class FloatingActionButton extends AppCompatImageButton {
    public static final PorterDuffXfermode PORTER_DUFF_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public int fillColor = 0xFFDA4336;
    public int shadowColor = 0x66000000;
    public int shadowRadius;
    public int shadowXOffset;
    public int shadowYOffset;
    public boolean outerRingEnabled;
    public boolean outerRingVisible;
    public int outerRingWidth;
    /** Diameter of the circle in pixels (56 dp, the normal FAB size). */
    public int circleSize;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.circleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, context.getResources().getDisplayMetrics());
        this.shadowRadius = (int) (4 * density);
        this.shadowYOffset = (int) (1 * density);
        setBackground(null);
        setScaleType(ScaleType.CENTER);
    }

    public static int getCircleSize(FloatingActionButton button) {
        return button.circleSize;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = this.circleSize + 2 * (this.shadowRadius + Math.abs(this.shadowYOffset));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.circlePaint.setColor(this.fillColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, this.circleSize / 2f, this.circlePaint);
        super.onDraw(canvas);
    }
}

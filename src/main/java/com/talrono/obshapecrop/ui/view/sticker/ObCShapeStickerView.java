package com.talrono.obshapecrop.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ui.view.sticker.StickerView;

import unnamed.Sticker;

/**
 * The shape-crop preview: the picture being cropped is a sticker (drag, pinch, the rotate and size
 * controls move it) seen through the chosen shape. The shape is a mask bitmap (its opaque pixels
 * keep the picture) fitted in the middle of the view; outside it the picture shows faded. The
 * view's background (colour or tiled pattern) fills only the shape, behind the picture. renderCrop()
 * draws the result at the mask's size.
 */
public class ObCShapeStickerView extends StickerView {
    /** The sticker the controls act on (the selected one, else the picture). */
    public Sticker handlingSticker;
    /** Scratch matrix of the controls: the handling sticker's matrix plus one step. */
    public final Matrix moveMatrix = new Matrix();
    /** Centre of the handling sticker in view pixels, the pivot of the controls. */
    public final PointF midPoint = new PointF();
    /** Whether the picture was moved since the shape was chosen. */
    public boolean modified;
    /** The shape mask, or null (no shape yet: the picture shows uncut). */
    public Bitmap shapeBitmap;

    /** Set through setBackground/setBackgroundColor (no initializer: the View constructor may set it). */
    private Drawable shapeBackground;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint fadePaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ObCShapeStickerView(Context context) {
        this(context, null);
    }

    public ObCShapeStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fadePaint.setColor(Color.argb(170, 255, 255, 255));
        controlsVisible = false;
    }

    /** Picks the sticker the controls act on and its centre. */
    public void updateHandlingSticker() {
        Sticker sticker = activeSticker;
        if (sticker == null && !stickers.isEmpty()) {
            sticker = stickers.get(stickers.size() - 1);
        }
        handlingSticker = sticker;
        if (sticker != null) {
            PointF center = sticker.getMappedCenterPoint();
            midPoint.set(center.x, center.y);
        }
    }

    /** One step (1%) bigger about the picture's centre (the size page's "+" button). */
    public void zoomIn() {
        updateHandlingSticker();
        if (isLocked() || handlingSticker == null) {
            return;
        }
        moveMatrix.set(handlingSticker.matrix);
        moveMatrix.postScale(1.01F, 1.01F, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
        modified = true;
        invalidate();
    }

    public void setShape(Bitmap mask) {
        this.shapeBitmap = mask;
        invalidate();
    }

    /** Where the shape sits in the view: its aspect, fitted with a 5% margin, centred. */
    public RectF getShapeRect() {
        float width = getWidth();
        float height = getHeight();
        if (shapeBitmap == null || width <= 0 || height <= 0) {
            return new RectF(0, 0, width, height);
        }
        float scale = Math.min(width * 0.9F / shapeBitmap.getWidth(), height * 0.9F / shapeBitmap.getHeight());
        float shapeWidth = shapeBitmap.getWidth() * scale;
        float shapeHeight = shapeBitmap.getHeight() * scale;
        float left = (width - shapeWidth) / 2.0F;
        float top = (height - shapeHeight) / 2.0F;
        return new RectF(left, top, left + shapeWidth, top + shapeHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (shapeBitmap == null) {
            drawBackgroundInto(canvas, new RectF(0, 0, getWidth(), getHeight()));
            super.dispatchDraw(canvas);
            return;
        }
        // The picture faded everywhere, then the cut inside the shape on top.
        drawStickers(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), fadePaint);
        RectF shapeRect = getShapeRect();
        int layer = canvas.saveLayer(shapeRect, null);
        drawBackgroundInto(canvas, shapeRect);
        drawStickers(canvas);
        canvas.drawBitmap(shapeBitmap, null, shapeRect, maskPaint);
        canvas.restoreToCount(layer);
    }

    /**
     * The background (a colour, or a tiled pattern set by the pattern loader) is kept for the
     * inside of the shape instead of filling the whole view.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void setBackgroundDrawable(Drawable background) {
        shapeBackground = background;
        invalidate();
    }

    public Drawable getShapeBackground() {
        return shapeBackground;
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            if (sticker.isVisible) {
                sticker.draw(canvas);
            }
        }
    }

    private void drawBackgroundInto(Canvas canvas, RectF area) {
        Drawable background = shapeBackground;
        if (background != null) {
            background.setBounds((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
            background.draw(canvas);
        }
    }

    /**
     * The crop: the part of the picture (over the background) inside the shape, at the mask's
     * size, transparent outside the shape. Null without a shape or a laid-out view.
     */
    public Bitmap renderCrop() {
        if (shapeBitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        RectF shapeRect = getShapeRect();
        Bitmap result = Bitmap.createBitmap(shapeBitmap.getWidth(), shapeBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        float scale = shapeBitmap.getWidth() / shapeRect.width();
        canvas.save();
        canvas.scale(scale, scale);
        canvas.translate(-shapeRect.left, -shapeRect.top);
        drawBackgroundInto(canvas, shapeRect);
        drawStickers(canvas);
        canvas.restore();
        canvas.drawBitmap(shapeBitmap, 0, 0, maskPaint);
        return result;
    }
}

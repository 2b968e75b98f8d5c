/*
 * Draws a track with a highlighted window between two round thumbs, and a drag moves whichever
 * thumb is nearer the touch. Thumb positions are kept as percentages and turned into pixels
 * through usableWidth(), which insets the track by the thumb radius at each end so the thumbs stay
 * inside the view. The setters clamp to 0-100 and keep left at or below right; touch moves go
 * through the same setters and then report rounded whole percentages to the listener.
 */
package com.ui.audiovideoeditor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.IntTripleListener;

/**
 * Two-thumb range bar of the mix screen: the selected window of a track, as start and end
 * percentages (0-100). Dragging a thumb reports (start, end, 1) while moving and (start, end, 2)
 * when released. Written from its caller (MixAudioFragment) and its listener (TrackRangeController).
 */
public class WindowedSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewWidth;
    private float thumbRadius;
    private double leftPercent = 0d;
    private double rightPercent = 100d;
    /** 0 none, 1 left, 2 right. */
    private int dragging;
    private IntTripleListener listener;

    public WindowedSeekBar(Context context) {
        this(context, null);
    }

    public WindowedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        windowPaint.setColor(Color.parseColor("#FF4081"));
        thumbPaint.setColor(Color.DKGRAY);
        // A 10 dp radius in pixels, which is also the inset at each end of the track.
        thumbRadius = 10f * getResources().getDisplayMetrics().density;
    }

    /** Width the bar lays itself out with (the caller sets the layout width from getWidth1()). */
    public void setViewWidth(int width) {
        this.viewWidth = width;
    }

    public int getWidth1() {
        return viewWidth;
    }

    /** Puts both thumbs at the ends again (the whole track selected). */
    public void initThumbs() {
        leftPercent = 0d;
        rightPercent = 100d;
        invalidate();
    }

    public void setLeftThumb(double percent) {
        leftPercent = clamp(percent);
        // A left thumb pushed past the right one stops on it; the thumbs never swap.
        if (leftPercent > rightPercent) {
            leftPercent = rightPercent;
        }
        invalidate();
    }

    public void setRightThumb(double percent) {
        rightPercent = clamp(percent);
        if (rightPercent < leftPercent) {
            rightPercent = leftPercent;
        }
        invalidate();
    }

    public double getLeftThumb() {
        return leftPercent;
    }

    public double getRightThumb() {
        return rightPercent;
    }

    public void setSeekBarChangeListener(IntTripleListener listener) {
        this.listener = listener;
    }

    private static double clamp(double percent) {
        // Math.max and Math.min pass NaN through, so NaN is mapped to 0 here.
        if (Double.isNaN(percent)) {
            return 0d;
        }
        return Math.max(0d, Math.min(100d, percent));
    }

    private float usableWidth() {
        // Before layout getWidth() is 0, so the width from setViewWidth is used; the 1 pixel floor
        // keeps percentOf from dividing by zero.
        int w = getWidth() > 0 ? getWidth() : viewWidth;
        return Math.max(1f, w - 2 * thumbRadius);
    }

    private float xOf(double percent) {
        // Example: width 220 and radius 10 give a usable 200, so 50% lands at 10 + 100 = 110.
        return thumbRadius + (float) (percent / 100d) * usableWidth();
    }

    private double percentOf(float x) {
        // The inverse of xOf, clamped so a drag past an end stops at 0 or 100; with the numbers
        // above, x = 60 gives 25%.
        return clamp((x - thumbRadius) * 100d / usableWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawRect(thumbRadius, cy - 3, thumbRadius + usableWidth(), cy + 3, trackPaint);
        canvas.drawRect(xOf(leftPercent), cy - 3, xOf(rightPercent), cy + 3, windowPaint);
        canvas.drawCircle(xOf(leftPercent), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(rightPercent), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A tie goes to the left thumb; move() picks again when both thumbs sit on the
                // same point.
                dragging = Math.abs(x - xOf(leftPercent)) <= Math.abs(x - xOf(rightPercent)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(x);
                report(1);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift position is applied before reporting, so mode 2 carries the final
                // window.
                move(x);
                dragging = 0;
                report(2);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        // Overlapping thumbs can't be told apart by distance, so the drag direction decides;
        // without this the left thumb could take every drag and the window could never widen to
        // the right.
        if (dragging != 0 && leftPercent == rightPercent) {
            dragging = percentOf(x) > rightPercent ? 2 : 1;
        }
        if (dragging == 1) {
            setLeftThumb(percentOf(x));
        } else if (dragging == 2) {
            setRightThumb(percentOf(x));
        }
    }

    private void report(int mode) {
        if (listener != null) {
            listener.onValuesChanged((int) Math.round(leftPercent), (int) Math.round(rightPercent), mode);
        }
    }
}

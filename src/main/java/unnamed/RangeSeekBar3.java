/*
 * Values and pixels meet through valueToX and xToValue, which both inset the range by one thumb
 * width at each side. A press picks the nearer thumb, a drag moves it through trackTouch, which
 * enforces the minimum length, and onDraw repaints from selectedMin and selectedMax. The listener
 * gets action 0 on press, 2 on each move when notifyWhileDragging is set, and 1 on release or
 * cancel. startSeconds and endSeconds are only read here; until the owner sets them both labels
 * read 00:00.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * The trimmer's range bar drawn over the frame strip: two thumbs select a range of the visible
 * window [absoluteMin, absoluteMax] (milliseconds), never shorter than minShootTime. The area
 * outside the range is shaded and the selected start and end (startSeconds, endSeconds) are
 * written above the thumbs. Each press, drag and release reports the range to the listener.
 */
public class RangeSeekBar3 extends View {
    public final long absoluteMin;
    public final long absoluteMax;
    public long selectedMin;
    public long selectedMax;
    /**
     * Minimum range length in milliseconds, enforced only while dragging, not by the two setters.
     */
    public long minShootTime = 1000L;
    public boolean notifyWhileDragging = false;
    public long startSeconds;
    public long endSeconds;
    public RangeSeekBarListener listener;
    /**
     * Null while no touch is in progress; a move is then ignored and a release reports nothing.
     */
    public RangeThumb pressedThumb = null;

    private final Paint shadowPaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;

    public RangeSeekBar3(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        this.selectedMin = absoluteMin;
        this.selectedMax = absoluteMax;
        float density = context.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, e.g. 24 px at density 2; it is also the inset valueToX and xToValue
        // leave on each side.
        this.thumbWidth = 12 * density;
        shadowPaint.setColor(Color.argb(0xB1, 0, 0, 0));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public long getSelectedMinValue() {
        return selectedMin;
    }

    public long getSelectedMaxValue() {
        return selectedMax;
    }

    public void setSelectedMinValue(long value) {
        // Clamps to [absoluteMin, selectedMax] without the minShootTime gap and without notifying
        // the listener.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    /** x of a value on this view: the range spans the width between the two thumb halves. */
    private float valueToX(long value) {
        float usable = getWidth() - 2 * thumbWidth;
        long span = absoluteMax - absoluteMin;
        // Example: width 1000, thumbWidth 24, window 0..10000 ms gives usable 952, so 5000 maps to
        // 24 + 476 = 500. A zero or negative span puts every value at the left inset.
        return thumbWidth + (span <= 0 ? 0 : usable * (value - absoluteMin) / span);
    }

    private long xToValue(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        // Before layout the width is 0, so every touch maps to absoluteMin.
        if (usable <= 0) {
            return absoluteMin;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        // The cast truncates toward absoluteMin; with the example above, x 500 gives fraction 0.5
        // and value 5000.
        return absoluteMin + (long) ((absoluteMax - absoluteMin) * fraction);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        int height = getHeight();
        canvas.drawRect(0, 0, minX, height, shadowPaint);
        canvas.drawRect(maxX, 0, getWidth(), height, shadowPaint);
        // The min thumb sits just left of its value's x and the max thumb just right, so neither
        // covers the selected area.
        canvas.drawRect(minX - thumbWidth, 0, minX, height, thumbPaint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, height, thumbPaint);
        canvas.drawText(formatSeconds(startSeconds), minX, textPaint.getTextSize(), textPaint);
        String end = formatSeconds(endSeconds);
        // The end label is right-aligned to the max thumb but never starts left of minX, so on a
        // narrow range it may overlap the start label.
        canvas.drawText(end, Math.max(minX, maxX - textPaint.measureText(end)), textPaint.getTextSize(), textPaint);
    }

    private static String formatSeconds(long seconds) {
        // Example: 125 gives 02:05; minutes are not wrapped into hours, so 3725 gives 62:05.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // The nearer thumb by x wins; on a tie, including when both values coincide, MIN
                // is chosen.
                pressedThumb = Math.abs(x - valueToX(selectedMin)) <= Math.abs(x - valueToX(selectedMax))
                        ? RangeThumb.MIN : RangeThumb.MAX;
                setPressed(true);
                // A press only reports the current range; the thumb does not jump to the finger.
                notifyListener(0);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouch(event.getX());
                    if (notifyWhileDragging) {
                        notifyListener(2);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // The release position is applied before notifying, so action 1 carries the
                    // final range.
                    trackTouch(event.getX());
                    notifyListener(1);
                }
                pressedThumb = null;
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the pressed thumb to x, keeping the range at least minShootTime long. */
    private void trackTouch(float x) {
        long value = xToValue(x);
        if (pressedThumb == RangeThumb.MIN) {
            // Example: selectedMax 5000, minShootTime 1000, drag to 4500 gives min(4500, 4000) =
            // 4000. If selectedMax - minShootTime is below absoluteMin the thumb stops at
            // absoluteMin and the gap can be shorter.
            selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - minShootTime));
        } else {
            selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + minShootTime));
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            listener.updateTrimRange(selectedMin, selectedMax, action, pressedThumb);
        }
    }
}

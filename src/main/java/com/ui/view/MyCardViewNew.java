package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * A CardView that keeps the aspect ratio of the design or video shown in it: setAspectRatio(ratio,
 * width, height) makes it take the largest width x height box of that ratio the parent allows.
 * When measuring or drawing the preview fails (for example a bitmap that cannot be drawn any
 * more), the listener set with setRestartActivity is told once, and the screen restarts itself.
 */
public class MyCardViewNew extends CardView {

    /** Told when the preview inside the card cannot be measured or drawn. */
    public interface CardListener {
        void restartEditor();
    }

    private float aspectRatio;
    private float sourceWidth;
    private float sourceHeight;
    private CardListener restartListener;
    private boolean restartRequested;

    public MyCardViewNew(Context context) {
        super(context);
    }

    public MyCardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRestartActivity(CardListener listener) {
        this.restartListener = listener;
    }

    /** ratio is width / height; width and height are the source size (kept for reference). */
    public void setAspectRatio(float ratio, float width, float height) {
        this.aspectRatio = Float.isNaN(ratio) || Float.isInfinite(ratio) ? 0.0F : ratio;
        this.sourceWidth = width;
        this.sourceHeight = height;
        requestLayout();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public float getSourceWidth() {
        return sourceWidth;
    }

    public float getSourceHeight() {
        return sourceHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (aspectRatio > 0.0F) {
                int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                boolean widthFree = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED;
                boolean heightFree = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED;
                int width;
                int height;
                if (heightFree || maxHeight == 0) {
                    width = maxWidth;
                    height = Math.round(maxWidth / aspectRatio);
                } else if (widthFree || maxWidth == 0) {
                    height = maxHeight;
                    width = Math.round(maxHeight * aspectRatio);
                } else if (maxWidth / (float) maxHeight > aspectRatio) {
                    height = maxHeight;
                    width = Math.round(maxHeight * aspectRatio);
                } else {
                    width = maxWidth;
                    height = Math.round(maxWidth / aspectRatio);
                }
                super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Throwable error) {
            error.printStackTrace();
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
            requestRestart();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (Throwable error) {
            error.printStackTrace();
            requestRestart();
        }
    }

    /** The new editor's preview surface has no surface on a software canvas: its frame is drawn here. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (child instanceof com.ui.videoeditor.previewView.IEPreviewView) {
            ((com.ui.videoeditor.previewView.IEPreviewView) child).drawSoftwareFrame(canvas);
        }
        return more;
    }

    private void requestRestart() {
        if (!restartRequested && restartListener != null) {
            restartRequested = true;
            post(() -> restartListener.restartEditor());
        }
    }
}

/*
 * Turns touch input into a zoom factor and a pan offset, which are written onto each child as
 * scale and translation. Pinch events go through the scale detector into applyZoom, drags go
 * through the gesture detector into the pan fields, and setScale drives applyZoom from a
 * ValueAnimator. All three paths end in applyTransform, which clamps the pan to the current zoom
 * before applying it. currentZoom, panX and panY are the shared state, and zoom listeners receive
 * a start, then updates from applyZoom, then an end.
 */
package com.ui.view.zoomview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Zoomable container of the full-screen preview: pinch to zoom between minZoom and maxZoom, drag
 * to pan a zoomed child, tap reported to tapListeners. Zoom changes are reported to zoomListeners
 * (start, update, end). The zoom is applied as scale and translation of every child. While child
 * touch is disabled the layout keeps all touches to itself.
 */
public class PreviewZoomLayout extends FrameLayout {
    public float minZoom = 1.0f;
    public float maxZoom = 4.0f;
    public ArrayList<OnZoomListener> zoomListeners;
    public ArrayList<OnTapListener> tapListeners;
    public OnTouchLayoutListener touchLayoutListener;

    /**
     * applyZoom keeps the zoom within minZoom and maxZoom. The pan offsets are in pixels and are
     * clamped by applyTransform, so at zoom 1 they are forced back to 0.
     */
    private float currentZoom = 1.0f;
    private float panX = 0f;
    private float panY = 0f;
    private int zoomAnimationDuration = 300;
    private boolean disableChildTouch = false;
    /**
     * Held so that a new setScale can cancel a running animation before it starts its own.
     */
    private ValueAnimator zoomAnimator;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PreviewZoomLayout(Context context) {
        this(context, null);
    }

    public PreviewZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Reports the zoom before the pinch changes it, so listeners get a start before
                // any update.
                dispatchZoom(0, currentZoom);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous scale event, so it is multiplied
                // into the running zoom: at 2.0 with a factor of 1.1 the new zoom is 2.2, before
                // clamping.
                applyZoom(currentZoom * detector.getScaleFactor());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                dispatchZoom(2, currentZoom);
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector receiving the rest of the gesture,
                // including its scrolls and the tap.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at the minimum zoom, where applyZoom has already reset the
                // offsets.
                if (currentZoom > minZoom) {
                    // distanceX and distanceY are the previous position minus the current one, so
                    // subtracting them moves the child along with the finger.
                    panX -= distanceX;
                    panY -= distanceY;
                    applyTransform();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean handled = false;
                if (tapListeners != null) {
                    TapInfo info = new TapInfo(e.getX(), e.getY());
                    for (int i = 0; i < tapListeners.size(); i++) {
                        OnTapListener listener = tapListeners.get(i);
                        if (listener != null) {
                            // The OR assignment calls every listener, even after one has reported
                            // the tap handled.
                            handled |= listener.onTap(PreviewZoomLayout.this, info);
                        }
                    }
                }
                return handled;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** The zoom the zoom buttons step from: the current zoom. */
    public float getBtnCurrentZoom() {
        return currentZoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public int getZoomAnimationDuration() {
        return zoomAnimationDuration;
    }

    public void setZoomAnimationDuration(int duration) {
        this.zoomAnimationDuration = duration;
    }

    public void setDisableChildTouchAtRunTime(boolean disable) {
        this.disableChildTouch = disable;
    }

    public void setSetOnTouchLayout(OnTouchLayoutListener listener) {
        this.touchLayoutListener = listener;
    }

    /** Zooms to scale (clamped to the limits), animated over zoomAnimationDuration ms. */
    public void setScale(float scale) {
        // The target is clamped before animating, so with maxZoom 4 a request for 6 animates to 4.
        final float target = Math.max(minZoom, Math.min(maxZoom, scale));
        if (zoomAnimator != null) {
            // Cancelling also runs the old animator's end callback, so listeners get its end
            // before the new start.
            zoomAnimator.cancel();
        }
        // Without an animation the zoom jumps at once, but listeners still see a start, one update
        // and an end.
        if (zoomAnimationDuration <= 1 || !isAttachedToWindow()) {
            dispatchZoom(0, currentZoom);
            applyZoom(target);
            dispatchZoom(2, currentZoom);
            return;
        }
        dispatchZoom(0, currentZoom);
        zoomAnimator = ValueAnimator.ofFloat(currentZoom, target);
        zoomAnimator.setDuration(zoomAnimationDuration);
        zoomAnimator.addUpdateListener(animation -> applyZoom((float) animation.getAnimatedValue()));
        zoomAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                dispatchZoom(2, currentZoom);
            }
        });
        zoomAnimator.start();
    }

    private void applyZoom(float zoom) {
        // Clamps again because pinch factors can push the zoom past the limits.
        currentZoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        // At the minimum zoom there is nothing to pan, so the offsets are reset before
        // applyTransform clamps and applies them.
        if (currentZoom <= minZoom) {
            panX = 0f;
            panY = 0f;
        }
        applyTransform();
        // The update is sent after the transform, so listeners see the children already scaled.
        dispatchZoom(1, currentZoom);
    }

    private void applyTransform() {
        // With the default centre pivot, a child as wide as the layout and scaled by z overhangs
        // each side by width*(z-1)/2. At width 1000 and zoom 2 the pan may range from -500 to 500,
        // and at zoom 1 it is forced to 0.
        float maxPanX = getWidth() * (currentZoom - 1f) / 2f;
        float maxPanY = getHeight() * (currentZoom - 1f) / 2f;
        panX = Math.max(-maxPanX, Math.min(maxPanX, panX));
        panY = Math.max(-maxPanY, Math.min(maxPanY, panY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(currentZoom);
            child.setScaleY(currentZoom);
            child.setTranslationX(panX);
            child.setTranslationY(panY);
        }
    }

    /** phase 0 start, 1 update, 2 end. */
    private void dispatchZoom(int phase, float zoom) {
        if (zoomListeners == null) {
            return;
        }
        for (int i = 0; i < zoomListeners.size(); i++) {
            OnZoomListener listener = zoomListeners.get(i);
            if (listener == null) {
                continue;
            }
            if (phase == 0) {
                listener.onZoomStart(this, zoom);
            } else if (phase == 1) {
                listener.onZoomUpdate(this, zoom);
            } else {
                listener.onZoomEnd(this, zoom);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every multi-finger event from the children lets the pinch reach the scale
        // detector, and the children of an intercepted gesture receive a cancel.
        return disableChildTouch || ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchLayoutListener != null) {
            // The outside listener sees each event first, and its result does not affect handling.
            touchLayoutListener.onTouch(this, event);
        }
        // Both detectors get every event. The scale detector goes first, so a pinch updates the
        // zoom before any scroll in the same event pans.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    public interface OnZoomListener {
        void onZoomStart(PreviewZoomLayout layout, float zoom);

        void onZoomUpdate(PreviewZoomLayout layout, float zoom);

        void onZoomEnd(PreviewZoomLayout layout, float zoom);
    }

    public interface OnTapListener {
        boolean onTap(PreviewZoomLayout layout, TapInfo info);
    }

    /** Touch events of the layout; every method is optional. */
    public interface OnTouchLayoutListener {
        default void onTouch(PreviewZoomLayout layout, MotionEvent event) {
        }
    }

    /** Where a tap happened, in the layout's coordinates. */
    public static class TapInfo {
        public final float x;
        public final float y;

        public TapInfo(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}

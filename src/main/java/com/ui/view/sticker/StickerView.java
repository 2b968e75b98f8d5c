package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableSticker;
import unnamed.ImageStickerJson;
import unnamed.StateListener;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.StickerJson;
import unnamed.TextSticker;

/**
 * One layer of the design editor: holds stickers, each placed by its own matrix, draws them in
 * list order (the last on top) and lets the user select, drag, pinch-zoom/rotate them and use the
 * corner icons of the selected one. Positions in the design JSON are in design units; the view
 * maps them with its canvas scale (view size / design size, set by setCanvasSize). A touch that
 * hits no sticker is not taken, so it reaches the layer below.
 */
public class StickerView extends FrameLayout {
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    /** The selected sticker, or null. */
    public Sticker activeSticker;
    public StateListener stickerListener;
    /** Layer kind given to every sticker added here: 1 text, 2 image, 3 logo/graphic. */
    public int stickerType;
    /** Keeps dragged stickers' centres inside the view. */
    public boolean constrained;
    public boolean borderVisible = true;
    public boolean controlsVisible = true;
    /** The design size the stickers' JSON positions are given in. */
    public float canvasWidth;
    public float canvasHeight;
    public final List<StickerIcon> icons = new ArrayList<>();
    private boolean locked;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    private final PointF midPoint = new PointF();
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    private boolean moved;
    private StickerIcon currentIcon;
    private int mode;
    private long lastClickTime;
    private float appliedScaleX = 1.0F;
    private float appliedScaleY = 1.0F;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_ROTATE = 2;
    private static final int MODE_ICON = 3;
    private static final long DOUBLE_TAP_MS = 300;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0F * density);
        borderPaint.setColor(Color.parseColor("#FF4081"));
    }

    public void setStickerType(int type) {
        this.stickerType = type;
    }

    public void setIcons(List<StickerIcon> newIcons) {
        icons.clear();
        if (newIcons != null) {
            icons.addAll(newIcons);
        }
        invalidate();
    }

    /** A locked layer takes no touches (they reach the layer below). */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void refreshView() {
        invalidate();
    }

    /** Drops every sticker and the listener (the view is being destroyed). */
    public void release() {
        stickers.clear();
        activeSticker = null;
        stickerListener = null;
        icons.clear();
    }

    // ---------------------------------------------------------------- design size and scale

    /** The design size; stickers already on the view keep their place on the design. */
    public void setCanvasSize(float width, float height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
        rescaleStickers();
    }

    /** View pixels per design unit across (1 until both sizes are known). */
    public float getCanvasScaleX() {
        return canvasWidth > 0 && getWidth() > 0 ? getWidth() / canvasWidth : 1.0F;
    }

    /** View pixels per design unit down (1 until both sizes are known). */
    public float getCanvasScaleY() {
        return canvasHeight > 0 && getHeight() > 0 ? getHeight() / canvasHeight : 1.0F;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rescaleStickers();
    }

    /** Keeps every sticker on the same design position when the view or design size changes. */
    private void rescaleStickers() {
        float scaleX = getCanvasScaleX();
        float scaleY = getCanvasScaleY();
        if (scaleX == appliedScaleX && scaleY == appliedScaleY) {
            return;
        }
        for (Sticker sticker : stickers) {
            sticker.matrix.postScale(scaleX / appliedScaleX, scaleY / appliedScaleY, 0, 0);
        }
        appliedScaleX = scaleX;
        appliedScaleY = scaleY;
        invalidate();
    }

    // ---------------------------------------------------------------- adding and replacing

    /**
     * Adds sticker with the editor's id, its unrotated box at (x, y) in design units, turned by
     * angle degrees about its centre. canvasWidth/canvasHeight are the design size; scale (the
     * screen density the editor keeps) and fromAsset are not needed for placing.
     */
    public void addSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight,
                           float scale, double angle, boolean fromAsset) {
        if (canvasWidth > 0 && canvasHeight > 0 && (this.canvasWidth != canvasWidth || this.canvasHeight != canvasHeight)) {
            setCanvasSize(canvasWidth, canvasHeight);
        }
        float scaleX = getCanvasScaleX();
        float scaleY = getCanvasScaleY();
        Matrix placement = new Matrix();
        placement.postScale(scaleX, scaleX);
        placement.postTranslate(x * scaleX, y * scaleY);
        float centerX = x * scaleX + sticker.getWidth() * scaleX / 2.0F;
        float centerY = y * scaleY + sticker.getHeight() * scaleX / 2.0F;
        if (!Double.isNaN(angle)) {
            placement.postRotate((float) angle, centerX, centerY);
        }
        sticker.setMatrix(placement);
        addPlaced(sticker, id);
    }

    /**
     * The same placement as addSticker for a sticker whose saved matrix is empty: the box is also
     * shrunk, if needed, so it fits the design.
     */
    public void addStickerFitted(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight,
                                 float scale, double angle, boolean fromAsset) {
        addSticker(sticker, id, x, y, canvasWidth, canvasHeight, scale, angle, fromAsset);
        float designWidth = canvasWidth > 0 ? canvasWidth : this.canvasWidth;
        float designHeight = canvasHeight > 0 ? canvasHeight : this.canvasHeight;
        if (designWidth > 0 && designHeight > 0) {
            float fit = Math.min(1.0F, Math.min(designWidth / sticker.getWidth(), designHeight / sticker.getHeight()));
            if (fit < 1.0F) {
                PointF center = sticker.getMappedCenterPoint();
                sticker.matrix.postScale(fit, fit, center.x, center.y);
            }
        }
        invalidate();
    }

    /** Adds text whose unrotated box starts at (x, y) in design units, turned by angle degrees. */
    public void addTextStickerAt(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight, double angle) {
        addSticker(sticker, id, x, y, canvasWidth, canvasHeight, 1.0F, angle, false);
    }

    /** Adds a sticker whose matrix is already set (a saved view matrix) with the editor's id. */
    public void addTransformedSticker(Sticker sticker, int id) {
        addPlaced(sticker, id);
    }

    /**
     * Adds sticker in the middle of the view, shrunk to half the view if bigger. position 1 (the
     * only one used) is the centre; the last argument is not needed.
     */
    public void addSticker(Sticker sticker, int position, int unused) {
        float viewWidth = getWidth() > 0 ? getWidth() : canvasWidth;
        float viewHeight = getHeight() > 0 ? getHeight() : canvasHeight;
        Matrix placement = new Matrix();
        float fit = 1.0F;
        if (viewWidth > 0 && viewHeight > 0) {
            fit = Math.min(1.0F, Math.min(viewWidth / 2.0F / sticker.getWidth(), viewHeight / 2.0F / sticker.getHeight()));
        }
        placement.postScale(fit, fit);
        placement.postTranslate((viewWidth - sticker.getWidth() * fit) / 2.0F, (viewHeight - sticker.getHeight() * fit) / 2.0F);
        sticker.setMatrix(placement);
        addPlaced(sticker, sticker.id);
    }

    private void addPlaced(Sticker sticker, int id) {
        sticker.id = id;
        sticker.stickerType = stickerType;
        stickers.add(sticker);
        activeSticker = sticker;
        if (stickerListener != null) {
            stickerListener.onResumed(sticker);
        }
        invalidate();
    }

    /** Puts sticker in the place of the selected one (same matrix, id and layer). */
    public boolean replaceSticker(Sticker sticker) {
        Sticker current = activeSticker;
        if (current == null || sticker == null) {
            return false;
        }
        if (current != sticker) {
            float scale = current.getCurrentScale();
            float currentWidth = current.getWidth() * scale;
            float currentHeight = current.getHeight() * scale;
            // The new content keeps the old centre and angle; its size keeps the old width.
            Matrix placement = new Matrix();
            // Text keeps its scale (the new text may be wider); an image keeps its shown width.
            float newScale = sticker instanceof TextSticker ? scale : currentWidth / sticker.getWidth();
            placement.postScale(newScale, newScale);
            PointF center = current.getMappedCenterPoint();
            placement.postTranslate(center.x - sticker.getWidth() * newScale / 2.0F, center.y - sticker.getHeight() * newScale / 2.0F);
            placement.postRotate(current.getCurrentAngle(), center.x, center.y);
            if (currentHeight <= 0) {
                placement.set(current.matrix);
            }
            sticker.setMatrix(placement);
            sticker.id = current.id;
            sticker.stickerType = current.stickerType;
            sticker.isFlippedHorizontally = current.isFlippedHorizontally;
            sticker.isFlippedVertically = current.isFlippedVertically;
            sticker.isVisible = current.isVisible;
            sticker.isLocked = current.isLocked;
            int index = stickers.indexOf(current);
            if (index >= 0) {
                stickers.set(index, sticker);
            } else {
                stickers.add(sticker);
            }
            activeSticker = sticker;
        }
        invalidate();
        return true;
    }

    // ---------------------------------------------------------------- lookup and removal

    public Sticker getCurrentSticker() {
        return activeSticker;
    }

    public List<Sticker> getAllSticker() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker findSticker(int id) {
        for (Sticker sticker : stickers) {
            if (sticker.id == id) {
                return sticker;
            }
        }
        return null;
    }

    /** Selects the sticker with that id (nothing selected if there is none). */
    public void setCurrentSticker(int id) {
        activeSticker = findSticker(id);
        invalidate();
    }

    /** Removes the sticker with that id; false if there is none. */
    public boolean removeSticker(int id) {
        Sticker sticker = findSticker(id);
        if (sticker == null) {
            return false;
        }
        stickers.remove(sticker);
        if (activeSticker == sticker) {
            activeSticker = null;
        }
        invalidate();
        return true;
    }

    /** Deletes the selected sticker and tells the listener. */
    public boolean removeCurrentSticker() {
        Sticker sticker = activeSticker;
        if (sticker == null) {
            return false;
        }
        stickers.remove(sticker);
        activeSticker = null;
        if (stickerListener != null) {
            stickerListener.onError(sticker);
        }
        invalidate();
        return true;
    }

    /** Deselects; with show, the border and icons are shown again for the next selection. */
    public void resetSelection(boolean show) {
        activeSticker = null;
        if (show) {
            borderVisible = true;
            controlsVisible = true;
        }
        invalidate();
    }

    // ---------------------------------------------------------------- edits of the selected sticker

    public void flip(boolean horizontal) {
        if (horizontal) {
            flipHorizontal();
        } else {
            flipVertical();
        }
    }

    public void flipHorizontal() {
        Sticker sticker = activeSticker;
        if (sticker != null && !sticker.isLocked) {
            sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally;
            invalidate();
            if (stickerListener != null) {
                stickerListener.onStopped(sticker);
            }
        }
    }

    public void flipVertical() {
        Sticker sticker = activeSticker;
        if (sticker != null && !sticker.isLocked) {
            sticker.isFlippedVertically = !sticker.isFlippedVertically;
            invalidate();
            if (stickerListener != null) {
                stickerListener.onStopped(sticker);
            }
        }
    }

    /** Brings the selected sticker one layer up (towards the viewer). */
    public void layerUp() {
        int index = activeSticker == null ? -1 : stickers.indexOf(activeSticker);
        if (index >= 0 && index < stickers.size() - 1) {
            moveLayer(index, index + 1);
            notifyMoved();
        }
    }

    /** Sends the selected sticker one layer down. */
    public void layerDown() {
        int index = activeSticker == null ? -1 : stickers.indexOf(activeSticker);
        if (index > 0) {
            moveLayer(index, index - 1);
            notifyMoved();
        }
    }

    /** Moves the sticker at list position from to position to (the list order is the drawing order). */
    public void moveLayer(int from, int to) {
        if (from < 0 || to < 0 || from >= stickers.size() || to >= stickers.size() || from == to) {
            return;
        }
        Sticker sticker = stickers.remove(from);
        stickers.add(to, sticker);
        invalidate();
    }

    /** Nudges the selected sticker up by one step (one density-independent pixel). */
    public void moveUp() {
        Sticker sticker = activeSticker;
        if (sticker != null && !sticker.isLocked) {
            sticker.matrix.postTranslate(0, -density);
            invalidate();
            notifyMoved();
        }
    }

    /** Moves the selected sticker across: progress is its centre's position in percent of the width. */
    public void moveSticker(float progress) {
        Sticker sticker = activeSticker;
        if (sticker != null && !sticker.isLocked && getWidth() > 0) {
            PointF center = sticker.getMappedCenterPoint();
            sticker.matrix.postTranslate(getWidth() * progress / 100.0F - center.x, 0);
            invalidate();
        }
    }

    /** Puts the selected sticker back upright, unflipped, at its own size, in the middle of the view. */
    public void reset() {
        Sticker sticker = activeSticker;
        if (sticker != null && !sticker.isLocked) {
            float scale = getCanvasScaleX();
            Matrix placement = new Matrix();
            placement.postScale(scale, scale);
            placement.postTranslate((getWidth() - sticker.getWidth() * scale) / 2.0F, (getHeight() - sticker.getHeight() * scale) / 2.0F);
            sticker.setMatrix(placement);
            sticker.isFlippedHorizontally = false;
            sticker.isFlippedVertically = false;
            invalidate();
            notifyMoved();
        }
    }

    public void toggleCurrentStickerLock() {
        if (activeSticker != null) {
            activeSticker.isLocked = !activeSticker.isLocked;
            invalidate();
        }
    }

    /** Tints sticker with color (image stickers that may be recoloured). */
    public void applyColor(int color, Sticker sticker) {
        if (sticker == null) {
            return;
        }
        sticker.color = color;
        sticker.isColorChange = true;
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).hasColor = true;
        }
        invalidate();
    }

    /** Redraws after sticker's isVisible changed (hidden stickers are not drawn or touched). */
    public void setStickerVisibility(Sticker sticker) {
        if (sticker != null && !sticker.isVisible && activeSticker == sticker) {
            activeSticker = null;
        }
        invalidate();
    }

    private void notifyMoved() {
        if (stickerListener != null && activeSticker != null) {
            stickerListener.onCancelled(activeSticker);
        }
    }

    /** Tells the listener a zoom/rotation of the selected sticker ended. */
    public void notifyTransformEnded() {
        if (stickerListener != null && activeSticker != null) {
            stickerListener.onPaused(activeSticker);
        }
    }

    // ---------------------------------------------------------------- design JSON of a sticker

    private String colorText(Sticker sticker) {
        return sticker.color == Sticker.NO_COLOR ? "" : String.format("#%06X", 0xFFFFFF & sticker.color);
    }

    /** The sticker_json entry of a graphic/logo sticker, in design units. */
    public StickerJson toStickerJson(Sticker sticker) {
        float scaleX = getCanvasScaleX();
        float scaleY = getCanvasScaleY();
        float[] position = sticker.getPosition();
        StickerJson json = new StickerJson();
        json.setId(sticker.id);
        json.setXPos(position[0] / scaleX);
        json.setYPos(position[1] / scaleY);
        json.setWidth(sticker.getCurrentWidth() / scaleX);
        json.setHeight(sticker.getCurrentHeight() / scaleX);
        float angle = sticker.getCurrentAngle();
        json.setAngle((double) (Float.isNaN(angle) ? 0.0F : angle));
        json.setOpacity(sticker instanceof DrawableSticker ? ((DrawableSticker) sticker).opacity : 100);
        json.setStickerImage(sticker.imagePath);
        json.setColor(colorText(sticker));
        json.setStickerColorChange(sticker.isColorChange);
        json.setStickerVisible(sticker.isVisible);
        json.setStickerLock(sticker.isLocked);
        json.setReEdited(Boolean.TRUE);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        json.setValues(values);
        return json;
    }

    /** The image_sticker_json entry of an image sticker, in design units. */
    public ImageStickerJson toImageStickerJson(Sticker sticker) {
        float scaleX = getCanvasScaleX();
        float scaleY = getCanvasScaleY();
        float[] position = sticker.getPosition();
        ImageStickerJson json = new ImageStickerJson();
        json.setId(sticker.id);
        json.setXPos(position[0] / scaleX);
        json.setYPos(position[1] / scaleY);
        json.setWidth(sticker.getCurrentWidth() / scaleX);
        json.setHeight(sticker.getCurrentHeight() / scaleX);
        float angle = sticker.getCurrentAngle();
        json.setAngle((double) (Float.isNaN(angle) ? 0.0F : angle));
        json.setOpacity(sticker instanceof DrawableSticker ? ((DrawableSticker) sticker).opacity : 100);
        json.setImageStickerImage(sticker.imagePath);
        json.setReEdited(Boolean.TRUE);
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        json.setValues(values);
        return json;
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.isVisible) {
                sticker.draw(canvas);
            }
        }
        Sticker current = activeSticker;
        if (current != null && current.isVisible && !locked) {
            float[] corners = current.getMappedBoundPoints();
            if (borderVisible) {
                canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
                canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
                canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
                canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            }
            if (controlsVisible && !current.isLocked) {
                for (StickerIcon icon : icons) {
                    placeIcon(icon, corners);
                    icon.draw(canvas, density);
                }
            }
        }
    }

    private void placeIcon(StickerIcon icon, float[] corners) {
        int index;
        switch (icon.gravity) {
            case StickerIcon.RIGHT_TOP:
                index = 2;
                break;
            case StickerIcon.LEFT_BOTTOM:
                index = 4;
                break;
            case StickerIcon.RIGHT_BOTTOM:
                index = 6;
                break;
            default:
                index = 0;
                break;
        }
        icon.x = corners[index];
        icon.y = corners[index + 1];
    }

    // ---------------------------------------------------------------- touches

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.isVisible && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    private StickerIcon findIconAt(float x, float y) {
        if (activeSticker == null || !controlsVisible || activeSticker.isLocked) {
            return null;
        }
        float[] corners = activeSticker.getMappedBoundPoints();
        for (StickerIcon icon : icons) {
            placeIcon(icon, corners);
            if (icon.contains(x, y, density)) {
                return icon;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIconAt(event.getX(), event.getY()) != null || findStickerAt(event.getX(), event.getY()) != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (activeSticker != null && !activeSticker.isLocked && event.getPointerCount() >= 2) {
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                    downMatrix.set(activeSticker.matrix);
                    mode = MODE_ZOOM_ROTATE;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_ZOOM_ROTATE) {
                    notifyTransformEnded();
                    mode = MODE_NONE;
                }
                return true;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                return true;
        }
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = findIconAt(downX, downY);
        if (currentIcon != null) {
            mode = MODE_ICON;
            downMatrix.set(activeSticker.matrix);
            PointF center = activeSticker.getMappedCenterPoint();
            midPoint.set(center.x, center.y);
            oldDistance = distance(center.x, center.y, downX, downY);
            oldRotation = rotation(center.x, center.y, downX, downY);
            if (currentIcon.iconEvent != null) {
                currentIcon.iconEvent.onActionDown(this, event);
            }
            return true;
        }
        Sticker touched = findStickerAt(downX, downY);
        if (touched == null) {
            if (activeSticker != null) {
                activeSticker = null;
                invalidate();
            }
            mode = MODE_NONE;
            return false;
        }
        activeSticker = touched;
        downMatrix.set(touched.matrix);
        mode = MODE_DRAG;
        invalidate();
        return true;
    }

    private void onTouchMove(MotionEvent event) {
        if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
            moved = true;
        }
        Sticker sticker = activeSticker;
        if (sticker == null) {
            return;
        }
        if (mode == MODE_ICON) {
            if (currentIcon != null && currentIcon.iconEvent != null) {
                currentIcon.iconEvent.onActionMove(this, event);
            }
        } else if (mode == MODE_DRAG && !sticker.isLocked && moved) {
            moveMatrix.set(downMatrix);
            moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
            sticker.setMatrix(moveMatrix);
            if (constrained) {
                constrainSticker(sticker);
            }
            invalidate();
        } else if (mode == MODE_ZOOM_ROTATE && !sticker.isLocked && event.getPointerCount() >= 2) {
            float scale = distance(event) / Math.max(1.0F, oldDistance);
            float angle = rotation(event) - oldRotation;
            moveMatrix.set(downMatrix);
            moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
            moveMatrix.postRotate(angle, midPoint.x, midPoint.y);
            sticker.setMatrix(moveMatrix);
            invalidate();
        }
    }

    private void onTouchUp(MotionEvent event) {
        Sticker sticker = activeSticker;
        if (mode == MODE_ICON && currentIcon != null) {
            if (currentIcon.iconEvent != null) {
                currentIcon.iconEvent.onActionUp(this, event);
            }
        } else if (mode == MODE_DRAG && sticker != null) {
            if (moved) {
                if (stickerListener != null) {
                    stickerListener.onStarted(sticker);
                }
            } else {
                long now = event.getEventTime();
                if (stickerListener != null) {
                    stickerListener.onCreated(sticker);
                    if (now - lastClickTime < DOUBLE_TAP_MS) {
                        stickerListener.onDestroyed(sticker);
                    }
                }
                lastClickTime = now;
            }
        }
        mode = MODE_NONE;
        currentIcon = null;
    }

    /**
     * Follows a drag of the scale/rotate icon: the selected sticker turns about its centre with
     * the finger and, with zoom, scales with the finger's distance from the centre.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event, boolean zoom) {
        Sticker sticker = activeSticker;
        if (sticker == null || sticker.isLocked) {
            return;
        }
        float newDistance = distance(midPoint.x, midPoint.y, event.getX(), event.getY());
        float newRotation = rotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        moveMatrix.set(downMatrix);
        if (zoom) {
            float scale = newDistance / Math.max(1.0F, oldDistance);
            moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
        }
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        sticker.setMatrix(moveMatrix);
        invalidate();
    }

    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float dx = 0;
        float dy = 0;
        if (center.x < 0) {
            dx = -center.x;
        } else if (center.x > getWidth()) {
            dx = getWidth() - center.x;
        }
        if (center.y < 0) {
            dy = -center.y;
        } else if (center.y > getHeight()) {
            dy = getHeight() - center.y;
        }
        sticker.matrix.postTranslate(dx, dy);
    }

    private static float distance(MotionEvent event) {
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private static float rotation(MotionEvent event) {
        return rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}

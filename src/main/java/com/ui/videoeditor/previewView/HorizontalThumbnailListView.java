/*
 * Draws slide thumbnails on one child view inside a horizontal scroller and turns the scroll
 * offset into a playback ratio. The child, StripView, is sized from the padding setters and
 * getTotalGroupWidth and draws every group in imageGroups, so changes show on the next layout and
 * draw. Every scroll, by hand or by autoScrollTick, passes through onScrollChanged, which records
 * currentPosition, picks selectedGroup and reports the ratio. autoScrollTick reposts itself every
 * 40 ms until the end, and a touch down or detach removes the pending tick.
 */
package com.ui.videoeditor.previewView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The new editor's timeline: a horizontal strip with one group of thumbnails per slide (the
 * editor adds the groups in populateThumbnails). The strip has half a screen of padding on both
 * sides, so the centre line marks the current position: scroll x / total group width is the
 * playback ratio. While the preview plays, the strip scrolls by itself (scrollRunnable, pixelsPerMs)
 * and tells the listener when it reaches the end; a scroll by hand is reported as a seek.
 */
public class HorizontalThumbnailListView extends HorizontalScrollView {

    /** What the strip reports to the editor. */
    public interface ImageGroupListener {
        /** The groups are laid out (after each fill). */
        void onThumbnailsLoaded();

        /** The strip scrolled: ratio is the position over the whole strip (0..1). */
        void onScrolled(float ratio, boolean fromUser);

        /** Auto-scroll reached the end of the strip. */
        void onScrollEnded();
    }

    /** One thumbnail: the slide bitmap drawn in a width x height box. */
    public static class ImageItem {
        public final Bitmap bitmap;
        public final float width;
        public final float height;
        public final int offset;
        public final int size;

        public ImageItem(Bitmap bitmap, float width, float height, int offset, int size, Context context) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
            this.offset = offset;
            this.size = size;
        }
    }

    /** The thumbnails of one slide; startIndex..endIndex are their positions in the whole strip. */
    public class ImageGroup {
        public final int startIndex;
        public final int endIndex;
        public final List<ImageItem> items;

        public ImageGroup(int startIndex, List<ImageItem> items) {
            this.startIndex = startIndex;
            this.items = items;
            // endIndex is exclusive: a group starting at 4 with 3 items covers 4, 5 and 6 and has
            // endIndex 7.
            this.endIndex = startIndex + items.size();
        }

        public float getWidth() {
            float width = 0.0F;
            for (ImageItem item : items) {
                width += item.width;
            }
            return width;
        }
    }

    public final List<ImageGroup> imageGroups = new ArrayList<>();
    public ImageGroup selectedGroup;
    /** Last scroll position (px) of the strip; restored after the preview is rebuilt. */
    public int currentPosition;
    public float scrollDelta;
    public long elapsedMs;
    /**
     * Auto-scroll speed; each tick adds pixelsPerMs * 40 px to scrollDelta.
     */
    public float pixelsPerMs;
    public Handler scrollHandler = new Handler(Looper.getMainLooper());
    public Runnable scrollRunnable;

    private static final long TICK_MS = 40L;
    private final StripView strip;
    private ImageGroupListener listener;
    private int imageWidth;
    private int imageHeight;
    private int startPaddingWidth;
    private int endPaddingWidth;
    private int groupPaddingWidth;
    private int paddingVerticalHeight;
    private Drawable selectedGroupBg;
    /**
     * True from a tick until stopAutoScroll; onScrollChanged reports a scroll as from the user
     * only while this is false.
     */
    private boolean autoScrolling;
    /**
     * Makes sure onThumbnailsLoaded is posted once per fill and not on every layout.
     */
    private boolean loadedReported;

    public HorizontalThumbnailListView(Context context) {
        this(context, null);
    }

    public HorizontalThumbnailListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalThumbnailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        strip = new StripView(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Kept in a field so stopAutoScroll can remove exactly the callback that autoScrollTick
        // posts.
        scrollRunnable = this::autoScrollTick;
    }

    public void setImageWidth(int width) {
        imageWidth = width;
    }

    public void setImageHeight(int height) {
        imageHeight = height;
    }

    public void setStartPaddingWidth(int width) {
        startPaddingWidth = width;
    }

    public void setEndPaddingWidth(int width) {
        endPaddingWidth = width;
    }

    public void setGroupPaddingWidth(int width) {
        groupPaddingWidth = width;
    }

    public void setPaddingVerticalHeight(int height) {
        paddingVerticalHeight = height;
    }

    public void setSelectedGroupBg(Drawable drawable) {
        selectedGroupBg = drawable;
    }

    public void setImageGroupListener(ImageGroupListener listener) {
        this.listener = listener;
    }

    public List<ImageGroup> getImageGroupList() {
        return imageGroups;
    }

    public ImageGroup getCurImageGroup() {
        return selectedGroup;
    }

    /** Width of all groups with their gaps, without the start and end padding. */
    public int getTotalGroupWidth() {
        float width = 0.0F;
        for (int i = 0; i < imageGroups.size(); i++) {
            width += imageGroups.get(i).getWidth();
            // Gaps fall only between groups, so n groups add n - 1 gaps: widths 300 and 200 with a
            // 20 px gap give 520.
            if (i > 0) {
                width += groupPaddingWidth;
            }
        }
        return Math.round(width);
    }

    /** Removes every group; the editor fills the strip again afterwards. */
    public void clearThumbnails() {
        // Stopped first so a pending tick cannot scroll the emptied strip; loadedReported is reset
        // so the next fill reports onThumbnailsLoaded again.
        stopAutoScroll();
        imageGroups.clear();
        selectedGroup = null;
        loadedReported = false;
        scrollTo(0, 0);
        strip.requestLayout();
        strip.invalidate();
    }

    public void scrollToPosition(int position) {
        // Clamped to 0..total group width, the range the ratio in onScrollChanged covers.
        scrollTo(Math.max(0, Math.min(position, getTotalGroupWidth())), getScrollY());
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        if (scrollHandler != null && scrollRunnable != null) {
            scrollHandler.removeCallbacks(scrollRunnable);
        }
    }

    private void autoScrollTick() {
        // Set before scrolling so the onScrollChanged call that scrollTo triggers reports fromUser
        // false.
        autoScrolling = true;
        int total = getTotalGroupWidth();
        // onScrollChanged updates currentPosition, so the tick after the strip reaches its end
        // stops and reports; an empty strip, with total 0, ends on the first tick.
        if (currentPosition >= total) {
            stopAutoScroll();
            if (listener != null) {
                listener.onScrollEnded();
            }
            return;
        }
        elapsedMs += TICK_MS;
        scrollDelta += pixelsPerMs * TICK_MS;
        // Only whole pixels are scrolled and the rest carries over: at 0.03 px/ms a tick adds 1.2,
        // scrolls 1 and keeps 0.2, so five ticks move 6 px.
        int step = (int) scrollDelta;
        scrollDelta -= step;
        scrollTo(Math.min(total, getScrollX() + step), getScrollY());
        if (scrollHandler != null) {
            scrollHandler.postDelayed(scrollRunnable, TICK_MS);
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // strip is still null when this runs from the superclass constructor, before the field is
        // assigned.
        if (strip != null) {
            strip.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!loadedReported && !imageGroups.isEmpty()) {
            loadedReported = true;
            if (listener != null) {
                // Posted so the listener runs after this layout pass has finished.
                post(listener::onThumbnailsLoaded);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        currentPosition = l;
        int total = getTotalGroupWidth();
        selectGroupAt(l);
        if (listener != null && total > 0) {
            // Scroll 260 over a total of 520 gives 0.5; the ratio is capped at 1 and skipped when
            // the total is 0, so the division never sees zero.
            listener.onScrolled(Math.min(1.0F, l / (float) total), !autoScrolling);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Ending auto-scroll on touch down makes the drag that follows report fromUser true.
            stopAutoScroll();
        }
        return super.onTouchEvent(ev);
    }

    private void selectGroupAt(int position) {
        float x = 0.0F;
        for (ImageGroup group : imageGroups) {
            float width = group.getWidth();
            // Each group owns its width plus the gap after it: with widths 300 and 200 and a 20 px
            // gap, positions 0..319 select the first and 320..539 the second; a position past all
            // groups keeps the old selection.
            if (position >= x && position < x + width + groupPaddingWidth) {
                if (selectedGroup != group) {
                    selectedGroup = group;
                    // Redrawn only when the selection changes, so the highlight moves.
                    strip.invalidate();
                }
                return;
            }
            x += width + groupPaddingWidth;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tick so the main-thread handler stops scrolling a detached view.
        stopAutoScroll();
    }

    /** The scrolled content: padding, then the groups side by side, then padding. */
    private final class StripView extends View {
        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint placeholder = new Paint();

        StripView(Context context) {
            super(context);
            placeholder.setColor(Color.DKGRAY);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With paddings of 540 on each side and 520 px of groups, the strip is 1600 wide; it
            // is never narrower or shorter than the space offered.
            int width = startPaddingWidth + getTotalGroupWidth() + endPaddingWidth;
            int height = Math.max(imageHeight + 2 * paddingVerticalHeight, MeasureSpec.getSize(heightMeasureSpec));
            setMeasuredDimension(Math.max(width, MeasureSpec.getSize(widthMeasureSpec)), height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = startPaddingWidth;
            float top = paddingVerticalHeight;
            for (ImageGroup group : imageGroups) {
                float groupWidth = group.getWidth();
                if (group == selectedGroup && selectedGroupBg != null) {
                    // The highlight reaches one gap width past each edge of the group and spans
                    // the full strip height.
                    selectedGroupBg.setBounds(Math.round(x) - groupPaddingWidth, 0,
                            Math.round(x + groupWidth) + groupPaddingWidth, getHeight());
                    selectedGroupBg.draw(canvas);
                }
                float itemX = x;
                for (ImageItem item : group.items) {
                    // Items without a positive height use the row height, and each is centred in
                    // the imageHeight row: a height of 60 in a 100 row starts 20 below top.
                    float itemHeight = item.height > 0 ? item.height : imageHeight;
                    RectF box = new RectF(itemX, top + (imageHeight - itemHeight) / 2.0F, itemX + item.width,
                            top + (imageHeight + itemHeight) / 2.0F);
                    if (item.bitmap != null && !item.bitmap.isRecycled()) {
                        canvas.drawBitmap(item.bitmap, null, box, bitmapPaint);
                    } else {
                        // A null or recycled bitmap is shown as a dark grey box of the same size.
                        canvas.drawRect(box, placeholder);
                    }
                    itemX += item.width;
                }
                x += groupWidth + groupPaddingWidth;
            }
        }
    }
}

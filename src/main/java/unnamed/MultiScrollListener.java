/*
 * One RecyclerView scroll listener class serves several screens, and the kind set at construction
 * chooses how target is cast and driven. Kind 0 forwards the list's scroll offsets to a fast
 * scroller, and kind 1 keeps a catalog tab strip in step with the section at the centre of a list.
 * Kind 2 cancels a pending delayed refresh when a horizontal list stops at its right end, and kind
 * 3 maps a video frame strip's scroll to trim start and end times. Any other kind does nothing,
 * and a target of the wrong type for its kind makes the cast throw.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.videotrim.widget.VideoTrimmerView;

/**
 * Scroll listener shared by several screens; {@code kind} selects which target it drives.
 */
public final class MultiScrollListener extends RecyclerView.OnScrollListener {

  public final int kind;
  public final Object target;

  public MultiScrollListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private final void ignoreScrollState(RecyclerView recyclerView, int newState) {}

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    switch (kind) {
      case 2:
        // Acts only once the list is idle (state 0) and cannot scroll further right, which means
        // it sits at its end.
        if (!recyclerView.canScrollHorizontally(1) && newState == 0) {
          PremiumPurchaseFragment premiumPurchaseFragment = (PremiumPurchaseFragment) target;
          // Both handler and task are checked because either may be unset.
          if (premiumPurchaseFragment.delayHandler != null
              && premiumPurchaseFragment.delayedRefreshTask != null) {
            premiumPurchaseFragment.delayHandler.removeCallbacks(
                premiumPurchaseFragment.delayedRefreshTask);
          }
        }
        break;
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    switch (kind) {
      case 0:
        // Scrollbar need and thumb geometry are recomputed on every scroll.
        // recyclerview's FastScroller scroll listener (R8 inlined its package-private
        // updateScrollPosition here: scrollbar need, thumb centre/size, state); the served
        // FastScroller in target runs the same update.
        Object scroller = target;
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        androidx.recyclerview.widget.RecyclerViewAccess.updateFastScroller(scroller, computeHorizontalScrollOffset, computeVerticalScrollOffset);
        break;
      case 1:
        TransitionListFragment transitionListFragment = (TransitionListFragment) target;
        // When ignoreScroll is set, the tab strip is left as it is.
        if (!transitionListFragment.ignoreScroll) {
          LinearLayoutManager linearLayoutManager = transitionListFragment.layoutManager;
          if (linearLayoutManager != null && transitionListFragment.catalogList != null) {
            int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition =
                transitionListFragment.layoutManager.findLastVisibleItemPosition();
            // The centre item is the midpoint of the visible range, using integer division. For
            // example, first 10 and last 15 give 10 + 5/2 = 12.
            int centerPosition =
                (Math.abs(findLastVisibleItemPosition - findFirstVisibleItemPosition) / 2)
                    + findFirstVisibleItemPosition;
            // The tab work runs only when the centre item has changed since the last event.
            if (transitionListFragment.lastCenterPosition != centerPosition) {
              transitionListFragment.lastCenterPosition = centerPosition;
              int selectedTab = 0;
              if (transitionListFragment.catalogList.size() > 0) {
                int index = 0;
                int candidate = 0;
                // Looks for the index whose section range holds the centre. With sections at 0, 8
                // and 20 and centre 12, index 1 matches because 8 <= 12 <= 20 (assuming 12 differs
                // from the getFromEnd(1, ...) section's position). On the last index, or when the
                // centre equals that position, the index is only recorded and the loop goes on. A
                // centre past every range, such as 25, therefore ends on the last index, 2.
                while (true) {
                  if (index < transitionListFragment.catalogList.size()) {
                    if (index != transitionListFragment.catalogList.size() - 1
                        && centerPosition
                            != ((CatalogSection)
                                    StringUtils.getFromEnd(1, transitionListFragment.catalogList))
                                .getCatalogPos()
                                .intValue()) {
                      if (centerPosition
                              >= ((CatalogSection) transitionListFragment.catalogList.get(index))
                                  .getCatalogPos()
                                  .intValue()
                          && centerPosition
                              <= ((CatalogSection) transitionListFragment.catalogList.get(index + 1))
                                  .getCatalogPos()
                                  .intValue()) {
                        candidate = index;
                        break;
                      }
                    } else {
                      candidate = index;
                    }
                    index++;
                  } else {
                    break;
                  }
                }
                selectedTab = candidate;
              }
              // The chosen tab is highlighted by redrawing the whole adapter.
              CatalogTabAdapter catalogAdapter = transitionListFragment.catalogAdapter;
              if (catalogAdapter != null) {
                catalogAdapter.selectedPosition = selectedTab;
                catalogAdapter.notifyDataSetChanged();
              }
              RecyclerView tabRecyclerView = transitionListFragment.catalogRecyclerView;
              if (tabRecyclerView != null) {
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = tabRecyclerView.getLayoutManager();
                if (layoutManager != null) {
                  // The cast throws if the tab strip uses any other layout manager.
                  StaggeredGridLayoutManager staggeredGridLayoutManager =
                      (StaggeredGridLayoutManager) layoutManager;
                  // A tab that is already laid out is scrolled so its left edge sits at the
                  // strip's horizontal centre. Otherwise the strip jumps to that position.
                  View tabView = staggeredGridLayoutManager.findViewByPosition(selectedTab);
                  if (tabView != null) {
                    transitionListFragment.catalogRecyclerView.scrollBy(
                        tabView.getLeft()
                            - (transitionListFragment.catalogRecyclerView.getWidth() / 2),
                        0);
                  } else {
                    transitionListFragment.catalogRecyclerView.scrollToPosition(selectedTab);
                  }
                }
              }
            }
          }
        }
        break;
      case 2:
      default:
        break;
      case 3:
        VideoTrimmerView videoTrimmerView = (VideoTrimmerView) target;
        LinearLayoutManager frameLayoutManager =
            (LinearLayoutManager) videoTrimmerView.frameRecycler.getLayoutManager();
        // scrollX estimates the strip's pixel offset as the first visible index times the item
        // width, minus that item's left edge. For example, index 3, width 100 and left -40 give
        // 340. It is 0 without a layout manager and stays equal to the index when no view is
        // found.
        int scrollX;
        if (frameLayoutManager != null) {
          scrollX = frameLayoutManager.findFirstVisibleItemPosition();
          View firstVisibleView = frameLayoutManager.findViewByPosition(scrollX);
          if (firstVisibleView != null) {
            scrollX = firstVisibleView.getWidth() * scrollX - firstVisibleView.getLeft();
          }
        } else {
          scrollX = 0;
        }
        if (Math.abs(videoTrimmerView.segmentCount - scrollX) >= 0) {
          int sideMargin = ScreenMetrics.sideMarginPx;
          // An offset equal to minus the side margin means the strip is at its very start. The
          // window then begins at 0, and the seek bar's selected values are used unchanged.
          if (scrollX == -sideMargin) {
            videoTrimmerView.visibleStartTime = 0L;
            videoTrimmerView.playbackStart =
                videoTrimmerView.rangeSeekBar.getSelectedMinValue();
            videoTrimmerView.rangeEnd =
                videoTrimmerView.rangeSeekBar.getSelectedMaxValue();
            videoTrimmerView.playStartTime = videoTrimmerView.playbackStart;
          } else {
            // Otherwise the window start is frameScale times (margin + offset), and it is added to
            // both seek bar bounds. For example, margin 50, offset 340 and frameScale 10 give
            // 3900.
            videoTrimmerView.visibleStartTime =
                (long) (videoTrimmerView.frameScale * (sideMargin + scrollX));
            videoTrimmerView.playbackStart =
                videoTrimmerView.rangeSeekBar.getSelectedMinValue()
                    + videoTrimmerView.visibleStartTime;
            videoTrimmerView.rangeEnd =
                videoTrimmerView.rangeSeekBar.getSelectedMaxValue()
                    + videoTrimmerView.visibleStartTime;
            videoTrimmerView.playStartTime = videoTrimmerView.playbackStart;
          }
          // shouldRefresh skips the playback reset for one scroll event and is cleared afterwards
          // in either case.
          if (!videoTrimmerView.shouldRefresh) {
            PlayerListener playerListener = videoTrimmerView.playerHolder;
            // A playing video is paused, its progress timer cancelled and the play icon restored
            // before the seek.
            if (playerListener != null && playerListener.player.getPlayWhenReady()) {
              videoTrimmerView.playerHolder.setPlaying(false);
              videoTrimmerView.cancelProgressTimer();
              videoTrimmerView.playSeekBar.setProgress((int) videoTrimmerView.playbackStart);
              videoTrimmerView.playButton.setImageResource(R.drawable.ic_transition_play_black);
              VideoTrimmerView.showPlayIcon(videoTrimmerView);
            }
            videoTrimmerView.positionIcon.setVisibility(View.GONE);
            videoTrimmerView.selectedStart = videoTrimmerView.playbackStart;
            videoTrimmerView.seekTo(videoTrimmerView.selectedStart);
            RangeSeekBar3 rangeSeekBar = videoTrimmerView.rangeSeekBar;
            long start = videoTrimmerView.playbackStart;
            long end = videoTrimmerView.rangeEnd;
            // The seek bar labels take whole units from integer division by 1000, so 3900 becomes
            // 3.
            rangeSeekBar.startSeconds = start / 1000;
            rangeSeekBar.endSeconds = end / 1000;
            rangeSeekBar.invalidate();
            // Stored so the next scroll event compares against this offset.
            videoTrimmerView.segmentCount = scrollX;
          }
          videoTrimmerView.shouldRefresh = false;
        }
        break;
    }
  }
}

/*
 * Shows a paged list of music tracks in a RecyclerView, drawing null entries as loading rows and
 * entries with image id -11 as refresh rows. The constructor adds a scroll listener that toggles
 * the ad tracker's bottom button and, on a downward scroll with the last row in view, reports the
 * item count to the tracker. Taps are forwarded: row taps to itemClickListener, download and use
 * buttons to musicSelectionListener, refresh rows to loadMoreListener with nextPage. The list and
 * paging fields are public, and the adapter only reads the paging fields.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class MusicListAdapter extends RecyclerView.Adapter {
    public int lastVisibleItem;
    public int totalItemCount;
    public final String category;
    public final Activity activity;
    public AudioItemCallback audioCallback;
    /** Row tap and download / use button of a track (set by CategoryMusicFragment2). */
    public MusicItemListener itemClickListener;
    /**
     * Receives both the download and the use button taps of a track.
     */
    public MusicItemListener musicSelectionListener;
    /** Paging: the page to ask for next and whether the server has it. */
    public int nextPage = 2;
    public boolean hasNextPage;
    public OnLoadMoreListener loadMoreListener;
    /**
     * The scroll listener does nothing while this is null.
     */
    public AdTracker adTracker;
    /**
     * Entries are MusicList items or null; the constructor keeps the caller's list itself, not a
     * copy.
     */
    public ArrayList items = new ArrayList();
    /**
     * The scroll listener asks for more only while hasMore is TRUE and isLoading is FALSE.
     */
    public Boolean hasMore = Boolean.TRUE;
    public Boolean isLoading = Boolean.FALSE;
    public Integer firstPage = 1;

    /**
     * With a null RecyclerView or one without a LayoutManager no scroll listener is added, so
     * scrolling never triggers a request.
     */
    public MusicListAdapter(Activity hostActivity, RecyclerView recyclerView, ArrayList arrayList, String str) {
        this.activity = hostActivity;
        this.items = arrayList;
        this.category = str;
        arrayList.size();
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                // Paging listener (the scroll listener the tree merged into InfiniteScrollListener,
                // whose body only serves DraftCardAdapter; this is the same body for this adapter):
                // the scroll-to-top button shows past the first row, and the owner is asked for
                // more when the last row comes into view.
                final MusicListAdapter self = this;
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        super.onScrolled(rv, dx, dy);
                        AdTracker tracker = self.adTracker;
                        if (tracker == null) {
                            return;
                        }
                        int first = linearLayoutManager.findFirstVisibleItemPosition();
                        // first > 1 shows the button once the third row or a later one is the
                        // topmost visible.
                        tracker.setBottomButtonVisible(first > 1);
                        int total = linearLayoutManager.getItemCount();
                        int last = linearLayoutManager.findLastVisibleItemPosition();
                        // Fires only on a downward scroll when the last visible position reaches
                        // the final item. Example: 20 items, last visible 19, so 20 <= 20 triggers
                        // and 20 is passed on.
                        if (dy > 0 && !self.isLoading && self.hasMore && total <= last + 1) {
                            tracker.onPositionChanged(self.items.size());
                        }
                    }
                });
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // 1 = loading row (null item), 2 = refresh row (image id -11), 0 = music item
    @Override
    public final int getItemViewType(int i) {
        // The type comes only from the item; a MusicList whose image id is null counts as a music
        // row.
        return this.items.get(i) == null ? 1 : (this.items.get(i) == null || ((MusicList) this.items.get(i)).getImgId() == null || ((MusicList) this.items.get(i)).getImgId().intValue() != -11) ? 0 : 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MusicViewHolder) {
            MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
            // Only type 0 rows get a MusicViewHolder, so the item here is a non-null MusicList.
            MusicList musicList = (MusicList) this.items.get(i);
            String str = "";
            musicViewHolder.titleText.setText((musicList.getTitle() == null || musicList.getTitle().length() <= 0) ? str : musicList.getTitle());
            String tag = (musicList.getTag() == null || musicList.getTag().length() <= 0) ? str : musicList.getTag();
            TextView textView = musicViewHolder.albumText;
            textView.setText(tag);
            if (musicList.getDuration() != null && musicList.getDuration().length() > 0) {
                // A missing or empty duration leaves str empty; otherwise FileUtils2 formats it.
                str = FileUtils2.formatDuration(musicList.getDuration());
            }
            musicViewHolder.durationText.setText(str);
            // A tag of exactly "-" in any case hides the album text and its dot; rows are
            // recycled, so the else branch must show them again.
            if (musicList.getTag() != null && musicList.getTag().length() > 0 && musicList.getTag().equalsIgnoreCase("-")) {
                textView.setVisibility(View.GONE);
                musicViewHolder.dotText.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                musicViewHolder.dotText.setVisibility(View.VISIBLE);
            }
            musicList.isDownloaded();
            ImageView imageView = musicViewHolder.downloadButton;
            View useButton = musicViewHolder.useButton;
            // Downloaded tracks show the use button, others the download icon; both branches set
            // both views because holders are reused.
            if (musicList.isDownloaded()) {
                useButton.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setImageResource(R.drawable.obaudiopicker_ic_download);
                useButton.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }
            musicList.getAudioFile();
            // The position and the listener are both read at tap time, so the current adapter
            // position is passed even if rows moved after binding.
            musicViewHolder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMusicItem(musicList, musicViewHolder.getAdapterPosition());
                }
            });
            imageView.setOnClickListener(v -> {
                if (musicSelectionListener != null) {
                    musicSelectionListener.onMusicItem(musicList, musicViewHolder.getAdapterPosition());
                }
            });
            useButton.setOnClickListener(v -> {
                if (musicSelectionListener != null) {
                    musicSelectionListener.onMusicItem(musicList, musicViewHolder.getAdapterPosition());
                }
            });
            return;
        }
        if (holder instanceof SimpleViewHolder2) {
            // Refresh row: asks the owner for the page again.
            ((SimpleViewHolder2) holder).itemView.setOnClickListener(v -> {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(nextPage, Boolean.TRUE);
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each view type maps to one layout: 0 a music row whose views are looked up once and kept
        // in the holder, 1 a loading spinner, 2 a refresh button; any other type returns null.
        if (i == 0) {
            View inflateView = MiscUtils.inflateView(viewGroup, R.layout.item_recycler_category_music_list, viewGroup, false);
            MusicViewHolder musicViewHolder = new MusicViewHolder(inflateView);
            musicViewHolder.titleText = (TextView) inflateView.findViewById(R.id.downloadTitle);
            musicViewHolder.albumText = (TextView) inflateView.findViewById(R.id.downloadAlbum);
            musicViewHolder.durationText = (TextView) inflateView.findViewById(R.id.downloadDuration);
            musicViewHolder.dotText = (TextView) inflateView.findViewById(R.id.textviewDot);
            musicViewHolder.downloadButton = (ImageView) inflateView.findViewById(R.id.btnDownloadMusic);
            musicViewHolder.useButton = (TextView) inflateView.findViewById(R.id.btnUseMusic);
            LinearLayout linearLayout = (LinearLayout) inflateView.findViewById(R.id.linearLayMain);
            return musicViewHolder;
        } else if (i == 1) {
            View inflateView2 = MiscUtils.inflateView(viewGroup, R.layout.view_loading_item, viewGroup, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(inflateView2);
            ProgressBar progressBar = (ProgressBar) inflateView2.findViewById(R.id.loadMore);
            return loadingViewHolder;
        } else if (i == 2) {
            View inflateView3 = MiscUtils.inflateView(viewGroup, R.layout.view_refresh_item, viewGroup, false);
            SimpleViewHolder2 simpleViewHolder2 = new SimpleViewHolder2(inflateView3);
            ImageView imageView = (ImageView) inflateView3.findViewById(R.id.btnLoadMore);
            return simpleViewHolder2;
        } else {
            return null;
        }
    }
}

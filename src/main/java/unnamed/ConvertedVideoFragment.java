/*
 * Lists the saved outputs of one video tool for one tab of the converted-video folder and opens a
 * tapped one in the full-screen viewer. onCreate turns the page index from the arguments into a
 * video_type, and onResume reloads the matching rows from the video store into items. The nested
 * adapter reads items directly and sends each tap back to onVideoClicked. onVideoClicked records
 * the path in filePath, so whichever runs later can open it: the direct open, onAdClosed, or
 * notLoadedYetGoAhead.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.ui.activity.FullScreenActivity;

import java.util.ArrayList;

/**
 * One page of the converted-video folder (ConvertedVideoActivity): the saved outputs of one video
 * tool, newest first, each opened in the full-screen viewer after the interstitial (at once for
 * ad-free users). The page index follows the folder's tab order: GIF, compress, merge, trim,
 * speed, to-MP3, reverse, change music, filter.
 */
public class ConvertedVideoFragment extends BaseFragment implements InterstitialAdCallback {
    /** video_type stored by the result screens for each tab, in tab order. */
    public static final int[] PAGE_VIDEO_TYPES = {
            VideoToolsFragment.CONST_OPT_GIF, VideoToolsFragment.CONST_OPT_COMPRESS, VideoToolsFragment.CONST_OPT_MERGE,
            VideoToolsFragment.CONST_OPT_TRIM, VideoToolsFragment.CONST_OPT_SPEED, VideoToolsFragment.CONST_OPT_VIDEO_TO_MP3,
            VideoToolsFragment.CONST_OPT_REVERSE, VideoToolsFragment.CONST_OPT_CHANGE_MUSIC, VideoToolsFragment.CONST_OPT_FILTER};

    /**
     * Created in onCreate; reload skips the query while it is null, leaving an empty list.
     */
    public VideoDbHelper videoStore;
    public final ArrayList<VideoInfo> items = new ArrayList<>();
    public VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    /**
     * Index into PAGE_VIDEO_TYPES read from the "page_index" argument; it picks videoType.
     */
    public int pageIndex = 0;
    /**
     * Keeps the GIF type when the page index falls outside PAGE_VIDEO_TYPES.
     */
    public int videoType = VideoToolsFragment.CONST_OPT_GIF;
    /**
     * Passed unchanged to the viewer as its "orientation" extra.
     */
    public int orientation = 0;
    /**
     * Path of the last tapped row, kept so the ad callbacks can open it after the interstitial
     * ends.
     */
    public String filePath = null;
    /** Path picked through the list's item callback (TaggedHolder role); opened after the interstitial. */
    public String selectedPath = null;
    /** What to do once the storage permission is answered (2 = open selectedPath after the ad). */
    public int pendingAction = 0;
    public final ArrayList selectedItems = new ArrayList();
    public View actionLayout;

    /**
     * Of these arguments, onCreate reads only "page_index" and "orientation"; the create-your-own
     * flag and sample sizes are only stored in the bundle.
     */
    public static ConvertedVideoFragment newInstance(int pageIndex, boolean createYourOwn, float sampleHeight,
                                                     float sampleWidth, int orientation) {
        ConvertedVideoFragment fragment = new ConvertedVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_index", pageIndex);
        bundle.putBoolean("selected_create_your_own", createYourOwn);
        bundle.putFloat("sample_height", sampleHeight);
        bundle.putFloat("sample_width", sampleWidth);
        bundle.putInt("orientation", orientation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoStore = new VideoDbHelper(hostActivity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageIndex = arguments.getInt("page_index", 0);
            orientation = arguments.getInt("orientation", 0);
        }
        // Range check on the page index: for example, index 3 gives CONST_OPT_TRIM, while index 9
        // or -1 leaves videoType at its GIF default.
        if (pageIndex >= 0 && pageIndex < PAGE_VIDEO_TYPES.length) {
            videoType = PAGE_VIDEO_TYPES[pageIndex];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_converted_video_tool, container, false);
        emptyView = view.findViewById(R.id.emptyView_video);
        recyclerView = view.findViewById(R.id.recylerConvertedVideo);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preloads an interstitial while the page is shown, so a later tap can show one; ad-free
        // users and a missing manager skip this.
        if (!AppPreferences.getInstance().isAdFree() && AdsManager.getInstance() != null) {
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
        }
        // Built after the views exist; its constructor takes hostActivity's application context
        // for the image loader.
        adapter = new VideoListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so outputs saved while the user was on another screen appear on
        // return.
        reload();
    }

    /** Reads this page's rows again and shows either the list or the empty view. */
    public final void reload() {
        // Clears and refills the same list the adapter reads, then notifies once, so the adapter
        // never draws a half-filled list.
        items.clear();
        if (videoStore != null) {
            items.addAll(videoStore.queryVideoByType(videoType));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null && recyclerView != null) {
            // With zero rows the empty view shows and the list hides; with one or more rows it is
            // the other way round.
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /** A tapped row: ad-free users go straight to the viewer, others after the interstitial. */
    public final void onVideoClicked(String path) {
        // Stored before any branch, because onAdClosed and notLoadedYetGoAhead open filePath, not
        // this argument.
        filePath = path;
        if (AppPreferences.getInstance().isAdFree() || AdsManager.getInstance() == null) {
            openVideoFile(path);
        } else if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
            AdsManager.getInstance().showInterstitialAd(hostActivity, this, AdPlacement.SAVE, true);
        }
    }

    /** Opens the picked path, after the interstitial unless ad-free. */
    public final void showAd() {
        // When selectedPath is still null, the tap path leads to openVideoFile, which returns
        // without opening anything.
        onVideoClicked(selectedPath);
    }

    public final void openVideoFile(String path) {
        // Guards against a null path and against starting an activity from a dead host or a
        // detached fragment.
        if (path == null || !ActivityUtils.isActivityValid(hostActivity) || !isAdded()) {
            return;
        }
        Intent intent = new Intent(hostActivity, FullScreenActivity.class);
        // The viewer gets the path as "img_path" together with this page's orientation.
        intent.putExtra("img_path", path);
        intent.putExtra("orientation", orientation);
        startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        // The interstitial has closed: open the path remembered by the tap.
        openVideoFile(filePath);
    }

    @Override
    public void notLoadedYetGoAhead() {
        // No interstitial was ready: open the remembered path at once instead of waiting.
        openVideoFile(filePath);
    }

    /**
     * Does nothing on a failed ad load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * The page shows no progress dialog while an ad loads, so both dialog callbacks are empty.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /** Rows of the page: thumbnail, title, and duration with size. */
    public static final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
        /**
         * The adapter keeps no copy of the rows; it reads fragment.items, so any change to that
         * list needs a notify from the fragment.
         */
        public final ConvertedVideoFragment fragment;
        public final GlideImageLoader imageLoader;

        public VideoListAdapter(ConvertedVideoFragment fragment) {
            this.fragment = fragment;
            this.imageLoader = new GlideImageLoader(fragment.hostActivity.getApplicationContext());
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_converted_video, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final VideoInfo info = fragment.items.get(position);
            holder.title.setText(info.getVideoTitle());
            // Joins duration and size, for example "00:12" and "2 MB" into "00:12 (2 MB)". With no
            // duration, trim turns " (2 MB)" into "(2 MB)"; with both missing the text is empty.
            String details = (info.getVideoDuration() == null ? "" : info.getVideoDuration())
                    + (info.getVideoSize() == null ? "" : " (" + info.getVideoSize() + ")");
            holder.info.setText(details.trim());
            // The thumbnail is loaded from the video file path itself.
            imageLoader.loadImage(holder.thumbnail, info.getVideoPath());
            // The listener captures this row's path at bind time; a recycled holder gets a new
            // listener on its next bind.
            holder.itemView.setOnClickListener(v -> fragment.onVideoClicked(info.getVideoPath()));
        }

        @Override
        public int getItemCount() {
            return fragment.items.size();
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            public final ImageView thumbnail;
            public final TextView title;
            public final TextView info;

            public Holder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.imgVideoThumb);
                title = itemView.findViewById(R.id.txtVideoTitle);
                info = itemView.findViewById(R.id.txtVideoInfo);
            }
        }
    }
}

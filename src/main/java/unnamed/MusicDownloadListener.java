package unnamed;

import com.digitalmarketing.slideshowmaker.R;
import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * End of one track download started by CategoryMusicFragment.downloadAudio (folder + file name of
 * the saved track, the list item and its row): the progress dialog goes away; on success the item
 * is flagged downloaded, its row redrawn and the fragment's AudioFileInfo filled for it.
 */
public final class MusicDownloadListener implements OnDownloadListener {
    public final CategoryMusicFragment fragment;
    public final String folderPath;
    public final String fileName;
    public final MusicList musicItem;
    public final int position;

    public MusicDownloadListener(CategoryMusicFragment fragment, String folderPath, String fileName, MusicList musicItem, int position) {
        this.fragment = fragment;
        this.folderPath = folderPath;
        this.fileName = fileName;
        this.musicItem = musicItem;
        this.position = position;
    }

    @Override
    public void onDownloadComplete() {
        CategoryMusicFragment.dismissDownloadDialog(fragment);
        musicItem.setDownloaded(true);
        if (fragment.categoryMusicListAdapter != null) {
            fragment.categoryMusicListAdapter.notifyItemChanged(position);
        }
        CategoryMusicFragment.buildAudioFileInfo(fragment, musicItem);
    }

    @Override
    public void onError(Error error) {
        CategoryMusicFragment.dismissDownloadDialog(fragment);
        if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
            fragment.showErrorMessage(fragment.getString(R.string.obaudiopicker_err_no_internet), fragment.getString(R.string.error));
        }
    }
}

package unnamed;

/**
 * Owner of a track list (MusicListAdapter): told about a tap on a row or on its download / use
 * button, with the track and its row.
 */
public interface MusicItemListener {
    void onMusicItem(MusicList item, int position);
}

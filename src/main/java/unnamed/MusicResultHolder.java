package unnamed;

/** Load-more step of the music category list (TaskRunnable kind 0; built nowhere): the page it belongs to. */
public class MusicResultHolder {
    public CategoryMusicFragment fragment;
}

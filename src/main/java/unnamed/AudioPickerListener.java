package unnamed;

/**
 * Owner of a music/sound category grid (MusicCategoryAdapter): told which catalog was tapped
 * (adapter position, catalog id, catalog name).
 */
public interface AudioPickerListener {
    void onItemClick(int position, int catalogId, String name);
}

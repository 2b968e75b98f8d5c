package unnamed;

/** Type of AspectRatioListAdapter.aspectRatioHelper (SearchFragment sets itself there; the adapter calls nothing on it, so no members). */
public interface AspectRatioListener {
}

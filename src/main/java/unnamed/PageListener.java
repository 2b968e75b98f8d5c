package unnamed;

/**
 * Told the value picked on a page (DispatchHolder: the background colour picked in
 * ColorPickerFragment2).
 */
public interface PageListener {
    void onPageChanged(int value);
}

package unnamed;

/** Asks a list screen to load its content again. */
public interface ItemListener {
    void refreshContent();
}

package unnamed;

/**
 * A searchable list page that reloads on pull-to-refresh (ClickDispatcher2 kind 2; built nowhere).
 */
public interface SearchableListHost {
    void reloadData();
}

package unnamed;

/**
 * Notified when a SelectionItem becomes selected or is deselected.
 */
public interface SelectionListener {

    void onSelect(SelectionItem item);

    void onDeselect(SelectionItem item);

}

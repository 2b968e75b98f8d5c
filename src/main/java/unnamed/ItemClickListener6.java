/*
 * Callback for an item click carrying two integers and a string.
 */
package unnamed;

public interface ItemClickListener6 {
    public void onItemClick(int i, int i2, String str);
}

/*
 * Callback that asks for more items at tagPosition, with a nullable isAd flag.
 */
package unnamed;

public interface LoadMoreListener {
    void onLoadMoreTag(int tagPosition, Boolean isAd);
}

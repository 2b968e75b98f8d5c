package unnamed;

/**
 * Opens a blog/help entry: its id and the text of its title.
 */
public interface BlogClickListener {
    void onBlogClick(int blogId, String title);
}

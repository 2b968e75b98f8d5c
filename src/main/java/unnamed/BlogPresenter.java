package unnamed;

import com.google.gson.Gson;

/**
 * A list of blog/help entries (MultiClickListener kind 5; built nowhere in the tree): taps go to
 * blogClickListener with the entry's id and title text.
 */
public abstract class BlogPresenter {
    public BlogClickListener blogClickListener;

    /** The entry title is a JSON text item; an unparsable or empty title gives an empty item. */
    public static TextItem getTextItem(String title) {
        TextItem item = null;
        try {
            if (title != null && !title.isEmpty()) {
                item = new Gson().fromJson(title, TextItem.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return item != null ? item : new TextItem();
    }
}

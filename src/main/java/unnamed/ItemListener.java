package unnamed;

/** A paged list's "load page" tap (the page number); the log strings call it onPageAppendClick. */
public interface ItemListener {
    void onPageAppendClick(int position);
}

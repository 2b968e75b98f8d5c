package unnamed;

/**
 * SearchFragment's list-row changes, posted to the lists so they run after the current layout
 * pass. Kinds: 0 = a loading row (null) at the end of the results, 1 = the last result row removed,
 * 2 = a loading row at the end of the tags, 3 = the last tag row removed, 4 = a page row (json id
 * -11, tap to load the page again) at the end of the results, 5 = a page row (tag id -11) at the end
 * of the tags. Page rows are added only once (not after a loading row or another page row).
 */
public final class PostRunnable implements Runnable {
    public final SearchFragment fragment;
    public final int kind;

    public PostRunnable(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        SearchFragment f = this.fragment;
        try {
            switch (this.kind) {
                case 0:
                    if (f.sampleJsonList != null && f.searchResultAdapter != null) {
                        f.sampleJsonList.add(null);
                        f.searchResultAdapter.notifyItemInserted(f.sampleJsonList.size() - 1);
                    }
                    return;
                case 1:
                    if (f.sampleJsonList != null && f.sampleJsonList.size() > 0 && f.searchResultAdapter != null) {
                        f.sampleJsonList.remove(f.sampleJsonList.size() - 1);
                        f.searchResultAdapter.notifyItemRemoved(f.sampleJsonList.size());
                    }
                    return;
                case 2:
                    if (f.tagList != null && f.tagAdapter != null) {
                        f.tagList.add(null);
                        f.tagAdapter.notifyItemInserted(f.tagList.size() - 1);
                    }
                    return;
                case 3:
                    if (f.tagList != null && f.tagList.size() > 0 && f.tagAdapter != null) {
                        f.tagList.remove(f.tagList.size() - 1);
                        f.tagAdapter.notifyItemRemoved(f.tagList.size());
                    }
                    return;
                case 4:
                    if (f.sampleJsonList != null && f.searchResultAdapter != null) {
                        int size = f.sampleJsonList.size();
                        DesignJson last = size == 0 ? null : f.sampleJsonList.get(size - 1);
                        if (size == 0 || (last != null && (last.getJsonId() == null || last.getJsonId().intValue() != -11))) {
                            f.sampleJsonList.add(new DesignJson(Integer.valueOf(-11)));
                            f.searchResultAdapter.notifyItemInserted(f.sampleJsonList.size() - 1);
                        }
                    }
                    return;
                case 5:
                    if (f.tagList != null && f.tagAdapter != null) {
                        int size = f.tagList.size();
                        TagModel last = size == 0 ? null : f.tagList.get(size - 1);
                        if (size == 0 || (last != null && (last.getId() == null || last.getId().intValue() != -11))) {
                            f.tagList.add(new TagModel(Integer.valueOf(-11), ""));
                            f.tagAdapter.notifyItemInserted(f.tagList.size() - 1);
                        }
                    }
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

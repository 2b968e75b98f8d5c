package unnamed;

/**
 * List work SampleImageListFragment posts to its list or handler. kind 0: a page request has
 * finished, rebind the rows; kind 1: the click guard ends (isLoading false again, 500 ms after a
 * template click); kind 2: a page is being loaded, add the loading row (a SampleJson with json id
 * -11); kind 3: no page is wanted, the adapter stops paging and the loading row goes.
 */
public final class UpdateRunnable implements Runnable {
    public final SampleImageListFragment fragment;
    public final int kind;

    public UpdateRunnable(SampleImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SampleImageListFragment owner = this.fragment;
        TemplateAdapter adapter = owner.adapter;
        switch (this.kind) {
            case 0:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            case 1:
                owner.isLoading = false;
                return;
            case 2:
                if (owner.items != null && adapter != null) {
                    owner.items.add(new SampleJson(-11));
                    adapter.notifyItemInserted(owner.items.size() - 1);
                }
                return;
            case 3:
                if (adapter != null) {
                    adapter.hasMore = Boolean.FALSE;
                    adapter.isLoading = Boolean.FALSE;
                }
                owner.removeLoadingItem();
                return;
            default:
                return;
        }
    }
}

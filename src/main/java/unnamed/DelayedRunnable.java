package unnamed;

/**
 * Work the Templates tab posts to its list. kind 0: add the loading footer (a SampleJson with
 * json id -11) while a page loads; kind 1: no page is wanted, the adapter stops paging; kind 2: a
 * page request has finished, the adapter may page again; kind 3: reload page 1 (retry).
 */
public final class DelayedRunnable implements Runnable {
    public final CategoryFragment2 fragment;
    public final int kind;

    public DelayedRunnable(CategoryFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CategoryFragment2 owner = this.fragment;
        TemplateAdapter adapter = owner.templateAdapter;
        switch (this.kind) {
            case 0:
                if (owner.templateList != null && adapter != null) {
                    owner.templateList.add(new SampleJson(-11));
                    adapter.notifyItemInserted(owner.templateList.size() - 1);
                }
                return;
            case 1:
                if (adapter != null) {
                    adapter.hasMore = Boolean.FALSE;
                    adapter.isLoading = Boolean.FALSE;
                }
                owner.removeLoadingFooter();
                return;
            case 2:
                if (adapter != null) {
                    adapter.isLoading = Boolean.FALSE;
                }
                return;
            case 3:
                owner.reloadTemplates();
                return;
            default:
                return;
        }
    }
}

// Access to package-private state of the served appcompat 1.6.1 SearchView.SearchAutoComplete (not public API):
// the pending soft-input request runnable body, which the app's flattened copy (DelayedAction kind 19) inlines.
package androidx.appcompat.widget;

public final class SearchAutoCompleteAccess {
    private SearchAutoCompleteAccess() {
    }

    /** Shows the keyboard if a show request is pending, once (SearchAutoComplete.showSoftInputIfNecessary). */
    public static void showSoftInputIfNecessary(SearchView.SearchAutoComplete view) {
        view.showSoftInputIfNecessary();
    }
}

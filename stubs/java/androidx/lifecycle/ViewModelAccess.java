// Access to a package-private member of the served lifecycle-viewmodel 2.6.1 ViewModel (not public API): clearing a
// view model (its onCleared after closing its tags), which the app's flattened ViewModelStore copy calls.
package androidx.lifecycle;

public final class ViewModelAccess {
    private ViewModelAccess() {
    }

    /** Closes the view model's closeable tags and calls its onCleared (ViewModel.clear). */
    public static void clear(ViewModel viewModel) {
        viewModel.clear();
    }
}

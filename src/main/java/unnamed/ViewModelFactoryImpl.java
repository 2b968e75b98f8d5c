/*
 * Creates a view model chosen by the type fixed at construction, ignoring the requested class.
 * Type 0 yields a FragmentManagerViewModel built with true; any other type yields a
 * DefaultViewModel.
 */
package unnamed;

public final class ViewModelFactoryImpl implements ViewModelFactory {

    public final int type;

    public ViewModelFactoryImpl(final int type) {
        this.type = type;
    }

    @Override
    public final ViewModel create(final Class cls) {
        switch (this.type) {
            case 0: {
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            }
            default: {
                return new DefaultViewModel();
            }
        }
    }
}

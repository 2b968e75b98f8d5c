package unnamed;

public interface OnBackPressedOwner extends LifecycleProvider {
    BackPressedDispatcher getOnBackPressedDispatcher();
}

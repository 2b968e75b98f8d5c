package unnamed;

/**
 * Role type of MultiModeClickListener mode 1 (a transition option list whose row click reports the
 * TransitionTheme to itemClickListener). Nothing in the program builds mode 1.
 */
public abstract class OptionsFragment {
    public ItemClickListener4 itemClickListener;
}

package unnamed;

/** Role type of SwitchRunnable kind 15: ends the progress of its fragment. Built nowhere. */
public abstract class DialogController {
    public BaseFragment fragment;
}

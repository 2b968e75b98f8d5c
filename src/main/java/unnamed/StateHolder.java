package unnamed;

/** Role type of SwitchRunnable kind 19: a completion flag set by the posted runnable. */
public class StateHolder {
    public boolean done;
}

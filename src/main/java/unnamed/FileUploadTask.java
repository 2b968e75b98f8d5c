package unnamed;

import java.util.List;

/**
 * Role type of SwitchRunnable2 kind 28: the custom-font page's dispatcher (its target is the
 * CustomFontFragment) and the font paths found, handed to the UI thread. Built nowhere.
 */
public abstract class FileUploadTask {
    public ClickDispatcher2 dispatcher;
    public List paths;
}

package unnamed;

/**
 * A choice prompt whose current selection is submitted when the rating callback fires
 * (AppUtilHolder type 2; built nowhere in the tree).
 */
public abstract class PromptDialog {
    public Object selection;

    public abstract void submit(Object selection);

    public abstract void dismiss();
}

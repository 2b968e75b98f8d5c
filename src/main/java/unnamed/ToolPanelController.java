package unnamed;

/**
 * Role type of TaskRunner kind 20: a tool panel whose private step (reached through the synthetic
 * accessor the flattened code calls) is posted. Built nowhere.
 */
public abstract class ToolPanelController {
    public static void _access$2100(ToolPanelController controller) {
        controller.onPostedStep();
    }

    protected abstract void onPostedStep();
}

package unnamed;

/**
 * Audio tools library start-up step made by MarketingVideoMakerApplication after ToolsConfig: it
 * gives the library's shared utilities the tools context.
 */
public final class ToolsInitializer {
    public ToolsInitializer() {
        if (ToolsConfig.context != null) {
            BaseUtils.setup(ToolsConfig.context);
        }
    }
}

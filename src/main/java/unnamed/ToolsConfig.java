package unnamed;

import android.content.Context;

/**
 * Audio tools library context holder; made once by MarketingVideoMakerApplication.
 */
public final class ToolsConfig {
    public static Context context;

    public ToolsConfig(Context context) {
        ToolsConfig.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

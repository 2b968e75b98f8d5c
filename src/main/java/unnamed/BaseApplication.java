package unnamed;

import android.app.Application;

/**
 * Base of MarketingVideoMakerApplication; the app adds nothing here.
 */
public class BaseApplication extends Application {
}

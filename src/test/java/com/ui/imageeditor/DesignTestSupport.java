package com.ui.imageeditor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Test-side support of the design-editor tests: the stand-in server on a free port (the URL
 * holders' "127.0.0.1:<port>" is pointed at it).
 */
final class DesignTestSupport {
    private DesignTestSupport() {
    }

    static int startServer() throws Exception {
        int port = com.ui.templates.TemplatesTestSupport.startServer();
        String to = "127.0.0.1:" + port;
        // The picker libraries copy their URLs into config objects when the app starts.
        for (Object config : new Object[]{unnamed.AppConfig.getInstance(), unnamed.ResourceManager.getInstance()}) {
            for (Field field : config.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    field.setAccessible(true);
                    String value = (String) field.get(config);
                    if (value != null && value.contains("127.0.0.1:")) {
                        field.set(config, value.replaceAll("127\\.0\\.0\\.1:\\d+", to));
                    }
                }
            }
        }
        return port;
    }

    /**
     * The app's database, as BusinessCardContentProvider's start opens it (Robolectric does not
     * start the provider here): purchased catalogs are read from it.
     */
    static void openDatabase() {
        unnamed.DatabaseHelper.init(org.robolectric.RuntimeEnvironment.getApplication());
    }
}

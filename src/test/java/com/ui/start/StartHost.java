package com.ui.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Run by {@link Start}: launches the program under Robolectric and saves a PNG of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHost {

    @org.junit.BeforeClass
    public static void server() throws Exception {
        // The stand-in server on the port the native settings name (STUB_SERVER_PORT, default 8765), unless one runs there;
        // started before Robolectric creates the Application, whose onCreate starts the category sync.
        try {
            stubserver.StubServer.start(Integer.parseInt(System.getenv().getOrDefault("STUB_SERVER_PORT", "8765")));
        } catch (java.io.IOException alreadyRunning) {
            System.out.println("stand-in server: " + alreadyRunning.getMessage());
        }
    }

    @Test
    public void start() throws Exception {
        Intent intent = new Intent();
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(main, 0);
            name = found.isEmpty() ? "com.ui.activity.SplashActivity" : found.get(0).activityInfo.name;
        }
        for (String line : System.getProperty("start.extras", "").split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            String key = line.substring(0, line.indexOf('='));
            String value = line.substring(line.indexOf('=') + 1);
            if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        File dir = new File(System.getProperty("start.out", "target/screens"));
        dir.mkdirs();
        for (int step = 1; step <= 4 && name != null; step++) {
            intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            System.out.println("started " + name);
            Intent next = null;
            for (int i = 0; i < 20; i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                Thread.sleep(200); // real time for the program's worker threads (network, ffmpeg)
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (started != null && (next == null || isPermissionScreen(next))) {
                    next = started;
                }
                // A permission request's screen sits over the screen that asked: it does not end its turn.
                if (next != null && !isPermissionScreen(next)) {
                    break;
                }
            }
            save(activity, new File(dir, step + "-" + cls.getSimpleName() + ".png"));
            if (next == null || next.getComponent() == null) {
                break;
            }
            intent = next;
            name = next.getComponent().getClassName();
        }
    }

    private static boolean isPermissionScreen(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.karumi.dexter.");
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}

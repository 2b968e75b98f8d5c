package com.ui.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run by {@link Start}: launches the program under Robolectric, follows the screens it opens, does the
 * user's steps (README) and saves a PNG of the windows after each screen and step. It plays the parts of
 * the device around the program: the user allows the permissions the program asks for, the system's
 * file chooser answers with the file a step names, the media framework knows that file, and the device's
 * media store lists the files of the folder that {@code @media} names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {DeviceMedia.class, DeviceMedia.Microphone.class, ParcelledIntents.class, DeviceWebView.class}) // DeviceMedia: the media framework knows every file, the microphone records; DeviceWebView: the WebView loads pages
public class StartHost {
    private final Deque<Screen> screens = new ArrayDeque<>();
    private File dir;
    private int shot;
    private String picked;
    /** Seconds the device's clock (and, through libfaketime, the JVM's) has been moved ahead by @alarm. */
    private static long deviceClockAhead;

    /** An activity the host runs, and the request it answers when started for a result. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        int requestCode;
    }

    @org.junit.BeforeClass
    public static void server() throws Exception {
        String clockFile = System.getenv("FAKETIME_TIMESTAMP_FILE"); // no clock offset left from an earlier run
        if (clockFile != null && !clockFile.isEmpty() && java.nio.file.Files.deleteIfExists(java.nio.file.Path.of(clockFile))) {
            Thread.sleep(1500);
        }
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
        Application app = RuntimeEnvironment.getApplication();
        // The user allows every permission the program asks for.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked);
        }
        DeviceMedia.install();
        // As the device does when the process starts, the program's own content providers are created before its screens.
        android.content.pm.ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            if (!provider.name.startsWith("androidx.") && !provider.name.startsWith("com.google.")) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        }
        // The device's storage has room (Robolectric's reports none): 2 GB free.
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        Intent intent = new Intent();
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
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
        dir = new File(System.getProperty("start.out", "target/screens"));
        dir.mkdirs();
        List<String> steps = new ArrayList<>();
        for (String step : System.getProperty("start.steps", "").split("\n")) {
            if (step.startsWith("@media=")) {
                com.ui.templates.TemplatesTestSupport.DeviceMediaStore.list(new File(step.substring(7)));
            } else if (!step.isEmpty()) {
                steps.add(step);
            }
        }
        intent.setComponent(new ComponentName(app, name));
        open(intent, -1);
        follow(steps.isEmpty() ? 4 : 8, 20);
        for (String step : steps) {
            System.out.println("step " + step);
            do_(step);
            follow(8, 8);
        }
    }

    /**
     * Lets the program run (about 0.7 s a round) until it opens a screen or {@code rounds} pass; opens the screens
     * it starts (up to {@code max}), saving each as it leaves it and the last one as it rests.
     */
    private void follow(int max, int rounds) throws Exception {
        for (int opened = 0; opened <= max; ) {
            Intent next = null;
            int requestCode = -1;
            for (int i = 0; i < rounds && next == null && !screens.isEmpty(); i++) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                frame();
                Thread.sleep(200); // real time for the program's worker threads (network, ffmpeg)
                ShadowActivity.IntentForResult started = shadowOf(top()).getNextStartedActivityForResult();
                if (started != null) {
                    shadowOf(top()).getNextStartedActivity();
                    next = started.intent;
                    requestCode = started.requestCode;
                }
                if (next == null && top().isFinishing()) {
                    close();
                }
            }
            if (screens.isEmpty()) {
                return;
            }
            if (next == null) {
                save();
                return;
            }
            ComponentName component = next.getComponent();
            if (component != null && component.getClassName().startsWith("com.karumi.dexter.")) {
                // Dexter's permission screen: it finds the permissions allowed and closes.
                ActivityController<? extends Activity> dexter = Robolectric.buildActivity(
                        Class.forName(component.getClassName()).asSubclass(Activity.class), next).setup();
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                dexter.pause().stop().destroy();
            } else if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                save();
                open(next, requestCode);
                opened++;
            } else if (picked != null && requestCode >= 0) {
                System.out.println("the device's chooser answers " + picked + " to " + next);
                File file = new File(picked);
                com.ui.videotools.TestMedia.registerMetadata(file);
                shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                picked = null;
            } else {
                System.out.println("outside the program: " + next);
            }
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        if (!screens.isEmpty()) {
            screens.peek().controller.pause().stop();
        }
        Screen screen = new Screen();
        screen.intent = intent;
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screen.activity = screen.controller.get();
        screens.push(screen);
        System.out.println("started " + intent.getComponent().getClassName());
    }

    /** The top screen finished: it goes, and the one below gets its result and comes back. */
    private void close() {
        Screen done = screens.pop();
        done.controller.destroy();
        Screen below = screens.peek();
        while (below != null && below.activity.isFinishing()) {
            screens.pop().controller.destroy();
            below = screens.peek();
        }
        if (below == null) {
            System.out.println("the program closed its last screen");
            return;
        }
        if (done.requestCode >= 0) {
            ShadowActivity shadow = shadowOf(done.activity);
            shadowOf(below.activity).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        below.controller.restart().resume();
        System.out.println("back to " + below.activity.getClass().getName());
    }

    private Activity top() {
        return screens.peek().activity;
    }

    /** One of the user's steps (README). */
    private void do_(String step) throws Exception {
        String what = step.contains("=") ? step.substring(1, step.indexOf('=')) : step.substring(1);
        String arg = step.contains("=") ? step.substring(step.indexOf('=') + 1) : "";
        String id = arg.contains(":") ? arg.substring(0, arg.indexOf(':')) : arg;
        String rest = arg.contains(":") ? arg.substring(arg.indexOf(':') + 1) : "";
        switch (what) {
            case "tap":
                click(find(v -> id.equals(idName(v))));
                break;
            case "seen": // as @tap, but only the view on screen (a ViewPager's other pages hold views with the same ids)
                click(find(v -> id.equals(idName(v)) && v.getGlobalVisibleRect(new android.graphics.Rect())));
                break;
            case "text":
                String text = arg.replace('_', ' ');
                click(find(v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)
                        || v.getContentDescription() != null && v.getContentDescription().toString().equalsIgnoreCase(text)));
                break;
            case "item": {
                View list = find(v -> id.equals(idName(v)));
                int position = Integer.parseInt(rest);
                if (list instanceof RecyclerView) {
                    RecyclerView recycler = (RecyclerView) list;
                    recycler.scrollToPosition(position);
                    ShadowLooper.idleMainLooper();
                    click(recycler.getLayoutManager().findViewByPosition(position));
                } else if (list instanceof AdapterView) {
                    AdapterView<?> adapter = (AdapterView<?>) list;
                    adapter.performItemClick(adapter.getChildAt(position - adapter.getFirstVisiblePosition()), position, adapter.getItemIdAtPosition(position));
                } else if (list instanceof ViewPager) {
                    ((ViewPager) list).setCurrentItem(position);
                }
                break;
            }
            case "type":
                ((EditText) find(v -> id.equals(idName(v)))).setText(rest.replace('_', ' '));
                break;
            case "menu":
                shadowOf(top()).clickMenuItem(RuntimeEnvironment.getApplication().getResources()
                        .getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName()));
                break;
            case "pick":
                picked = arg;
                break;
            case "back":
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                for (long end = System.currentTimeMillis() + Long.parseLong(arg) * 1000; System.currentTimeMillis() < end; ) {
                    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                    frame();
                    Thread.sleep(200);
                }
                break;
            case "keep": { // copy what the program wrote (Robolectric's app folders, deleted at exit) to <folder>, e.g. for ffprobe
                java.nio.file.Path from = RuntimeEnvironment.getApplication().getExternalCacheDir().toPath();
                while (from.getParent() != null && !from.getFileName().toString().startsWith("robolectric-")) {
                    from = from.getParent();
                }
                try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(from)) {
                    for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) all.filter(java.nio.file.Files::isRegularFile)::iterator) {
                        java.nio.file.Path to = java.nio.file.Paths.get(arg).resolve(from.relativize(file).toString());
                        java.nio.file.Files.createDirectories(to.getParent());
                        java.nio.file.Files.copy(file, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                System.out.println("kept " + from + " in " + arg);
                break;
            }
            case "drag": { // @drag=<id>:x1,y1,x2,y2 the finger goes down at (x1,y1) of that view (its pixels) and moves to (x2,y2); the screen's window gets the touch, so the view under the finger takes it
                View view = find(v -> id.equals(idName(v)));
                String[] xy = rest.split(",");
                int[] at = new int[2];
                view.getLocationInWindow(at);
                View window = top().getWindow().getDecorView();
                float x1 = at[0] + Float.parseFloat(xy[0]), y1 = at[1] + Float.parseFloat(xy[1]);
                float x2 = at[0] + Float.parseFloat(xy[2]), y2 = at[1] + Float.parseFloat(xy[3]);
                long down = android.os.SystemClock.uptimeMillis();
                for (int i = 0; i <= 11; i++) {
                    int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                    float f = i == 0 ? 0 : Math.min(1f, i / 10f);
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + i * 20L, action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0);
                    window.dispatchTouchEvent(event);
                    event.recycle();
                    // a 5th value holds the finger down that many ms first: a long press (e.g. @drag=listAllImage:580,130,200,130,800 starts a slide's drag)
                    ShadowLooper.idleMainLooper(i == 0 && xy.length > 4 ? Long.parseLong(xy[4]) : 20, TimeUnit.MILLISECONDS);
                }
                break;
            }
            case "seek": { // @seek=<id>:<n> the finger drags that seek bar (or the one inside that view) to step n
                View view = find(v -> id.equals(idName(v)));
                android.widget.SeekBar bar = (android.widget.SeekBar) (view instanceof android.widget.SeekBar ? view : find(view, v -> v instanceof android.widget.SeekBar));
                if (bar == null) { // no SeekBar (a range bar): the finger touches the view at n % of its width, the nearer thumb follows
                    for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
                        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, view.getWidth() * Integer.parseInt(rest) / 100f, view.getHeight() / 2f, 0);
                        view.dispatchTouchEvent(event);
                        event.recycle();
                    }
                    break;
                }
                float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * Integer.parseInt(rest) / (float) bar.getMax();
                for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0);
                    bar.dispatchTouchEvent(event);
                    event.recycle();
                }
                break;
            }
            case "alarm": { // the device's clock reaches the next alarm the program set; it fires, posted notifications are printed
                android.app.AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
                org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
                if (next == null) {
                    throw new IllegalStateException("no alarm set");
                }
                long ahead = Math.max(0, next.getTriggerAtMs() - System.currentTimeMillis());
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(ahead));
                String clockFile = System.getenv("FAKETIME_TIMESTAMP_FILE"); // the JVM's own clock (new Date()) moves too: libfaketime reads this file (pom: exec@start)
                if (clockFile != null && !clockFile.isEmpty()) {
                    deviceClockAhead += ahead / 1000;
                    java.nio.file.Files.writeString(java.nio.file.Path.of(clockFile), "+" + deviceClockAhead + "\n");
                    Thread.sleep(1500); // FAKETIME_CACHE_DURATION=1: the file is read again within a second
                    System.out.println("the device's clock as the program reads it (new Date()): " + new java.util.Date());
                }
                System.out.println("the device's clock reaches the alarm: " + (next.operation != null ? shadowOf(next.operation).getSavedIntent() : next.getTag()));
                shadowOf(alarms).fireAlarm(next);
                ShadowLooper.idleMainLooper();
                for (android.app.Notification posted : shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                    System.out.println("the device shows a notification: " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return null;
        }
    }

    private static void click(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
    }

    /** The first shown view that matches, in the topmost window first. */
    private View find(java.util.function.Predicate<View> match) throws Exception {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), match);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("no such view shown");
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows over the top screen, its own first: dialogs, sheets and pop-ups after it. */
    @SuppressWarnings("unchecked")
    private List<View> windows() throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        Field params = global.getClass().getDeclaredField("mParams");
        params.setAccessible(true);
        List<View> all = new ArrayList<>((List<View>) views.get(global));
        List<WindowManager.LayoutParams> attrs = new ArrayList<>((List<WindowManager.LayoutParams>) params.get(global));
        // The top screen's windows: its own, its dialogs and sheets (its token) and pop-ups over it (its window's token),
        // wherever they stand in the list (a dialog shown while the screen was created comes before it).
        View decor = top().getWindow().getDecorView();
        Object token = top().getWindow().getAttributes().token;
        List<View> own = new ArrayList<>();
        own.add(decor);
        for (int i = 0; i < all.size(); i++) {
            View window = all.get(i);
            if (window != decor && (attrs.get(i).token == token || attrs.get(i).token == decor.getWindowToken())) {
                own.add(window);
            }
        }
        return own;
    }

    // ---- frames. Robolectric's windows have no surface, so ViewRootImpl never draws and the views'
    // drawing time stays 0: view Animations (the lists' layout animations, fades) never run and their rows stay
    // invisible. As a device's frames do, each round of idling draws the windows, on a scratch canvas, at the clock's time.
    private Bitmap scratch;

    private void frame() throws Exception {
        if (screens.isEmpty()) {
            return;
        }
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        for (View window : windows()) {
            Object info = attachInfo.get(window);
            if (info == null || window.getWidth() <= 0 || window.getHeight() <= 0) {
                continue;
            }
            Field time = info.getClass().getDeclaredField("mDrawingTime");
            time.setAccessible(true);
            time.setLong(info, android.os.SystemClock.uptimeMillis());
            if (scratch == null || scratch.getWidth() < window.getWidth() || scratch.getHeight() < window.getHeight()) {
                scratch = Bitmap.createBitmap(Math.max(window.getWidth(), 720), Math.max(window.getHeight(), 1280), Bitmap.Config.ARGB_8888);
            }
            window.draw(new Canvas(scratch));
        }
    }

    private void save() throws Exception {
        frame();
        List<View> roots = windows();
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : roots) {
            ViewGroup.LayoutParams params = window.getLayoutParams();
            if (window != root && params instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                float top = vertical == Gravity.BOTTOM ? height - window.getHeight()
                        : vertical == Gravity.TOP ? lp.y : (height - window.getHeight()) / 2f;
                canvas.save();
                canvas.translate((width - window.getWidth()) / 2f, top);
                window.draw(canvas);
                canvas.restore();
            } else {
                window.draw(canvas);
            }
        }
        File file = new File(dir, ++shot + "-" + top().getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}

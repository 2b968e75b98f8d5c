package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.internal.play_billing.zzai;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Each constructor sets type and holder together, and each interface method casts holder to the
 * one class it expects. Calling a method on an instance built for another purpose throws
 * ClassCastException.
 */
public class AppUtilHolder implements ChildBoundsCallback, ColorSelectedListener, TimelineCallback, DataRecoveryHandler, Listener3, CancelListener, ActionCallback, RatingDialog.Builder.OnRateListener, ExportCallbacks {
    public Object holder;
    public int type;

    public AppUtilHolder(int i) {
        this.type = i;
    }

    public AppUtilHolder(Object obj, int i) {
        this.type = i;
        this.holder = obj;
    }

    /**
     * Type 1 keeps only the payload of the tagged holder, cast to zzai; getFirstName reads from
     * it.
     */
    public AppUtilHolder(TaggedHolder2 vv) {
        this.type = 1;
        this.holder = (zzai) vv.payload;
    }

    /**
     * Type 17 builds its FragmentHost with the default creation extras. A null store or factory is
     * rejected before anything is stored.
     */
    public AppUtilHolder(ViewModelStore store, ViewModelFactory factory) {
        this.type = 17;
        DefaultExtras defaultCreationExtras = DefaultExtras.INSTANCE;
        ArgChecks.checkNotNull(store, "store");
        ArgChecks.checkNotNull(factory, "factory");
        ArgChecks.checkNotNull(defaultCreationExtras, "defaultCreationExtras");
        this.holder = new FragmentHost(store, factory, defaultCreationExtras);
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has the
     * tables changes nothing. Dependency names WorkSpec before WorkSpec is created; SQLite checks
     * foreign keys only when rows are written, so this order is allowed. INSERT OR REPLACE keeps a
     * single master row with id 42 across reruns.
     */
    public static void createTables(ConfigVisitor db) {
        db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Checks the tables in a fixed order and stops at the first one whose live schema differs from
     * the expected one. The failure message holds the expected and found descriptions. Only when
     * every table matches is the result true, with a null message. Any change to the DDL in
     * createTables has to be made here too, or this check fails.
     */
    public static DownloadCallbackHolder validateWorkDatabase(ConfigVisitor db) {
        HashMap dependencyColumns = new HashMap(2);
        // The first ColumnSpec argument is the column's place in the primary key, or 0 if it is
        // not a key column. Dependency's composite key (work_spec_id, prerequisite_id) gives 1 and
        // 2. The boolean mirrors NOT NULL in the DDL.
        dependencyColumns.put("work_spec_id", new ColumnSpec(1, "work_spec_id", "TEXT", null, true, 1));
        dependencyColumns.put("prerequisite_id", new ColumnSpec(2, "prerequisite_id", "TEXT", null, true, 1));
        HashSet dependencyForeignKeys = new HashSet(2);
        dependencyForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        dependencyIndices.add(new IndexDefinition("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
        dependencyIndices.add(new IndexDefinition("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
        TableSpec dependencyExpected = new TableSpec("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        TableSpec dependencyFound = TableSpec.read(db, "Dependency");
        if (!dependencyExpected.equals(dependencyFound)) {
            return new DownloadCallbackHolder(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
        }
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new ColumnSpec(1, "id", "TEXT", null, true, 1));
        workSpecColumns.put("state", new ColumnSpec(0, "state", "INTEGER", null, true, 1));
        workSpecColumns.put("worker_class_name", new ColumnSpec(0, "worker_class_name", "TEXT", null, true, 1));
        // Nullable in the DDL, so notNull is false here; the same holds for required_network_type
        // and content_uri_triggers.
        workSpecColumns.put("input_merger_class_name", new ColumnSpec(0, "input_merger_class_name", "TEXT", null, false, 1));
        workSpecColumns.put("input", new ColumnSpec(0, "input", "BLOB", null, true, 1));
        workSpecColumns.put("output", new ColumnSpec(0, "output", "BLOB", null, true, 1));
        workSpecColumns.put("initial_delay", new ColumnSpec(0, "initial_delay", "INTEGER", null, true, 1));
        workSpecColumns.put("interval_duration", new ColumnSpec(0, "interval_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("flex_duration", new ColumnSpec(0, "flex_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("run_attempt_count", new ColumnSpec(0, "run_attempt_count", "INTEGER", null, true, 1));
        workSpecColumns.put("backoff_policy", new ColumnSpec(0, "backoff_policy", "INTEGER", null, true, 1));
        workSpecColumns.put("backoff_delay_duration", new ColumnSpec(0, "backoff_delay_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("period_start_time", new ColumnSpec(0, "period_start_time", "INTEGER", null, true, 1));
        workSpecColumns.put("minimum_retention_duration", new ColumnSpec(0, "minimum_retention_duration", "INTEGER", null, true, 1));
        workSpecColumns.put("schedule_requested_at", new ColumnSpec(0, "schedule_requested_at", "INTEGER", null, true, 1));
        workSpecColumns.put("run_in_foreground", new ColumnSpec(0, "run_in_foreground", "INTEGER", null, true, 1));
        workSpecColumns.put("out_of_quota_policy", new ColumnSpec(0, "out_of_quota_policy", "INTEGER", null, true, 1));
        workSpecColumns.put("required_network_type", new ColumnSpec(0, "required_network_type", "INTEGER", null, false, 1));
        workSpecColumns.put("requires_charging", new ColumnSpec(0, "requires_charging", "INTEGER", null, true, 1));
        workSpecColumns.put("requires_device_idle", new ColumnSpec(0, "requires_device_idle", "INTEGER", null, true, 1));
        workSpecColumns.put("requires_battery_not_low", new ColumnSpec(0, "requires_battery_not_low", "INTEGER", null, true, 1));
        workSpecColumns.put("requires_storage_not_low", new ColumnSpec(0, "requires_storage_not_low", "INTEGER", null, true, 1));
        workSpecColumns.put("trigger_content_update_delay", new ColumnSpec(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
        workSpecColumns.put("trigger_max_content_delay", new ColumnSpec(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
        workSpecColumns.put("content_uri_triggers", new ColumnSpec(0, "content_uri_triggers", "BLOB", null, false, 1));
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new IndexDefinition("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
        workSpecIndices.add(new IndexDefinition("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
        TableSpec workSpecExpected = new TableSpec("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        TableSpec workSpecFound = TableSpec.read(db, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new DownloadCallbackHolder(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
        }
        HashMap workTagColumns = new HashMap(2);
        workTagColumns.put("tag", new ColumnSpec(1, "tag", "TEXT", null, true, 1));
        workTagColumns.put("work_spec_id", new ColumnSpec(2, "work_spec_id", "TEXT", null, true, 1));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new IndexDefinition("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
        TableSpec workTagExpected = new TableSpec("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        TableSpec workTagFound = TableSpec.read(db, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new DownloadCallbackHolder(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
        }
        HashMap systemIdColumns = new HashMap(2);
        systemIdColumns.put("work_spec_id", new ColumnSpec(1, "work_spec_id", "TEXT", null, true, 1));
        systemIdColumns.put("system_id", new ColumnSpec(0, "system_id", "INTEGER", null, true, 1));
        HashSet systemIdForeignKeys = new HashSet(1);
        systemIdForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo and WorkProgress declare no indices, so an empty set is expected. An extra
        // index on the live table would fail the match.
        TableSpec systemIdExpected = new TableSpec("SystemIdInfo", systemIdColumns, systemIdForeignKeys, new HashSet(0));
        TableSpec systemIdFound = TableSpec.read(db, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new DownloadCallbackHolder(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new ColumnSpec(1, "name", "TEXT", null, true, 1));
        workNameColumns.put("work_spec_id", new ColumnSpec(2, "work_spec_id", "TEXT", null, true, 1));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new IndexDefinition("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
        TableSpec workNameExpected = new TableSpec("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        TableSpec workNameFound = TableSpec.read(db, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new DownloadCallbackHolder(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new ColumnSpec(1, "work_spec_id", "TEXT", null, true, 1));
        workProgressColumns.put("progress", new ColumnSpec(0, "progress", "BLOB", null, true, 1));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new ForeignKeySpec("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        TableSpec workProgressExpected = new TableSpec("WorkProgress", workProgressColumns, workProgressForeignKeys, new HashSet(0));
        TableSpec workProgressFound = TableSpec.read(db, "WorkProgress");
        if (!workProgressExpected.equals(workProgressFound)) {
            return new DownloadCallbackHolder(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
        }
        HashMap preferenceColumns = new HashMap(2);
        preferenceColumns.put("key", new ColumnSpec(1, "key", "TEXT", null, true, 1));
        preferenceColumns.put("long_value", new ColumnSpec(0, "long_value", "INTEGER", null, false, 1));
        TableSpec preferenceExpected = new TableSpec("Preference", preferenceColumns, new HashSet(0), new HashSet(0));
        TableSpec preferenceFound = TableSpec.read(db, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new DownloadCallbackHolder(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
        }
        return new DownloadCallbackHolder(true, null);
    }

    @Override
    public int getChildStart(View view) {
        // The start includes the left margin, so the span covers margin and decorations. Example:
        // decorated left 40 with margin 8 gives 32.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.holder).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.holder).getPaddingLeft();
    }

    @Override
    public void onStopAndSeek() {
        // Returns without doing anything until both seekBar and txtCurrentTime exist on the
        // activity.
        ActivityHolder activityHolder = (ActivityHolder) this.holder;
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) activityHolder.activity;
        if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.txtCurrentTime == null) {
            return;
        }
        int mode = VideoEditorNewTransitionActivity.currentMode;
        VideoTimelineEditor videoTimelineEditor = DefaultConfig.DEFAULT;
        // Playback is stopped before the seek. This is the only step onSeek does not do.
        videoTimelineEditor.stopPlayback(videoEditorNewTransitionActivity.playbackStart, videoEditorNewTransitionActivity.playbackEnd);
        VideoEditorNewTransitionActivity activity = (VideoEditorNewTransitionActivity) activityHolder.activity;
        // The label position uses the activity's totalDuration, while the editor seeks by its own
        // total duration. Both use the same seekRatio. Example: ratio 0.25 of 200000 ms gives
        // 50000 ms, shown as "00:50".
        long position = (long) (activity.seekRatio * activity.totalDuration);
        videoTimelineEditor.seekTo((long) (videoTimelineEditor.getTotalDuration() * activity.seekRatio));
        HorizontalThumbnailListView horizontalThumbnailListView = activity.thumbnailListView;
        horizontalThumbnailListView.scrollToOffset(horizontalThumbnailListView.scrollOffset);
        activity.seekBar.setProgress((int) position);
        VideoEditorNewTransitionActivity.currentPosition = position;
        // Minutes are not wrapped at 60. For example, 3725000 ms prints as "62:05".
        activity.txtCurrentTime.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));
        activity.txtTimelineTime.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));

        activity.refreshControls();
        activity.refreshPreview();
        // The wait dialog is shown only for a valid activity, but delayedTask is posted after 1500
        // ms in either case.
        if (ActivityUtils.isActivityValid(activity)) {
            activity.showProgressDialog(activity.getString(R.string.please_wait));
        }
        activity.handler.postDelayed(activity.delayedTask, 1500L);
    }

    @Override
    public Object recover(DataCorruptionException error) {
        // Type 5 instances hold the recovery function, and its result is returned unchanged.
        return ((FunctionInvoke) this.holder).invoke(error);
    }

    @Override
    public int getParentEnd() {
        // Example: width 1080 with right padding 16 gives an end of 1064.
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.holder;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public void onColorSelected(int color) {
        PlayerControls listener = ((BackgroundColorFragment) this.holder).colorPickerListener;
        // With no listener attached, the selected color is dropped.
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    public AppUtilHolder(FunctionInvoke produceNewData) {
        this.type = 5;
        ArgChecks.checkNotNull(produceNewData, "produceNewData");
        this.holder = produceNewData;
    }

    @Override
    public View getChildAt(int index) {
        return ((RecyclerView.LayoutManager) this.holder).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds the right margin, mirroring getChildStart, so both ends include margins.
        return ((RecyclerView.LayoutManager) this.holder).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public void onSeek() {
        ActivityHolder activityHolder = (ActivityHolder) this.holder;
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) activityHolder.activity;
        if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.txtCurrentTime == null) {
            return;
        }
        int mode = VideoEditorNewTransitionActivity.currentMode;

        // Same steps as onStopAndSeek, except that playback is not stopped first.
        long position = (long) (videoEditorNewTransitionActivity.seekRatio * videoEditorNewTransitionActivity.totalDuration);
        VideoTimelineEditor videoTimelineEditor = DefaultConfig.DEFAULT;
        float totalDuration = videoTimelineEditor.getTotalDuration();
        VideoEditorNewTransitionActivity activity = (VideoEditorNewTransitionActivity) activityHolder.activity;
        videoTimelineEditor.seekTo((long) (totalDuration * activity.seekRatio));
        HorizontalThumbnailListView horizontalThumbnailListView = activity.thumbnailListView;
        horizontalThumbnailListView.scrollToOffset(horizontalThumbnailListView.scrollOffset);
        activity.seekBar.setProgress((int) position);
        VideoEditorNewTransitionActivity.currentPosition = position;
        activity.txtCurrentTime.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));
        activity.txtTimelineTime.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));

        activity.refreshControls();
        activity.refreshPreview();
        if (ActivityUtils.isActivityValid(activity)) {
            activity.showProgressDialog(activity.getString(R.string.please_wait));
        }
        activity.handler.postDelayed(activity.delayedTask, 1500L);

    }

    /**
     * The key is the DefaultKey prefix followed by the class name, so one host returns the same
     * instance for the same class. Arrays of primitive types take their mapped name plus "Array".
     * Every other array becomes "kotlin.Array", so all object-array classes share one key. A class
     * with no mapped name falls back to its canonical name.
     */
    public ViewModel createViewModel(Class modelClass) {
        ClassRef classRef = ClassRefFactory.create(modelClass);
        ArgChecks.checkNotNull(classRef.jClass, "jClass");
        String name = null;
        if (!classRef.jClass.isAnonymousClass() && !classRef.jClass.isLocalClass()) {
            Class cls = classRef.jClass;
            if (cls.isArray()) {
                Class<?> componentType = cls.getComponentType();
                if (componentType.isPrimitive()) {
                    String str = (String) ClassRef.FQ_NAMES.get(componentType.getName());
                    if (str != null) {
                        name = str.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                name = (String) ClassRef.FQ_NAMES.get(cls.getName());
                if (name == null) {
                    name = classRef.jClass.getCanonicalName();
                }
            }
        }
        if (name != null) {
            return ((FragmentHost) this.holder).getViewModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }
        // Reached only for local or anonymous classes, which have no stable name to build a key
        // from.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    public void hideKeyboard() {
        View view = (View) this.holder;
        // A null holder makes this a no-op. Flags 0 hides the keyboard unconditionally.
        if (view != null) {

            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onRate(RatingDialog dialog, float rate, boolean thresholdCleared) {
        // Type 2 submits the prompt's current selection and closes that prompt. Any other type
        // treats holder as a SettingFragment.
        switch (type) {
            case 2:
                PromptDialog promptDialog = (PromptDialog) this.holder;
                promptDialog.submit(promptDialog.selection);
                promptDialog.dismiss();
                return;
        }
        SettingFragment settingFragment = (SettingFragment) this.holder;
        try {
            ActivityUtils.openUrl(settingFragment.activity, "http://play.google.com/store/apps/details?id=" + settingFragment.activity.getPackageName());
        } catch (Exception e) {
            Toast.makeText(settingFragment.activity, settingFragment.getString(R.string.err_no_app_found), 0).show();
            e.printStackTrace();
        }
        // The feedback flag is saved even when the store page could not be opened.
        AppPreferences preferences = AppPreferences.getInstance();
        ((SharedPreferences.Editor) preferences.editor).putBoolean("is_feedback_given_v2", true);
        ((SharedPreferences.Editor) preferences.editor).apply();
        dialog.dismiss();
    }

    @Override
    public Loader build(TaskHolder le) {
        // The resource loader is built on top of whichever Uri-to-InputStream factory is
        // registered.
        Loader uriLoader = le.findFactory(Uri.class, InputStream.class);
        return new AppServiceHandle((Resources) this.holder, uriLoader);
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.B) this.holder).a();
    }

    public void focusView() {
        View target = (View) this.holder;
        if (target == null) {
            return;
        }
        View view;
        // Text editors and views in edit mode take focus themselves. For any other view, the
        // window's currently focused view is used.
        if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
            view = target.getRootView().findFocus();
        } else {
            target.requestFocus();
            view = target;
        }

        // Falls back to the content root when nothing in the window has focus.
        if (view == null) {
            view = target.getRootView().findViewById(android.R.id.content);
        }
        // Posts only when the chosen view's window has focus.
        if (view == null || !view.hasWindowFocus()) {
            return;
        }

        view.post(new EnableViewRunnable(view, 3));
    }

    public String getFirstName() {
        // Assumes the zzai list holds at least one BillingEntry.
        return ((BillingEntry) ((zzai) this.holder).get(0)).getName();
    }
}

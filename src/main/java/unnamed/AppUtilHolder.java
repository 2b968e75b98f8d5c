/*
 * A single adapter class implements several unrelated callback interfaces over one untyped holder
 * object. Each callback casts holder to the one type it needs: a RecyclerView.LayoutManager for
 * the child and parent bounds, the transition editor activity for onStart and onComplete, a
 * Function1 for recover, and a Runnable for onCancel. An instance therefore answers only the
 * callbacks that match what it was built with, and any other call fails with ClassCastException.
 * Constructors set the int tag themselves (17 for a ViewModelProvider, 5 for a Function1, 1 for a
 * list) or take it from the caller, and onRate branches on it. Two static helpers first create and
 * then verify the SQLite schema of the work tables, and they must describe exactly the same
 * tables, columns, keys and indices.
 */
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
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class AppUtilHolder implements ChildBoundsCallback, ColorSelectedListener, LoadCallback, DataRecoveryHandler, CancelListener, RatingDialog.Builder.OnRateListener {
    /**
     * Untyped target that every instance method casts to its own expected class. It is null only
     * after the int-only constructor; hideKeyboard and focusView then return early, while
     * callbacks that dereference it throw NullPointerException.
     */
    public Object holder;
    /**
     * onRate switches on this tag: 2 selects the prompt-dialog path and any other value the
     * settings path. The Function1, ViewModelProvider and TaggedHolder2 constructors fix it at 5,
     * 17 and 1.
     */
    public int type;

    /**
     * Leaves holder null, so only callbacks that tolerate a null holder (onError, hideKeyboard,
     * focusView) can be used on such an instance.
     */
    public AppUtilHolder(int i) {
        this.type = i;
    }

    /**
     * The caller picks both target and tag, and the tag must fit the holder's class for onRate:
     * for example, 2 must come with a PromptDialog.
     */
    public AppUtilHolder(Object obj, int i) {
        this.type = i;
        this.holder = obj;
    }

    /**
     * The payload is cast to List without checking its elements; getFirstName later reads the
     * first entry as a ProductDetails.
     */
    public AppUtilHolder(TaggedHolder2 vv) {
        this.type = 1;
        this.holder = (java.util.List) vv.payload;
    }

    /**
     * Type 17 builds its ViewModelProvider with the default creation extras. A null store or factory is
     * rejected before anything is stored.
     */
    public AppUtilHolder(androidx.lifecycle.ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory) {
        // createViewModel relies on this instance only through the cast of holder to
        // ViewModelProvider, so the tag itself is never read on that path.
        this.type = 17;
        androidx.lifecycle.viewmodel.CreationExtras defaultCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        androidx.core.util.Preconditions.checkNotNull(store, "store");
        androidx.core.util.Preconditions.checkNotNull(factory, "factory");
        androidx.core.util.Preconditions.checkNotNull(defaultCreationExtras, "defaultCreationExtras");
        // The provider is built once and reused by createViewModel, so repeated requests for the
        // same class resolve through the same store and get the same stored instance.
        this.holder = new androidx.lifecycle.ViewModelProvider(store, factory, defaultCreationExtras);
    }

    /**
     * Every table and index is created with IF NOT EXISTS, so running this on a database that
     * already has them changes only the master-table row. WorkSpec is declared after Dependency
     * even though Dependency's foreign keys name it; SQLite accepts this because foreign keys are
     * checked when rows are written, not when tables are declared.
     */
    public static void createTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        // WorkSpec gets two single-column, non-unique indices, and validateWorkDatabase checks
        // them by name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // Room's bookkeeping table: the row written below holds the schema identity hash that Room
        // compares with its own when it opens the database. INSERT OR REPLACE keeps a single row
        // at that id.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Checks the live schema one table at a time, in the same order createTables builds it, by
     * comparing a hand-built expected TableInfo with TableInfo.read. It returns at the first
     * mismatch with a message holding both descriptions; only a fully matching database yields a
     * valid result with a null message. Any change to the DDL above must be mirrored here, or
     * opening will report a mismatch.
     */
    public static androidx.room.RoomOpenHelper.ValidationResult validateWorkDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        HashMap dependencyColumns = new HashMap(2);
        // The primaryKeyPosition argument of TableInfo.Column is the column's place in the primary key, or 0 if it is
        // not a key column. Dependency's composite key (work_spec_id, prerequisite_id) gives 1 and
        // 2. The boolean mirrors NOT NULL in the DDL.
        dependencyColumns.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        dependencyColumns.put("prerequisite_id", new androidx.room.util.TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
        HashSet dependencyForeignKeys = new HashSet(2);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. Both actions are CASCADE, matching ON UPDATE
        // CASCADE ON DELETE CASCADE in the DDL.
        dependencyForeignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        dependencyForeignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        HashSet dependencyIndices = new HashSet(2);
        // false marks the index as non-unique, matching the plain CREATE INDEX statements in
        // createTables.
        dependencyIndices.add(new androidx.room.util.TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
        dependencyIndices.add(new androidx.room.util.TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
        androidx.room.util.TableInfo dependencyExpected = new androidx.room.util.TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
        androidx.room.util.TableInfo dependencyFound = androidx.room.util.TableInfo.read(db, "Dependency");
        // TableInfo equality compares the table name, columns and foreign keys, and also the
        // indices when both sides carry them. A difference in nullability, key position or type of
        // any single column therefore fails the check.
        if (!dependencyExpected.equals(dependencyFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
        }
        // WorkSpec has 25 columns. Only id is a key column, at position 1. The nullable ones are
        // input_merger_class_name, required_network_type and content_uri_triggers, the same three
        // that lack NOT NULL in the DDL.
        HashMap workSpecColumns = new HashMap(25);
        workSpecColumns.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 1, null, 1));
        workSpecColumns.put("state", new androidx.room.util.TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("worker_class_name", new androidx.room.util.TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
        workSpecColumns.put("input_merger_class_name", new androidx.room.util.TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
        workSpecColumns.put("input", new androidx.room.util.TableInfo.Column("input", "BLOB", true, 0, null, 1));
        workSpecColumns.put("output", new androidx.room.util.TableInfo.Column("output", "BLOB", true, 0, null, 1));
        workSpecColumns.put("initial_delay", new androidx.room.util.TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("interval_duration", new androidx.room.util.TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("flex_duration", new androidx.room.util.TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_attempt_count", new androidx.room.util.TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_policy", new androidx.room.util.TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("backoff_delay_duration", new androidx.room.util.TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("period_start_time", new androidx.room.util.TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("minimum_retention_duration", new androidx.room.util.TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("schedule_requested_at", new androidx.room.util.TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("run_in_foreground", new androidx.room.util.TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("out_of_quota_policy", new androidx.room.util.TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("required_network_type", new androidx.room.util.TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
        workSpecColumns.put("requires_charging", new androidx.room.util.TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_device_idle", new androidx.room.util.TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_battery_not_low", new androidx.room.util.TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("requires_storage_not_low", new androidx.room.util.TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_content_update_delay", new androidx.room.util.TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("trigger_max_content_delay", new androidx.room.util.TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
        workSpecColumns.put("content_uri_triggers", new androidx.room.util.TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
        // WorkSpec references no other table, so its expected foreign-key set stays empty.
        HashSet workSpecForeignKeys = new HashSet(0);
        HashSet workSpecIndices = new HashSet(2);
        workSpecIndices.add(new androidx.room.util.TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
        workSpecIndices.add(new androidx.room.util.TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
        androidx.room.util.TableInfo workSpecExpected = new androidx.room.util.TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
        androidx.room.util.TableInfo workSpecFound = androidx.room.util.TableInfo.read(db, "WorkSpec");
        if (!workSpecExpected.equals(workSpecFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
        }
        HashMap workTagColumns = new HashMap(2);
        // tag leads the composite key here, so it gets position 1 and work_spec_id gets position
        // 2. This is the reverse of Dependency, where work_spec_id leads.
        workTagColumns.put("tag", new androidx.room.util.TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        workTagColumns.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workTagForeignKeys = new HashSet(1);
        workTagForeignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workTagIndices = new HashSet(1);
        workTagIndices.add(new androidx.room.util.TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
        androidx.room.util.TableInfo workTagExpected = new androidx.room.util.TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
        androidx.room.util.TableInfo workTagFound = androidx.room.util.TableInfo.read(db, "WorkTag");
        if (!workTagExpected.equals(workTagFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
        }
        HashMap systemIdColumns = new HashMap(2);
        systemIdColumns.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        systemIdColumns.put("system_id", new androidx.room.util.TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
        HashSet systemIdForeignKeys = new HashSet(1);
        systemIdForeignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        // SystemIdInfo and WorkProgress create no indices, so an empty index set is expected for
        // both.
        androidx.room.util.TableInfo systemIdExpected = new androidx.room.util.TableInfo("SystemIdInfo", systemIdColumns, systemIdForeignKeys, new HashSet(0));
        androidx.room.util.TableInfo systemIdFound = androidx.room.util.TableInfo.read(db, "SystemIdInfo");
        if (!systemIdExpected.equals(systemIdFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdExpected + "\n Found:\n" + systemIdFound);
        }
        HashMap workNameColumns = new HashMap(2);
        workNameColumns.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 1, null, 1));
        workNameColumns.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
        HashSet workNameForeignKeys = new HashSet(1);
        workNameForeignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        HashSet workNameIndices = new HashSet(1);
        workNameIndices.add(new androidx.room.util.TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
        androidx.room.util.TableInfo workNameExpected = new androidx.room.util.TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
        androidx.room.util.TableInfo workNameFound = androidx.room.util.TableInfo.read(db, "WorkName");
        if (!workNameExpected.equals(workNameFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
        }
        HashMap workProgressColumns = new HashMap(2);
        workProgressColumns.put("work_spec_id", new androidx.room.util.TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
        workProgressColumns.put("progress", new androidx.room.util.TableInfo.Column("progress", "BLOB", true, 0, null, 1));
        HashSet workProgressForeignKeys = new HashSet(1);
        workProgressForeignKeys.add(new androidx.room.util.TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        androidx.room.util.TableInfo workProgressExpected = new androidx.room.util.TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, new HashSet(0));
        androidx.room.util.TableInfo workProgressFound = androidx.room.util.TableInfo.read(db, "WorkProgress");
        if (!workProgressExpected.equals(workProgressFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
        }
        HashMap preferenceColumns = new HashMap(2);
        // Preference has neither foreign keys nor indices, and only long_value may be null.
        preferenceColumns.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 1, null, 1));
        preferenceColumns.put("long_value", new androidx.room.util.TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
        androidx.room.util.TableInfo preferenceExpected = new androidx.room.util.TableInfo("Preference", preferenceColumns, new HashSet(0), new HashSet(0));
        androidx.room.util.TableInfo preferenceFound = androidx.room.util.TableInfo.read(db, "Preference");
        if (!preferenceExpected.equals(preferenceFound)) {
            return new androidx.room.RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * The start edge includes item decorations minus the left margin: for example, a decorated
     * left of 40 with a leftMargin of 8 gives 32. The view must carry RecyclerView.LayoutParams,
     * or the cast fails.
     */
    @Override
    public int getChildStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.holder).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public int getParentStart() {
        // Uses the same left-based coordinates as getChildStart, so a child sits flush with the
        // content start when both values are equal.
        return ((RecyclerView.LayoutManager) this.holder).getPaddingLeft();
    }

    /**
     * Empty body: a load error leaves the editor's position, labels and dialogs untouched.
     */
    @Override
    public void onError() {
    }

    /**
     * Moves the transition editor to its saved playback ratio when loading starts. It then shows a
     * wait dialog and schedules progressRunnable 1500 ms later.
     */
    @Override
    public void onStart() {
        Object activityHolder = this.holder;
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) activityHolder;
        // Both seekBar and timeText2 are written below, so the method returns early if either is
        // missing and changes nothing.
        if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.timeText2 == null) {
            return;
        }
        int mode = VideoEditorNewTransitionActivity.selectedIndex;
        VideoPreviewManager videoTimelineEditor = VideoPreviewManager.Holder.instance;
        // Stops playback before seeking; onComplete repeats the same steps without this stop.
        videoTimelineEditor.stopPlayback();
        VideoEditorNewTransitionActivity activity = (VideoEditorNewTransitionActivity) activityHolder;
        // The seek bar and labels scale the activity's durationMs, while the player seek below
        // scales the player's own getDuration. Both follow the same ratio even if the two
        // durations differ.
        long position = (long) (activity.playbackRatio * activity.durationMs);
        videoTimelineEditor.seekTo((long) (videoTimelineEditor.getDuration() * activity.playbackRatio));
        HorizontalThumbnailListView horizontalThumbnailListView = activity.thumbnailList;
        // Scrolls the thumbnail strip to its own currentPosition, which this method does not
        // recompute.
        horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.currentPosition);
        activity.seekBar.setProgress((int) position);
        VideoEditorNewTransitionActivity.sPlaybackPositionMs = position;
        // Formats milliseconds as mm:ss. A ratio of 0.5 of 150000 ms gives 75000; 75000/60000 is 1
        // minute and (75000/1000)%60 is 15 seconds, shown as 01:15. Minutes do not wrap at 60, so
        // 100 minutes prints as 100.
        activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));
        activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));

        activity.refreshTransitionPositions();
        activity.refreshPreview();
        // The dialog appears only while the activity is still valid, but the delayed post below is
        // scheduled either way.
        if (ActivityUtils.isActivityValid(activity)) {
            activity.showProgressDialog(activity.getString(R.string.please_wait));
        }
        activity.uiHandler.postDelayed(activity.progressRunnable, 1500L);
    }

    /**
     * Passes the corruption exception to the stored function and returns its result unchanged. The
     * holder must be the Function1 stored by the type-5 constructor.
     */
    @Override
    public Object recover(DataCorruptionException error) {
        return ((kotlin.jvm.functions.Function1) this.holder).invoke(error);
    }

    /**
     * Right content edge: a width of 1080 with paddingRight 24 gives 1056. It is the counterpart
     * of getChildEnd's margin-inclusive right edge.
     */
    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.holder;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * Forwards the chosen color through the fragment's colorSelectListener to
     * onStickerOpacityChanged; when no listener is set, the selection is dropped.
     */
    @Override
    public void onColorSelected(int color) {
        PlayerControls listener = ((BackgroundColorFragment) this.holder).colorSelectListener;
        if (listener != null) {
            listener.onStickerOpacityChanged(color);
        }
    }

    /**
     * The function is checked for null before it is stored, so recover on a type-5 instance never
     * invokes a null holder.
     */
    public AppUtilHolder(kotlin.jvm.functions.Function1 produceNewData) {
        this.type = 5;
        androidx.core.util.Preconditions.checkNotNull(produceNewData, "produceNewData");
        this.holder = produceNewData;
    }

    @Override
    public View getChildAt(int index) {
        // The index counts the layout manager's currently attached children, not adapter
        // positions.
        return ((RecyclerView.LayoutManager) this.holder).getChildAt(index);
    }

    @Override
    public int getChildEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Mirror of getChildStart: a decorated right of 300 plus a rightMargin of 8 gives 308.
        return ((RecyclerView.LayoutManager) this.holder).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    /**
     * Performs the same repositioning as onStart without stopping playback first. The player seek,
     * seek bar, both time labels and sPlaybackPositionMs all end at the same position.
     */
    @Override
    public void onComplete() {
        Object activityHolder = this.holder;
        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) activityHolder;
        if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.timeText2 == null) {
            return;
        }
        int mode = VideoEditorNewTransitionActivity.selectedIndex;

        long position = (long) (videoEditorNewTransitionActivity.playbackRatio * videoEditorNewTransitionActivity.durationMs);
        VideoPreviewManager videoTimelineEditor = VideoPreviewManager.Holder.instance;
        float totalDuration = videoTimelineEditor.getDuration();
        VideoEditorNewTransitionActivity activity = (VideoEditorNewTransitionActivity) activityHolder;
        videoTimelineEditor.seekTo((long) (totalDuration * activity.playbackRatio));
        HorizontalThumbnailListView horizontalThumbnailListView = activity.thumbnailList;
        horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.currentPosition);
        activity.seekBar.setProgress((int) position);
        VideoEditorNewTransitionActivity.sPlaybackPositionMs = position;
        activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));
        activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", Long.valueOf(position / 60000), Long.valueOf((position / 1000) % 60)));

        activity.refreshTransitionPositions();
        activity.refreshPreview();
        if (ActivityUtils.isActivityValid(activity)) {
            activity.showProgressDialog(activity.getString(R.string.please_wait));
        }
        activity.uiHandler.postDelayed(activity.progressRunnable, 1500L);

    }

    /**
     * The type-17 ViewModelProvider's get(modelClass): the DefaultKey + canonical-name key lookup
     * that R8 inlined here (kotlin class-name mapping, local/anonymous class check) is the served
     * ViewModelProvider's own.
     */
    public androidx.lifecycle.ViewModel createViewModel(Class modelClass) {
        return ((androidx.lifecycle.ViewModelProvider) this.holder).get(modelClass);
    }

    /**
     * Hides the soft keyboard attached to the holder view's window, and does nothing for a null
     * holder. "input_method" is the InputMethodManager service name, and flag 0 sets no hide
     * conditions.
     */
    public void hideKeyboard() {
        View view = (View) this.holder;
        if (view != null) {

            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Neither path reads rate or thresholdCleared. Type 2 submits the prompt's current selection
     * and closes it; every other type treats holder as a SettingFragment.
     */
    @Override
    public void onRate(RatingDialog dialog, float rate, boolean thresholdCleared) {
        switch (type) {
            case 2:
                PromptDialog promptDialog = (PromptDialog) this.holder;
                promptDialog.submit(promptDialog.selection);
                promptDialog.dismiss();
                return;
        }
        SettingFragment settingFragment = (SettingFragment) this.holder;
        try {
            // Opens the app's own store listing, built from its package name; if that throws, a
            // short toast reports that no app was found.
            ActivityUtils.openUrl(settingFragment.activity, "http://play.google.com/store/apps/details?id=" + settingFragment.activity.getPackageName());
        } catch (Exception e) {
            Toast.makeText(settingFragment.activity, settingFragment.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // The feedback flag is written after the try block, so it is set, and the dialog
        // dismissed, whether or not the listing opened.
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.editor.putBoolean("is_feedback_given_v2", true);
        preferences.editor.apply();
        dialog.dismiss();
    }

    /**
     * Asks the multi-loader factory for a Uri-to-InputStream loader and wraps it with the held
     * Resources. Resource models are thus loaded through whatever Uri loaders are registered with
     * Glide.
     */
    public com.bumptech.glide.load.model.ModelLoader build(com.bumptech.glide.load.model.MultiModelLoaderFactory le) {
        com.bumptech.glide.load.model.ModelLoader uriLoader = le.build(Uri.class, InputStream.class);
        return new com.bumptech.glide.load.model.ResourceLoader((Resources) this.holder, uriLoader);
    }

    /**
     * Runs the stored Runnable on cancel; the holder must be a Runnable.
     */
    @Override
    public void onCancel() {
        ((Runnable) this.holder).run();
    }

    /**
     * A text editor, or a view in edit mode, takes focus itself; any other view leaves focus where
     * it is and uses whichever view in the window already holds it. With nothing focused, the
     * content root is used instead, and the keyboard request is skipped unless that view's window
     * has focus.
     */
    public void focusView() {
        View target = (View) this.holder;
        if (target == null) {
            return;
        }
        View view;
        if (!target.isInEditMode() && !target.onCheckIsTextEditor()) {
            view = target.getRootView().findFocus();
        } else {
            target.requestFocus();
            view = target;
        }

        if (view == null) {
            view = target.getRootView().findViewById(android.R.id.content);
        }
        if (view == null || !view.hasWindowFocus()) {
            return;
        }

        // androidx.core's IME show (WindowInsetsControllerCompat): the focused view asks for the soft
        // keyboard once it is attached.
        final View imeTarget = view;
        view.post(() -> ((InputMethodManager) imeTarget.getContext().getSystemService("input_method")).showSoftInput(imeTarget, 0));
    }

    /**
     * Returns the name of the first entry in the list stored by the TaggedHolder2 constructor; an
     * empty list throws IndexOutOfBoundsException.
     */
    public String getFirstName() {
        return ((ProductDetails) ((java.util.List) this.holder).get(0)).getName();
    }
}

/*
 * TaskHolder reuses one class for several unrelated jobs, and `kind`, fixed by the constructor,
 * decides what its four Object slots hold and which methods may be called. As a notification
 * adapter (kind 9) it copies NotificationParams into a platform Notification.Builder and collects
 * extras in a Bundle. As a loader registry (kind 1) it matches FactoryEntry types against
 * requested classes and guards re-entrant resolution through a shared set. Other kinds wrap a
 * MediaExtractor, keep call deques, hold EGL handles or act as download and dialog callbacks that
 * branch on `kind`. Each method casts the slots to the types its kind stores, so calling a method
 * meant for another kind fails with ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaExtractor;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.activity.EditActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared holder whose four object slots are used differently depending on {@link #kind}.
 */
public final class TaskHolder implements OnDownloadListener, ResultCallback8 {
    /**
     * First slot. It holds the Context (kind 9), the FactoryEntry list (kind 1), the raw resource
     * factory (kind 8), the EGLDisplay, a lazily built executor (kind 4) or a directory or file
     * name for download callbacks.
     */
    public Object entries;
    /**
     * Second slot. It holds the Notification.Builder (kind 9), sharedFactory (kind 1), the ready
     * deque (kind 4), a TaggedListener over the track set (kind 8), the EGLContext or a file name
     * or item for download callbacks.
     */
    public Object readyQueue;
    /**
     * Third slot. It holds the NotificationParams (kind 9), the set of entries being resolved
     * right now (kind 1), the running deque (kind 4), the MediaTrackSet (kind 8), the EGLSurface
     * or an extra string for callbacks.
     */
    public Object runningSet;
    /**
     * Fourth slot. It holds the extras Bundle (kind 9), the pool for MultiModelLoader (kind 1),
     * the in-flight call deque (kind 4), the video track (kind 8), the Surface or the owning
     * object that download and dialog callbacks report back to.
     */
    public Object pending;

    /**
     * Singleton created lazily by getInstance under the class lock; once set it is never replaced.
     */
    public static TaskHolder instance;

    /**
     * Assigned to readyQueue by the kind 1 constructor, so every registry built that way shares
     * this one object.
     */
    public static final PermissionCallbacks sharedFactory = new PermissionCallbacks(7);
    /**
     * Returned by findFactory when no entry produced a loader but at least one was skipped as
     * re-entrant.
     */
    public static final EmptyCall emptyCall = new EmptyCall(2);
    /**
     * Never changes after construction; onDownloadComplete, onError and toString branch on it.
     */
    public final int kind;

    /**
     * Leaves all four slots null; getInstance fills them in right after calling this.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Builds in a fixed order: base fields, visible actions, copied extras, people, wear actions,
     * then setExtras, then the level-gated setters. Wear actions must be written into
     * params.extras before setExtras reads that Bundle.
     */
    public TaskHolder(NotificationParams notificationParams) {
        this.kind = 9;
        new ArrayList<>();
        // Collects the params extras and the car extensions copy; it is a Bundle separate from
        // notificationParams.extras.
        this.pending = new Bundle();
        this.runningSet = notificationParams;
        Context context = notificationParams.context;
        this.entries = context;
        // On Android O and later the builder is created with the channel id; earlier levels use
        // the context-only constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.readyQueue = NotificationChannelHelper.createBuilder(context, notificationParams.channelId);
        } else {
            this.readyQueue = new Notification.Builder(notificationParams.context);
        }
        // The masks below test the Notification flag bits FLAG_ONGOING_EVENT (2),
        // FLAG_ONLY_ALERT_ONCE (8), FLAG_AUTO_CANCEL (16) and FLAG_HIGH_PRIORITY (128).
        Notification notification = notificationParams.notification;
        ((Notification.Builder) this.readyQueue).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(notificationParams.contentTitle).setContentText(notificationParams.contentText).setContentInfo(null).setContentIntent(notificationParams.contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(notificationParams.number).setProgress(notificationParams.progressMax, notificationParams.progress, notificationParams.progressIndeterminate);
        // A large icon is converted only when one is present; otherwise null is passed.
        NotificationActionCompat.setLargeIcon((Notification.Builder) this.readyQueue, notificationParams.largeIcon == null ? null : IconConverter.toIcon(notificationParams.largeIcon, context));
        ((Notification.Builder) this.readyQueue).setSubText(notificationParams.subText).setUsesChronometer(notificationParams.usesChronometer).setPriority(notificationParams.priority);
        Iterator<NotificationAction> it = notificationParams.actions.iterator();
        while (it.hasNext()) {
            NotificationAction next = it.next();
            // When an action has no icon but a nonzero resource id, the icon is created and stored
            // on the action itself, so later reads of this action see it.
            if (next.icon == null && next.iconResId != 0) next.icon = IconCompat.createWithResource(null, "", next.iconResId);
            IconCompat iconCompat = next.icon;
            Notification.Action.Builder createAction = NotificationActionCompat.createAction(iconCompat != null ? IconConverter.toIcon(iconCompat, null) : null, next.title, next.actionIntent);
            // The action's extras are copied so the flags put below do not change the action's own
            // Bundle.
            Bundle bundle = next.extras != null ? new Bundle(next.extras) : new Bundle();
            bundle.putBoolean("android.support.allowGeneratedReplies", next.allowGeneratedReplies);
            // Each setter below runs only from the API level that introduced it: semantic action
            // from 28, shows-user-interface from 29 and authentication-required from 31.
            int sdkVersion = Build.VERSION.SDK_INT;
            ActionCompatA.setAllowGeneratedReplies(createAction, next.allowGeneratedReplies);
            bundle.putInt("android.support.action.semanticAction", 0);
            if (sdkVersion >= 28) {
                ActionCompatB.setSemanticAction(createAction, 0);
            }
            if (sdkVersion >= 29) {
                ActionCompatC.setShowsUserInterface(createAction, false);
            }
            if (sdkVersion >= 31) {
                ActionCompatD.setAuthenticationRequired(createAction, false);
            }
            // The Bundle records the action's real showsUserInterface value, while the builder
            // call above set it to false.
            bundle.putBoolean("android.support.action.showsUserInterface", next.showsUserInterface);
            NotificationExtras.addExtras(createAction, bundle);
            NotificationExtras.addAction((Notification.Builder) this.readyQueue, NotificationExtras.buildAction(createAction));
        }
        // Params extras are merged into pending before any car extensions are added to it.
        if (notificationParams.extras != null) {
            ((Bundle) this.pending).putAll(notificationParams.extras);
        }
        int sdkVersion2 = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.readyQueue).setShowWhen(notificationParams.showWhen);
        NotificationExtras.setLocalOnly((Notification.Builder) this.readyQueue, notificationParams.localOnly);
        NotificationExtras.setGroupSummary((Notification.Builder) this.readyQueue, notificationParams.groupSummary);
        // Group key, shortcut and style are always cleared, and group alert is always off.
        NotificationExtras.setGroupKey((Notification.Builder) this.readyQueue, null);
        NotificationExtras.setGroupAlert((Notification.Builder) this.readyQueue, false);
        NotificationBuilderExtras.setShortcut((Notification.Builder) this.readyQueue, null);
        NotificationBuilderExtras.setColorized((Notification.Builder) this.readyQueue, notificationParams.colorized);
        NotificationBuilderExtras.setBadgeIconType((Notification.Builder) this.readyQueue, notificationParams.badgeIconType);
        NotificationBuilderExtras.setStyle((Notification.Builder) this.readyQueue, null);
        NotificationBuilderExtras.setSound((Notification.Builder) this.readyQueue, notification.sound, notification.audioAttributes);
        ArrayList<String> arrayList = notificationParams.peopleKeys;
        ArrayList arrayList2 = notificationParams.people;
        // Below API 28, names derived from people are merged with the keys through an ArraySet,
        // which drops duplicates; derived names come first. For example, keys [a, b] with derived
        // [b] give [b, a].
        if (sdkVersion2 < 28) {
            ArrayList<String> arrayList3;
            if (arrayList2 == null) {
                arrayList3 = null;
            } else {
                arrayList3 = new ArrayList<>(arrayList2.size());
                Iterator it2 = arrayList2.iterator();
                if (it2.hasNext()) {
                    CacheManager.handle(it2.next());
                    throw null;
                }
            }
            if (arrayList3 != null) {
                if (arrayList == null) {
                    arrayList = arrayList3;
                } else {
                    androidx.collection.ArraySet<String> arraySet = new androidx.collection.ArraySet<>(arrayList3.size() + arrayList.size());
                    arraySet.addAll(arrayList3);
                    arraySet.addAll(arrayList);
                    arrayList = new ArrayList<>(arraySet);
                }
            }
        }
        // Each remaining key is added as a person string; a null or empty list adds nothing.
        if (arrayList != null && !arrayList.isEmpty()) {
            Iterator<String> it3 = arrayList.iterator();
            while (it3.hasNext()) {
                NotificationBuilderExtras.addPerson((Notification.Builder) this.readyQueue, it3.next());
            }
        }
        // Wear actions are stored under "android.car.EXTENSIONS" as "invisible_actions", one
        // Bundle per action keyed by its index as text ("0", "1", ...).
        ArrayList<NotificationAction> arrayList4 = notificationParams.wearActions;
        if (arrayList4.size() > 0) {
            if (notificationParams.extras == null) notificationParams.extras = new Bundle();
            Bundle bundle2 = notificationParams.extras.getBundle("android.car.EXTENSIONS");
            if (bundle2 == null) bundle2 = new Bundle();
            // The copy is taken before invisible_actions is added, then both Bundles receive the
            // same bundle4. bundle2 goes back into params extras and bundle3 into pending.
            Bundle bundle3 = new Bundle(bundle2);
            Bundle bundle4 = new Bundle();
            for (int i = 0; i < arrayList4.size(); i++) {
                String num = Integer.toString(i);
                NotificationAction notificationAction = arrayList4.get(i);
                Bundle bundle5 = new Bundle();
                if (notificationAction.icon == null && notificationAction.iconResId != 0) notificationAction.icon = IconCompat.createWithResource(null, "", notificationAction.iconResId);
                IconCompat iconCompat2 = notificationAction.icon;
                // The icon is saved as its resource id, or 0 when the action has no icon.
                bundle5.putInt("icon", iconCompat2 != null ? iconCompat2.getResId() : 0);
                bundle5.putCharSequence("title", notificationAction.title);
                bundle5.putParcelable("actionIntent", notificationAction.actionIntent);
                Bundle bundle6 = notificationAction.extras != null ? new Bundle(notificationAction.extras) : new Bundle();
                bundle6.putBoolean("android.support.allowGeneratedReplies", notificationAction.allowGeneratedReplies);
                bundle5.putBundle("extras", bundle6);
                bundle5.putParcelableArray("remoteInputs", null);
                bundle5.putBoolean("showsUserInterface", notificationAction.showsUserInterface);
                bundle5.putInt("semanticAction", 0);
                bundle4.putBundle(num, bundle5);
            }
            bundle2.putBundle("invisible_actions", bundle4);
            bundle3.putBundle("invisible_actions", bundle4);
            if (notificationParams.extras == null) notificationParams.extras = new Bundle();
            notificationParams.extras.putBundle("android.car.EXTENSIONS", bundle2);
            ((Bundle) this.pending).putBundle("android.car.EXTENSIONS", bundle3);
        }
        int sdkVersion3 = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.readyQueue).setExtras(notificationParams.extras);
        ActionCompatA.setLegacyExtras((Notification.Builder) this.readyQueue, null);
        if (sdkVersion3 >= 26) {
            NotificationChannelHelper.setTimeoutAfter((Notification.Builder) this.readyQueue, notificationParams.timeoutAfter);
            NotificationChannelHelper.setShortcutId((Notification.Builder) this.readyQueue, null);
            NotificationChannelHelper.setLocusId((Notification.Builder) this.readyQueue, null);
            NotificationChannelHelper.setTimeout((Notification.Builder) this.readyQueue, 0L);
            NotificationChannelHelper.setBadgeIconType((Notification.Builder) this.readyQueue, 0);
            if (notificationParams.hasSortKey) {
                NotificationChannelHelper.setSortKey((Notification.Builder) this.readyQueue, notificationParams.sortKey);
            }
            // With a channel set on API 26 and later, the notification's own sound, defaults,
            // lights and vibration are cleared, because the channel supplies them there.
            if (!TextUtils.isEmpty(notificationParams.channelId)) {
                ((Notification.Builder) this.readyQueue).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        if (sdkVersion3 >= 28) {
            Iterator it4 = arrayList2.iterator();
            if (it4.hasNext()) {
                CacheManager.handle(it4.next());
                throw null;
            }
        }
        // Category is applied only from API 29 in this builder.
        if (sdkVersion3 >= 29) {
            ActionCompatC.setCategory((Notification.Builder) this.readyQueue, notificationParams.category);
            ActionCompatC.setGroupExtras((Notification.Builder) this.readyQueue, null);
        }
    }

    /**
     * Media wrapper. pending stays null until setDataSource finds a video track.
     */
    public TaskHolder(RawResourceLoaderFactory rawResourceLoaderFactory) {
        this.kind = 8;
        this.pending = null;
        this.entries = rawResourceLoaderFactory;
    }

    /**
     * Does nothing when no factory is held. Otherwise it opens the URI with the factory's context
     * and wraps the extractor in a MediaTrackSet. It then selects every track and stores the video
     * track, or null, in pending. A null or empty URI string is passed to Uri.parse as null.
     */
    public void setDataSource(DataSourceRequest dataSourceRequest) throws IOException {
        RawResourceLoaderFactory factory = (RawResourceLoaderFactory) this.entries;
        if (factory != null) {
            ObjectHandler dataSource = new ObjectHandler(6);
            MediaExtractor mediaExtractor = new MediaExtractor();
            dataSource.target = mediaExtractor;
            System.out.println("setDataSource");
            String str2 = dataSourceRequest.uri;
            Uri uri = Uri.parse(str2 == null || str2.isEmpty() ? null : str2);
            mediaExtractor.setDataSource(factory.context, uri, null);
            MediaTrackSet mediaTrackSet = new MediaTrackSet(dataSource);
            this.runningSet = mediaTrackSet;
            TaggedListener taggedListener = new TaggedListener(5);
            taggedListener.target = mediaTrackSet;
            this.readyQueue = taggedListener;
            // The loop index is used as the extractor track index. This assumes format order
            // matches extractor order.
            Iterator<TrackFormat> it = mediaTrackSet.getTrackFormats().iterator();
            int i = 0;
            // Select every track reported by the extractor
            while (it.hasNext()) {
                it.next();
                MediaTrackSet trackSet = (MediaTrackSet) this.runningSet;
                int nextIndex = i + 1;
                ObjectHandler handler = trackSet.handler;
                if (handler != null) {
                    HashSet<Integer> selectedTracks = trackSet.selectedTracks;
                    if (selectedTracks != null) {
                        MediaExtractor extractor = (MediaExtractor) handler.target;
                        // With 2 tracks, indexes 0 and 1 pass; index 2 exceeds getTrackCount() - 1
                        // = 1 and throws.
                        if (i > extractor.getTrackCount() - 1) {
                            throw new RuntimeException("Attempt to select non-existing track.");
                        }
                        extractor.selectTrack(i);
                        selectedTracks.add(i);
                    }
                }
                i = nextIndex;
            }
            TaggedListener listener = (TaggedListener) this.readyQueue;
            if (listener != null) {
                MediaTrackSet videoSet = (MediaTrackSet) listener.target;
                // pending becomes the track registered as VIDEO, or null when the set is missing.
                this.pending = videoSet != null ? (VideoTrackInfo) videoSet.getTrack(MediaType2.VIDEO) : null;
                MediaTrackSet audioSet = (MediaTrackSet) ((TaggedListener) this.readyQueue).target;
                if (audioSet != null) {
                    AudioTrack2 audioTrack = (AudioTrack2) audioSet.getTrack(MediaType2.AUDIO);
                }
            }
        }
    }

    /**
     * All three helpers share the same context holder as entries.
     */
    public TaskHolder(ContextHolder contextHolder) {
        this.kind = 13;
        this.entries = contextHolder;
        this.readyQueue = new ServiceHelperA(contextHolder, 4);
        this.runningSet = new ServiceHelperB(contextHolder, 1);
        this.pending = new ServiceHelperB(contextHolder, 2);
    }

    /**
     * Reads eglGetError once. Any code other than EGL_SUCCESS throws, with the code in lowercase
     * hex; for example 12301 appears as 0x300d. Calling it also clears the pending EGL error.
     */
    public static void checkEglError(String str) {
        int eglGetError = EGL14.eglGetError();
        if (eglGetError != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(CacheManager.buildMessage(str, ": EGL error: 0x").append(Integer.toHexString(eglGetError)).toString());
        }
    }

    /**
     * Only the first call builds the four trackers; later calls ignore both arguments and return
     * the same instance. The static synchronized lock keeps two threads from building two
     * instances.
     */
    public static synchronized TaskHolder getInstance(Context context, androidx.work.impl.utils.taskexecutor.TaskExecutor serviceConfig) {
        if (instance == null) {
            TaskHolder taskHolder2 = new TaskHolder(0);
            // The application context is used so the long-lived singleton keeps no reference to a
            // shorter-lived caller context.
            Context applicationContext = context.getApplicationContext();
            taskHolder2.entries = new androidx.work.impl.constraints.trackers.BatteryChargingTracker(applicationContext, serviceConfig);
            taskHolder2.readyQueue = new androidx.work.impl.constraints.trackers.BatteryNotLowTracker(applicationContext, serviceConfig);
            taskHolder2.runningSet = androidx.work.impl.constraints.trackers.NetworkStateTrackerKt.NetworkStateTracker(applicationContext, serviceConfig);
            taskHolder2.pending = new androidx.work.impl.constraints.trackers.StorageNotLowTracker(applicationContext, serviceConfig);
            instance = taskHolder2;
        }
        return instance;
    }

    /**
     * Kind 1 keeps factory registrations. pending is the pool handed to every MultiModelLoader it
     * builds.
     */
    public TaskHolder(AudioBank taskHolder2) {
        this.kind = 1;
        this.entries = new ArrayList<>();
        this.runningSet = new HashSet<>();
        this.pending = taskHolder2;
        this.readyQueue = sharedFactory;
    }

    /**
     * The arguments are in the order pending, entries, readyQueue, runningSet, then kind, which
     * differs from the order of the fields.
     */
    public TaskHolder(Object pending, Object entries, Object readyQueue, Object runningSet, int i) {
        this.kind = i;
        this.pending = pending;
        this.entries = entries;
        this.readyQueue = readyQueue;
        this.runningSet = runningSet;
    }

    /**
     * Passes this registry to the factory's createLoader, so the factory can look up further
     * loaders through it while being built.
     */
    public com.bumptech.glide.load.model.ModelLoader resolveEntry(FactoryEntry entry) {
        return entry.factory.createLoader(this);
    }

    /**
     * Slots hold runningSet as a file name, entries as the title, readyQueue as the text and
     * pending as the fragment. -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE;
     * any other button does nothing.
     */
    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        String str = (String) this.runningSet;
        String str2 = (String) this.entries;
        String str3 = (String) this.readyQueue;
        TextToSpeechFragment audioPickerFragment = (TextToSpeechFragment) this.pending;
        if (i != -2) {
            if (i == -1) {
                Logger3.log();
                Logger3.log();
                // The positive button updates the database row only when both the text file and
                // the DAO exist, but it saves the file and cancels the dialog in every case.
                if (!(audioPickerFragment.textToSpeechTextFile == null || audioPickerFragment.textToSpeechDAO == null)) {
                    audioPickerFragment.textToSpeechTextFile.setTitle(str2);
                    audioPickerFragment.textToSpeechTextFile.setData(str3);
                    audioPickerFragment.textToSpeechDAO.update(audioPickerFragment.textToSpeechTextFile);
                }
                audioPickerFragment.showMessage(audioPickerFragment.getString(R.string.obaudiopicker_tts_err_save_text_file));
                TextToSpeechFragment.saveTextFile(audioPickerFragment, str, str3);
                dialogInterface.cancel();
                return;
            }
            return;
        }
        Logger3.log();
        // The negative branch sets title and data without a DAO update; it needs
        // textToSpeechTextFile to be non-null.
        audioPickerFragment.textToSpeechTextFile.setTitle(str2);
        audioPickerFragment.textToSpeechTextFile.setData(str3);
        TextToSpeechFragment.saveTextFile(audioPickerFragment, str, str3);
        dialogInterface.cancel();
    }

    /**
     * Scans entries in registration order under the instance lock. An entry matches only when
     * firstType is assignable from cls and secondType from cls2; for example, an (Object,
     * InputStream) entry matches a request for (String, InputStream).
     */
    public synchronized com.bumptech.glide.load.model.ModelLoader findFactory(Class<?> cls, Class<?> cls2) {
        try {
            ArrayList arrayList = new ArrayList<>();
            Iterator it = ((ArrayList) this.entries).iterator();
            boolean z = false;
            while (it.hasNext()) {
                FactoryEntry factoryEntry = (FactoryEntry) it.next();
                // runningSet holds the entries whose factory is being resolved at this moment. If
                // a factory's createLoader looks up the same types again on this thread (the
                // monitor is reentrant), it finds itself here and is skipped. z records that skip,
                // so the lookup returns emptyCall instead of throwing NoModelLoaderAvailableException.
                if (((HashSet) this.runningSet).contains(factoryEntry)) {
                    z = true;
                } else if (factoryEntry.firstType.isAssignableFrom(cls) && factoryEntry.secondType.isAssignableFrom(cls2)) {
                    ((HashSet) this.runningSet).add(factoryEntry);
                    arrayList.add(resolveEntry(factoryEntry));
                    ((HashSet) this.runningSet).remove(factoryEntry);
                }
            }
            // Two or more matches are combined into one MultiModelLoader that shares the pool
            // kept in pending. A single match is returned unwrapped.
            if (arrayList.size() > 1) {
                return com.bumptech.glide.load.model.MultiModelLoaderAccess.create(arrayList, (androidx.core.util.Pools.Pool) this.pending);
            }
            if (arrayList.size() == 1) {
                return (com.bumptech.glide.load.model.ModelLoader) arrayList.get(0);
            }
            if (!z) {
                throw new com.bumptech.glide.Registry.NoModelLoaderAvailableException(cls, cls2);
            }
            return emptyCall;
        } catch (Throwable th) {
            ((HashSet) this.runningSet).clear();
            // runningSet has just been cleared, so an entry left marked by a failed createLoader
            // is not skipped by later lookups; the throwable is rethrown unchanged.
            throw th;
        }
    }

    /**
     * Checks only firstType and returns a loader for every match, in registration order. Entries
     * already being resolved are skipped silently, and no match gives an empty list rather than an
     * exception.
     */
    public synchronized ArrayList findAll(Class<?> cls) {
        try {
            ArrayList arrayList = new ArrayList<>();
            Iterator it = ((ArrayList) this.entries).iterator();
            while (it.hasNext()) {
                FactoryEntry factoryEntry = (FactoryEntry) it.next();
                if (!((HashSet) this.runningSet).contains(factoryEntry) && factoryEntry.firstType.isAssignableFrom(cls)) {
                    ((HashSet) this.runningSet).add(factoryEntry);
                    arrayList.add(resolveEntry(factoryEntry));
                    ((HashSet) this.runningSet).remove(factoryEntry);
                }
            }
            return arrayList;
        } catch (Throwable th) {
            ((HashSet) this.runningSet).clear();
            throw th;
        }
    }

    /**
     * Every call in the in-flight pending deque has cancel() called on it, under the instance
     * lock.
     */
    public synchronized void cancelAll() {
        Iterator ready = ((ArrayDeque) this.readyQueue).iterator();
        if (ready.hasNext()) {
            CacheManager.handle(ready.next());
            throw null;
        }
        Iterator running = ((ArrayDeque) this.runningSet).iterator();
        if (running.hasNext()) {
            CacheManager.handle(running.next());
            throw null;
        }
        Iterator it = ((ArrayDeque) this.pending).iterator();
        while (it.hasNext()) {
            ((okhttp3.Call) it.next()).cancel();
        }
    }

    /**
     * Removes the finished call from the in-flight deque under the lock. An AssertionError means
     * the call was not there, for example when it finishes twice.
     */
    public void finished(okhttp3.Call call) {
        ArrayDeque deque = (ArrayDeque) this.pending;
        synchronized (this) {
            if (!deque.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        ArrayList arrayList = new ArrayList<>();
        synchronized (this) {
            Iterator iter = ((ArrayDeque) this.readyQueue).iterator();
            while (iter.hasNext()) {
                CacheManager.handle(iter.next());
                // Promotion from ready to running stops once 64 calls are running.
                int maxRequests = 64;
                if (((ArrayDeque) this.runningSet).size() >= maxRequests) break;
                Iterator iterator = ((ArrayDeque) this.runningSet).iterator();
                if (iterator.hasNext()) {
                    CacheManager.handle(iterator.next());
                    throw null;
                }
                iter.remove();
                arrayList.add(null);
                ((ArrayDeque) this.runningSet).add(null);
            }
            synchronized (this) {
                ((ArrayDeque) this.runningSet).size();
                ((ArrayDeque) this.pending).size();
            }
        }
        if (arrayList.size() > 0) {
            CacheManager.handle(arrayList.get(0));
            synchronized (this) {
                // The executor is created on first need: no core threads, no thread limit and a
                // 60-second idle timeout. The SynchronousQueue passes each task straight to an
                // idle or new thread.
                if (this.entries == null) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                    byte[] emptyBytes = new byte[0];
                    WorkerThreadFactory workerThreadFactory = new WorkerThreadFactory("OkHttp Dispatcher", false);
                    this.entries = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, queue, workerThreadFactory);
                }
            }
            throw null;
        }
    }

    /**
     * Returns each distinct secondType of the entries whose firstType accepts cls, in registration
     * order. For example, entries (String, InputStream), (Object, InputStream) and (String, File)
     * with cls String give [InputStream, File].
     */
    public synchronized ArrayList<Class> getRegisteredTypes(Class<?> cls) {
        ArrayList<Class> arrayList;
        arrayList = new ArrayList<>();
        Iterator it = ((ArrayList) this.entries).iterator();
        while (it.hasNext()) {
            FactoryEntry factoryEntry = (FactoryEntry) it.next();
            if (!arrayList.contains(factoryEntry.secondType) && factoryEntry.firstType.isAssignableFrom(cls)) {
                arrayList.add(factoryEntry.secondType);
            }
        }
        return arrayList;
    }

    /**
     * Returns the longest duration among the selected tracks. If that is 0, because nothing was
     * selected, no duration was known or an exception stopped the scan early, it takes the longest
     * over all tracks. It returns 0 when there is no track set.
     */
    public long getDurationUs() {
        TaggedListener listener = (TaggedListener) this.readyQueue;
        long j = 0L;
        if (listener != null) {
            MediaTrackSet trackSet = (MediaTrackSet) listener.target;
            if (trackSet != null) {
                ObjectHandler handler = trackSet.handler;
                long selectedDuration;
                if (handler != null) {
                    selectedDuration = 0L;
                    try {
                        HashSet<Integer> hashSet = trackSet.selectedTracks;
                        if (hashSet != null) {
                            Iterator<Integer> it = hashSet.iterator();
                            selectedDuration = 0L;
                            while (it.hasNext()) {
                                int index = it.next();
                                if (handler.getTrackInfo(index) != null && handler.getTrackInfo(index).getDuration() > selectedDuration) {
                                    selectedDuration = handler.getTrackInfo(index).getDuration();
                                }
                            }
                        } else {
                            selectedDuration = 0L;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    selectedDuration = 0L;
                }
                if (selectedDuration == 0L) {
                    // No selected track reported a duration, fall back to all tracks
                    if (handler != null && trackSet.getTrackFormats() != null) {
                        Iterator<TrackFormat> it2 = trackSet.getTrackFormats().iterator();
                        int i = 0;
                        while (it2.hasNext()) {
                            it2.next();
                            // The fallback uses the position in the format list as the track
                            // index.
                            if (handler.getTrackInfo(i) != null && handler.getTrackInfo(i).getDuration() > j) {
                                j = handler.getTrackInfo(i).getDuration();
                            }
                            i++;
                        }
                    }
                } else {
                    j = selectedDuration;
                }
            }
        }
        return j;
    }

    /**
     * Holds four value providers in slot order.
     */
    public TaskHolder(ValueProvider entries, ValueProvider readyQueue, ValueProvider runningSet, ValueProvider pending) {
        this.kind = 12;
        this.entries = entries;
        this.readyQueue = readyQueue;
        this.runningSet = runningSet;
        this.pending = pending;
    }

    /**
     * All three deques start empty. entries, the executor, stays null until finished first needs
     * it.
     */
    public TaskHolder() {
        this.kind = 4;
        this.readyQueue = new ArrayDeque<>();
        this.runningSet = new ArrayDeque<>();
        this.pending = new ArrayDeque<>();
    }

    /**
     * Tears down EGL only when a display is held, in the order surface, context, thread release,
     * then terminate. The Surface is released in either case. Resetting the slots to EGL's
     * no-display, no-context and no-surface values makes a later call skip the EGL teardown.
     */
    public void release3() {
        EGLDisplay display = (EGLDisplay) this.entries;
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglDestroySurface(display, (EGLSurface) this.runningSet);
            EGL14.eglDestroyContext((EGLDisplay) this.entries, (EGLContext) this.readyQueue);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate((EGLDisplay) this.entries);
        }
        ((Surface) this.pending).release();
        this.entries = EGL14.EGL_NO_DISPLAY;
        this.readyQueue = EGL14.EGL_NO_CONTEXT;
        this.runningSet = EGL14.EGL_NO_SURFACE;
        this.pending = null;
    }

    /**
     * Kind 2 records a downloaded music track, kind 5 opens the downloaded file in the editor and
     * every other kind handles a font download.
     */
    @Override
    public void onDownloadComplete() {
        int i = this.kind;
        if (i == 2) {
            // The path is built from entries, the platform separator and readyQueue.
            FileUtils2.deleteFile((String) this.entries + File.separator + (String) this.readyQueue);
            MusicCategoryHolder holder = (MusicCategoryHolder) this.pending;
            MusicCategoryHolder.hideProgressDialog(holder);
            Logger3.log();
            AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.runningSet;
            analyticsHelper.setDownloaded(true);
            new Gson().toJson(MusicCategoryHolder.createMusicRecord(holder, analyticsHelper), MusicRecord.class);
            Logger3.log();
            MusicRecord music = holder.music;
            AudioDAO audioDAO = holder.audioDAO;
            MusicRecord record = holder.music;
            // The row uses columns TITLE, ARTIST (filled from the album name), DATA, DURATION and
            // URL. insert returns the new row id, or -1 on failure, and that value becomes the
            // music id.
            ContentValues values = new ContentValues();
            values.put("TITLE", record.getTitle());
            values.put("ARTIST", record.getAlbum_name());
            values.put("DATA", record.getData());
            values.put("DURATION", record.getDuration());
            values.put("URL", record.getUrl());
            SQLiteDatabase writableDatabase = audioDAO.dbHelper.getWritableDatabase();
            Logger3.log();
            music.setId(writableDatabase.insert("AUDIO_TABLE", null, values));
            Logger3.log();
            // The list is refreshed only when the adapter exists.
            if (holder.obCategoryMusicListAdapter != null) {
                holder.obCategoryMusicListAdapter.notifyDataSetChanged();
            }
        } else if (i == 5) {
            // The path is entries, the separator and readyQueue. The load task starts only when
            // the download dialog exists, after its negative button is hidden.
            String path = FileUtils2.resolvePath(((String) this.entries).concat(File.separator).concat((String) this.readyQueue));
            EditActivity edit = (EditActivity) this.pending;
            AlertDialog dialog = edit.downloadDialog;
            if (dialog != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                new EditLoadTask(edit, 1).execute(new String[]{path, (String) this.runningSet});
            }
        } else {
            // Here entries is a file name under AppConfig.BASE_DIR and readyQueue is a FontInfo2.
            // The font is added only if StorageHelper.exists reports the file present after the
            // delete call. setBusy(true) runs either way.
            String basePath = AppConfig.BASE_DIR;
            String filename = (String) this.entries;
            ActivityUtils3.deleteFile(basePath + "/" + filename);
            ScreenUtils2.refresh();
            AppConfig config = (AppConfig) this.pending;
            boolean exists = StorageHelper.exists(AppConfig.BASE_DIR + "/" + filename);
            ScreenUtils2.refresh();
            if (exists) {
                config.fontItems.add((FontInfo2) this.readyQueue);
            }
            config.setBusy(true);
        }
    }

    /**
     * Uses the same split as onDownloadComplete: kind 2, kind 5 and all other kinds.
     */
    @Override
    public void onError(Error requestResult) {
        int i = this.kind;
        if (i == 2) {
            MusicCategoryHolder holder = (MusicCategoryHolder) this.pending;
            // The dialog is hidden and its state reset only when a dialog exists. A connection
            // error is checked before a server error, and a toast appears only while the activity
            // is alive.
            if (holder.dialog != null) {
                MusicCategoryHolder.hideProgressDialog(holder);
                MusicCategoryHolder.setDialogState(holder, 0);
            }
            Objects.toString(requestResult);
            Logger3.log();
            boolean serverError = requestResult.isServerError();
            Logger3.log();
            if (requestResult.isConnectionError() && ActivityUtils.isActivityAlive(holder.baseActivity)) {
                Logger3.log();
                holder.showToast(holder.getString(R.string.obaudiopicker_err_no_internet));
            } else if (requestResult.isServerError() && ActivityUtils.isActivityAlive(holder.baseActivity)) {
                Logger3.log();
                holder.showToast(holder.getString(R.string.obaudiopicker_err_server_enable));
            }
        } else if (i == 5) {
            // Kind 5 returns to page 0 whatever the error type.
            boolean noInternet = requestResult.isConnectionError();
            int page = EditActivity.currentPage;
            ((EditActivity) this.pending).setPage(0);
        } else {
            // A server error appends the runningSet text and a newline to errorText, and a
            // connection error only refreshes. Both end with setBusy(false), where success sets it
            // to true.
            boolean noInternet = requestResult.isConnectionError();
            AppConfig config = (AppConfig) this.pending;
            if (noInternet) {
                ScreenUtils2.refresh();
            } else if (requestResult.isServerError()) {
                config.errorText = StringHelper.concat(new StringBuilder().append(config.errorText), (String) this.runningSet, "\n");
                ScreenUtils2.refresh();
            }
            config.setBusy(false);
        }
    }

    /**
     * Only kind 7 returns the text of the object held in pending; every other kind uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                return ((MixedHandler) (ObjectWrapper) this.pending).toString();
            default:
                return super.toString();
        }
    }
}

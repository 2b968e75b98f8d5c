/*
 * Bundles many unrelated roles into one class. `kind` and the chosen constructor decide what the
 * two untyped slots `first` and `second` hold, and each method casts those slots to the types its
 * own role expects, so a method called on an instance built for another role fails at the cast or
 * on a null slot. The largest role is a grouped linked map: a HashMap from key to LinkedNode in
 * `first` plus a circular doubly linked list around a sentinel head in `second`, driven by
 * putEntry, pollEntry, removeOldest and toString. Other roles cover Room preference reads and
 * inserts, hashing keys into cached hex strings, a named-bucket registry of TypeFilterEntry
 * objects, and callbacks that forward dialog, network or FFmpeg results to objects held in the
 * slots.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.pool.FactoryPools;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;
import androidx.collection.ArrayMap;
import androidx.core.util.Pools;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.Preference;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MixedHandler implements ObjectWrapper, ResultListener, DialogClickListener7, ResultCallback7, UriLoadCallback, ButtonClickListener, ItemClickListener4 {
    /**
     * Read only by sendFeedback, toString and the int-only constructor. The other methods ignore
     * it and rely on the slot contents instead.
     */
    public final int kind;
    /**
     * Role-dependent: for example the sentinel list head, a database, an LRU cache, an ordered
     * name list or a callback argument.
     */
    public Object second;
    /**
     * Role-dependent partner of `second`: for example the key-to-node HashMap, a hosting fragment
     * or activity, an insertion adapter or a pool.
     */
    public Object first;
    /** Style-list role (MultiClickListener kind 14): the list's adapter and the row holder it belongs to. */
    public Object reorderAdapter;
    public Object imageItemHolder;

    /**
     * Parses the raw response through the SearchBarFragment in `first` and converts it to a list.
     * The SaveCallback in `second` receives it only when present, though parsing always runs.
     */
    public void deliverResult(String str) {
        final SearchBarFragment fragment = (SearchBarFragment) this.first;
        final ArrayList results = fragment.toResultList(fragment.parseResponse(str));
        SaveCallback saveCallback = (SaveCallback) this.second;
        if (saveCallback != null) {
            saveCallback.onSuccess(results);
        }
    }

    /**
     * Signals failure without passing the exception on to the SaveCallback, and a null callback is
     * skipped.
     */
    public void onError(Exception e) {
        SaveCallback saveCallback = (SaveCallback) this.second;
        if (saveCallback != null) {
            saveCallback.onFailure();
        }
    }

    /**
     * This overload and the other ItemClickListener4 overloads below are no-ops here. Only
     * onItemClick(int) acts.
     */
    @Override
    public void onItemChecked(int i, Boolean checked) {
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    /**
     * The clicked position is not used. The industry string held in `second` is saved first, and
     * only then is the signup screen opened with argument 22.
     */
    @Override
    public void onItemClick(int i) {
        String tag = SettingFragment.tag;
        String str = (String) this.second;
        SettingFragment settingFragment = (SettingFragment) this.first;
        SettingFragment.saveIndustryPreferences(settingFragment, str);
        settingFragment.openSignupFragment(22);
    }

    @Override
    public void onItemClick(int i, String str) {
    }

    @Override
    public void onItemClick(int i, Object obj) {
    }

    @Override
    public void onItemClick(int i, int position) {
    }

    @Override
    public void onButtonClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE, so any other button leaves the tag unconfirmed.
        if (i != -1) {
            return;
        }
        ((TagSearchFragment) this.first).onTagConfirmed((String) this.second, true);
    }

    /**
     * Positive opens this app's system settings page and negative just closes. Both paths first
     * cancel a non-null dialog. Any other button value does nothing.
     */
    @Override // unnamed.DialogClickListener7
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) this.first;
        if (i == DialogInterface.BUTTON_POSITIVE) {
            if (dialogInterface != null) {
                dialogInterface.cancel();
            }
            Activity activity = (Activity) this.second;
            int counter = NEWBusinessCardMainActivity.counter;
            try {
                // When the activity in `second` is not valid, the positive path returns without
                // calling onPermissionDialogClosed.
                if (ActivityUtils.isContextValid(activity)) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The "package" scheme with this app's package name points the
                    // details-settings action at this app rather than a list of apps.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // Request code 123 lets the main activity recognise the return from settings
                    // in its result handler.
                    mainActivity.startActivityForResult(intent, 123);
                    mainActivity.onPermissionDialogClosed();
                    return;
                }
                return;
            } catch (Throwable th) {
                th.printStackTrace();
                return;
            }
        }
        if (i != DialogInterface.BUTTON_NEGATIVE) {
            return;
        }
        if (dialogInterface != null) {
            dialogInterface.cancel();
        }
        int counter2 = NEWBusinessCardMainActivity.counter;
        mainActivity.onPermissionDialogClosed();
    }

    /**
     * On load failure the result dialog is shown with a null URI. The preview is dismissed only
     * while its activity is alive and the fragment is added, and dismissAllowingStateLoss avoids
     * an exception if state was already saved.
     */
    @Override
    public void onError() {
        MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) this.first;
        String str = musicPreviewDialog.musicTitle;
        String str2 = musicPreviewDialog.fileTime;
        CreditNote creditNote = musicPreviewDialog.creditInfoList;
        musicPreviewDialog.showResultDialog((String) this.second, str, str2, null, creditNote);
        if (ActivityUtils.isActivityAlive(musicPreviewDialog.activity) && musicPreviewDialog.isAdded()) {
            musicPreviewDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Same flow as onError(), but it passes the resultUri that onUriReady stored, so that callback
     * must run first for a non-null URI to reach the dialog.
     */
    @Override
    public void onLoadStarted() {
        MusicPreviewDialog musicPreviewDialog = (MusicPreviewDialog) this.first;
        String str = musicPreviewDialog.musicTitle;
        String str2 = musicPreviewDialog.fileTime;
        Uri uri = musicPreviewDialog.resultUri;
        CreditNote creditNote = musicPreviewDialog.creditInfoList;
        musicPreviewDialog.showResultDialog((String) this.second, str, str2, uri, creditNote);
        MusicPreviewDialog dialog = (MusicPreviewDialog) this.first;
        if (ActivityUtils.isActivityAlive(dialog.activity) && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override // unnamed.ResultListener
    public void onResult3(FFmpegSession session) {
        ReturnCode billingLogger = session.returnCode;
        // Wraps the return code and the path string from `second` in a kind-2 task and hands it to
        // runOnMain, so the result is handled on the main thread instead of the calling one.
        ResultDispatchTask runnableTask = new ResultDispatchTask(this, 2, billingLogger, (String) this.second);
        PermissionHelper.runOnMain(runnableTask);
    }

    @Override // unnamed.ResultCallback7
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        // Only the UI refresh is guarded by the attach check. applyProject with the DesignJson
        // from `second` runs in every case, on the calling thread.
        final EditorFragment2 editorFragment2 = (EditorFragment2) this.first;
        if (ActivityUtils.isContextValid(editorFragment2.activity) && editorFragment2.isAdded()) {
            editorFragment2.activity.runOnUiThread(new EditorRunnable(editorFragment2, 2));
        }
        editorFragment2.applyProject((DesignJson) this.second);
    }

    @Override // unnamed.UriLoadCallback
    public void onUriReady(Uri uri) {
        ((MusicPreviewDialog) this.first).resultUri = uri;
    }

    /**
     * Kind 11 sends from the main activity and any other kind from the SettingFragment. Both build
     * the subject "FeedBack (<app name>)", send only ratings[0] (e.g. {4.0f} sends 4.0), and then
     * mark the feedback as given.
     */
    public void sendFeedback(String str) {
        switch (this.kind) {
            case 11:
                int counter = NEWBusinessCardMainActivity.counter;
                float[] ratings = (float[]) this.second;
                NEWBusinessCardMainActivity mainActivity = (NEWBusinessCardMainActivity) this.first;
                StringBuilder sb = new StringBuilder("FeedBack (");
                sb.append(mainActivity.getString(R.string.app_name));
                sb.append(")");
                ActivityUtils.sendFeedbackEmail(mainActivity, sb.toString(), str, ratings[0]);
                AppPreferences prefs = AppPreferences.getInstance();
                prefs.editor.putBoolean("is_feedback_given_v2", true);
                // apply() commits the flag asynchronously, so the email intent is not delayed by
                // disk I/O.
                prefs.editor.apply();
                break;
            default:
                String tag = SettingFragment.tag;
                float[] ratings2 = (float[]) this.second;
                SettingFragment settingFragment = (SettingFragment) this.first;
                StringBuilder sb2 = new StringBuilder("FeedBack (");
                sb2.append(settingFragment.getString(R.string.app_name));
                sb2.append(")");
                ActivityUtils.sendFeedbackEmail(settingFragment.activity, sb2.toString(), str, ratings2[0]);
                AppPreferences prefs2 = AppPreferences.getInstance();
                prefs2.editor.putBoolean("is_feedback_given_v2", true);
                prefs2.editor.apply();
                break;
        }
    }

    public Long getLongPreference(String str) {
        // Room binding indexes start at 1, which is why the key goes to slot 1 for the single ?
        // placeholder.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        roomQuery.bindString(1, str);
        RoomDatabase database = (RoomDatabase) this.second;
        // Room rejects this blocking query if called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(roomQuery);
        try {
            // Returns null both when no row matches the key and when the stored long_value is SQL
            // NULL; otherwise it returns the boxed long.
            return cursor.moveToFirst() ? !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : (Long) null : (Long) null;
        } finally {
            // Runs even when reading throws, so the cursor is closed and the pooled query object
            // is handed back.
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Adds a value under a key. A new key gets a node spliced in just before the sentinel, at the
     * tail. E.g. putting A then B gives head, A, B. For a key already present, the passed key
     * object is released because the map keeps its earlier equal key.
     */
    public void putEntry(SourceIterator key, Object obj) {
        HashMap map = (HashMap) this.first;
        LinkedNode node = (LinkedNode) map.get(key);
        if (node == null) {
            node = new LinkedNode(key);
            node.next = node;
            node.prev = node;
            LinkedNode head = (LinkedNode) this.second;
            node.prev = head.prev;
            node.next = head;
            head.prev = node;
            node.prev.next = node;
            map.put(key, node);
        } else {
            key.release();
        }
        // Item lists are created lazily, so a node may exist with a null list; readers treat null
        // as size 0.
        if (node.items == null) {
            node.items = new ArrayList();
        }
        node.items.add(obj);
    }

    /**
     * Linear scan with inclusive bounds [first, second]. The first matching pair wins when ranges
     * overlap. E.g. ranges (0,9) and (10,19) with j = 10 return the second pair; j = 25 returns
     * null.
     */
    public Pair2 findRange(long j) {
        ArrayList arrayList = (ArrayList) this.second;
        for (int i = 0; i < arrayList.size(); i++) {
            Pair2 pair2 = (Pair2) arrayList.get(i);
            if (((Long) pair2.first).longValue() <= j && j <= ((Long) pair2.second).longValue()) {
                return pair2;
            }
        }
        return null;
    }

    /**
     * Treats `first` as the product type and `second` as the product id. The checks run in order:
     * a "first_party" type is rejected, then a null id, then a null type. E.g. id "x" with a null
     * type throws "Product type must be provided."
     */
    public ProductParams.Product build() {
        if ("first_party".equals((String) this.first)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        }
        if (((String) this.second) != null) {
            if (((String) this.first) != null) {
                return new ProductParams.Product.Builder().setProductId((String) this.second).setProductType((String) this.first).build();
            }
            throw new IllegalArgumentException("Product type must be provided.");
        }
        throw new IllegalArgumentException("Product id must be provided.");
    }

    public void runInTransaction(Preference entry) {
        RoomDatabase database = (RoomDatabase) this.second;
        database.assertNotSuspendingTransaction();
        // Under SQLite semantics, endTransaction in the finally block rolls the insert back unless
        // setTransactionSuccessful was reached.
        database.beginTransaction();
        try {
            ((PreferenceInsertionAdapter) this.first).insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Resolves and sets the typeface for each non-null FontFamily2 in order. The try surrounds the
     * whole loop, so the first throwable stops the remaining entries.
     */
    public void applyTypefaces() {
        ArrayList arrayList = (ArrayList) this.second;
        try {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) != null) {
                    ((FontFamily2) arrayList.get(i)).setTypeface(SearchBarFragment.resolveTypeface((SearchBarFragment) this.first, (FontFamily2) arrayList.get(i)));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Returns the cached hex string for a key, or computes it by feeding the key into a pooled
     * digest and hex-encoding the result. The string is written back to the cache on every call,
     * hit or miss.
     */
    public String hashKey(Key params) {
        String str;
        synchronized (((LruSizeCache) this.second)) {
            str = (String) ((LruSizeCache) this.second).get2(params);
        }
        if (str == null) {
            Pools.Pool audioBank = (Pools.Pool) this.first;
            // The holder must go back to the pool in finally even if hashing throws; otherwise the
            // pool of 10 would slowly empty.
            DigestHolder holder = (DigestHolder) audioBank.acquire();
            try {
                params.updateDiskCacheKey(holder.digest);
                byte[] hash = holder.digest.digest();
                char[] chars = HexUtils.DIGEST_CHARS;
                // DIGEST_CHARS is one shared buffer, so encoding and copying it into a String
                // happen under its lock. The buffer must be exactly twice the digest length, since
                // the whole array becomes the result.
                synchronized (chars) {
                    for (int i = 0; i < hash.length; i++) {
                        // Masking with 255 turns the signed byte into 0..255. Byte value 58 writes
                        // digits[3] at index 2i and digits[10] at 2i+1.
                        int value = hash[i] & 255;
                        int index = i * 2;
                        char[] digits = HexUtils.HEX_DIGITS;
                        chars[index] = digits[value >>> 4];
                        chars[index + 1] = digits[value & 15];
                    }
                    str = new String(chars);
                }
            } finally {
                audioBank.release(holder);
            }
        }
        synchronized (((LruSizeCache) this.second)) {
            ((LruSizeCache) this.second).put2(params, str);
        }
        return str;
    }

    /**
     * Records the bucket name once, in first-seen order, and creates its list lazily. That order
     * decides which entries findSubtypes reports first.
     */
    public synchronized List getOrCreateList(String str) {
        if (!((ArrayList) this.second).contains(str)) {
            ((ArrayList) this.second).add(str);
        }
        List list = (List) ((HashMap) this.first).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.first).put(str, list);
        }
        return list;
    }

    /**
     * Kinds 0 and 1 print the grouped map from head.next back round to the sentinel. E.g. A with 2
     * items and B with none gives "GroupedLinkedMap( {A:2}, {B:0} )". The trailing ", " is trimmed
     * only when at least one node was printed.
     */
    public String toString() {
        int i = 0;
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedNode groupHead = (LinkedNode) this.second;
                LinkedNode groupNode = groupHead.next;
                boolean z = false;
                while (!groupNode.equals(groupHead)) {
                    sb.append('{');
                    sb.append(groupNode.value);
                    sb.append(':');
                    ArrayList arrayList = groupNode.items;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    groupNode = groupNode.next;
                    z = true;
                }
                if (z) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("GroupedLinkedMap( ");
                LinkedNode head = (LinkedNode) this.second;
                LinkedNode node = head.next;
                boolean z2 = false;
                while (!node.equals(head)) {
                    sb2.append('{');
                    sb2.append(node.value);
                    sb2.append(':');
                    ArrayList arrayList2 = node.items;
                    sb2.append(arrayList2 != null ? arrayList2.size() : 0);
                    sb2.append("}, ");
                    node = node.next;
                    z2 = true;
                }
                if (z2) {
                    sb2.delete(sb2.length() - 2, sb2.length());
                }
                sb2.append(" )");
                return sb2.toString();
            case 4:
                ClassNameFormat format = ClassNameFormat.DEFAULT;
                StringBuffer stringBuffer = new StringBuffer();
                String str = (String) this.second;
                // 45 is the '-' character. Only the text after the last dash is kept, e.g. "a-b-c"
                // becomes "c", and a string without a dash is used whole.
                int lastDash = str.lastIndexOf(45);
                if (lastDash != -1) {
                    str = str.substring(lastDash + 1);
                }
                stringBuffer.append(str);
                stringBuffer.append("(");
                stringBuffer.append(((MethodSpec) this.first).describe());
                stringBuffer.append(")");
                return stringBuffer.toString();
            case 21:
                String str2 = "[ ";
                RowVariable variable = (RowVariable) this.second;
                if (variable != null) {
                    // Appends exactly nine weights, each followed by a space, and is skipped
                    // entirely when the variable is null.
                    while (i < 9) {
                        StringBuilder builder = StringUtils.newBuilderWith(str2);
                        builder.append(((RowVariable) this.second).weights[i]);
                        builder.append(" ");
                        str2 = builder.toString();
                        i++;
                    }
                }
                StringBuilder result = CacheManager.concat(str2, "] ");
                result.append((RowVariable) this.second);
                return result.toString();
            case 26:
                StringBuilder sb3 = new StringBuilder("ScalingMatrix{ScalingList4x4=");
                // Null arrays print as null, and non-null ones print through Arrays.asList as a
                // list view.
                Logger2[] lists4x4 = (Logger2[]) this.second;
                sb3.append(lists4x4 == null ? null : Arrays.asList(lists4x4));
                sb3.append("\n, ScalingList8x8=");
                Logger2[] lists8x8 = (Logger2[]) this.first;
                sb3.append(lists8x8 != null ? Arrays.asList(lists8x8) : null);
                sb3.append("\n}");
                return sb3.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Walks the buckets in the order getOrCreateList first saw them. It collects each implType
     * whose baseType accepts sourceClass and which targetClass accepts. Duplicates are dropped,
     * keeping first occurrences. It is synchronized on the same instance as getOrCreateList, so a
     * scan never sees a half-registered bucket.
     */
    public synchronized ArrayList findSubtypes(Class sourceClass, Class targetClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.second).iterator();
        while (it.hasNext()) {
            List list = (List) ((HashMap) this.first).get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    TypeFilterEntry typeFilterEntry = (TypeFilterEntry) it2.next();
                    if (typeFilterEntry.baseType.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(typeFilterEntry.implType) && !arrayList.contains(typeFilterEntry.implType)) {
                        arrayList.add(typeFilterEntry.implType);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Finds or creates the key's node, releasing the passed key when the map already holds an
     * equal one. It then pops the most recently added item from that node's list, or returns null
     * when the list is null or empty.
     */
    public Object pollEntry(SourceIterator key) {
        ArrayList arrayList;
        HashMap map = (HashMap) this.first;
        LinkedNode node = (LinkedNode) map.get(key);
        if (node == null) {
            node = new LinkedNode(key);
            map.put(key, node);
        } else {
            key.release();
        }
        LinkedNode prev = node.prev;
        prev.next = node.next;
        node.next.prev = prev;
        // Move the node right behind the head so it is found first next time.
        LinkedNode head = (LinkedNode) this.second;
        node.prev = head;
        node.next = head.next;
        node.next.prev = node;
        node.prev.next = node;
        if ((arrayList = node.items) != null && arrayList.size() > 0) {
            return node.items.remove(node.items.size() - 1);
        }
        return null;
    }

    /**
     * Walks backwards from the tail (head.prev) and returns the newest item of the first node that
     * still has one. Each empty node passed on the way is unlinked, removed from the map, and its
     * key released. It returns null once only the sentinel remains.
     */
    public Object removeOldest() {
        LinkedNode head = (LinkedNode) this.second;
        for (LinkedNode node = head.prev; !node.equals(head); node = node.prev) {
            ArrayList arrayList = node.items;
            Object removed = (arrayList != null ? arrayList.size() : 0) > 0 ? node.items.remove(node.items.size() - 1) : null;
            if (removed != null) {
                return removed;
            }
            LinkedNode prev = node.prev;
            prev.next = node.next;
            node.next.prev = prev;
            HashMap map = (HashMap) this.first;
            Object obj = node.value;
            map.remove(obj);
            ((SourceIterator) obj).release();
        }
        return null;
    }

    public MixedHandler(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Unlike the (int, Object, Object) constructor, the first argument goes into `second` and the
     * third into `first`.
     */
    public MixedHandler(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    public MixedHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 5: a fresh HashMap in `first` and the supplied source in `second`.
     */
    public MixedHandler(ComponentSource source) {
        this.kind = 5;
        this.first = new HashMap();
        this.second = source;
    }

    /**
     * Kinds 1 and the default, which includes 0, set up the grouped linked map with an empty
     * sentinel. Kind 24 sets up the bucket registry, and kind 25 an LRU of 1000 plus a thread-safe
     * pool of 10 DigestHolders for hashKey.
     */
    public MixedHandler(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.second = new LinkedNode(null);
                this.first = new HashMap();
                break;
            case 3:
                this.first = new HashMap();
                this.second = new HashMap();
                break;
            case 10:
                this.second = new AtomicReference();
                this.first = new ArrayMap();
                break;
            case 24:
                this.second = new ArrayList();
                this.first = new HashMap();
                break;
            case 25:
                this.second = new LruSizeCache(1000L);
                this.first = FactoryPools.threadSafe(10, DigestHolder::new);
                break;
            default:
                this.second = new LinkedNode(null);
                this.first = new HashMap();
                break;
        }
    }

    public MixedHandler(AudioBank audioBank) {
        this.kind = 9;
        LoaderRegistry loaderRegistry = new LoaderRegistry(audioBank);
        this.first = new LoaderCache(1);
        this.second = loaderRegistry;
    }

    public MixedHandler(GoalRow row) {
        this.kind = 21;
        this.first = row;
    }

    /**
     * Kind 20: the database plus an insertion adapter bound to it, used by runInTransaction and
     * getLongPreference.
     */
    public MixedHandler(RoomDatabase database) {
        this.kind = 20;
        this.second = database;
        this.first = new PreferenceInsertionAdapter(database);
    }
}

/*
 * Packs many small callbacks and helpers into one class whose two Object fields mean different
 * things depending on the constructor used. Built with an int[] payload and a List of SpanItem as
 * target, it keeps a growable table where -1 marks an empty slot. ensureCapacity grows the table,
 * insertGap and removeRange shift it, and clearFrom and reset blank it, while the SpanItem
 * positions are moved or dropped to stay in step. Other instances forward Glide load and decode
 * results, post FFmpeg session outcomes, log billing events through a transport, limit ViewPager
 * window insets, read Room tags, and handle export dialog and feedback clicks.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebMessagePort;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.SourceGeneratorAccess;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.mergevideo.activity.VideoMergeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each method casts target and payload to the types it expects, so it may only be called on a
 * holder built with matching objects. Only onResult3 and the RoomDatabase constructor look at
 * kind.
 */
public final class ObjectHolder implements RatingDialog.Builder.OnFeedbackListener, OnApplyWindowInsetsListener, FFmpegSessionCompleteCallback, Downsampler.DecodeCallbacks, DataFetcher.DataCallback<Object>, DialogClickListener7 {
    /**
     * Selects the branch taken in apply. The RoomDatabase constructor also uses it to choose its
     * EntityAdapter.
     */
    public final int kind;
    public Object payload;
    public Object target;

    /**
     * Leaves target and payload null. The table methods treat a null payload as no table, and
     * ensureCapacity creates the table on first use.
     */
    public ObjectHolder(int i2) {
        this.kind = i2;
    }

    public ObjectHolder(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked, so any Throwable, checked or not, leaves here unchanged. The
        // RuntimeException return type lets callers write throw rethrow(th) as a statement that
        // ends the branch.
        throw (T) th;
    }

    /**
     * Every onApplyWindowInsets call reuses the Rect payload as scratch space for the smallest
     * insets.
     */
    public ObjectHolder(ViewPager viewPager) {
        this.kind = 9;
        this.target = viewPager;
        this.payload = new Rect();
    }

    /**
     * Blanks every slot but keeps the array length, and drops the SpanItem list so that later
     * calls skip it.
     */
    public void reset() {
        int[] iArr = (int[]) this.payload;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.target = null;
    }

    @Override
    public void onLoadFailed(Exception exc) {
        // Forwards the failure only when SourceGeneratorAccess.isCurrentRequest accepts this
        // target and LoadData; otherwise the failure is dropped.
        if (SourceGeneratorAccess.isCurrentRequest(this.target, (LoadData) this.payload)) {
            SourceGeneratorAccess.onLoadFailedInternal(this.target, (LoadData) this.payload, exc);
        }
    }

    @Override
    public void onObtainBounds() {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.payload;
        stream.fixMarkLimit();
    }

    /**
     * Creates the table on first use, or grows it until index i fits; every new slot is -1.
     * Example: with no table, i = 3 gives length max(3, 10) + 1 = 11. A later i = 30 doubles 11 to
     * 22 and then to 44, copying the old 11 values. When i is below the current length, nothing
     * changes.
     */
    public void ensureCapacity(int i) {
        int i2;
        int[] iArr = (int[]) this.payload;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.payload = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            for (i2 = iArr.length; i2 <= i; i2 *= 2) {
            }
            int[] iArr3 = new int[i2];
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            this.payload = iArr3;
            Arrays.fill(iArr3, iArr.length, iArr3.length, -1);
        }
    }

    @Override
    public void apply(FFmpegSession trimTask) {
        // Each branch reads the session's return code and posts a task through runOnUiThread or
        // PermissionHelper.runOnMain. Kind 4 needs a VideoMergeActivity target and a String
        // payload. Kind 6 and any unlisted kind pass this holder and the payload String to
        // ResultDispatchTask with 3 or 15. Kind 7 reverses the roles: the payload is a
        // TrimListener and the target is the String.
        switch (this.kind) {
            case 4:
                ReturnCode logger = trimTask.returnCode;
                ((VideoMergeActivity) this.target).runOnUiThread(new SessionResultTask(this, logger, (String) this.payload, trimTask, 5));
                return;
            default:
                ReturnCode fallbackLogger = trimTask.returnCode;
                PermissionHelper.runOnMain(new ResultDispatchTask(this, 15, fallbackLogger, (String) this.payload));
                return;
            case 6:
                ReturnCode taskLogger = trimTask.returnCode;
                PermissionHelper.runOnMain(new ResultDispatchTask(this, 3, taskLogger, (String) this.payload));
                return;
            case 7:
                ReturnCode listenerLogger = trimTask.returnCode;
                PermissionHelper.runOnMain(new ResultDispatchTask(listenerLogger, (TrimListener) this.payload, (String) this.target));
                return;
        }
    }

    /**
     * Needs a RoomDatabase payload. A null id is bound as SQL NULL, and since work_spec_id = NULL
     * is never true, the result is then an empty list.
     */
    public ArrayList queryTags(String str) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((androidx.room.RoomDatabase) this.payload).assertNotSuspendingTransaction();
        Cursor cursor = ((androidx.room.RoomDatabase) this.payload).query(statement);
        // The finally block closes the cursor and releases the pooled statement even if reading a
        // row throws.
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        ArrayList arrayList = (ArrayList) this.payload;
        VideoMergeActivity videoMergeActivity = (VideoMergeActivity) this.target;
        // Choices 0 and 1 export only for premium users; everyone else gets the export bottom
        // sheet tagged tools_merge, and qualityIndex is left untouched. Any other choice exports
        // at once. In every branch the dialog is then dismissed.
        if (i == 0 || i == 1) {
            if (AppPreferences.getInstance().isPremium()) {
                videoMergeActivity.qualityIndex = i;
                videoMergeActivity.prepareExport(arrayList);
            } else {
                int i2 = VideoMergeActivity.pendingPermissionRequest;
                videoMergeActivity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("come_from", "tools_merge");
                Navigator.getInstance().showBottomExportSheet(videoMergeActivity, bundle, new PurchaseCallback(18));
            }
        } else {
            videoMergeActivity.qualityIndex = i;
            videoMergeActivity.prepareExport(arrayList);
        }
        dialogInterface.dismiss();
    }

    @Override
    public void onDataReady(Object obj) {
        // This is the same staleness check as in onLoadFailed. Data goes straight to the dispatcher
        // when it is null or its source may not be cached; otherwise it is parked for caching and a
        // reschedule lets the caching step run first (Glide's SourceGenerator.onDataReadyInternal).
        if (SourceGeneratorAccess.isCurrentRequest(this.target, (LoadData) this.payload)) {
            SourceGeneratorAccess.onDataReadyInternal(this.target, (LoadData) this.payload, obj);
        }
    }

    @Override
    public void onDecodeComplete(BitmapPool target, Bitmap bitmap) {
        try {
            IOException iOException = ((ExceptionPassthroughInputStream) this.target).getException();
            if (iOException != null) {
                if (bitmap != null) {
                    target.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Blanks table slots from i up to and including the next SpanItem position at or after i, and
     * returns the end index used. It returns -1 when there is no table or when i is past its end.
     * An item exactly at i is removed first, searching from the end of the list. Then the first
     * remaining item at or after i is removed and bounds the range. Example: length 20 with items
     * at 5 and 12, clearFrom(5) removes both items, fills slots 5 to 12 and returns 13.
     */
    public int clearFrom(int i) {
        int[] iArr = (int[]) this.payload;
        if (iArr == null || i >= iArr.length) {
            return -1;
        }
        int i2 = -1;
        if (((List) this.target) != null) {
            SpanItem found = null;
            if (((List) this.target) != null) {
                int size = ((List) this.target).size() - 1;
                while (true) {
                    if (size < 0) {
                        break;
                    }
                    SpanItem candidate = (SpanItem) ((List) this.target).get(size);
                    if (candidate.position == i) {
                        found = candidate;
                        break;
                    }
                    size--;
                }
            }
            if (found != null) {
                ((List) this.target).remove(found);
            }
            int size2 = ((List) this.target).size();
            int i3 = 0;
            while (true) {
                if (i3 >= size2) {
                    i3 = -1;
                    break;
                } else if (((SpanItem) ((List) this.target).get(i3)).position >= i) {
                    break;
                } else {
                    i3++;
                }
            }
            if (i3 != -1) {
                SpanItem next = (SpanItem) ((List) this.target).get(i3);
                ((List) this.target).remove(i3);
                i2 = next.position;
            }
        }
        // With no bounding item, everything from i to the end is blanked and the length is
        // returned. Otherwise the end index is capped at the length.
        if (i2 == -1) {
            Arrays.fill((int[]) this.payload, i, ((int[]) payload).length, -1);
            return ((int[]) this.payload).length;
        }
        int min = Math.min(i2 + 1, ((int[]) this.payload).length);
        Arrays.fill((int[]) this.payload, i, min, -1);
        return min;
    }

    /**
     * Opens i2 empty slots at index i by shifting later slots to the right without changing the
     * length, so the last i2 values fall off the end. Example: length 11, insertGap(2, 3) copies
     * slots 2 to 7 into 5 to 10, blanks 2 to 4, and moves items at position 2 or later up by 3.
     * Nothing happens when there is no table or when i is past its end.
     */
    public void insertGap(int i, int i2) {
        int[] iArr = (int[]) this.payload;
        if (iArr != null && i < iArr.length) {
            ensureCapacity(i + i2);
            int[] iArr2 = (int[]) this.payload;
            System.arraycopy(iArr2, i, iArr2, i + i2, (iArr2.length - i) - i2);
            Arrays.fill((int[]) this.payload, i, i + i2, -1);
            if (((List) this.target) != null) {
                for (int size = ((List) this.target).size() - 1; size >= 0; size--) {
                    SpanItem item = (SpanItem) ((List) this.target).get(size);
                    if (item.position >= i) {
                        item.position += i2;
                    }
                }
            }
        }
    }

    @Override
    public void onFeedback(String str) {
        // The target must be a ShareImgActivity and the payload a float array whose first value is
        // sent along with the message.
        ShareImgActivity activity = (ShareImgActivity) this.target;
        ActivityUtils.sendFeedbackEmail(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", str, ((float[]) this.payload)[0]);
        AppPreferences loader = AppPreferences.getInstance();
        loader.editor.putBoolean("is_feedback_given_v2", true);
        loader.editor.apply();
    }

    /**
     * Deletes slots i to i + i2 - 1 by shifting later slots to the left, then blanks the last i2
     * slots, keeping the length. Example: length 11, removeRange(2, 3) moves slots 5 to 10 into 2
     * to 7 and blanks 8 to 10. An item at 3 is removed, and an item at 7 becomes 4.
     */
    public void removeRange(int i, int i2) {
        int[] iArr = (int[]) this.payload;
        if (iArr != null && i < iArr.length) {
            int i3 = i2 + i;
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.payload;
            System.arraycopy(iArr2, i3, iArr2, i, (iArr2.length - i) - i2);
            int[] iArr3 = (int[]) this.payload;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            if (((List) this.target) != null) {
                // Walks the list backwards so that removing an item does not skip the one after
                // it.
                for (int size = ((List) this.target).size() - 1; size >= 0; size--) {
                    SpanItem item = (SpanItem) ((List) this.target).get(size);
                    if (item.position >= i) {
                        if (item.position < i3) {
                            ((List) this.target).remove(size);
                        } else {
                            item.position -= i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Combines the payload zzgu with the event into one zzhe and sends it through the target
     * holder. A null event is ignored. Any Throwable raised while building or sending is logged
     * and swallowed, so this method never fails the caller.
     */
    public void logEvent(zzga event) {
        if (event != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.payload);
                builder.zzl(event);
                ((DownloadCallbackHolder) this.target).logBillingEvent((zzhe) builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    /**
     * Works like logEvent, but adds a zzge details record instead of an event.
     */
    public void logEventDetails(zzge details) {
        if (details != null) {
            try {
                zzhd builder = zzhe.zzy();
                builder.zzn((zzgu) this.payload);
                builder.zzm(details);
                ((DownloadCallbackHolder) this.target).logBillingEvent((zzhe) builder.zzf());
            } catch (Throwable th) {
                zzb.zzl("BillingLogger", "Unable to log.", th);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        ViewPager viewPager = (ViewPager) this.target;
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.payload;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Kind 13. Sets up a transport to the CCT destination, under the PLAY_BILLING_LIBRARY name,
     * that sends zzhe records encoded as proto; logEvent and logEventDetails send through it.
     */
    public ObjectHolder(Context context, zzgu zzgu) {
        this.kind = 13;
        DownloadCallbackHolder downloadCallbackHolder = new DownloadCallbackHolder(8);
        try {
            TransportRuntime.initialize(context);
            downloadCallbackHolder.target = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzhe.class, Encoding.of("proto"), zzhe::toByteArray);
        } catch (Throwable th) {
            // If initializing the transport fails, armed is set instead and the holder's target
            // stays unset, so this constructor does not throw.
            downloadCallbackHolder.armed = true;
        }
        this.target = downloadCallbackHolder;
        this.payload = zzgu;
    }

    public ObjectHolder(androidx.room.RoomDatabase holder, int i) {
        this.kind = i;
        // Kind 12 pairs the database with EntityAdapter variant 6; every other kind uses variant
        // 3.
        switch (i) {
            case 12:
                this.payload = holder;
                this.target = new EntityAdapter(holder, 6);
                return;
            default:
                this.payload = holder;
                this.target = new EntityAdapter(holder, 3);
                return;
        }
    }

    /**
     * Unlike the three-argument constructor, the first object becomes the payload and the second
     * the target. The boolean is not read.
     */
    public ObjectHolder(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * Kind 10, with the port as payload and no target.
     */
    public ObjectHolder(WebMessagePort webMessagePort) {
        this.kind = 10;
        this.payload = webMessagePort;
    }
}

/*
 * Fills many roles in one class. The role is set by the kind number and by what the untyped target
 * field holds: a Volley request-queue singleton, a Firebase Analytics logger, a name/value header
 * list, a protobuf field writer over CodedOutput, a sorted entry list, a ContentInfo builder or an
 * asset loader factory. It also acts as callbacks for dialogs, downloads, fonts, zip extraction,
 * seek bars and permission results. Constructors and static factories set up target. Each method
 * casts target to the type its own role needs, so calling a method meant for another role throws
 * ClassCastException, or NullPointerException when target is null.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Preconditions;
import androidx.core.view.ContentInfoCompat;
import androidx.fragment.app.FragmentLaunchAccess;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jaygoo.widget.RangeSeekBar;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.EditActivity;
import com.ui.activity.SplashActivity;
import com.ui.audiovideoeditor.activity.FullScreenMusicActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

public final class TaggedHolder implements ActivityResultCallback, AssetUriLoader.AssetFetcherFactory, DialogClickListener7, ToggleListener, InstanceProvider, OptionsBuilder, ItemClickListener4, OnProgressListener, ResultCallback5, ModelLoaderFactory, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ContentBuilder, FontSyncListener, ExtractListener {
    /**
     * getInstance stores this on its first call. getRequestQueue reads it to build the Volley
     * queue from the application context.
     */
    public static Context appContext = null;
    /**
     * Singleton for the analytics role, created lazily by getDefault.
     */
    public static TaggedHolder defaultInstance = null;
    /**
     * Singleton for the request-queue role, created lazily by getInstance.
     */
    public static TaggedHolder sharedInstance = null;
    /**
     * Chooses the branch in the int constructor, onDialogClick and toString. It never changes
     * after construction.
     */
    public final int kind;
    /**
     * Holds the working object for this instance's role: a queue, analytics, a list, a writer, a
     * builder, or the owning screen. Whatever method is called must match its type.
     */
    public Object target;

    /**
     * Leaves target null. The boolean argument is not read.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    public TaggedHolder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 16 gets a Handler on the main looper and kind 29 gets an ArrayList with starting room
     * for 20 elements, which is ten name/value pairs. Any other kind gets a null target.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                // Async handler on the main looper; uses the hidden constructor before API 28
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    // Reflection calls the three-argument constructor with async set to true. If
                    // that constructor cannot be found or reached, a plain Handler on the same
                    // looper is used instead.
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor is unwrapped. Runtime
                        // exceptions and errors are rethrown as they are, and checked ones are
                        // wrapped in RuntimeException.
                        Throwable cause = e.getCause();
                        if (!(cause instanceof RuntimeException)) {
                            if (cause instanceof Error) {
                                throw ((Error) cause);
                            }
                            throw new RuntimeException(cause);
                        }
                        throw ((RuntimeException) cause);
                    }
                }
                this.target = handler;
                return;
            case 29:
                this.target = new ArrayList(20);
                return;
            default:
                this.target = null;
                return;
        }
    }

    /**
     * Kind 13 wraps a platform ContentInfo builder for the clip. The setLinkUri, setExtras,
     * setFlags and build methods then work on that builder.
     */
    public TaggedHolder(ClipData clipData, int i) {
        this.kind = 13;
        this.target = WindowInsetsBuilders.newContentInfoBuilder(clipData, i);
    }

    /**
     * Synchronized, so concurrent first calls build only one queue. Later calls return the same
     * instance and ignore their context argument.
     */
    public static synchronized TaggedHolder getInstance(Context context) {
        if (sharedInstance == null) {
            TaggedHolder taggedHolder = new TaggedHolder(0, false);
            appContext = context;
            // appContext must be assigned first, because getRequestQueue reads it to create the
            // Volley queue.
            taggedHolder.target = taggedHolder.getRequestQueue();
            sharedInstance = taggedHolder;
        }
        return sharedInstance;
    }

    public static TaggedHolder getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new TaggedHolder(2, false);
        }
        // Kind 2 is the analytics logger: its target is the app's FirebaseAnalytics (Analytics).
        if (defaultInstance.target == null) {
            // This runs on any call that finds target still null, not only the first. A later call
            // therefore picks up the analytics object if an earlier one found none.
            defaultInstance.target = Analytics.getInstance().firebaseAnalytics;
        }
        return defaultInstance;
    }

    /**
     * Builds a kind 1 holder around an accessibility CollectionInfo. The arguments are passed as
     * rows i, columns i2, hierarchical z and selection mode i3.
     */
    public static TaggedHolder ofCollection(int i, int i2, int i3, boolean z) {
        return new TaggedHolder(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3), 1);
    }

    /**
     * Creates the queue on first use from the application context. appContext must already be set,
     * as getInstance does.
     */
    public RequestQueue getRequestQueue() {
        if (((RequestQueue) this.target) == null) {
            this.target = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return (RequestQueue) this.target;
    }

    public void addRequest(Request request) {
        getRequestQueue().add(request);
    }

    /**
     * Does the same as addRequest and adds the request to the lazily created queue.
     */
    public void addToRequestQueue(Request request) {
        addRequest(request);
    }

    /**
     * target must be the kind 29 list. The name is stored as given and the value is trimmed, so
     * ("Accept", " json ") appends "Accept" and then "json".
     */
    public void addPair(String str, String str2) {
        ArrayList arrayList = (ArrayList) this.target;
        arrayList.add(str);
        arrayList.add(str2.trim());
    }

    // Entries are stored as name/value pairs; removes every pair whose name matches
    public void removePair(String str) {
        // Steps over names only, at even indexes. For [a,1,b,2,a,3] and the name "A", index 0
        // matches and list becomes [b,2,a,3]. i goes back to -2 and then to 0. Index 2 then
        // matches and the list becomes [b,2], so the loop ends. Stepping back by 2 re-checks the
        // pair that shifted into place.
        int i = 0;
        while (true) {
            ArrayList arrayList = (ArrayList) this.target;
            if (i >= arrayList.size()) {
                return;
            }
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                // Removing at i twice drops the name and then the value that moved into its slot.
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    /**
     * Checks name and value before changing the list. It then replaces every pair with that name,
     * matched without regard to case, by one new pair at the end.
     */
    public void putPair(String str, String str2) {
        ResponseHeaders.checkName(str);
        ResponseHeaders.checkValue(str2, str);
        removePair(str);
        addPair(str, str2);
    }

    /**
     * Both logging methods pass the event unchanged to FirebaseAnalytics. target must be the
     * object set by getDefault.
     */
    public void logAnalyticsEvent(String str, Bundle bundle) {
        ((FirebaseAnalytics) this.target).logEvent(str, bundle);
    }

    public void logEvent2(String str, Bundle bundle) {
        ((FirebaseAnalytics) this.target).logEvent(str, bundle);
    }

    /**
     * The write methods below belong to the kind 11 writer role. Each takes a protobuf field
     * number first and forwards to the CodedOutput held in target.
     */
    public void writeInt32(int i, int i2) throws IOException {
        ((CodedOutput) this.target).writeInt32(i, i2);
    }

    public void writeFixed32(int i, int i2) throws IOException {
        ((CodedOutput) this.target).writeFixed32(i, i2);
    }

    public void writeFixed64(int i, long j) throws IOException {
        ((CodedOutput) this.target).writeFixed64(i, j);
    }

    /**
     * A float is written as its raw 32-bit pattern in a fixed32 field. The getClass call throws at
     * once if target is null, before anything is written.
     */
    public void writeFloat(int i, float f) throws IOException {
        CodedOutput output = (CodedOutput) this.target;
        output.getClass();
        output.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    /**
     * A group is enclosed by a start tag (wire type 3) and an end tag (wire type 4) with the same
     * field number. The schema writes the message body between them through output.writer.
     */
    public void writeGroup(int i, Object obj, MessageSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        CodedOutput output = (CodedOutput) this.target;
        output.writeTag(i, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(i, 4);
    }

    /**
     * Enum values use the same int32 encoding as writeInt32.
     */
    public void writeEnum(int i, int i2) throws IOException {
        ((CodedOutput) this.target).writeInt32(i, i2);
    }

    public void writeUInt64(int i, long j) throws IOException {
        ((CodedOutput) this.target).writeUInt64(i, j);
    }

    /**
     * int64 uses the uint64 varint, because the two's-complement bits are written unchanged.
     */
    public void writeInt64(int i, long j) throws IOException {
        ((CodedOutput) this.target).writeUInt64(i, j);
    }

    /**
     * ZigZag maps signed values to unsigned so that small magnitudes stay short: 0→0, -1→1, 1→2,
     * -2→3. For example, -2 gives (-4) ^ (-1) = 3.
     */
    public void writeSInt32(int i, int i2) throws IOException {
        ((CodedOutput) this.target).writeUInt32(i, (i2 << 1) ^ (i2 >> 31));
    }

    /**
     * Applies the same ZigZag mapping to 64-bit values, with the arithmetic shift by 63 spreading
     * the sign bit.
     */
    public void writeSInt64(int i, long j) throws IOException {
        ((CodedOutput) this.target).writeUInt64(i, (j << 1) ^ (j >> 63));
    }

    public void writeUInt32(int i, int i2) throws IOException {
        ((CodedOutput) this.target).writeUInt32(i, i2);
    }

    /**
     * Signed fixed fields share the unsigned fixed writers, because only the bit pattern is
     * stored.
     */
    public void writeSFixed32(int i, int i2) throws IOException {
        ((CodedOutput) this.target).writeFixed32(i, i2);
    }

    public void writeSFixed64(int i, long j) throws IOException {
        ((CodedOutput) this.target).writeFixed64(i, j);
    }

    public void writeBytes(int i, ByteSequence byteSequence) throws IOException {
        ((CodedOutput) this.target).writeBytes(i, byteSequence);
    }

    /**
     * A double is written as its raw 64-bit pattern in a fixed64 field, after the same null check
     * on target as writeFloat.
     */
    public void writeDouble(int i, double d) throws IOException {
        CodedOutput output = (CodedOutput) this.target;
        output.getClass();
        output.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public void writeBool(int i, boolean z) throws IOException {
        ((CodedOutput) this.target).writeBool(i, z);
    }

    /**
     * Nested messages are written through the output with their schema.
     */
    public void writeMessageField(int i, Object obj, MessageSchema schema) throws IOException {
        ((CodedOutput) this.target).writeMessage(i, (ProtoMessage) obj, schema);
    }

    /**
     * Links in both directions: this holder wraps the output, and the output's writer field points
     * back to it. writeGroup depends on that back link when it passes output.writer to a schema. A
     * null output fails here with a message.
     */
    public TaggedHolder(CodedOutput output) {
        this.kind = 11;
        java.util.Objects.requireNonNull(output, "output");
        this.target = output;
        output.writer = this;
    }

    /**
     * Opens asset files as streams by their path.
     */
    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * target must hold the AssetManager. This object is also the fetcher factory the loader uses.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory taskHolder) {
        return new AssetUriLoader((AssetManager) this.target, this);
    }

    @Override
    public void teardown() {
    }

    // Inserts the entry before the first one with a greater order, keeping the list sorted
    public void addSortedEntry(SortedEntry entry) {
        if (((LinkedList) this.target) == null) {
            this.target = new LinkedList();
        }
        // The strict greater-than places a new entry after existing entries of equal order, so
        // ties keep insertion order. For orders [1,3,3,5] and a new entry of order 3, the first
        // greater order is 5 at index 3, so the entry goes there. If no entry is greater, or the
        // list is empty, it is appended.
        ListIterator listIterator = ((LinkedList) this.target).listIterator();
        while (listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            if (((SortedEntry) listIterator.next()).key.order > entry.key.order) {
                ((LinkedList) this.target).add(nextIndex, entry);
                return;
            }
        }
        ((LinkedList) this.target).add(entry);
    }

    /**
     * Inserts the other list's entries one at a time in its iteration order, so the result stays
     * sorted. Only this holder's list changes, and a null source list is a no-op.
     */
    public void mergeFrom(TaggedHolder taggedHolder) {
        if (((LinkedList) taggedHolder.target) == null) {
            return;
        }
        if (((LinkedList) this.target) == null) {
            this.target = new LinkedList();
        }
        Iterator it = ((LinkedList) taggedHolder.target).iterator();
        while (it.hasNext()) {
            addSortedEntry((SortedEntry) it.next());
        }
    }

    /**
     * target is a ResultCallbackImpl. Its activity hides the loading indicator before reloading
     * its data.
     */
    @Override
    public void updateList() {
        ResultCallbackImpl resultCallbackImpl = (ResultCallbackImpl) this.target;
        resultCallbackImpl.activity.hideLoading();
        resultCallbackImpl.activity.reloadData();
    }

    /**
     * Kind 22 keeps an emoji helper for the given text view and rejects a null view.
     */
    public TaggedHolder(TextView textView) {
        this.kind = 22;
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(textView);
    }

    /**
     * These four builder methods need target to be the ContentInfo builder from the ClipData
     * constructor.
     */
    @Override
    public void setLinkUri(Uri uri) {
        WindowInsetsBuilders.setContentLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        WindowInsetsBuilders.setContentExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setFlags(int i) {
        WindowInsetsBuilders.setContentFlags((ContentInfo.Builder) this.target, i);
    }

    /**
     * Builds the platform ContentInfo and converts it to the compat type.
     */
    @Override
    public ContentInfoCompat build() {
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder) this.target).build());
    }

    /**
     * Computes an integer percentage. For 512 of 2048 bytes, 51200 / 2048 = 25. A totalBytes of
     * zero throws ArithmeticException.
     */
    @Override
    public void onProgress(Progress downloadProgress) {
        EditActivity editActivity = (EditActivity) this.target;
        int percent = (int) (downloadProgress.currentBytes * 100L / downloadProgress.totalBytes);
        downloadProgress.toString();
        editActivity.updateDownloadProgress(percent);
    }

    /**
     * If the current URL is one of the premium font URLs, the selection resets to family 0, font
     * -1 and an empty selected URL. Otherwise the families are searched in order, and a font with
     * that URL records its family and font index. Any exception thrown during these checks is
     * printed and swallowed, so assignments already made stay in place.
     */
    @Override
    public void syncFontSelection() {
        PremiumFlow premiumFlow = (PremiumFlow) this.target;
        try {
            ArrayList arrayList = premiumFlow.fontUrls;
            if (arrayList != null && arrayList.size() > 0 && FontSelection.currentUrl != null && !FontSelection.currentUrl.isEmpty() && premiumFlow.fontUrls.contains(FontSelection.currentUrl)) {
                FontSelection.familyIndex = 0;
                FontSelection.fontIndex = -1;
                PremiumFlow.selectedFontUrl = "";
                return;
            }
            ArrayList arrayList2 = premiumFlow.fontFamilies;
            if (arrayList2 == null || premiumFlow.fontAdapter == null || arrayList2.size() <= 0) {
                return;
            }
            for (int i = 0; i < premiumFlow.fontFamilies.size(); i++) {
                // The break leaves only the inner loop. If several families hold the URL, the last
                // one found wins.
                if (premiumFlow.fontFamilies.get(i) != null && ((FontFamily2) premiumFlow.fontFamilies.get(i)).getFontList() != null && ((FontFamily2) premiumFlow.fontFamilies.get(i)).getFontList().size() > 0) {
                    for (int i2 = 0; i2 < ((FontFamily2) premiumFlow.fontFamilies.get(i)).getFontList().size(); i2++) {
                        if (FontSelection.currentUrl.equals(((FontFamily2) premiumFlow.fontFamilies.get(i)).getFontList().get(i2).getFontUrl())) {
                            String str = FontSelection.currentUrl;
                            FontSelection.familyIndex = i;
                            FontSelection.fontIndex = i2;
                            PremiumFlow.selectedFontUrl = str;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * str is the extraction folder, and null or empty only dismisses the dialogs. The video is
     * expected at str/name/name.mp4, where name is the sample file's title. For str "/x/out" and
     * title "promo", /x/out/promo/promo.mp4 moves to the app folder as promo.mp4, and the app
     * folder's promo directory is deleted. Any str.zip is then deleted.
     */
    @Override
    public void onExtracted(String str) {
        EditLoadTask editLoadTask = (EditLoadTask) this.target;
        editLoadTask.activity.dismissDialogs();
        if (str != null && str.length() > 0) {
            EditActivity editActivity = editLoadTask.activity;
            String baseName = FileUtils2.getFileTitle(editActivity.sampleVideoFile);
            String str2 = File.separator;
            String str3 = str.concat(str2).concat(baseName).concat(str2).concat(baseName).concat(".mp4");
            Context applicationContext = editActivity.getApplicationContext();
            ProjectConfig storageConfig = ProjectConfig.instance;
            String concat = FileUtils2.getFolderPath(applicationContext, MarketingVideoMakerApplication.appName).concat(str2).concat(baseName).concat(".mp4");
            String str4 = FileUtils2.getFolderPath(editActivity.getApplicationContext(), MarketingVideoMakerApplication.appName) + str2 + baseName;
            // The move and cleanup happen only when a zip handler exists. localVideoPath is set to
            // the app-folder path either way.
            if (editActivity.zipHandler != null) {
                StorageHelper.moveFile(str3, concat);
                editActivity.zipHandler.getClass();
                StorageHelper.deleteDirectory(str4);
            }
            editActivity.localVideoPath = concat;
            if (FileUtils2.exists(str.concat(".zip"))) {
                FileUtils2.deleteFile(str.concat(".zip"));
            }
        }
    }

    /**
     * Treats the message as an extraction folder path.
     */
    @Override
    public void onMessage(String str) {
        onExtracted(str);
    }

    /**
     * target is the list fragment whose list gets refreshed.
     */
    @Override
    public void onRefresh() {
        ((SampleImageListFragment) this.target).refreshList();
    }

    @Override
    public void onItemClick(View view, int i) {
    }

    /**
     * Returns the held object, or a new default object when target is null.
     */
    @Override
    public TypedEqualityBase buildOrDefault() {
        TypedEqualityBase typedEqualityBase = (TypedEqualityBase) this.target;
        return typedEqualityBase == null ? new TypedEqualityBase() : typedEqualityBase;
    }

    // Maps the seek bar position (0, 25, 50, 75, 100) to levels 1 to 5
    public void onRangeChanged(RangeSeekBar rangeSeekBar) {
        // Only the first state's value is read, and it is compared exactly. Positions other than
        // the five steps do nothing, and a null playerControls skips the change.
        int i = (int) rangeSeekBar.getRangeSeekBarState()[0].b;
        PlaybackSpeedPanel panel = (PlaybackSpeedPanel) this.target;
        if (i != 0) {
            if (i == 25) {
                PlayerControls playerControls = panel.playerControls;
                if (playerControls != null) {
                    playerControls.applyLevel(2, panel.mediaSource);
                    return;
                }
                return;
            } else if (i == 50) {
                PlayerControls playerControls2 = panel.playerControls;
                if (playerControls2 != null) {
                    playerControls2.applyLevel(3, panel.mediaSource);
                    return;
                }
                return;
            } else if (i == 75) {
                PlayerControls playerControls3 = panel.playerControls;
                if (playerControls3 != null) {
                    playerControls3.applyLevel(4, panel.mediaSource);
                    return;
                }
                return;
            } else if (i != 100) {
                return;
            } else {
                PlayerControls playerControls4 = panel.playerControls;
                if (playerControls4 != null) {
                    playerControls4.applyLevel(5, panel.mediaSource);
                    return;
                }
                return;
            }
        }
        PlayerControls playerControls5 = panel.playerControls;
        if (playerControls5 != null) {
            playerControls5.applyLevel(1, panel.mediaSource);
        }
    }

    /**
     * Unpacks the seven inputs and passes them to ModuleGraph in a different order: config, then
     * the secondary, tertiary and extra configs, then options, mapper and the audio bank.
     */
    @Override
    public Object provide() {
        ModuleInputs inputs = (ModuleInputs) this.target;
        ModuleConfig config = (ModuleConfig) inputs.config;
        ModuleOptions options = (ModuleOptions) inputs.options;
        ModuleMapper mapper = (ModuleMapper) inputs.mapper;
        ModuleConfig secondaryConfig = (ModuleConfig) inputs.secondaryConfig;
        ModuleConfig tertiaryConfig = (ModuleConfig) inputs.tertiaryConfig;
        ModuleConfig extraConfig = (ModuleConfig) inputs.extraConfig;
        AudioBank taskHolder2 = (AudioBank) inputs.taskHolder;
        return new ModuleGraph(config, secondaryConfig, tertiaryConfig, extraConfig, options, mapper, taskHolder2);
    }

    @Override
    public void onItemClick(int i) {
    }

    /**
     * Each kind except 12 cancels the dialog on the negative button and acts on the positive
     * button after cancelling. Other buttons do nothing. Kind 12 reacts only to the positive
     * button, resetting audio and restoring the video volume without cancelling the dialog.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        switch (this.kind) {
            case 4:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        SplashActivity.confirmExit((SplashActivity) this.target);
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            case 12:
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    CompressVideoFragment compressVideoFragment = (CompressVideoFragment) this.target;
                    CompressVideoFragment.resetAudio(compressVideoFragment);
                    CompressVideoFragment.restoreVideoVolume(compressVideoFragment);
                    return;
                }
                return;
            case 14:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        ConvertedAudioFragment convertedAudioFragment = (ConvertedAudioFragment) this.target;
                        if (ActivityUtils.isActivityValid(convertedAudioFragment.hostActivity)) {
                            // Opens this app's system details page. The result returns to the
                            // fragment under request code 123, and nothing opens if the host
                            // activity is not valid.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", convertedAudioFragment.hostActivity.getPackageName(), null));
                            convertedAudioFragment.startActivityForResult(intent, 123);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            case 21:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        ImageSequenceFragment imageSequenceFragment = (ImageSequenceFragment) this.target;
                        if (ActivityUtils.isActivityValid(imageSequenceFragment.activity)) {
                            Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent2.setData(Uri.fromParts("package", imageSequenceFragment.activity.getPackageName(), null));
                            imageSequenceFragment.startActivityForResult(intent2, 123);
                            return;
                        }
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            case 24:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        FeedbackFragment.openAppSettings((FeedbackFragment) this.target);
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            // Any kind not listed treats target as a FullScreenMusicActivity and finishes it on
            // the positive button.
            default:
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        ((FullScreenMusicActivity) this.target).finish();
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Records the chosen path first. On API 33 and above it shows the ad with pending action 2.
     * Below that, if the host activity is valid, it requests read storage, plus write storage
     * below API 29, through Dexter, and the results go to PermissionResultDispatcher.
     */
    @Override
    public void onItemClick(int i, String str) {
        ConvertedVideoFragment convertedVideoFragment = (ConvertedVideoFragment) this.target;
        convertedVideoFragment.selectedPath = str;
        int i2 = Build.VERSION.SDK_INT;
        if (i2 >= 33) {
            convertedVideoFragment.pendingAction = 2;
            convertedVideoFragment.showAd();
        } else if (ActivityUtils.isActivityValid(convertedVideoFragment.hostActivity)) {
            ArrayList permissions = CacheManager.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            if (i2 < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(convertedVideoFragment.hostActivity).withPermissions(permissions).withListener(new PermissionResultDispatcher(convertedVideoFragment, 5)).withErrorListener(new PermissionErrorHandler(24)).onSameThread().check();
        }
    }

    @Override
    public void onItemClick(int i, Object obj) {
    }

    @Override
    public void onItemClick(int i, int i2) {
    }

    @Override
    public void onItemChecked(int i, Boolean bool) {
        ConvertedVideoFragment convertedVideoFragment = (ConvertedVideoFragment) this.target;
        ArrayList arrayList = convertedVideoFragment.selectedItems;
        if (arrayList != null && arrayList.size() > 0) {
            // A non-empty selection hides the empty view and
            // shows the action bar.
            convertedVideoFragment.emptyView.setVisibility(View.GONE);
            convertedVideoFragment.actionLayout.setVisibility(View.VISIBLE);
            return;
        }
        // A null or empty selection shows the empty view and hides the action bar.
        convertedVideoFragment.emptyView.setVisibility(View.VISIBLE);
        convertedVideoFragment.actionLayout.setVisibility(View.GONE);
    }

    /**
     * Turns the permission map into the arrays onRequestPermissionsResult expects: names in key
     * order, and 0 for granted or -1 for denied. Both arrays come from the same unchanged map, so
     * each name lines up with its code. The result goes to the fragment whose launch was recorded,
     * found by name, with pageInfo.count as the request code. If no launch is recorded or that
     * fragment is gone, the result is dropped.
     */
    @Override
    public void onActivityResult(Object obj) {
        Map map = (Map) obj;
        String[] strArr = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] iArr = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
        }
        androidx.fragment.app.FragmentManager fragmentHost = (androidx.fragment.app.FragmentManager) this.target;
        PageInfo pageInfo = FragmentLaunchAccess.pollLaunchedFragment(fragmentHost);
        if (pageInfo == null) {
            return;
        }
        androidx.fragment.app.Fragment fragment = FragmentLaunchAccess.findActiveFragment(fragmentHost, pageInfo.name);
        if (fragment == null) {
            return;
        }
        fragment.onRequestPermissionsResult(pageInfo.count, strArr, iArr);
    }

    /**
     * Kind 9 prints each sorted entry followed by a newline and returns an empty string when the
     * list was never created. Other kinds use the default object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                LinkedList linkedList = (LinkedList) this.target;
                if (linkedList == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = ((LinkedList) this.target).iterator();
                while (it.hasNext()) {
                    sb.append(((SortedEntry) it.next()).toString());
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Passes the code to the owning activity's UI thread, wrapped in a TaskRunnable.
     */
    @Override
    public void onCode(int i) {
        ((EditLoadTask) this.target).activity.runOnUiThread(new TaskRunnable(i, 4, this));
    }
}

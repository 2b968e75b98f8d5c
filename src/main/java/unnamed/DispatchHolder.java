/*
 * Bundles many unrelated callbacks into one class: each instance keeps a kind number and a payload
 * object, and most callbacks cast payload to the type they need, several switching on kind to pick
 * a target. A holder therefore serves only the callbacks that match how it was built, and calling
 * another one throws ClassCastException. Two static holders are shared: a lazily built default
 * instance and a 6 MiB Glide bitmap pool behind getBitmap and releaseBitmap. The stream readers
 * treat payload as an InputStream and turn end of stream into UnexpectedEndOfFileException.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.core.util.Pools;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import androidx.fragment.app.FragmentLaunchAccess;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.audiovideoeditor.activity.CompressShareActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Both instance fields are final, so a holder's kind and payload never change after construction;
 * which constructor a caller uses decides the behaviour.
 */
public final class DispatchHolder implements ColorSelectedListener, MenuPresenter.Callback, FactoryEntry.Factory, ActivityResultCallback<Object>, DialogClickListener7, Applicable, com.bumptech.glide.util.pool.FactoryPools.Factory, MenuItemHoverListener, AdTracker, RateAppHandler, MenuClickHandler, AssetUriLoader.AssetFetcherFactory, DataReader, StreamReader, ResultCallback7, PageListener, Resettable, OnApplyWindowInsetsListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built on first call to getInstance with kind 0, so its payload is the ExecutorTask from the
     * constructor's default branch.
     */
    public static DispatchHolder instance;
    /**
     * Built on first call to getPoolInstance; its payload is the LruBitmapPool that getBitmap and
     * releaseBitmap share.
     */
    public static DispatchHolder bitmapPoolInstance;
    /**
     * Provider used for kind 1 when the reflective lookup of DescriptorMessageInfoFactory fails.
     */
    public static final MessageFactory defaultMessageFactory = new MessageFactory(1);
    /**
     * Selects the branch in the callbacks that switch on it; the values handled here include 1, 2,
     * 5 to 11, 16, 19, 21, 24, 28 and 29.
     */
    public final int kind;
    /**
     * Target object each callback casts to its own expected type; a payload of another type makes
     * that cast throw ClassCastException.
     */
    public final Object payload;

    /**
     * Builds payload from the kind alone: kind 1 a composite message-info factory, 19 a
     * MultiCallback, 21 an empty ArrayDeque, 24 a shared handler constant, and any other kind an
     * ExecutorTask.
     */
    public DispatchHolder(int x0, byte x1) {
        this.kind = x0;
        switch (this.kind) {
            case 1: {
                MessageInfoProvider provider;
                try {
                    // Looked up reflectively so the class need not be present at run time; a null
                    // parameter-type array and a null argument array call a static no-argument
                    // getInstance.
                    provider = (MessageInfoProvider) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    // Any failure here, including ClassNotFoundException when the class is absent,
                    // falls back to the default MessageFactory instead of failing construction.
                    provider = defaultMessageFactory;
                }
                // The array puts MessageFactory.DEFAULT_INSTANCE first and the provider found
                // above second; CompositeMessageFactory receives it through its factories field.
                MessageInfoProvider[] providers = {MessageFactory.DEFAULT_INSTANCE, provider};
                CompositeMessageFactory factory = new CompositeMessageFactory();
                factory.factories = providers;
                Charset CharsetUtil = java.nio.charset.StandardCharsets.UTF_8;
                this.payload = factory;
                return;
            }
            case 19:
                this.payload = new MultiCallback(26);
                return;
            case 21:
                this.payload = new ArrayDeque<>();
                return;
            case 24:
                this.payload = WebViewCompatHandler.HANDLER_5;
                return;
            default:
                // Kind 0, used by getInstance, lands here along with any other kind not listed
                // above.
                this.payload = new ExecutorTask<>();
                return;
        }
    }

    /**
     * Kind 29: copies the handler's target map into a new HashMap and wraps it read-only, so later
     * changes to the source map do not show through; target must be a HashMap or the cast throws.
     */
    public DispatchHolder(MultiTypeHandler multiTypeHandler) {
        this.kind = 29;
        this.payload = Collections.unmodifiableMap(new HashMap<>((HashMap) multiTypeHandler.target));
    }

    /**
     * General constructor: the caller supplies both the payload and the kind that the switching
     * callbacks read.
     */
    public DispatchHolder(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * Kind 28: payload is a new Glide LruBitmapPool whose maximum size is i bytes.
     */
    public DispatchHolder(int i) {
        this.kind = 28;
        this.payload = new LruBitmapPool(i);
    }

    /**
     * Goes through getPoolInstance, so the first call also creates the shared pool; bitmaps taken
     * here can be handed back with releaseBitmap for reuse.
     */
    public static Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        // Glide's LruBitmapPool.get (R8 had inlined its body here): a pooled bitmap of that size and
        // config, flags reset and erased to transparent, or a new one when none is pooled.
        LruBitmapPool pool = (LruBitmapPool) getPoolInstance().payload;
        return pool.get(i, i2, config);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the holder exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
    public static DispatchHolder getInstance() {
        if (instance == null) {
            synchronized (DispatchHolder.class) {
                if (instance == null) {
                    instance = new DispatchHolder(0, (byte) 0);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the pool holder on the first call and returns the same holder afterwards; 6291456
     * bytes is 6 × 1024 × 1024, a 6 MiB pool.
     */
    public static DispatchHolder getPoolInstance() {
        if (bitmapPoolInstance == null) {
            bitmapPoolInstance = new DispatchHolder(6291456);
        }
        return bitmapPoolInstance;
    }

    public static void releaseBitmap(Bitmap bitmap) {
        // Glide's LruBitmapPool.put (inlined here before): only mutable bitmaps within maxSize and of
        // an allowed config are kept, then the pool trims to size; any other bitmap is recycled.
        LruBitmapPool pool = (LruBitmapPool) getPoolInstance().payload;
        pool.put(bitmap);
    }

    /**
     * Posts a TaskRunnable to the fragment's RecyclerView instead of running now, so the work runs
     * later from the main thread's queue rather than inside the caller; payload must be a
     * SampleImageListFragment.
     */
    @Override
    public final void onPositionChanged(int i) {
        ((SampleImageListFragment) this.payload).recyclerView.post(new TaskRunnable(i, 2, this));
    }

    /**
     * Returns the payload itself after the cast confirms it is a ColorPickerHolder; any other
     * payload type throws ClassCastException here.
     */
    @Override
    public final Object apply() {
        return (ColorPickerHolder) this.payload;
    }

    /**
     * Resettable hook for a CategoryMusicFragment payload; all the work is in that fragment's
     * removeProgressItem.
     */
    @Override
    public final void releaseResources() {
        ((CategoryMusicFragment) this.payload).removeProgressItem();
    }

    /**
     * Shows the scroll-to-top button when z is true and sets it GONE, which also frees its layout
     * space, when false; the visibility checks skip calls that would change nothing, and a null
     * button is skipped.
     */
    @Override
    public final void setBottomButtonVisible(boolean z) {
        SampleImageListFragment fragment = (SampleImageListFragment) this.payload;
        if (z) {
            View view = fragment.scrollToTopButton;
            if (view != null && view.getVisibility() != View.VISIBLE) {
                fragment.scrollToTopButton.setVisibility(View.VISIBLE);
            }
        } else {
            View view2 = fragment.scrollToTopButton;
            if (view2 != null && view2.getVisibility() != View.GONE) {
                fragment.scrollToTopButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes only messages tagged with this menu as token, which is how onItemHoverEnter posts
     * its delayed open, so leaving an item cancels that open.
     */
    @Override
    public final void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((ViewTreeHolder) this.payload).handler.removeCallbacksAndMessages(menuBuilder);
    }

    /**
     * Pool factory for a ComplexColor payload: each call builds a new SessionRequest from its
     * LazyDiskCache and its Pools.Pool.
     */
    @Override
    public final Object create() {
        ComplexColor holder = (ComplexColor) this.payload;
        return new SessionRequest((LazyDiskCache) holder.payload, (Pools.Pool) holder.target);
    }

    /**
     * Forwards the index to the fragment's listener as a background colour; with no listener set
     * the change is dropped.
     */
    @Override
    public final void onPageChanged(int i) {
        PlayerControls listener = ((ColorPickerFragment2) this.payload).listener;
        if (listener != null) {
            listener.onBackgroundColorChanged(i);
        }
    }

    /** A colour tapped in the background colour panel (ColorPickerFragment2's ColorAdapter, kind 9). */
    @Override
    public final void onColorSelected(int color) {
        // A tapped colour takes the same path as a page change and reaches the same listener call.
        onPageChanged(color);
    }

    /**
     * Switches on kind: 6 and 8 finish the owning fragment's activity, 11 opens this app's system
     * settings page on the positive button, and every other kind, including 7, 9 and 10, does the
     * same for an EditImageFragment payload through openAppSettings.
     */
    @Override
    public final void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        Object target = this.payload;
        switch (this.kind) {
            // Kind 6 finishes the activity whatever button was pressed.
            case 6:
                ((AudioConverterFragment) target).baseActivity.finish();
                return;
            case 7:
            case 9:
            case 10:
            default:
                // BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE is -1; the negative button only
                // cancels the dialog, and any other value, such as a list item index, does
                // nothing.
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        EditImageFragment.openAppSettings((EditImageFragment) target);
                        return;
                    }
                    return;
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
            case 8:
                // Dismisses the dialog before finishing the activity.
                dialogInterface.dismiss();
                ((AudioRecorderFragment) target).baseActivity.finish();
                return;
            case 11:
                // Same button handling as the default branch, but the positive button opens the
                // details settings directly for a BaseFragmentTutorialVideoActivity payload.
                if (i != DialogInterface.BUTTON_NEGATIVE) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        BaseFragmentTutorialVideoActivity TutorialActivity = (BaseFragmentTutorialVideoActivity) target;
                        // Uri.fromParts gives package:<this app's package>, the data form the
                        // APPLICATION_DETAILS_SETTINGS action takes; request code 1 comes back to
                        // the activity's onActivityResult with that code.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", TutorialActivity.getPackageName(), null));
                        TutorialActivity.startActivityForResult(intent, 1);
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
     * Big-endian: the first byte read becomes the high byte, e.g. 0x01 then 0x02 give 0x0102 =
     * 258. Java evaluates the left operand first, so the order of the two reads is fixed.
     */
    @Override
    public final int getUInt16() throws IOException {
        return (getUInt8() << 8) | getUInt8();
    }

    /**
     * InputStream.read returns 0 to 255 or -1 at end of stream, so the returned short is always
     * non-negative; end of stream throws instead of returning -1.
     */
    @Override
    public final short getUInt8() throws IOException {
        int read = ((InputStream) this.payload).read();
        if (read == -1) {
            throw new UnexpectedEndOfFileException();
        }
        return (short) read;
    }

    /**
     * Called by the kind-5 AssetUriLoader built in createLoader, which passes this holder as its
     * fetcher factory; the fetcher opens the asset path as a file descriptor.
     */
    @Override
    public final DataFetcher buildFetcher(AssetManager assetManager, String str) {
        return new FileDescriptorAssetPathFetcher(assetManager, str);
    }

    /**
     * Clears every pending message on the handler, finds the hovered menu's entry, and posts a
     * MenuOpenRunnable 200 ms later with the menu as token so onItemHoverExit can cancel it; a
     * fresh hover therefore replaces any pending open.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItemData) {
        ViewTreeHolder holder = (ViewTreeHolder) this.payload;
        Handler handler = holder.handler;
        MenuEntry none = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList list = holder.entries;
        int size = list.size();
        int i = 0;
        while (true) {
            // Linear search for the entry whose menu is this exact MenuBuilder; -1 means the menu
            // is not tracked and nothing is posted.
            if (i >= size) {
                i = -1;
                break;
            }
            if (menuBuilder == ((MenuEntry) list.get(i)).menu) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return;
        }
        int i3 = i + 1;
        // The entry after the hovered one, or null when it is the last, e.g. a match at index 2 of
        // 3 entries gives i3 = 3 and null.
        MenuEntry next = i3 < list.size() ? (MenuEntry) list.get(i3) : none;
        MenuOpenRunnable runnable = new MenuOpenRunnable(this, next, menuItemData, menuBuilder, 0);
        // postAtTime uses the uptime clock, so the deadline is uptime plus 200 ms, not wall-clock
        // time.
        long uptime = SystemClock.uptimeMillis() + 200L;
        holder.handler.postAtTime(runnable, menuBuilder, uptime);
    }

    /**
     * Kind 2: opening the root menu itself returns false, while a submenu records its item id and
     * lets the ResponseSource's callback decide, false if there is none. Any other kind notifies
     * the window callback with feature id 108 and always returns true.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        switch (this.kind) {
            case 2: {
                ResponseSource source = (ResponseSource) this.payload;
                MenuBuilder current = source.menuBuilder;
                boolean handled = false;
                if (menuBuilder != current) {
                    // Any non-root menu must be a SubMenuBuilder here.
                    source.selectedSubMenuItemId = ((SubMenuBuilder) menuBuilder).getItem().getItemId();
                    MenuPresenter.Callback callback = source.callback;
                    if (callback != null) {
                        handled = callback.onOpenSubMenu(menuBuilder);
                    }
                }
                return handled;
            }
            default: {
                Window.Callback callback = ((MenuDecorHost) this.payload).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuBuilder);
                }
                return true;
            }
        }
    }

    /**
     * Opens the store page for this package; if that throws, an error toast is shown instead.
     * Either way the feedback flag is set to true and the dialog is closed, so the flag is saved
     * even when the store could not be opened.
     */
    @Override
    public final void rateApp(RatingDialog rateDialog) {
        CompressShareActivity activity = (CompressShareActivity) this.payload;
        try {
            ActivityUtils.openUrl(activity, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        } catch (Exception exc) {
            Toast.makeText(activity, activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
            exc.printStackTrace();
        }
        AppPreferences prefs = AppPreferences.getInstance();
        prefs.editor.putBoolean("is_feedback_given_v2", true);
        prefs.editor.apply();
        rateDialog.dismiss();
    }

    /**
     * Kind 2 forwards the close to the ResponseSource's callback; any other kind has the
     * MenuDecorHost close the menu.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        switch (this.kind) {
            case 2: {
                // Closing a submenu first closes the whole tree from its root, so nothing stays
                // open under the submenu that was dismissed.
                if (menuBuilder instanceof SubMenuBuilder) {
                    menuBuilder.getRootMenu().close(false);
                }
                MenuPresenter.Callback callback = ((ResponseSource) this.payload).callback;
                if (callback != null) {
                    callback.onCloseMenu(menuBuilder, z);
                }
                return;
            }
            default:
                MenuDecorHost windowDecor = (MenuDecorHost) this.payload;
                windowDecor.closeMenu(menuBuilder);
                return;
        }
    }

    /**
     * Glide loader factory: kind 5 builds an AssetUriLoader over the AssetManager payload with
     * this holder as fetcher factory, and any other kind a DataUrlLoader using the payload as
     * decoder.
     */
    @Override
    public final ModelLoader createLoader(TaskHolder holder) {
        switch (this.kind) {
            case 5:
                return new AssetUriLoader((AssetManager) this.payload, this);
            default:
                return new com.bumptech.glide.load.model.DataUrlLoader((com.bumptech.glide.load.model.DataUrlLoader.DataDecoder) this.payload);
        }
    }

    /**
     * Routes a launcher result back to the fragment that started it: takes the next pending launch
     * record from the FragmentManager, finds the active fragment by the record's name, and calls
     * its onActivityResult. With no pending record or no such fragment the result is dropped.
     */
    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.payload;
        PageInfo pollFirst = FragmentLaunchAccess.pollLaunchedFragment(fragmentManager);
        if (pollFirst != null) {
            String fragmentWho = pollFirst.name;
            Fragment fragment = FragmentLaunchAccess.findActiveFragment(fragmentManager, fragmentWho);
            if (fragment != null) {
                int resultCode = activityResult.getResultCode();
                // The record's count is passed as the request code, the first argument of
                // Fragment.onActivityResult.
                fragment.onActivityResult(pollFirst.count, resultCode, activityResult.getData());
            }
        }
    }

    /**
     * Hands the insets to the CoordinatorLayout and returns its result, so whether they are
     * consumed is decided there.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return CoordinatorLayoutAccess.setWindowInsets((CoordinatorLayout) this.payload, windowInsetsCompat);
    }

    /**
     * Kind 16 handles an audio row's popup menu and any other kind a video row's; both compare the
     * item id against delete, file info and share.
     */
    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        Object target = this.payload;
        switch (this.kind) {
            case 16: {
                int itemId = menuItem.getItemId();
                AudioItemListener audioListener = (AudioItemListener) target;
                if (itemId != R.id.actionDeleteVideo) {
                    if (itemId != R.id.actionFileinfoVideo) {
                        if (itemId == R.id.actionShareVideo) {
                            ConvertedAudioAdapter adapter = audioListener.owner;
                            String audioPath = audioListener.item.getAudioPath();
                            ActivityUtils.shareFile(adapter.activity, audioPath, "");
                        }
                    } else {
                        ConvertedAudioAdapter adapter = audioListener.owner;
                        Context context = adapter.context;
                        if (ActivityUtils.isContextAlive(context) && adapter.items != null) {
                            String audioPath = audioListener.item.getAudioPath();
                            String basePath = StorageHelper.getBasePath();
                            String separator = File.separator;
                            // Shows the file under the public Music folder built from the file
                            // name alone, e.g. a.mp3 gives <base>/Music/<appName>/a.mp3 whatever
                            // folder the item's own path names.
                            String str = basePath + separator + Environment.DIRECTORY_MUSIC + separator
                                    + MarketingVideoMakerApplication.appName + separator + FileUtils2.getFileName(audioPath);
                            String str2 = context.getString(R.string.path) + str;
                            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(context.getString(R.string.file_info), str2, context.getString(R.string.label_ok));
                            dialogFragment.setCancelable(false);
                            dialogFragment.listener = new MultiCallback(20);
                            Dialog dialog = dialogFragment.createDialog(context);
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                } else {
                    ConvertedAudioAdapter adapter = audioListener.owner;
                    // The row position is captured at click time and handed to the confirm
                    // listener together with the item.
                    int adapterPosition = audioListener.holder.getAdapterPosition();
                    Context context = adapter.context;
                    if (ActivityUtils.isContextAlive(context)) {
                        Dialog deleteDialog = adapter.dialog;
                        // At most one confirm dialog per adapter: one already showing blocks a
                        // second, and the new dialog is stored back in adapter.dialog for that
                        // check.
                        if (deleteDialog == null || !deleteDialog.isShowing()) {
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_custom, null);
                            TextView title = view.findViewById(R.id.dialogTitle);
                            TextView message = view.findViewById(R.id.dialogMessage);
                            View positiveLayout = view.findViewById(R.id.positive_button_layout);
                            View negativeLayout = view.findViewById(R.id.negative_button_layout);
                            TextView yesButton = view.findViewById(R.id.btnPositiveDisable);
                            TextView noButton = view.findViewById(R.id.btnNegativeDisable);
                            // Only the negative_button_layout is shown, so the Yes and No texts
                            // and listeners are set on the btnPositiveDisable and
                            // btnNegativeDisable views inside it.
                            positiveLayout.setVisibility(View.GONE);
                            negativeLayout.setVisibility(View.VISIBLE);
                            title.setText(context.getString(R.string.delete_audio_title));
                            message.setText(context.getString(R.string.stop_editing_dialog));
                            yesButton.setText(context.getString(R.string.yes));
                            noButton.setText(context.getString(R.string.no));
                            yesButton.setOnClickListener(new DeleteConfirmClickListener(adapter, adapterPosition, audioListener.item, 0));
                            noButton.setOnClickListener(new AdapterClickListener(adapter, 7));
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
                            builder.setView(view);
                            // Back presses and outside touches are both disabled, leaving the
                            // dialog to the two buttons' listeners.
                            builder.setCancelable(false);
                            (adapter.dialog = builder.create()).setCanceledOnTouchOutside(false);
                            adapter.dialog.show();
                        }
                    }
                }
                return;
            }
            default: {
                int itemId = menuItem.getItemId();
                ItemClickListener3 videoListener = (ItemClickListener3) target;
                if (itemId != R.id.actionDeleteVideo) {
                    if (itemId != R.id.actionFileinfoVideo) {
                        if (itemId == R.id.actionShareVideo) {
                            ConvertedAudioAdapter adapter = videoListener.adapter;
                            String videoPath = videoListener.item.getVideoPath();
                            ActivityUtils.shareFile(adapter.activity, videoPath, "");
                        }
                    } else {
                        ConvertedAudioAdapter adapter = videoListener.adapter;
                        Context context2 = adapter.context;
                        if (ActivityUtils.isActivityAlive(context2) && adapter.items != null) {
                            String videoPath = videoListener.item.getVideoPath();
                            String fileExtension = FileUtils2.getExtension(videoPath);
                            // Shown path depends on the public folder the file type is saved to
                            switch (fileExtension) {
                                case "gif": {
                                    String basePath = StorageHelper.getBasePath();
                                    String separator = File.separator;
                                    videoPath = basePath + separator + Environment.DIRECTORY_PICTURES + separator
                                            + MarketingVideoMakerApplication.appName + separator + FileUtils2.getFileName(videoPath);
                                    break;
                                }
                                case "mp3": {
                                    String basePath = StorageHelper.getBasePath();
                                    String separator = File.separator;
                                    videoPath = basePath + separator + Environment.DIRECTORY_MUSIC + separator
                                            + MarketingVideoMakerApplication.appName + separator + FileUtils2.getFileName(videoPath);
                                    break;
                                }
                                case "mp4": {
                                    String basePath = StorageHelper.getBasePath();
                                    String separator = File.separator;
                                    videoPath = basePath + separator + Environment.DIRECTORY_MOVIES + separator
                                            + MarketingVideoMakerApplication.appName + separator + FileUtils2.getFileName(videoPath);
                                    break;
                                }
                                // Any other extension keeps the item's full path; e.g. clip.mp4 is
                                // shown as <base>/Movies/<appName>/clip.mp4, while a .png shows
                                // its own path unchanged.
                                default:
                                    break;
                            }
                            String str3 = context2.getString(R.string.path) + videoPath;
                            AlertDialogFragment dialogFragment2 = AlertDialogFragment.newInstance(context2.getString(R.string.file_info), str3, context2.getString(R.string.label_ok));
                            dialogFragment2.setCancelable(false);
                            dialogFragment2.listener = new MultiCallback(23);
                            Dialog dialog2 = dialogFragment2.createDialog(context2);
                            if (dialog2 != null) {
                                dialog2.show();
                            }
                        }
                    }
                } else {
                    ConvertedAudioAdapter adapter = videoListener.adapter;
                    int adapterPosition = videoListener.holder.getAdapterPosition();
                    Dialog deleteDialog = adapter.dialog;
                    if (deleteDialog == null || !deleteDialog.isShowing()) {
                        Context context2 = adapter.context;
                        View view = LayoutInflater.from(context2).inflate(R.layout.dialog_confirm_custom, null);
                        TextView title = view.findViewById(R.id.dialogTitle);
                        TextView message = view.findViewById(R.id.dialogMessage);
                        View positiveLayout = view.findViewById(R.id.positive_button_layout);
                        View negativeLayout = view.findViewById(R.id.negative_button_layout);
                        TextView yesButton = view.findViewById(R.id.btnPositiveDisable);
                        TextView noButton = view.findViewById(R.id.btnNegativeDisable);
                        positiveLayout.setVisibility(View.GONE);
                        negativeLayout.setVisibility(View.VISIBLE);
                        // Same confirm dialog as the audio branch, with the delete_video title and
                        // listener variants 1 and 8.
                        title.setText(context2.getString(R.string.delete_video));
                        message.setText(context2.getString(R.string.stop_editing_dialog));
                        yesButton.setText(context2.getString(R.string.yes));
                        noButton.setText(context2.getString(R.string.no));
                        yesButton.setOnClickListener(new DeleteConfirmClickListener(adapter, adapterPosition, videoListener.item, 1));
                        noButton.setOnClickListener(new AdapterClickListener(adapter, 8));
                        AlertDialog.Builder builder = new AlertDialog.Builder(context2, R.style.CustomAlertDialogStyle);
                        builder.setView(view);
                        builder.setCancelable(false);
                        (adapter.dialog = builder.create()).setCanceledOnTouchOutside(false);
                        adapter.dialog.show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Fades the font list in over 700 ms, refreshes it, scrolls to ArgChecks.scrollPosition and,
     * if that row is already bound as a FontViewHolder, smooth-scrolls its inner list to
     * ArgChecks.highlightPosition; -1 there means nothing to highlight.
     */
    @Override
    public final void onResult(Object obj) {
        FontListAdapter adapter = ((PremiumFlow) this.payload).fontAdapter;
        if (adapter != null) {
            YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeIn).duration(700L).repeat(0);
            RecyclerView d = adapter.recyclerView;
            composer.playOn(d);
            adapter.notifyDataSetChanged();
            d.scrollToPosition(ArgChecks.scrollPosition);
            RecyclerView.ViewHolder viewHolder = d.findViewHolderForAdapterPosition(ArgChecks.scrollPosition);
            if (viewHolder != null && viewHolder instanceof FontViewHolder) {
                FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
                int highlightPosition = ArgChecks.highlightPosition;
                if (highlightPosition != -1) {
                    fontViewHolder.recyclerView.smoothScrollToPosition(highlightPosition);
                }
            }
        }
    }

    /**
     * Loops because one InputStream.read may return fewer bytes than asked. Returns the count
     * read, under i only at end of stream, and throws only when nothing was read, e.g. asking 4 of
     * a 2-byte stream returns 2 and the next call throws; i = 0 returns 0.
     */
    @Override
    public final int read(byte[] bArr, int i) throws IOException {
        int total = 0;
        int count = 0;
        for (; total < i; total += count) {
            count = ((InputStream) this.payload).read(bArr, total, i - total);
            if (count == -1) {
                break;
            }
        }
        if (total == 0 && count == -1) {
            throw new UnexpectedEndOfFileException();
        }
        return total;
    }

    /**
     * Negative requests skip nothing. InputStream.skip may return 0 before the end, so on 0 one
     * byte is read to tell a stall from the end: -1 stops, anything else counts as one skipped.
     * E.g. skipping 10 in a 6-byte stream returns 6.
     */
    @Override
    public final long skip(long j) throws IOException {
        if (j < 0L) {
            return 0L;
        }
        long remaining = j;
        while (remaining > 0L) {
            InputStream stream = (InputStream) this.payload;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        return j - remaining;
    }

    // ---- kind 7 is CategoryMusicFragment's pull-to-refresh listener ----
    @Override
    public final void onRefresh() {
        // The pull-to-refresh gesture goes straight to the fragment's static refreshMusicList.
        CategoryMusicFragment.refreshMusicList((CategoryMusicFragment) this.payload);
    }
}

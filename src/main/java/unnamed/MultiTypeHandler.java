/*
 * One class that serves many unrelated callback roles, chosen by the integer kind and the object
 * held in target. Each interface method casts target to the type it expects and acts on it, and
 * some methods also switch on kind to pick a behaviour. A kind must therefore be paired with a
 * matching target, or the first such call fails with ClassCastException. Several constructors fix
 * the kind themselves and build their own target, such as an audio attributes builder, a map, a
 * gesture detector or an emoji edit-text helper. getInstance lazily builds one shared kind-0
 * instance.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentLaunchAccess;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioAttributesImpl;

import com.cjt2325.cameralibrary.CaptureLayout;
import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.downloader.OnCancelListener;
import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public class MultiTypeHandler implements DialogClickListener7, ImagePickerCallback, ActivityResultCallback, ValueListener, OnCancelListener, ItemClickListener4, CaptureListener, ResultListener, ClipContentInfo, AudioItemCallback, TaskCallback, ItemStateListener, ToggleListener, ResultCallback7, ConvertedAudioAdapter.Handler {
    /**
     * Set lazily by getInstance; volatile so the double-checked lock publishes a fully built
     * handler to other threads.
     */
    public static volatile MultiTypeHandler instance;
    /**
     * Chooses the branch in methods that switch on it; fixed at construction.
     */
    public final int kind;
    /**
     * The object being acted on; its required type depends on which method is called and, in
     * switching methods, on kind.
     */
    public Object target;

    private void onCheckedUpdate(int n, Boolean checked) {
    }

    private void onPairUpdate(int n, int n2) {
    }

    private void onViewUpdate(int n, View view) {
    }

    private void onTextUpdate(int n, String s) {
    }

    private void onIndexUpdate(int n) {
    }

    private void onPairChanged(int n, int n2) {
    }

    private void onViewChanged(int n, View view) {
    }

    private void onTextChanged(int n, String s) {
    }

    @Override
    public void updateEmptyState() {
        // Every kind takes the default branch, so target must be a ConvertedAudioFragment. A null
        // or empty item list shows the empty view and hides the list; a non-empty one does the
        // reverse.
        switch (this.kind) {
            default: {
                final ConvertedAudioFragment convertedAudioFragment = (ConvertedAudioFragment) this.target;
                if (convertedAudioFragment.items == null || convertedAudioFragment.items.size() <= 0) {
                    convertedAudioFragment.emptyView.setVisibility(View.VISIBLE);
                    convertedAudioFragment.recyclerView.setVisibility(View.GONE);
                }
                else {
                    convertedAudioFragment.emptyView.setVisibility(View.GONE);
                    convertedAudioFragment.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onItemClick(final View view, final int n) {
        switch (this.kind) {
            default: {}
        }
    }

    public AudioAttributesImpl createAudioAttributes() {
        // Builds from the builder held in target, which the kind-5 constructor creates, and
        // returns the implementation inside the compat wrapper.
        return AudioAttributesCompat.wrap(((AudioAttributes.Builder) this.target).build()).mImpl;
    }

    public void onRecordEnd() {
        // Forwards to the layout's listener, which is cast to MultiTypeHandler; a null listener is
        // skipped.
        final CaptureListener listener = ((CaptureLayout) this.target).a;
        if (listener != null) {
            ((MultiTypeHandler) listener).onRecordEnd();
        }
    }

    /**
     * Forwards the start time to the listener, then resets the layout with a(), hides f and b,
     * shows d and c, and slides d and c together.
     */
    public void onRecordStart(final long n) {
        final CaptureLayout captureLayout = (CaptureLayout) this.target;
        final CaptureListener listener = captureLayout.a;
        if (listener != null) {
            ((MultiTypeHandler) listener).onRecordStart(n);
        }
        captureLayout.a();
        captureLayout.f.setVisibility(View.GONE);
        captureLayout.b.setVisibility(View.GONE);
        captureLayout.d.setVisibility(View.VISIBLE);
        captureLayout.c.setVisibility(View.VISIBLE);
        // d and c are not clickable while they animate; the TaggedAnimatorListener attached below
        // receives the set's events.
        captureLayout.d.setClickable(false);
        captureLayout.c.setClickable(false);
        // d starts o/4 to the right and c o/4 to the left, and both end at 0; for o = 800 they
        // start at +200 and -200 and meet over 200 ms.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(captureLayout.d, "translationX", new float[] { captureLayout.o / 4, 0.0f });
        final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(captureLayout.c, "translationX", new float[] { -captureLayout.o / 4, 0.0f });
        final AnimatorSet set = new AnimatorSet();
        set.playTogether(ofFloat, ofFloat2);
        set.addListener(new TaggedAnimatorListener(captureLayout, 2));
        set.setDuration(200L);
        set.start();
    }

    /**
     * Unlike onRecordStart, this only forwards and then resets the layout with a(), with no
     * animation.
     */
    public void onRecordShort(final long n) {
        final CaptureLayout captureLayout = (CaptureLayout) this.target;
        final CaptureListener listener = captureLayout.a;
        if (listener != null) {
            ((MultiTypeHandler) listener).onRecordShort(n);
        }
        captureLayout.a();
    }

    public void onRecordZoom(final float zoom) {
        final CaptureListener listener = ((CaptureLayout) this.target).a;
        if (listener != null) {
            ((MultiTypeHandler) listener).onRecordZoom(zoom);
        }
    }

    @Override
    public Object getResult() {
        // Returns target itself; whatever object the handler was built with is the result.
        return this.target;
    }

    @Override
    public void onItemProgress(final int n, final float n2) {
        switch (this.kind) {}
    }

    @Override
    public void onItemClick(final int n, final String s) {
        switch (this.kind) {}
    }

    public void onRecordCancel() {
        final CaptureLayout captureLayout = (CaptureLayout) this.target;
        final CaptureListener listener = captureLayout.a;
        if (listener != null) {
            ((MultiTypeHandler) listener).onRecordCancel();
        }
        captureLayout.a();
    }

    @Override
    public void onStateChanged(final int n, final MusicList list) {
    }

    @Override
    public void onCancel() {
        ((CategoryMusicFragment) this.target).removeProgressItem();
    }

    @Override
    public void onError(final String s) {
        ((FeedbackFragment) this.target).hideProgressBar();
    }

    @Override
    public void onItemClick(final int n, final Object o) {
        // Every kind except 9 takes the default branch, where target is a SampleImageListFragment
        // and the payload is the clicked template.
        switch (this.kind) {
            default: {
                final SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) this.target;
                try {
                    // isLoading blocks repeat clicks: the first click sets it and later clicks are
                    // ignored until it is cleared elsewhere. The delayed updateRunnable is
                    // scheduled 500 ms later when both handler and runnable exist.
                    if (!sampleImageListFragment.isLoading) {
                        sampleImageListFragment.isLoading = true;
                        if (sampleImageListFragment.handler != null && sampleImageListFragment.updateRunnable != null) {
                            sampleImageListFragment.handler.postDelayed(sampleImageListFragment.updateRunnable, 500L);
                        }
                        // Only a SampleJson payload goes on to logging and opening; any other
                        // payload, including null, stops after the flag and the delayed runnable
                        // are set.
                        if (o != null && o instanceof SampleJson) {
                            o.toString();
                            sampleImageListFragment.currentTemplate = (SampleJson) o;
                            if (ActivityUtils.isActivityValid(sampleImageListFragment.activity) && sampleImageListFragment.isAdded()) {
                                // The last argument is 0 for a free template (getIsFree() == 1)
                                // and 1 for any other value.
                                SampleImageListFragment.logTemplateClick(sampleImageListFragment, sampleImageListFragment.currentTemplate, (sampleImageListFragment.currentTemplate.getIsFree() == 1) ? 0 : 1);
                                final BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) sampleImageListFragment.activity;
                                businessCardMainActivity.getClass();
                                // Premium users go straight to the card editor. Others are shown
                                // an interstitial for the card-click placement, with the activity
                                // passed as both host and listener.
                                if (AppPreferences.getInstance().isPremiumUser()) {
                                    businessCardMainActivity.openCardEditor();
                                }
                                else if (ActivityUtils.isActivityValid(businessCardMainActivity)) {
                                    AdsManager.getInstance().showInterstitialAd(businessCardMainActivity, businessCardMainActivity, AdPlacement.CARD_CLICK, true);
                                }
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    // Any failure inside the try is printed and not rethrown; the cast above it is
                    // outside the try.
                    t.printStackTrace();
                }
                break;
            }
            // For kind 9, target is a GradientColorFragment, and the payload is applied as a
            // gradient to its dataHolder when one exists.
            case 9: {
                final PlayerControls dataHolder = ((GradientColorFragment) this.target).dataHolder;
                if (dataHolder != null) {
                    dataHolder.setGradient((GradientInfo) o);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public int getFlags() {
        // This method, getSource, getClipData and toContentInfo read from the platform ContentInfo
        // that the ContentInfo constructor stores as a kind-16 target.
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public void onItemEnd(final int n) {
        switch (this.kind) {}
    }

    @Override
    public void requestStoragePermission(final String filePath) {
        // The path is stored on the fragment first, so the permission callback can find it later.
        final ConvertedAudioFragment convertedAudioFragment = (ConvertedAudioFragment) this.target;
        convertedAudioFragment.filePath = filePath;
        // From API 33 the file is opened directly, with no storage permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            convertedAudioFragment.openAudioFile(filePath);
        }
        else if (ActivityUtils.isActivityValid(convertedAudioFragment.hostActivity)) {
            // Below API 33 read access is requested, and write access is added below API 29.
            // Dexter checks them on the calling thread and reports to a PermissionResultDispatcher
            // for the fragment.
            final ArrayList permissions = CacheManager.newList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(convertedAudioFragment.hostActivity).withPermissions(permissions).withListener(new PermissionResultDispatcher(convertedAudioFragment, 4)).withErrorListener(new PermissionErrorHandler(21)).onSameThread().check();
        }
    }

    public void onTypeClick() {
        final CaptureListener listener = ((CaptureLayout) this.target).a;
        if (listener != null) {
            ((MultiTypeHandler) listener).onTypeClick();
        }
    }

    @Override
    public ContentInfo toContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Results are matched to launches first in, first out. The oldest pending launch is taken from
     * mLaunchedFragments, and the result is dropped if none is pending or if no fragment with that name is found.
     */
    @Override
    public void onActivityResult(final Object o) {
        // target must be the FragmentManager whose launches this result belongs to.
        final ActivityResult resultPayload = (ActivityResult) o;
        final androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;
        final PageInfo launchInfo = FragmentLaunchAccess.pollLaunchedFragment(fragmentManager);
        if (launchInfo == null) {
            return;
        }
        final String name = launchInfo.name;
        final androidx.fragment.app.Fragment fragment = FragmentLaunchAccess.findActiveFragment(fragmentManager, name);
        if (fragment == null) {
            return;
        }
        // The launch's stored count is used as the request code, together with the result's code
        // and data.
        fragment.onActivityResult(launchInfo.count, resultPayload.getResultCode(), resultPayload.getData());
    }

    @Override
    public void onItemClick(final int n, final int n2) {
        switch (this.kind) {}
    }

    @Override
    public void onItemClick(final int n) {
        // For kind 9, any index resets the player's colour to solid black; other kinds do nothing.
        switch (this.kind) {
            case 9: {
                final PlayerControls dataHolder = ((GradientColorFragment) this.target).dataHolder;
                if (dataHolder != null) {
                    dataHolder.setSolidColor(Color.BLACK);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onItemStart(final int n) {
        switch (this.kind) {}
    }

    @Override
    public String toString() {
        // Kind 16 prints the wrapped ContentInfo, e.g. "ContentInfoCompat{" + target + "}"; other
        // kinds fall back to Object.toString.
        switch (this.kind) {
            case 16: {
                final StringBuilder sb = new StringBuilder("ContentInfoCompat{");
                sb.append(this.target);
                sb.append("}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onResult3(final com.arthenica.ffmpegkit.FFmpegSession trimTask) {
        // The trim result is handed to the main thread rather than handled on the thread that
        // called back.
        PermissionHelper.post(new DispatchRunnable(0, this, trimTask.returnCode));
    }

    @Override
    public void onDialogClick(final DialogInterface dialogInterface, final int n, final Object o) {
        // Each kind reads target as a different dialog owner, and the button code n picks the
        // action: -1 is positive, -2 negative, -3 neutral.
        switch (this.kind) {
            // Kind 1 toggles API caching. Both -1 and -2 first clear the request queue's cache; -2
            // then turns caching on and -1 turns it off, while -3 only dismisses.
            case 1: {
                final BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                switch (n) {
                    case -3: {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                            break;
                        }
                        break;
                    }
                    case -2: {
                        if (ActivityUtils.isActivityValid(baseFragment2.baseActivity)) {
                            // Clearing before writing the flag means nothing cached under the old
                            // setting is left behind.
                            TaggedHolder.getInstance(baseFragment2.baseActivity.getApplicationContext()).getRequestQueue().getCache().clear();
                            final AppPreferences imageLoader = AppPreferences.getInstance();
                            imageLoader.editor.putBoolean("is_api_caching_enabled", true);
                            imageLoader.editor.apply();
                            break;
                        }
                        break;
                    }
                    case -1: {
                        if (ActivityUtils.isActivityValid(baseFragment2.baseActivity)) {
                            TaggedHolder.getInstance(baseFragment2.baseActivity.getApplicationContext()).getRequestQueue().getCache().clear();
                            final AppPreferences imageLoader = AppPreferences.getInstance();
                            imageLoader.editor.putBoolean("is_api_caching_enabled", false);
                            imageLoader.editor.apply();
                            break;
                        }
                        break;
                    }
                }
                return;
            }
            // Kind 7: positive closes the recorder dialog and finishes its host activity, negative
            // cancels the dialog, and other buttons do nothing.
            case 7: {
                if (n != DialogInterface.BUTTON_NEGATIVE) {
                    if (n == DialogInterface.BUTTON_POSITIVE) {
                        final AudioRecorderFragment audioRecorderFragment = (AudioRecorderFragment) this.target;
                        // dismissAllowingStateLoss lets the dismissal go ahead even after the
                        // host's state has been saved.
                        audioRecorderFragment.dismissAllowingStateLoss();
                        audioRecorderFragment.baseActivity.finish();
                    }
                }
                else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            }
            // Kind 10: positive cancels the dialog and opens this app's system details screen with
            // request code 1; negative only cancels.
            case 10: {
                if (n != DialogInterface.BUTTON_NEGATIVE) {
                    if (n == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        final BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) this.target;
                        baseFragmentActivity.getClass();
                        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // A package-scheme URI with the app's own package name selects this app's
                        // details page.
                        intent.setData(Uri.fromParts("package", baseFragmentActivity.getPackageName(), null));
                        baseFragmentActivity.startActivityForResult(intent, 1);
                    }
                    return;
                }
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            }
            case 12: {
                // Kind 12: positive opens the store's subscriptions page and shows a toast if no
                // app can handle it. Every button then dismisses the dialog and clears
                // isDialogShowing.
                final BillingManager billingManager = (BillingManager) this.target;
                if (n == -1) {
                    try {
                        ActivityUtils.openUrl(billingManager.context, "https://play.google.com/store/account/subscriptions");
                    }
                    catch (ActivityNotFoundException ex2) {
                        Toast.makeText(billingManager.context, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                dialogInterface.dismiss();
                billingManager.isDialogShowing = false;
                return;
            }
            // Kind 18 matches kind 10 but uses request code 123. It starts from the fragment, so
            // the fragment receives the result, and only while its host activity is valid.
            case 18: {
                if (n != DialogInterface.BUTTON_NEGATIVE) {
                    if (n == DialogInterface.BUTTON_POSITIVE) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        final ConvertedVideoFragment convertedVideoFragment = (ConvertedVideoFragment) this.target;
                        if (ActivityUtils.isActivityValid(convertedVideoFragment.hostActivity)) {
                            final Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent3.setData(Uri.fromParts("package", convertedVideoFragment.hostActivity.getPackageName(), null));
                            convertedVideoFragment.startActivityForResult(intent3, 123);
                        }
                    }
                }
                else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            }
            // Kind 23: positive finishes the editor's activity with RESULT_OK and an img_path
            // extra, if the fragment is still attached. Other buttons do nothing.
            case 23: {
                if (n == DialogInterface.BUTTON_POSITIVE) {
                    final EditorFragment2 editorFragment = (EditorFragment2) this.target;
                    if (ActivityUtils.isActivityValid(editorFragment.activity) && editorFragment.isAdded()) {
                        final Intent intent2 = new Intent();
                        final Bundle bundle = new Bundle();
                        bundle.putString("img_path", "");
                        intent2.putExtras(bundle);
                        editorFragment.activity.setResult(Activity.RESULT_OK, intent2);
                        editorFragment.activity.finish();
                    }
                }
                return;
            }
            // Kind 24: positive starts a filter export and negative only dismisses. The export
            // runs from the holder's source path to a new .mp4 in the video directory, and the
            // request is kept on the activity as filterTask.
            case 24: {
                if (n != DialogInterface.BUTTON_NEGATIVE) {
                    if (n == DialogInterface.BUTTON_POSITIVE) {
                        dialogInterface.dismiss();
                        final AudioBank holder2 = ((FilterDialogCallback) this.target).taskHolder;
                        final FilterVideoActivity filterVideoActivity = (FilterVideoActivity) holder2.owner;
                        filterVideoActivity.showProgressDialog();
                        // The output is <video directory>/<uniqueName("filter_video")>.mp4, so
                        // each export gets its own file.
                        final String outputPath = ProjectConfig.getVideoDirectory(filterVideoActivity) + File.separator + FileUtils2.uniqueName("filter_video") + ".mp4";
                        final ImageRequest2 request = new ImageRequest2((String) holder2.target, outputPath);
                        request.scaleMode = ScaleMode.PRESERVE_ASPECT_FIT;
                        request.model = ActivityUtils2.createModel();
                        request.debugEnabled = true;
                        request.memoryCacheEnabled = false;
                        request.diskCacheEnabled = false;
                        request.callback = new CustomTabsLauncher(filterVideoActivity, outputPath);
                        // A single-thread executor is created only when none is set, so an
                        // executor supplied earlier is reused.
                        if (request.executor == null) {
                            request.executor = Executors.newSingleThreadExecutor();
                        }
                        request.executor.execute(new TaskRunner(request, 24));
                        filterVideoActivity.filterTask = request;
                    }
                }
                else {
                    dialogInterface.dismiss();
                }
                return;
            }
            // Every other kind, including 0, treats target as an AudioVideoToolsFragment; positive
            // opens developer settings without keeping that screen in history.
            default: {
                final AudioVideoToolsFragment audioVideoToolsFragment = (AudioVideoToolsFragment) this.target;
                if (n == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        if (ActivityUtils.isActivityValid(audioVideoToolsFragment.activity) && audioVideoToolsFragment.isAdded()) {
                            final Intent intent4 = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            audioVideoToolsFragment.activity.startActivity(intent4);
                        }
                    }
                    catch (ActivityNotFoundException ex) {
                        // A missing settings activity or any other failure is printed and not
                        // rethrown.
                        ex.printStackTrace();
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onSessionEvent(final String s, final String s2, final boolean b, final String s3, final CreditNote list, final MusicList list2) {
    }

    public MultiTypeHandler(int kind) {
        this.kind = kind;
        // Only kinds 5 and 28 build a target here, an audio attributes builder and an empty map;
        // any other kind leaves target null until it is set.
        switch (kind) {
            case 5: {
                this.target = new AudioAttributes.Builder();
                break;
            }
            case 28: {
                this.target = new HashMap<>();
                break;
            }
        }
    }

    @Override
    public void onResult(final Object o) {
        // target is a ConvertedAudioFragment. The current adapter is refreshed before
        // reloadList(true) runs.
        final Boolean loaded = (Boolean) o;
        final ConvertedAudioFragment fragment = (ConvertedAudioFragment) this.target;
        final androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fragment.reloadList(true);
    }

    @Override
    public void release2() {
    }

    @Override
    public void onItemChecked(final int n, final Boolean b) {
        // For kind 9 any check change makes the player recompute its gradient; other kinds do
        // nothing.
        switch (this.kind) {
            case 9: {
                final PlayerControls dataHolder = ((GradientColorFragment) this.target).dataHolder;
                if (dataHolder != null) {
                    dataHolder.refreshGradient();
                }
                return;
            }
            default:
                return;
        }
    }

    public static MultiTypeHandler getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // second, inside the lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (MultiTypeHandler.class) {
                if (instance == null) {
                    final MultiTypeHandler handler = new MultiTypeHandler(0);
                    // target is set before the volatile write, so no thread can see the shared
                    // instance without it.
                    handler.target = Placeholder.NONE;
                    instance = handler;
                }
            }
        }
        return instance;
    }

    @Override
    public void onImagesPicked(final List list) {
        // target is a FeedbackFragment. Only the first picked image is used, and it is posted to
        // the UI thread through a kind-1 DispatchRunnable.
        final FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
        try {
            list.size();
            // An empty list hides the progress bar and shows an alert, but only while the fragment
            // is still attached.
            if (list.size() == 0) {
                feedbackFragment.hideProgressBar();
                if (ActivityUtils.isActivityValid(feedbackFragment.baseActivity) && feedbackFragment.isAdded()) {
                    feedbackFragment.showAlert(feedbackFragment.getString(R.string.err_failed_to_pick_img), feedbackFragment.getString(R.string.alert));
                    return;
                }
                return;
            }
            else {
                final PickResult pickResult = (PickResult) list.get(0);
                if (ActivityUtils.isActivityValid(feedbackFragment.baseActivity) && feedbackFragment.isAdded()) {
                    feedbackFragment.baseActivity.runOnUiThread(new DispatchRunnable(1, this, pickResult));
                    return;
                }
                // Reached when the fragment is gone, so the progress bar is hidden instead of
                // posting the pick.
                feedbackFragment.hideProgressBar();
            }
        }
        catch (Throwable t) {
            // Any failure, including a null list, hides the progress bar and prints the trace.
            feedbackFragment.hideProgressBar();
            t.printStackTrace();
        }
    }

    @Override
    public void updateList() {
        // Every kind takes the default branch, where target is a FragmentResultCallback whose host
        // is an ImageSequenceFragment.
        switch (this.kind) {
            default: {
                final FragmentResultCallback fragmentResultCallback = (FragmentResultCallback) this.target;
                fragmentResultCallback.host.imageItems.size();
                // The recycler is rebuilt and the video JSON saved before the listener is told;
                // the listener gets the list returned by removePlaceholder.
                fragmentResultCallback.host.setupRecycler();
                fragmentResultCallback.host.saveVideoJson();
                final ImageSequenceFragment host = fragmentResultCallback.host;
                if (host.sequenceListener != null) {
                    host.sequenceListener.onImagesChanged(host.removePlaceholder(host.imageItems));
                    break;
                }
                break;
            }
        }
    }

    public MultiTypeHandler(final Object target, final int kind) {
        // General form: the caller supplies both values and must pair the kind with a target of
        // the matching type.
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.target).getClip();
    }

    public MultiTypeHandler(final ContentInfo contentInfo) {
        this.kind = 16;
        // getClass() makes a null ContentInfo fail here with NullPointerException, before it is
        // stored.
        contentInfo.getClass();
        this.target = contentInfo;
    }

    public MultiTypeHandler(final Context context, final ItemTouchGestureListener itemTouchGestureListener) {
        // Kind 27 holds a GestureDetector built with no explicit Handler.
        this.kind = 27;
        this.target = new GestureDetector(context, itemTouchGestureListener, (Handler) null);
    }

    public MultiTypeHandler(final EditText editText) {
        this.kind = 22;
        // A null EditText fails here with this message instead of inside the helper.
        androidx.core.util.Preconditions.checkNotNull(editText, "editText cannot be null");
        // The rest was emoji2-views-helper's EmojiEditTextHelper constructor inlined (its HelperInternal19,
        // EmojiTextWatcher and EmojiEditableFactory are package-private in the served library): the
        // public constructor adds the emoji text watcher and installs the shared Editable factory.
        this.target = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(editText);
    }
}

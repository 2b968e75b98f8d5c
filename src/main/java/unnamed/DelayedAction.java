/*
 * Runnable that holds one target object and an integer kind. When run, it casts the target to the
 * type that kind expects and performs one short deferred step on it. Many kinds only set a flag on
 * the target, such as a click lock, a loading flag or a selectable flag. Others advance a
 * ViewPager, report connectivity to a listener, start a confetti burst, show or dismiss a progress
 * dialog, or open the main screen from the splash screen. Kinds 1, 2, 3, 8 and 9 post a runnable
 * again, so one post keeps the step repeating. All changed state lives on the target; this object
 * only holds the pair.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchAutoCompleteAccess;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.StaggeredGridAccess;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Posting an instance to a Handler is what defers the step; the pair cannot change after
 * construction because both fields are final.
 */
public final class DelayedAction implements Runnable {
    /**
     * Each branch casts this to its own type, so a kind paired with a target of another class
     * throws ClassCastException inside run.
     */
    public final Object target;
    /**
     * Values 0 to 28 have their own cases; any other value falls to the default branch, which
     * treats the target as a DelayedItemClickListener.
     */
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only case 4 reads this, and both of its paths reassign it before use.
        boolean granted = true;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) target;
                // Nothing else happens for this kind: the flag is cleared and run returns.
                activity.clickLocked = false;
                return;
            }
            case 1: {
                // Auto-advance loop. It wraps to index 0 once the stored currentIndex is at least
                // the adapter's getCount(), and otherwise moves to the current item + 1. Example: with
                // getCount() of 3 and current item 2, the index becomes 3, so the next run wraps to 0.
                AdClickTarget pagerTarget = (AdClickTarget) target;
                // A null handler ends the loop, because the re-post below is then skipped. A
                // missing pager or adapter ends it the same way.
                if (pagerTarget.handler != null) {
                    ViewPager pager = pagerTarget.viewPager;
                    if (pager != null && pager.getAdapter() != null) {
                        // The stored index is checked against the count, but the next index comes
                        // from the pager's current item, so a manual swipe changes where the loop
                        // continues.
                        if (pagerTarget.currentIndex >= pagerTarget.viewPager.getAdapter().getCount()) {
                            pagerTarget.currentIndex = 0;
                        } else {
                            pagerTarget.currentIndex = pagerTarget.viewPager.getCurrentItem() + 1;
                        }
                        ViewPager viewPager = pagerTarget.viewPager;
                        viewPager.setCurrentItem(pagerTarget.currentIndex, true);
                        // post with no delay queues this same instance again right behind other
                        // pending messages. Pacing comes only from the smooth scroll and the
                        // queue.
                        pagerTarget.handler.post(this);
                    }
                }
                return;
            }
            // Same wrap-and-advance loop as kind 1, run under a different kind number with the
            // same AdClickTarget fields.
            case 2: {
                AdClickTarget adapter = (AdClickTarget) target;
                if (adapter.handler != null) {
                    ViewPager pager = adapter.viewPager;
                    if (pager != null && pager.getAdapter() != null) {
                        if (adapter.currentIndex >= adapter.viewPager.getAdapter().getCount()) {
                            adapter.currentIndex = 0;
                        } else {
                            adapter.currentIndex = adapter.viewPager.getCurrentItem() + 1;
                        }
                        ViewPager viewPager = adapter.viewPager;
                        viewPager.setCurrentItem(adapter.currentIndex, true);
                        adapter.handler.post(this);
                    }
                }
                return;
            }
            // Same loop again for a third caller; it stops under the same conditions as kinds 1
            // and 2.
            case 3: {
                AdClickTarget fragment = (AdClickTarget) target;
                if (fragment.handler != null) {
                    ViewPager pager = fragment.viewPager;
                    if (pager != null && pager.getAdapter() != null) {
                        if (fragment.currentIndex >= fragment.viewPager.getAdapter().getCount()) {
                            fragment.currentIndex = 0;
                        } else {
                            fragment.currentIndex = fragment.viewPager.getCurrentItem() + 1;
                        }
                        ViewPager viewPager = fragment.viewPager;
                        viewPager.setCurrentItem(fragment.currentIndex, true);
                        fragment.handler.post(this);
                    }
                }
                return;
            }
            case 4: {
                // All inputs come from the task: the listener to notify, the id to echo back, and
                // whether a network check was asked for.
                ConnectivityTask task = (ConnectivityTask) target;
                ConnectivityListener listener = task.listener;
                int id = task.id;
                boolean originalState = task.checkNetwork;
                // When no check was asked for, the network is never queried and the result is
                // simply false.
                if (originalState) {
                    android.content.Context context = task.context;
                    boolean currentState = true;
                    // A null NetworkInfo is one of the cases that makes the result false.
                    NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(context);
                    // Wi-Fi, or a mobile connection of one of the listed subtypes, counts as fast
                    if (networkInfo == null
                            || !networkInfo.isConnected()
                            || (networkInfo.getType() != 1
                            && (networkInfo.getType() != 0
                            || !(networkInfo.getSubtype() == 3
                            || networkInfo.getSubtype() == 5
                            || networkInfo.getSubtype() == 6
                            || networkInfo.getSubtype() == 8
                            || networkInfo.getSubtype() == 9
                            || networkInfo.getSubtype() == 10
                            || networkInfo.getSubtype() == 12
                            || networkInfo.getSubtype() == 13
                            || networkInfo.getSubtype() == 14
                            || networkInfo.getSubtype() == 15)))) {
                        currentState = false;
                    }
                    granted = currentState;
                } else {
                    granted = originalState;
                }
                // Example: checkNetwork true while on Wi-Fi gives (id, true, true); checkNetwork
                // false gives (id, false, false) whatever the network state.
                listener.onConnectivityChanged(id, originalState, granted);
                return;
            }
            case 5:
                PlaybackHolder player = (PlaybackHolder) target;
                // Marks the held player ready and does nothing else.
                player.player.ready = true;
                return;
            case 6: {
                TaskRunnable3 runnable3 = (TaskRunnable3) target;
                // The wrapped target must be a MixedHandler. When it is null, the branch returns
                // before logging or calling the activity.
                MixedHandler bHandler = (MixedHandler) runnable3.target;
                if (bHandler == null) {
                    return;
                }
                // Log.println at INFO priority, with the activity's class name as the tag.
                Log.println(Log.INFO, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "onError: ");
                // The handler's first element must be the shape-crop activity; its handleError
                // does the error handling.
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) bHandler.first;
                obCShapeMainActivity.handleError();
                return;
            }
            case 7: {
                ObCShapeMainActivity activity = (ObCShapeMainActivity) target;
                // Same lock reset as kind 0, for the shape-crop activity.
                activity.clickLocked = false;
                return;
            }
            case 8: {
                RotationControlFragment stickerRotationFragment = (RotationControlFragment) target;
                int direction = stickerRotationFragment.pendingDirection;
                // The clockwise value is compared first, so if clockWiseDirection is 0 the
                // anticlockwise branch can never run. Any other direction rotates nothing but
                // still reschedules.
                if (direction == stickerRotationFragment.clockWiseDirection) {
                    stickerRotationFragment.rotateClockWise();
                } else if (direction == 0) {
                    stickerRotationFragment.rotateAntiClockWise();
                }
                if (stickerRotationFragment.handler == null) {
                    // Created lazily on first run; the no-argument Handler binds to the looper of
                    // the thread running this.
                    stickerRotationFragment.handler = new Handler();
                }
                Handler handlerStickerRotation = stickerRotationFragment.handler;
                // One repeat runnable is stored on the fragment and reused, so the same object is
                // re-posted each cycle instead of a new one each time.
                if (stickerRotationFragment.repeatRunnable == null) {
                    stickerRotationFragment.repeatRunnable = new DelayedAction(stickerRotationFragment, 8);
                }
                Runnable runnable = stickerRotationFragment.repeatRunnable;
                long delayMs = stickerRotationFragment.repeatDelayMs;
                // Nothing in this branch ends the repetition; each run applies one rotation step
                // and schedules the next after repeatDelayMs.
                handlerStickerRotation.postDelayed(runnable, delayMs);
                return;
            }
            case 9: {
                ZoomControlFragment2 fragment2 = (ZoomControlFragment2) target;
                int action = fragment2.lastAction;
                // Mirrors kind 8: the zoom-in value is checked first, 0 shrinks, and any other
                // value only reschedules.
                if (action == fragment2.zoomInAction) {
                    fragment2.zoomInSticker();
                } else if (action == 0) {
                    fragment2.shrinkSticker();
                }
                if (fragment2.handler == null) {
                    fragment2.handler = new Handler();
                }
                Handler handler = fragment2.handler;
                if (fragment2.repeatRunnable == null) {
                    // Lazily stored like the rotation runnable, so each cycle re-posts one shared
                    // instance.
                    fragment2.repeatRunnable = new DelayedAction(fragment2, 9);
                }
                Runnable runnable = fragment2.repeatRunnable;
                long repeatDelay = fragment2.repeatDelay;
                handler.postDelayed(runnable, repeatDelay);
                return;
            }
            case 10: {
                FontPrefs preferenceManager = FontPrefs.getInstance();
                Gson gson = AppConfig.getInstance().getGson();
                FontListResponse2 fontList = (FontListResponse2) target;
                // The response is serialized with the app-wide Gson and stored as one JSON string.
                // Example: a list with two fonts becomes a single JSON text saved through the font
                // preferences.
                preferenceManager.saveFontListJson(gson.toJson(fontList));
                return;
            }
            case 11: {
                FragmentHolder fragment = (FragmentHolder) target;
                // Clears the wrapped fragment's loading flag; kind 12 does exactly the same.
                fragment.fragment.loading = false;
                return;
            }
            case 12: {
                FragmentHolder fragment2 = (FragmentHolder) target;
                fragment2.fragment.loading = false;
                return;
            }
            case 13: {
                ColorPickerFragment fragment3 = (ColorPickerFragment) target;
                // Re-applies the stored selected color; the second argument is passed as false.
                fragment3.setColor(fragment3.selectedColor, false);
                return;
            }
            case 14: {
                BackgroundListFragment fragment4 = (BackgroundListFragment) target;
                // Only resets the item click lock on the background list.
                fragment4.itemClickLocked = false;
                return;
            }
            case 15: {
                // The listener's owner must be a ModeDispatcher; only its flag is set.
                ModeDispatcher helper = (ModeDispatcher) ((MultiClickListener) target).owner;
                helper.flag = true;
                return;
            }
            case 16: {
                PremiumSuccessDialog dialog = (PremiumSuccessDialog) target;
                // The started flag makes the burst one-shot per dialog: later runs skip everything
                // below.
                if (!dialog.started) {
                    dialog.started = true;
                    // Clears any particles already on the view before the new party starts.
                    dialog.konfettiView.reset();
                    EmitterConfig timing = new EmitterConfig(new Emitter(600000L, TimeUnit.SECONDS));
                    // 600000 seconds converted to milliseconds gives an emitting time of
                    // 600,000,000 ms, so emission does not end during normal use of the dialog.
                    timing.setEmittingTime(TimeUnit.MILLISECONDS.convert(600000L, TimeUnit.SECONDS));
                    // 1/150 particles per millisecond is about one particle every 150 ms, roughly
                    // 6.7 per second.
                    timing.setAmountPerMs(1.0F / 150);
                    Size[] shapes = new Size[3];
                    shapes[0] = Size.Companion.getSMALL();
                    shapes[1] = Size.Companion.getMEDIUM();
                    Size lastShape = shapes[2] = Size.Companion.getLARGE();
                    List shapeList = Arrays.asList(shapes);
                    List colors = Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815});
                    Shape.Square fadeModifier = Shape.Square.INSTANCE;
                    Shape.Circle sizeModifier = Shape.Circle.INSTANCE;
                    List modifiers = Arrays.asList(new Shape[]{fadeModifier, sizeModifier});
                    Position.Relative randomSource = new Position.Relative(0.5, 0.5);
                    Rotation position = new Rotation();
                    // PartyFactory(timing) starts from this party: Party(0, 360, 30f, 0f, 0.9f, sizes, colors, shapes, 2000, true,
                    // Relative(0.5, 0.5), 0, Rotation(), timing); each step below is one factory call R8 had inlined as a copy.
                    PartyFactory base = new PartyFactory(timing);
                    ArrayList dialogColors = dialog.colors;
                    // The dialog's own color list replaces the factory's default colors.
                    PartyFactory config = base.colors(dialogColors);
                    PartyFactory config2 = config.fadeOutEnabled(true);
                    PartyFactory config3 = config2.shapes(Arrays.asList(new Shape[]{fadeModifier, sizeModifier}));
                    PartyFactory config4 = config3.angle(0);
                    // Angle 0 with a spread of 360 degrees sends particles in every direction.
                    PartyFactory config5 = config4.spread(360);
                    PartyFactory config6 = config5.setSpeedBetween(1.0F, 5.0F);
                    // Each particle lives 1500 ms, and fade-out is enabled above, so it fades
                    // before it is removed.
                    PartyFactory config7 = config6.timeToLive(1500L);
                    // Only the largest of the three sizes built above is used.
                    PartyFactory config8 = config7.sizes(Arrays.asList(new Size[]{lastShape}));
                    // emit along a line just above the top edge of the view
                    Position.Absolute point = new Position.Absolute(-50.0F, -50.0F);
                    // The line runs from x = -50 to width + 50, so it reaches 50 px beyond each
                    // side. Example: a view 1080 px wide emits from x = -50 to x = 1130.
                    float endX = dialog.konfettiView.getWidth() + 50.0F;
                    Position.Absolute point2 = new Position.Absolute(endX, -50.0F);
                    Party finalConfig = config8.position(new Position.between(point, point2)).build();
                    KonfettiView view = dialog.konfettiView;
                    view.start(finalConfig);
                    // Invalidate asks the view to redraw so the first frame shows without waiting
                    // for another layout pass.
                    view.invalidate();
                }
                return;
            }
            case 17: {
                RatioAdapter adapter2 = (RatioAdapter) ((MultiClickListener) target).owner;
                adapter2.isSelectable = true;
                return;
            }
            case 18: {
                RequestManager requestManager = (RequestManager) target;
                // Hands the manager back to its own listener; the listener decides what
                // dispatching means.
                requestManager.listener.dispatch(requestManager);
                return;
            }
            case 19: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
                // Acts only while mHasPendingShowSoftInputRequest is set, and clears it after the request, so the keyboard is
                // asked for once per set.
                SearchAutoCompleteAccess.showSoftInputIfNecessary(autoComplete);
                return;
            }
            case 20: {
                ShareImgActivity activity2 = (ShareImgActivity) target;
                // Runs the action the activity stored before posting this, passing its own
                // pendingAction field.
                activity2.performPendingAction(activity2.pendingAction);
                return;
            }
            case 21: {
                TaggedHolder2 holder = (TaggedHolder2) target;
                Dialog dialog2 = ((ShareImgActivity) holder.payload).progressDialog;
                if (dialog2 != null) {
                    // The field is not cleared after dismissing, so a later kind 22 finds the same
                    // dialog and can show it again.
                    dialog2.dismiss();
                }
                return;
            }
            case 22: {
                TaggedHolder2 holder2 = (TaggedHolder2) target;
                ShareImgActivity activity3 = (ShareImgActivity) holder2.payload;
                try {
                    // Nothing is shown unless the activity passes the validity check.
                    if (ActivityUtils.isActivityValid(activity3)) {
                        Dialog dialog3 = activity3.progressDialog;
                        if (dialog3 == null) {
                            // First use builds a non-cancelable indeterminate spinner with the
                            // please-wait text and shows it.
                            activity3.progressDialog = new ProgressDialog(activity3, R.style.RoundedProgressDialog);
                            activity3.progressDialog.setMessage(activity3.getString(R.string.please_wait));
                            activity3.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            activity3.progressDialog.setIndeterminate(true);
                            activity3.progressDialog.setCancelable(false);
                            activity3.progressDialog.show();
                        } else if (dialog3.isShowing()) {
                            // An already visible dialog only has its message refreshed; show is
                            // not called again.
                            activity3.progressDialog.setMessage(activity3.getString(R.string.please_wait));
                        } else if (!activity3.progressDialog.isShowing()) {
                            activity3.progressDialog.setMessage(activity3.getString(R.string.please_wait));
                            activity3.progressDialog.show();
                        }
                    }
                } catch (Throwable e) {
                    ActivityUtils.logException(e);
                    e.printStackTrace();
                }
                return;
            }
            case 23: {
                SplashActivity activity4 = (SplashActivity) target;
                activity4.startActivity(new Intent(activity4, NEWBusinessCardMainActivity.class));
                // finish removes the splash screen from the back stack, so going back from the
                // main screen does not return to it.
                activity4.finish();
                return;
            }
            case 24: {
                SplitAudioFragment fragment5 = (SplitAudioFragment) target;
                // Delegates entirely to the fragment's seekUpdation.
                fragment5.seekUpdation();
                return;
            }
            case 25: {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) target;
                // Passes the layout manager to the helper class in the RecyclerView package, which
                // runs checkForGaps on it.
                StaggeredGridAccess.checkForGaps(layoutManager);
                return;
            }
            case 26: {
                StickerListFragment fragment6 = (StickerListFragment) target;
                fragment6.clickLocked = false;
                return;
            }
            case 27: {
                CatalogFragment2 fragment7 = (CatalogFragment2) target;
                TabLayout tabLayout = fragment7.tabLayout;
                // All four checks must pass before page index 1 is selected. getChildAt(1) tests
                // for a second child view, not for the adapter's page count.
                if (tabLayout != null && fragment7.viewPager != null && tabLayout.getTabCount() > 0 && fragment7.viewPager.getChildAt(1) != null) {
                    fragment7.viewPager.setCurrentItem(1);
                }
                return;
            }
            case 28: {
                FullscreenHolder holder3 = (FullscreenHolder) target;
                // setSystemUiVisibility replaces the whole flag set, so any other system UI flags
                // set earlier are cleared.
                holder3.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                ActionBar actionBar = holder3.activity.getActionBar();
                if (actionBar != null) {
                    // getActionBar returns the framework action bar, which is null when the window
                    // has none; hence the check.
                    actionBar.hide();
                }
                return;
            }
            default:
                DelayedItemClickListener listener2 = (DelayedItemClickListener) target;
                // Any kind without its own case ends here and sets showFontName on the listener's
                // host.
                listener2.host.showFontName = true;
                return;
        }
    }

    /**
     * Fixes the kind at 6. The exception argument is not stored, so it has no effect on run.
     */
    public DelayedAction(TaskRunnable3 target, Exception exception) {
        this.kind = 6;
        this.target = target;
    }
}

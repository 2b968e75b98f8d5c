package unnamed;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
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
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Runs one deferred action chosen by kind. The target must be the exact type that kind casts to,
 * or run() throws ClassCastException. Kinds 0 to 28 are listed; any other kind treats the target
 * as a DelayedItemClickListener.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Starts true, but only kind 4 reads or changes it.
        boolean granted = true;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) target;
                activity.clickLocked = false;
                return;
            }
            case 1: {
                // Auto-advance loop. It wraps to index 0 once the stored currentIndex is at least
                // the adapter's getCount(), and otherwise moves to the current item + 1. Example: with
                // getCount() of 3 and current item 2, the index becomes 3, so the next run wraps to 0.
                AdClickTarget pagerTarget = (AdClickTarget) target;
                if (pagerTarget.handler != null) {
                    ViewPager pager = pagerTarget.viewPager;
                    if (pager != null && pager.getAdapter() != null) {
                        if (pagerTarget.currentIndex >= pagerTarget.viewPager.getAdapter().getCount()) {
                            pagerTarget.currentIndex = 0;
                        } else {
                            pagerTarget.currentIndex = pagerTarget.viewPager.getCurrentItem() + 1;
                        }
                        ViewPager viewPager = pagerTarget.viewPager;
                        viewPager.setCurrentItem(pagerTarget.currentIndex, true);
                        // Reposts itself with no delay. The loop continues until the handler,
                        // pager or adapter is null.
                        pagerTarget.handler.post(this);
                    }
                }
                return;
            }
            case 2: {
                // Same advance-and-repost loop as kind 1.
                AdClickDefault adapter = (AdClickDefault) target;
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
            case 3: {
                // Same advance-and-repost loop as kind 1.
                BaseListFragment fragment = (BaseListFragment) target;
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
                ConnectivityTask task = (ConnectivityTask) target;
                ConnectivityListener listener = task.listener;
                int id = task.id;
                // Whether a network check was asked for. With no check, the listener receives
                // false for both flags.
                boolean originalState = task.checkNetwork;
                if (originalState) {
                    android.content.Context context = task.context;
                    boolean currentState = true;
                    // A null NetworkInfo counts as not fast, so the listener receives false.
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
                // Receives the id, whether a check was requested, and the result.
                listener.onConnectivityChanged(id, originalState, granted);
                return;
            }
            case 5:
                PlaybackHolder player = (PlaybackHolder) target;
                player.player.ready = true;
                return;
            case 6: {
                TaskRunnable3 runnable3 = (TaskRunnable3) target;
                // Built by the (TaskRunnable3, Exception) constructor. It does nothing when the
                // inner target is null.
                MixedHandler bHandler = (MixedHandler) runnable3.target;
                if (bHandler == null) {
                    return;
                }
                Log.println(Log.INFO, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "onError: ");
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) bHandler.first;
                obCShapeMainActivity.handleError();
                return;
            }
            case 7: {
                ObCShapeMainActivity activity = (ObCShapeMainActivity) target;
                activity.clickLocked = false;
                return;
            }
            case 8: {
                // Press-and-hold repeat. It does one step, then schedules itself again after
                // repeatDelayMs. A direction equal to clockWiseDirection wins even if that value
                // is 0. Any other nonzero direction skips the step but still reschedules.
                RotationControlFragment stickerRotationFragment = (RotationControlFragment) target;
                int direction = stickerRotationFragment.pendingDirection;
                if (direction == stickerRotationFragment.clockWiseDirection) {
                    stickerRotationFragment.rotateClockWise();
                } else if (direction == 0) {
                    stickerRotationFragment.rotateAntiClockWise();
                }
                // new Handler() binds to the calling thread's Looper, so the first tick must run
                // on a looper thread.
                if (stickerRotationFragment.handler == null) {
                    stickerRotationFragment.handler = new Handler();
                }
                Handler handlerStickerRotation = stickerRotationFragment.handler;
                // The stored runnable is created once and reused on every tick, so one instance is
                // always the one posted.
                if (stickerRotationFragment.repeatRunnable == null) {
                    stickerRotationFragment.repeatRunnable = new DelayedAction(stickerRotationFragment, 8);
                }
                Runnable runnable = stickerRotationFragment.repeatRunnable;
                long delayMs = stickerRotationFragment.repeatDelayMs;
                handlerStickerRotation.postDelayed(runnable, delayMs);
                return;
            }
            case 9: {
                // Same repeat scheme as kind 8. zoomInAction is checked first, and 0 shrinks the
                // sticker.
                ZoomControlFragment2 fragment2 = (ZoomControlFragment2) target;
                int action = fragment2.lastAction;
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
                    fragment2.repeatRunnable = new DelayedAction(fragment2, 9);
                }
                Runnable runnable = fragment2.repeatRunnable;
                long repeatDelay = fragment2.repeatDelay;
                handler.postDelayed(runnable, repeatDelay);
                return;
            }
            case 10: {
                PreferenceManager preferenceManager = PreferenceManager.getInstance();
                Gson gson = AppConfig.getInstance().getGson();
                // Stores the font list as its JSON form.
                FontListResponse2 fontList = (FontListResponse2) target;
                preferenceManager.saveString(gson.toJson(fontList));
                return;
            }
            case 11: {
                FragmentHolder fragment = (FragmentHolder) target;
                fragment.fragment.loading = false;
                return;
            }
            case 12: {
                FragmentHolder fragment2 = (FragmentHolder) target;
                fragment2.fragment.loading = false;
                return;
            }
            case 13: {
                // Applies selectedColor again with the flag set to false.
                ColorPickerFragment fragment3 = (ColorPickerFragment) target;
                fragment3.setColor(fragment3.selectedColor, false);
                return;
            }
            case 14: {
                BackgroundListFragment fragment4 = (BackgroundListFragment) target;
                fragment4.itemClickLocked = false;
                return;
            }
            case 15: {
                ModeDispatcher helper = (ModeDispatcher) ((MultiClickListener) target).owner;
                helper.flag = true;
                return;
            }
            case 16: {
                PremiumSuccessDialog dialog = (PremiumSuccessDialog) target;
                // The started guard makes the burst run once per dialog. Existing systems on the
                // view are cleared first.
                if (!dialog.started) {
                    dialog.started = true;
                    dialog.konfettiView.a.clear();
                    TimingConfig timing = new TimingConfig();
                    // 600000 seconds converts to 600,000,000 ms.
                    timing.durationMillis = TimeUnit.MILLISECONDS.convert(600000L, TimeUnit.SECONDS);
                    // 1/150 is about 0.0067 per emission.
                    timing.emitInterval = 1.0F / 150;
                    Shape[] shapes = new Shape[3];
                    shapes[0] = Shape.SHAPE_1;
                    shapes[1] = Shape.SHAPE_2;
                    Shape lastShape = shapes[2] = Shape.SHAPE_3;
                    List shapeList = ArrayUtils.asList(shapes);
                    List colors = ArrayUtils.asList(new Integer[]{16572810, 16740973, 16003181, 11832815});
                    FadeModifier fadeModifier = FadeModifier.INSTANCE;
                    SizeModifier sizeModifier = SizeModifier.INSTANCE;
                    List modifiers = ArrayUtils.asList(new Modifier[]{fadeModifier, sizeModifier});
                    RandomSource randomSource = new RandomSource();
                    Position position = new Position();
                    ParticleConfig base = new ParticleConfig(0, 360, 30.0F, 0.0F, 0.9F, shapeList, colors, modifiers, 2000L, true, randomSource, 0, position, timing);
                    ArrayList dialogColors = dialog.colors;
                    // Replaces the base colors with the dialog's own colors.
                    ParticleConfig config = ParticleConfig.copyWith(base, 0, 0.0F, 0.0F, null, dialogColors, null, 0L, false, null, 16319);
                    ParticleConfig config2 = ParticleConfig.copyWith(config, 0, 0.0F, 0.0F, null, null, null, 0L, true, null, 15871);
                    ParticleConfig config3 = ParticleConfig.copyWith(config2, 0, 0.0F, 0.0F, null, null, ListUtils.toList(new Modifier[]{fadeModifier, sizeModifier}), 0L, false, null, 16255);
                    ParticleConfig config4 = ParticleConfig.copyWith(config3, 0, 0.0F, 0.0F, null, null, null, 0L, false, null, 16382);
                    ParticleConfig config5 = ParticleConfig.copyWith(config4, 360, 0.0F, 0.0F, null, null, null, 0L, false, null, 16381);
                    ParticleConfig config6 = ParticleConfig.copyWith(config5, 0, 1.0F, 5.0F, null, null, null, 0L, false, null, 16371);
                    ParticleConfig config7 = ParticleConfig.copyWith(config6, 0, 0.0F, 0.0F, null, null, null, 1500L, false, null, 16127);
                    ParticleConfig config8 = ParticleConfig.copyWith(config7, 0, 0.0F, 0.0F, ListUtils.toList(new Shape[]{lastShape}), null, null, 0L, false, null, 16351);
                    // emit along a line just above the top edge of the view
                    AbsolutePoint point = new AbsolutePoint(-50.0F, -50.0F);
                    // Spans from x = -50 to width + 50. For example, a width of 1080 gives 1130.
                    // Before layout, getWidth() is 0 and the line runs from -50 to 50.
                    float endX = dialog.konfettiView.getWidth() + 50.0F;
                    AbsolutePoint point2 = new AbsolutePoint(endX, -50.0F);
                    ParticleConfig finalConfig = ParticleConfig.copyWith(config8, 0, 0.0F, 0.0F, null, null, null, 0L, false, new BetweenRange(point, point2), 15359);
                    KonfettiView view = dialog.konfettiView;
                    view.a.add(new ParticleSystem(finalConfig));
                    // Requests a redraw so the new system is drawn.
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
                requestManager.listener.dispatch(requestManager);
                return;
            }
            case 19: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) target;
                // Acts only while b is set, and clears it after the request, so the keyboard is
                // asked for once per set.
                if (autoComplete.b) {
                    ((InputMethodManager) autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.b = false;
                }
                return;
            }
            case 20: {
                ShareImgActivity activity2 = (ShareImgActivity) target;
                activity2.performPendingAction();
                return;
            }
            case 21: {
                ProgressHolder holder = (ProgressHolder) target;
                // The dismissed dialog stays in the field, so kind 22 can show the same instance
                // again.
                Dialog dialog2 = holder.activity.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
            }
            case 22: {
                TaggedHolder2 holder2 = (TaggedHolder2) target;
                ShareImgActivity activity3 = (ShareImgActivity) holder2.payload;
                // Any Throwable here is logged and swallowed, so the caller never sees a failure.
                try {
                    if (ActivityUtils.isActivityValid(activity3)) {
                        Dialog dialog3 = activity3.progressDialog;
                        // The dialog is created on the first call only: a spinner, indeterminate,
                        // and not cancelable. Later calls reuse it. One already showing only gets
                        // its message reset, and a hidden one is shown again.
                        if (dialog3 == null) {
                            activity3.progressDialog = new ProgressDialog(activity3, R.style.RoundedProgressDialog);
                            activity3.progressDialog.setMessage(activity3.getString(R.string.please_wait));
                            activity3.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            activity3.progressDialog.setIndeterminate(true);
                            activity3.progressDialog.setCancelable(false);
                            activity3.progressDialog.show();
                        } else if (dialog3.isShowing()) {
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
                // Finishing removes the splash from the back stack, so Back does not return to it.
                activity4.startActivity(new Intent(activity4, NEWBusinessCardMainActivity.class));
                activity4.finish();
                return;
            }
            case 24: {
                SplitAudioFragment fragment5 = (SplitAudioFragment) target;
                fragment5.seekUpdation();
                return;
            }
            case 25: {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) target;
                layoutManager.d();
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
                // getChildAt(1) checks the pager's second child view, not an adapter position.
                if (tabLayout != null && fragment7.viewPager != null && tabLayout.getTabCount() > 0 && fragment7.viewPager.getChildAt(1) != null) {
                    fragment7.viewPager.setCurrentItem(1);
                }
                return;
            }
            case 28: {
                FullscreenHolder holder3 = (FullscreenHolder) target;
                holder3.decorView.setSystemUiVisibility(4);
                ActionBar actionBar = holder3.activity.getActionBar();
                if (actionBar != null) {
                    actionBar.hide();
                }
                return;
            }
            default:
                DelayedItemClickListener listener2 = (DelayedItemClickListener) target;
                // Re-enables clicks on the host.
                listener2.host.clickEnabled = true;
                return;
        }
    }

    /**
     * The exception is not stored. This always builds a kind 6 action.
     */
    public DelayedAction(TaskRunnable3 target, Exception exception) {
        this.kind = 6;
        this.target = target;
    }
}

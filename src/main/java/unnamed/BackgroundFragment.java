/*
 * Shows a horizontal strip of background choices and turns taps into calls on the host's
 * BackgroundListener or into dialogs that receive that same listener. The strip's items come from
 * getMainTab and are bound in onViewCreated. onOptionClick then reads and writes shared static
 * selection state in ProjectConfig: current position, sub-selection indexes and blur amount.
 * onAttach must run before any tap, since it takes the listener from the host activity. The header
 * Yes and No buttons both ask the listener to go back to the previous tab.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public class BackgroundFragment extends BaseProgressFragment implements View.OnClickListener {
    /**
     * Set in onAttach. Each dialog opened here gets this same reference, so a choice made in a
     * dialog goes straight to the host.
     */
    public BackgroundListener listener;

    public RecyclerView recyclerView;
    public BackgroundOptionAdapter adapter;
    /**
     * Cleared by each accepted tap and set back on the main thread 500 ms later. Taps that arrive
     * while it is false are dropped.
     */
    public boolean shouldLoad = true;


    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that does not implement BackgroundListener makes this cast throw
        // ClassCastException.
        listener = (BackgroundListener) activity;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_background_main, viewGroup, false);
        // Kept in a field because onViewCreated, which runs after this returns, attaches the
        // layout manager and adapter.
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllBg);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Null when the activity is missing, is not an Activity or is no longer alive. In that
        // case no adapter is set and the strip stays empty.
        ArrayList<GradientSettings> tabs = getMainTab(getActivity());
        if (tabs != null && ActivityUtils.isActivityAlive(getActivity())) {
            // The lambda casts the item back to GradientSettings. getMainTab adds ids 0 to 14 in
            // order, so the position here equals the tapped item's gradientId.
            this.adapter = new BackgroundOptionAdapter(BackgroundOptionAdapter.MAIN, tabs,
                    (position, item) -> onOptionClick(position, (GradientSettings) item));
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * A tap on the main strip (first commit: ClickDispatcher kind 1). Positions 0 to 3 are blur,
     * white, colour and gradient; every higher position opens the pattern sheet of the tapped
     * group (its gradientId becomes EXTRA_BG_OPT_INDEX). shouldLoad is a one-shot gate reopened
     * 500 ms later (first commit: DelayedAction), so a double tap opens one dialog only.
     */
    public void onOptionClick(int position, GradientSettings item) {
        if (!shouldLoad) {
            return;
        }
        shouldLoad = false;
        // The reset runs even if the fragment has gone by then. It only flips the field.
        new Handler(Looper.getMainLooper()).postDelayed(() -> shouldLoad = true, 500L);
        // Only the dialogs depend on canShow. The ProjectConfig changes for blur and white still
        // happen when it is false.
        boolean canShow = getActivity() != null && isAdded();
        switch (position) {
            case 0:
                // A second tap on blur while blur is already current opens the amount slider
                // instead of applying blur again.
                if (ProjectConfig.currentPosition == 0) {
                    // Blur already active: ask for the blur amount.
                    if (canShow) {
                        showBlurDialog();
                    }
                } else {
                    ProjectConfig.currentPosition = 0;
                    // The blur amount is never 0.
                    int blurValue = ProjectConfig.maxTextLayers;
                    if (blurValue == 0) {
                        blurValue = 1;
                    }
                    if (listener != null) {
                        listener.onBlurSelected(blurValue);
                    }
                }
                // Both blur branches end here, clearing the sub-selections and setting
                // pendingSaveCount to 0, whether or not the slider was shown.
                ProjectConfig.selectedSubIndex = -1;
                ProjectConfig.selectedIndex = -1;
                ProjectConfig.pendingSaveCount = 0;
                break;
            case 1:
                // White is applied only when it is not already current. With a null listener
                // nothing changes, not even currentPosition.
                if (ProjectConfig.currentPosition != 1 && listener != null) {
                    ProjectConfig.currentPosition = 1;
                    listener.onBackgroundColorSelected(Color.WHITE);
                    ProjectConfig.selectedIndex = -1;
                    ProjectConfig.selectedSubIndex = -1;
                }
                break;
            case 2:
                if (canShow) {
                    BackgroundOptionsDialog dialog = new BackgroundOptionsDialog();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("EXTRA_IS_BG", true);
                    dialog.setArguments(bundle);
                    dialog.listener = listener;
                    dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
                }
                break;
            case 3:
                if (canShow) {
                    BackgroundOptionDialog dialog = new BackgroundOptionDialog();
                    dialog.confirmOnNo = false;
                    dialog.listener = listener;
                    dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
                }
                break;
            default:
                if (canShow) {
                    BackgroundOptionDialogFragment dialog = new BackgroundOptionDialogFragment();
                    Bundle bundle = new Bundle();
                    // Example: tapping the dot item at position 6 opens the sheet with
                    // EXTRA_BG_OPT_INDEX 6.
                    bundle.putInt("EXTRA_BG_OPT_INDEX", item.gradientId);
                    dialog.setArguments(bundle);
                    dialog.notifyOnDismiss = false;
                    dialog.callback = listener;
                    dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
                }
                break;
        }
    }

    /** Blur amount (1-25, ProjectConfig.maxTextLayers) for the blurred-photo background. */
    private void showBlurDialog() {
        Context context = getActivity();
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(24);
        // The slider shows the blur amount minus one, clamped to 0 to 24. For example,
        // maxTextLayers 10 gives progress 9, 0 gives 0 and 40 gives 24.
        seekBar.setProgress(Math.max(0, Math.min(24, ProjectConfig.maxTextLayers - 1)));
        // 16 dp converted to pixels; a density of 2.0 gives 32 px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        seekBar.setPadding(pad, pad, pad, pad);
        new AlertDialog.Builder(context)
                .setTitle(R.string.blur_bg)
                .setView(seekBar)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Maps progress 0 to 24 back to a blur amount of 1 to 25. The value is stored
                    // before the listener is notified, so the next dialog reopens at it. Cancel
                    // leaves the value as it was.
                    ProjectConfig.maxTextLayers = seekBar.getProgress() + 1;
                    if (listener != null) {
                        listener.onBlurSelected(ProjectConfig.maxTextLayers);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // A failure from the listener is caught and printed, including the NullPointerException
        // from a null listener, so a header tap does not end in a crash.
        if (id == R.id.btnHeaderYes || id == R.id.btnHeaderNo) {
            try {
                listener.resetTabToPrevPos();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    /**
     * Builds the fixed list of 15 items. Ids 0 to 3 are blur, white, colour and gradient; ids 4 to
     * 14 are pattern groups. Labels are resolved from resources on each call. Returns null when
     * the context is not a live Activity.
     */
    private static ArrayList<GradientSettings> getMainTab(Context context) {
        if (!(context instanceof android.app.Activity) || !ActivityUtils.isActivityAlive((android.app.Activity) context)) {
            return null;
        }
        ArrayList<GradientSettings> arrayList = new ArrayList<>();
        arrayList.add(new GradientSettings(0, context.getString(R.string.blur_bg), R.drawable.coll_bg_blur));
        arrayList.add(new GradientSettings(1, context.getString(R.string.white), R.drawable.bg_white));
        arrayList.add(new GradientSettings(2, context.getString(R.string.color), R.drawable.coll_bg_color));
        arrayList.add(new GradientSettings(3, context.getString(R.string.gradient), R.drawable.coll_bg_gradient));
        arrayList.add(new GradientSettings(4, context.getString(R.string.abstract_ptn), R.drawable.pattern_thumb_abstract));
        arrayList.add(new GradientSettings(5, context.getString(R.string.artistic), R.drawable.pattern_thumb_artistic));
        arrayList.add(new GradientSettings(6, context.getString(R.string.dot), R.drawable.pattern_thumb_dot));
        arrayList.add(new GradientSettings(7, context.getString(R.string.emoji), R.drawable.pattern_thumb_emoji));
        arrayList.add(new GradientSettings(8, context.getString(R.string.flower), R.drawable.pattern_thumb_flower));
        arrayList.add(new GradientSettings(9, context.getString(R.string.food), R.drawable.pattern_thumb_food));
        arrayList.add(new GradientSettings(10, context.getString(R.string.love), R.drawable.pattern_thumb_love));
        arrayList.add(new GradientSettings(11, context.getString(R.string.matrix), R.drawable.pattern_thumb_matrix));
        arrayList.add(new GradientSettings(12, context.getString(R.string.mix), R.drawable.pattern_thumb_mix));
        arrayList.add(new GradientSettings(13, context.getString(R.string.pattern), R.drawable.pattern_thumb));
        arrayList.add(new GradientSettings(14, context.getString(R.string.texture), R.drawable.pattern_thumb_texture));
        return arrayList;
    }

}

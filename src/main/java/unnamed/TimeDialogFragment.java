/*
 * Builds the sheet's views in code and seeds both bars from ProjectConfig's stored times. One
 * shared listener relabels the two texts whenever either bar moves. Done (apply) turns the bar
 * positions back into seconds, stores them and notifies the host only when a value changed. Every
 * dismissal, including the one apply makes, asks the host to restore its previous tab. The host
 * activity is the BackgroundListener, captured in onAttach before the views exist.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

/**
 * Time sheet of both slideshow editors: how long each slide is shown (1 to 10 s) and how long a
 * transition takes (0.5 to 3 s). Done writes them to ProjectConfig.delayTime / transitionTime and
 * reports onDurationApplied; closing the sheet selects the tab that was active before.
 */
public class TimeDialogFragment extends BottomSheetDialogFragment {
    public BackgroundListener listener;
    public SeekBar delayBar;
    public SeekBar transitionBar;
    public TextView delayText;
    public TextView transitionText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BackgroundListener, or attaching throws a
        // ClassCastException.
        listener = (BackgroundListener) context;
        // Run here so it has happened before onCreateView and apply read
        // ProjectConfig.getInstance().
        ProjectConfig.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        ProjectConfig config = ProjectConfig.getInstance();
        delayText = new TextView(context);
        root.addView(delayText);
        delayBar = new SeekBar(context);
        delayBar.setId(com.digitalmarketing.slideshowmaker.R.id.editor_delay_bar);
        // 10 steps of 1 s: progress 0 is 1 s.
        delayBar.setMax(9);
        // Rounds the stored seconds and clamps them to 0..9. For example, delayTime 4.6 rounds to
        // 5 and gives progress 4 (5 s), while 0 clamps to progress 0 (1 s).
        delayBar.setProgress(Math.max(0, Math.min(9, Math.round(config.delayTime) - 1)));
        root.addView(delayBar);
        transitionText = new TextView(context);
        root.addView(transitionText);
        transitionBar = new SeekBar(context);
        transitionBar.setId(com.digitalmarketing.slideshowmaker.R.id.editor_transition_bar);
        // Half-second steps: progress 0 is 0.5 s, 5 is 3 s.
        transitionBar.setMax(5);
        // Doubles the time to count half-seconds, then clamps to 0..5. For example, 1.2 s gives
        // 2.4, which rounds to 2 and gives progress 1 (1.0 s), while 0.2 s clamps to 0 (0.5 s).
        transitionBar.setProgress(Math.max(0, Math.min(5, Math.round(config.transitionTime * 2.0F) - 1)));
        root.addView(transitionBar);
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> apply());
        root.addView(done);
        SeekBar.OnSeekBarChangeListener labels = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showValues();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        delayBar.setOnSeekBarChangeListener(labels);
        transitionBar.setOnSeekBarChangeListener(labels);
        // Sets the labels once for the seeded positions, because the listener fires only on later
        // changes.
        showValues();
        return root;
    }

    public final float getDelayTime() {
        // Maps progress 0..9 to 1..10 s.
        return delayBar.getProgress() + 1.0F;
    }

    public final float getTransitionTime() {
        // Maps progress 0..5 to 0.5..3.0 s; for example, progress 3 gives 4 / 2 = 2.0 s.
        return (transitionBar.getProgress() + 1) / 2.0F;
    }

    private void showValues() {
        delayText.setText(String.format(Locale.getDefault(), "Slide: %.0f s", getDelayTime()));
        transitionText.setText(String.format(Locale.getDefault(), "Transition: %.1f s", getTransitionTime()));
    }

    /** Stores the two times and lets the editor rebuild its timeline with them. */
    public final void apply() {
        ProjectConfig config = ProjectConfig.getInstance();
        // This is an exact float comparison. A stored 4.6 s shows as 5 s, so pressing Done without
        // touching the bar still counts as a change.
        boolean changed = config.delayTime != getDelayTime() || config.transitionTime != getTransitionTime();
        config.delayTime = getDelayTime();
        config.transitionTime = getTransitionTime();
        if (changed && listener != null) {
            listener.onDurationApplied();
        }
        // Allowing state loss avoids the exception dismiss() throws after the host's state is
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also runs after Done, because apply dismisses the sheet.
        if (listener != null) {
            listener.resetTabToPrevPos();
        }
    }
}

/*
 * Builds the success screen in code rather than from a layout: onCreateView makes a dimmed root, a
 * full-size confetti view and a centred message card, and onViewCreated then hooks the zoom and
 * the confetti start onto those views. This order matters, since onViewCreated relies on
 * konfettiView and targetView being set already.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;
import java.util.Arrays;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Full-screen "purchase success" dialog the premium sheet shows after a completed purchase:
 * confetti falls over the screen (DelayedAction kind 16 starts it once, `started`) and the
 * message card zooms in on its first layout (ZoomInOnLayoutListener, `zoomAnimated`).
 */
public final class PremiumSuccessDialog extends DialogFragment {
    public KonfettiView konfettiView;
    public View targetView;
    public boolean started = false;
    public boolean zoomAnimated = false;
    /** Confetti colours (the dialog's own, replacing the burst's base colours). */
    public final ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Black at alpha 200 of 255, about 78% opaque, dims the screen behind the dialog while
        // leaving it faintly visible.
        root.setBackgroundColor(Color.argb(200, 0, 0, 0));
        this.konfettiView = new KonfettiView(inflater.getContext());
        // Added before the card, so the FrameLayout draws the confetti underneath the card.
        root.addView(this.konfettiView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout card = new LinearLayout(inflater.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(Color.WHITE);
        // Converts 24 dp to pixels; at density 2.0 this gives 48 px, and the cast truncates any
        // fraction.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.purchase_success);
        message.setTextSize(20);
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        card.addView(message);
        Button done = new Button(inflater.getContext());
        done.setText(R.string.btnContinue);
        // dismissAllowingStateLoss lets the button close the dialog even after the host's state
        // was saved, where a plain dismiss would throw.
        done.setOnClickListener(v -> dismissAllowingStateLoss());
        card.addView(done);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.gravity = Gravity.CENTER;
        root.addView(card, cardParams);
        // The zoom listener animates this card, not the dimmed root.
        this.targetView = card;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the first layout pass, so the listener sees that first layout.
        this.targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ZoomInOnLayoutListener(this));
        // Posting defers the confetti start to the UI thread's queue, after the view is attached.
        this.konfettiView.post(new DelayedAction(this, 16));
    }
}

/*
 * Packs one deferred callback or UI action into a Runnable. The kind code picks the branch in
 * run(). The target, payload and arg fields carry that branch's receiver, its data and an integer.
 * run() casts target and payload to the types its branch expects, so pairing a kind with the wrong
 * objects raises ClassCastException. Two general constructors set all four fields in different
 * parameter orders. Three named constructors fix kind and arg for the two tooltip branches, or fix
 * only the kind for the zoom branch.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.ui.videoeditor.activity.VideoEditorActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 9 falls to the default zoom branch,
     * which the ErrorListener constructor reaches with kind 10.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * The meaning depends on kind: a typeface style, a request code, a navigation event, a tooltip
     * gravity, a percent, a notification id, or the current frame position in the zoom branch.
     */
    public final int arg;

    /**
     * Takes target before payload. The other general constructor takes payload first, so mixing
     * them up puts the wrong object into each cast in run().
     */
    public CallbackRunnable(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override public final void run() {
        int arg = this.arg;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((TextView) payload).setTypeface((Typeface) target, arg);
                return;

            case 1:
                // Kind 1 delivers a result that is available at once. The request code maps to a
                // key, and the key maps to a registered callback entry.
                final Object v = ((ImmediateResult) payload).value;
                final PendingIntentRequest contract = (PendingIntentRequest) target;
                final String key = (String) contract.keysByRequestCode.get(arg);
                // A request code with no key has nothing registered for it, so the value is
                // dropped.
                if (key == null) {
                    return;
                }
                final CallbackEntry launcher = (CallbackEntry) contract.callbacksByKey.get(key);
                // With no live callback, the value is stored in parsedResults under the key,
                // replacing its pendingResults entry.
                if (launcher == null || launcher.callback == null) {
                    contract.pendingResults.remove(key);
                    contract.parsedResults.put(key, v);
                    return;
                }
                // The callback fires only if the key was still in launchedKeys. Removing the key
                // means a repeat delivery is ignored until the key is added again.
                if (contract.launchedKeys.remove(key)) {
                    launcher.callback.onActivityResult(v);
                }
                return;

            case 2:
                final PendingIntentRequest pendingIntentRequest = (PendingIntentRequest) target;
                // Kind 2 reports a failed IntentSender launch. The exception rides as an extra on
                // an intent with the intent-sender-request action, dispatched with result code 0
                // for request code arg.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload);
                pendingIntentRequest.dispatchResult(arg, 0, intent);
                return;

            case 3:
                ((ActivityHost) target).callback.onNavigationEvent(arg, (Bundle) payload);
                return;

            case 4:
                // Kinds 4 and 9 build the same modal font tooltip anchored to the payload view.
                // They differ only in host type and in the listener codes they pass.
                PremiumFlow flow = (PremiumFlow) target;
                // If the host activity fails the validity check, the tooltip is not shown and
                // nothing else happens.
                if (ActivityUtils.isActivityValid(flow.activity)) {
                    View view = (View) payload;
                    TooltipBuilder toolTipBuilder = new TooltipBuilder(view, R.style.Tooltip);
                    toolTipBuilder.dismissOnOutsideTouch = true;
                    toolTipBuilder.dismissListener = new RefreshListener(this, 13);
                    toolTipBuilder.dismissOnInsideTouch = true;
                    toolTipBuilder.modal = true;
                    toolTipBuilder.arrowHeight = 20f;
                    // The PremiumFlow constructor passes 3 here; the fragment constructor passes
                    // 48.
                    toolTipBuilder.gravity = arg;
                    toolTipBuilder.margin = 20;
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 16sp converted to
                    // pixels with the display metrics.
                    toolTipBuilder.textSize = TypedValue.applyDimension(2, 16.0f, toolTipBuilder.context.getResources().getDisplayMetrics());
                    toolTipBuilder.showListener = new TooltipCallback(0);
                    toolTipBuilder.text = flow.getString(R.string.tooltip_for_font);
                    toolTipBuilder.build();
                    return;
                }
                return;

            case 5:
                ((AudioPickerDialog) target).progressText.setText(arg + "%\n" + ((String) payload));
                return;

            case 6:
                ((AudioConverterDialog) target).progressText.setText(arg + "%\n" + ((String) payload));
                return;

            case 7:
                ((IntentResultHandler) payload).handle(arg, (Intent) target);
                return;

            case 8:
                ((SystemForegroundService) target).mNotificationManager.notify(arg, (Notification) payload);
                return;

            case 9:
                AccessibilityFragment fragment = (AccessibilityFragment) target;
                if (ActivityUtils.isActivityValid(fragment.activity)) {
                    View tabAnchor = (View) payload;
                    TooltipBuilder fragmentTooltip = new TooltipBuilder(tabAnchor, R.style.Tooltip);
                    fragmentTooltip.dismissOnOutsideTouch = true;
                    fragmentTooltip.dismissListener = new RefreshListener(this, 26);
                    fragmentTooltip.dismissOnInsideTouch = true;
                    fragmentTooltip.modal = true;
                    fragmentTooltip.arrowHeight = 20f;
                    fragmentTooltip.gravity = arg;
                    fragmentTooltip.margin = 20;
                    fragmentTooltip.textSize = TypedValue.applyDimension(2, 16.0f, fragmentTooltip.context.getResources().getDisplayMetrics());
                    fragmentTooltip.showListener = new TooltipCallback(1);
                    fragmentTooltip.text = fragment.getString(R.string.tooltip_for_font);
                    fragmentTooltip.build();
                    return;
                }
                return;

            default:
                // First appends to payload the frame positions that trigger a zoom. Then it starts
                // the zoom type's animation if arg equals one of them.
                ErrorListener listener = (ErrorListener) target;
                int zoomType = listener.activity.zoomType;
                ArrayList arrayList = (ArrayList) payload;
                // Collect the frame positions at which the zoom animation is started
                if (zoomType == 1 || zoomType == 2 || zoomType == 3 || zoomType == 4) {
                    // Types 1, 2 and 4 mark position 1 and every multiple of 22. Type 3 marks
                    // position 1 and every multiple of 44. With 50 media items, type 1 gives [1,
                    // 22, 44] and type 3 gives [1, 44].
                    if (zoomType != 3) {
                        // The bound is inclusive, so a multiple equal to the media count is also
                        // collected.
                        for (int i = 0; i <= listener.activity.mediaAdapter.getMediaList().size(); i++) {
                            if (i == 0) {
                                arrayList.add(Integer.valueOf(i + 1));
                            } else {
                                MathUtils mathUtils = MathUtils.INSTANCE;
                                if (i % Math.round(22.0f) == 0) {
                                    arrayList.add(Integer.valueOf(i));
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i <= listener.activity.mediaAdapter.getMediaList().size(); i++) {
                            if (i == 0) {
                                arrayList.add(Integer.valueOf(i + 1));
                            } else if (i % Math.round(44.0f) == 0) {
                                arrayList.add(Integer.valueOf(i));
                            }
                        }
                    }
                }
                VideoEditorActivity activity = listener.activity;
                int currentType = activity.zoomType;
                // Type 1 zooms in from scale 1 to zoomValue, pivoting on the view's top-left
                // corner (pivot type 1 is relative-to-self, at 0,0).
                if (currentType == 1) {
                    activity.zoomControl.setZoomValue(activity.zoomValue);
                    activity.zoomControl.setZoomChecked(activity.zoomChecked);
                    activity.zoomControl.setCurrZoomType(activity.zoomType);
                    float zoomInScale = activity.zoomValue;
                    activity.zoomInAnimation = new ScaleAnimation(1.0f, zoomInScale, 1.0f, zoomInScale, 1, 0.0f, 1, 0.0f);
                    // The duration covers frame plus transition plus half a second, in
                    // milliseconds. For example, 3 + 1 + 0.5 gives 4500 ms.
                    activity.zoomInAnimation.setDuration((long) ((activity.frameDuration + activity.transitionDuration + 0.5f) * 1000.0f));
                    Objects.toString(arrayList);
                    // The animation starts only when arg matches a collected position. The
                    // listener is attached afterwards, to the same animation object.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arg == ((Integer) arrayList.get(i)).intValue()) {
                            activity.previewView.startAnimation(activity.zoomInAnimation);
                        }
                    }
                    activity.zoomInAnimation.setAnimationListener(new ZoomAnimationListener(activity, 0));
                } else if (currentType == 2) {
                    activity.zoomControl.setZoomValue(activity.zoomValue);
                    activity.zoomControl.setZoomChecked(activity.zoomChecked);
                    activity.zoomControl.setCurrZoomType(activity.zoomType);
                    float zoomOutScale = activity.zoomValue;
                    activity.zoomOutAnimation = new ScaleAnimation(zoomOutScale, 1.0f, zoomOutScale, 1.0f, 1, 0.0f, 1, 0.0f);
                    activity.zoomOutAnimation.setDuration((long) ((activity.frameDuration + activity.transitionDuration + 0.5f) * 1000.0f));
                    Objects.toString(arrayList);
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arg == ((Integer) arrayList.get(i)).intValue()) {
                            activity.previewView.startAnimation(activity.zoomOutAnimation);
                        }
                    }
                    activity.zoomOutAnimation.setAnimationListener(new ZoomAnimationListener(activity, 1));
                } else if (currentType != 3) {
                    // Type 4 builds both animations with the half-second padding and alternates
                    // between them.
                    if (currentType == 4) {
                        activity.zoomControl.setZoomValue(activity.zoomValue);
                        activity.zoomControl.setZoomChecked(activity.zoomChecked);
                        activity.zoomControl.setCurrZoomType(activity.zoomType);
                        float zoomOutScale = activity.zoomValue;
                        activity.zoomOutAnimation = new ScaleAnimation(zoomOutScale, 1.0f, zoomOutScale, 1.0f, 1, 0.0f, 1, 0.0f);
                        activity.zoomOutAnimation.setDuration((long) ((activity.frameDuration + activity.transitionDuration + 0.5f) * 1000.0f));
                        float zoomInScale = activity.zoomValue;
                        activity.zoomInAnimation = new ScaleAnimation(1.0f, zoomInScale, 1.0f, zoomInScale, 1, 0.0f, 1, 0.0f);
                        activity.zoomInAnimation.setDuration((long) ((activity.frameDuration + activity.transitionDuration + 0.5f) * 1000.0f));
                        // Alternate between zooming out and in at successive positions
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Fill-after keeps the view at the zoomed-in scale once that animation
                            // ends.
                            activity.zoomInAnimation.setFillAfter(true);
                            if (arg == ((Integer) arrayList.get(i)).intValue()) {
                                // Even indexes zoom out and odd indexes zoom in. With [1, 22, 44],
                                // positions 1 and 44 zoom out and 22 zooms in.
                                if (i % 2 == 0) {
                                    activity.previewView.startAnimation(activity.zoomOutAnimation);
                                } else {
                                    activity.previewView.startAnimation(activity.zoomInAnimation);
                                }
                            }
                        }
                    } else {
                        // Any other zoom type, such as 0, leaves the preview unanimated.
                        activity.getClass();
                    }
                } else {
                    // Type 3 builds both animations without the extra half second, so 3 + 1 gives
                    // 4000 ms, but only ever starts the zoom-in.
                    activity.zoomControl.setZoomValue(activity.zoomValue);
                    activity.zoomControl.setZoomChecked(activity.zoomChecked);
                    activity.zoomControl.setCurrZoomType(activity.zoomType);
                    float zoomInScale = activity.zoomValue;
                    activity.zoomInAnimation = new ScaleAnimation(1.0f, zoomInScale, 1.0f, zoomInScale, 1, 0.0f, 1, 0.0f);
                    activity.zoomInAnimation.setDuration((long) ((activity.frameDuration + activity.transitionDuration) * 1000.0f));
                    float zoomOutScale = activity.zoomValue;
                    activity.zoomOutAnimation = new ScaleAnimation(zoomOutScale, 1.0f, zoomOutScale, 1.0f, 1, 0.0f, 1, 0.0f);
                    activity.zoomOutAnimation.setDuration((long) ((activity.frameDuration + activity.transitionDuration) * 1000.0f));
                    Objects.toString(arrayList);
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arg == ((Integer) arrayList.get(i)).intValue()) {
                            activity.previewView.startAnimation(activity.zoomInAnimation);
                        }
                    }
                    activity.zoomInAnimation.setAnimationListener(new ZoomAnimationListener(activity, 2));
                }
        }
    }

    /**
     * Sets the same four fields as the first general constructor, with payload and target swapped
     * in parameter position.
     */
    public CallbackRunnable(Object payload, Object target, int arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes kind 9 and gravity 48, anchoring the tooltip on the tab layout.
     */
    public CallbackRunnable(AccessibilityFragment fragment, TabLayout tabLayout) {
        this.kind = 9;
        this.target = fragment;
        this.payload = tabLayout;
        this.arg = 48;
    }

    /**
     * Fixes kind 4 and gravity 3, anchoring the tooltip on the image view.
     */
    public CallbackRunnable(PremiumFlow flow, ImageView imageView) {
        this.kind = 4;
        this.target = flow;
        this.payload = imageView;
        this.arg = 3;
    }

    /**
     * Kind 10 has no case of its own, so run() takes the default branch. There the list is filled
     * and position is compared against it.
     */
    public CallbackRunnable(ErrorListener errorListener, ArrayList arrayList, int position) {
        this.kind = 10;
        this.target = errorListener;
        this.payload = arrayList;
        this.arg = position;
    }
}

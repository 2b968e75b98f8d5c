/*
 * Fragment whose zoom buttons and seek bar resize the currently handled sticker of the
 * ObCShapeStickerView supplied by listener. A seek-bar move scales the sticker about its midpoint
 * by 1.1 if progress rose and by 0.9 otherwise. Pressing a button applies one step at once and
 * posts a DelayedAction after 200 ms; releasing or cancelling the press removes that action and
 * logs an adjustment event through onStopTrackingTouch. listener must be set before any scaling
 * happens.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.material.button.MaterialButton;
import androidx.core.content.ContextCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

public class ZoomControlFragment2 extends androidx.fragment.app.Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    public MaterialButton zoomInButton;
    public MaterialButton zoomOutButton;
    public SeekBar seekBar;

    /**
     * Supplies the sticker view to act on; while it is null, seek-bar moves and button steps
     * change nothing.
     */
    public CropActionListener listener;

    /**
     * The last seek-bar progress seen, compared with each new value to pick the scale direction.
     * It starts at 15, the bar's initial position.
     */
    public int progress = (int) 15.0F;
    public final int repeatDelay = 200;
    /**
     * lastAction uses 1 for the zoom-in button, 0 for the zoom-out button and -1 for none pending.
     */
    public final int zoomInAction = 1;
    public int lastAction = -1;

    public Handler handler;

    /**
     * Created on the first press and reused afterwards, so removeCallbacks on release finds the
     * same instance that was posted.
     */
    public DelayedAction repeatRunnable;

    public ZoomControlFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ob_cs_zoom_ui_control_fragment, container, false);
        zoomInButton = rootView.findViewById(R.id.btnZoomIn);
        zoomOutButton = rootView.findViewById(R.id.btnZoomOut);
        seekBar = rootView.findViewById(R.id.sbControl);
        seekBar.setProgress((int)15.0F);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (zoomInButton != null) {
            // The buttons use touch listeners rather than click listeners so that press and
            // release can start and stop the repeat.
            zoomInButton.setOnTouchListener(this);
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(this);
        }

        // The seek-bar listener and thumb drawable are set only while the activity is valid;
        // otherwise the bar stays inert.
        if (ActivityUtils.isActivityValid(getActivity())) {
            if (seekBar != null) {
                seekBar.setOnSeekBarChangeListener(this);
                seekBar.setThumb(ContextCompat.getDrawable(getActivity(), R.drawable.ob_cs_ic_bkg_op_thumb));
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            int currentProgress = seekBar.getProgress();
            Log.println(Log.INFO, "ZoomFragment", " Progress : " + currentProgress);

            boolean zoomIn = false;
            // The threshold of 15 does not change the outcome. In both branches progress is stored
            // and zoomIn is set only when the value rose: 15 to 20 scales by 1.1, 20 to 18 by 0.9,
            // and an unchanged value also shrinks.
            if (currentProgress > (int)15.0F) {
                if (currentProgress <= this.progress) {
                    this.progress = currentProgress;
                } else {
                    this.progress = currentProgress;
                    zoomIn = true;
                }
            } else {
                if (currentProgress <= this.progress) {
                    this.progress = currentProgress;
                } else {
                    this.progress = currentProgress;
                    zoomIn = true;
                }
            }

            ObCShapeStickerView targetSticker = listener.getShapeStickerView();
            if (targetSticker != null) {
                // handlingSticker is refreshed before it is read. A locked view or no handled
                // sticker leaves everything unchanged.
                targetSticker.updateHandlingSticker();
                if (!targetSticker.isLocked()) {
                    Sticker stickerData = targetSticker.handlingSticker;
                    if (stickerData != null) {
                        Matrix matrix = targetSticker.moveMatrix;
                        // moveMatrix is reset from the sticker's own matrix so each step scales
                        // from its current state.
                        matrix.set(stickerData.matrix);

                        if (zoomIn) {
                            PointF center = targetSticker.midPoint;
                            matrix.postScale(1.1F, 1.1F, center.x, center.y);
                        } else {
                            PointF center = targetSticker.midPoint;
                            matrix.postScale(0.9F, 0.9F, center.x, center.y);
                        }

                        targetSticker.handlingSticker.applyMatrix(matrix);
                        // Marking the view modified and invalidating it records the change and
                        // triggers a redraw.
                        targetSticker.modified = true;
                        targetSticker.invalidate();
                    }
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Not needed
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Every path logs the same event. Only a pending button action (lastAction 0 or 1) is
        // reset; otherwise lastAction keeps its value.
        if (lastAction == zoomInAction) {
            Logger3.log("ObCShape", "cropshape_menu_adjustment_size");
            lastAction = -1;
        } else if (lastAction == 0) {
            Logger3.log("ObCShape", "cropshape_menu_adjustment_size");
            lastAction = -1;
        } else {
            Logger3.log("ObCShape", "cropshape_menu_adjustment_size");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The button id decides the direction: zoom-out shrinks by 1% at once, while
                // zoom-in calls the view's own zoomIn.
                if (view.getId() == R.id.btnZoomOut) {
                    lastAction = 0;
                    shrinkSticker();
                } else if (view.getId() == R.id.btnZoomIn) {
                    lastAction = zoomInAction;
                    zoomInSticker();
                }

                // Pressed state is set by hand because returning true consumes the touch before
                // the button's own handling.
                view.setPressed(true);

                if (handler == null) {
                    handler = new Handler();
                }

                Handler concreteHandler = handler;
                if (repeatRunnable == null) {
                    repeatRunnable = new DelayedAction(this, 9);
                }

                // The first repeat fires 200 ms after touch-down unless ACTION_UP or ACTION_CANCEL
                // removes it first.
                concreteHandler.postDelayed(repeatRunnable, repeatDelay);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release reports the end of the adjustment through onStopTrackingTouch only while
                // attached, and that call is what clears lastAction.
                if (ActivityUtils.isActivityValid(getActivity()) && isAdded() && seekBar != null) {
                    onStopTrackingTouch(seekBar);
                }

                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }

                view.setPressed(false);
                break;
        }

        return true;
    }

    public final void shrinkSticker() {
        if (ActivityUtils.isActivityValid(getActivity()) && isAdded() && listener != null) {
            ObCShapeStickerView targetSticker = listener.getShapeStickerView();

            if (targetSticker != null) {
                targetSticker.updateHandlingSticker();

                if (!targetSticker.isLocked()) {
                    Sticker stickerData = targetSticker.handlingSticker;
                    if (stickerData != null) {
                        Matrix matrix = targetSticker.moveMatrix;
                        matrix.set(stickerData.matrix);
                        // 0.99 shrinks the sticker by 1% per call, a finer step than the seek
                        // bar's 0.9.
                        float scaleFactor = 0.99F;
                        PointF center = targetSticker.midPoint;
                        matrix.postScale(scaleFactor, scaleFactor, center.x, center.y);
                        targetSticker.handlingSticker.applyMatrix(matrix);
                        targetSticker.modified = true;
                        targetSticker.invalidate();
                    }
                }
            }
        }
    }

    public final void zoomInSticker() {
        if (ActivityUtils.isActivityValid(getActivity()) && isAdded() && listener != null) {
            ObCShapeStickerView targetSticker = listener.getShapeStickerView();

            if (targetSticker != null) {
                // Zoom-in leaves the scaling to the view, unlike shrinkSticker, which builds the
                // matrix here.
                targetSticker.zoomIn();
            }
        }
    }

    @Override
    public void onClick(View clickedView) {
        // Only btnCancel is handled. It pops this fragment manager's back stack when it has
        // entries, and otherwise just logs the child manager's count.
        if (clickedView.getId() == R.id.btnCancel) {
            try {
                androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    Log.println(Log.INFO, "ZoomFragment", "Remove Fragment : " + fragmentManager.popBackStackImmediate());
                } else {
                    Log.println(Log.INFO, "ZoomFragment", "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views are dropped on destroy so the fragment keeps no references to them afterwards.
        if (seekBar != null) {
            seekBar = null;
        }
        if (zoomInButton != null) {
            zoomInButton = null;
        }
        if (zoomOutButton != null) {
            zoomOutButton = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.println(Log.INFO, "ZoomFragment", "VISIBLE");
            try {
                // Becoming visible moves the bar to 360 and copies back the value the bar actually
                // holds, which SeekBar clamps to its max, so the next drag compares against it.
                seekBar.setProgress(360);
                this.progress = seekBar.getProgress();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            Log.println(Log.INFO, "ZoomFragment", "HIDE");
        }
    }
}

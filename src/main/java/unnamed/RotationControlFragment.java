/*
 * Rotates the handled sticker of the listener's ObCShapeStickerView in two ways. Dragging the seek
 * bar sets an absolute angle, while pressing a button applies a 0.1-degree step. Progress 360 is
 * the centre and means 0 degrees, and the label shows (progress - 360) / 2. pendingDirection
 * records the pressed button (0 anticlockwise, 1 clockwise, -1 none) until release, when
 * onStopTrackingTouch logs and clears it. listener is never assigned here, so nothing rotates
 * until other code sets it.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import androidx.core.content.ContextCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

/**
 * Rotates the picture of the shape-crop screen (the listener's preview), either from
 * a seek bar or from two press-and-hold buttons.
 */
public class RotationControlFragment extends Fragment
    implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
  /**
   * Value stored in pendingDirection for the clockwise button; the anticlockwise button stores 0.
   */
  public final int clockWiseDirection = 1;
  /**
   * Milliseconds between a press and repeatRunnable running.
   */
  public final int repeatDelayMs = 200;
  public MaterialButton antiClockWiseButton;
  public MaterialButton clockWiseButton;
  /**
   * Supplies the sticker view; while it is null, seek-bar and button rotation both do nothing.
   */
  public CropActionListener listener;

  /**
   * Created lazily on the first press, so it binds to the Looper of the thread handling touches.
   */
  public Handler handler;
  /**
   * -1 means no button is held.
   */
  public int pendingDirection = -1;
  /**
   * Created once and reused, so removeCallbacks on release cancels the same instance that was
   * posted.
   */
  public DelayedAction repeatRunnable;
  public SeekBar rotateSeekBar;
  public TextView valueText;

  /**
   * Only btnCancel reacts: it pops the back stack at once when there are entries, and otherwise
   * only logs the child manager's count.
   */
  @Override
  public final void onClick(View view) {
    if (view.getId() == R.id.btnCancel) {
      try {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
          Log.println(Log.INFO, "RotationFragment", "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
        } else {
          Log.println(Log.INFO, "RotationFragment", "Remove Fragment : " + fragmentManager.popBackStackImmediate());
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
  }

  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without attaching, since the fragment manager adds the returned view itself.
    View inflate = inflater.inflate(R.layout.ob_cs_rotate_ui_control_fragment, container, false);
    try {
      antiClockWiseButton = inflate.findViewById(R.id.btnAntiClockWiseRotate);

      clockWiseButton = inflate.findViewById(R.id.btnClockWiseRotate);

      valueText = inflate.findViewById(R.id.txtValue);

      rotateSeekBar = (SeekBar) inflate.findViewById(R.id.uiControl);

      if (rotateSeekBar != null) {
        // 180 * 2 = 360 puts the thumb at the centre, which the angle mapping reads as 0 degrees.
        rotateSeekBar.setProgress(180 * 2);
      }

    } catch (Throwable th) {
      th.printStackTrace();
    }
    return inflate;
  }

  public final void onDestroy() {
    super.onDestroy();
    if (rotateSeekBar != null) {
      rotateSeekBar = null;
    }
    if (clockWiseButton != null) {
      clockWiseButton = null;
    }

    if (antiClockWiseButton != null) {
      antiClockWiseButton = null;
    }
  }

  /**
   * Only user drags (z true) rotate the sticker, so calls to setProgress elsewhere in this class
   * leave it unchanged.
   */
  public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    if (z && listener != null) {
      // Progress is halved and rounded to whole degrees; progress 450 gives 225.
      float round = (float) Math.round(((float) seekBar.getProgress()) / 2.0f);
      // Map the seek bar value to a target angle between -180 and 180
      float f = 180.0f;
      // For rounded values 1 to 359 the target is the value minus 180, so 225 gives 45 and 90
      // gives -90. A value of 0 gives -180, 360 keeps 180, and 180 or anything out of range gives
      // 0.
      if (round >= 181.0f && round <= 359.0f) {
        f = Math.abs(180.0f - round);
      } else if (round >= 1.0f && round <= 179.0f) {
        f = 0.0f - (180.0f - round);
      } else if (round == 0.0f) {
        f = -180.0f;
      } else if (round != 360.0f) {
        f = 0.0f;
      }
      ObCShapeStickerView stickerView = listener.getShapeStickerView();
      if (stickerView != null) {
        // The handled sticker is refreshed before it is read; a locked view or a missing sticker
        // skips the rotation but still updates the label.
        stickerView.updateHandlingSticker();
        if (!stickerView.isLocked()) {
          Sticker sticker = stickerView.handlingSticker;
          if (sticker != null) {
            Matrix moveMatrix = stickerView.moveMatrix;
            // The sticker's matrix is copied into the view's shared moveMatrix, rotated there, and
            // written back through setMatrix.
            moveMatrix.set(sticker.matrix);
            Sticker currentSticker = stickerView.handlingSticker;
            // Rotating by the difference lands the sticker on the target whatever its current
            // angle; at 30 degrees with a target of 45 it turns 15 about midPoint.
            float delta = f - currentSticker.getMatrixAngle(currentSticker.matrix);
            PointF midPoint = stickerView.midPoint;
            moveMatrix.postRotate(delta, midPoint.x, midPoint.y);
            stickerView.handlingSticker.setMatrix(moveMatrix);
            // Marking the view modified and invalidating it makes the new matrix show on the next
            // draw.
            stickerView.modified = true;
            stickerView.invalidate();
          }
        }
      }
      if (valueText != null) {
        valueText.setText(String.valueOf((seekBar.getProgress() - 180 * 2) / 2));
      }
    }
  }

  public final void onStartTrackingTouch(SeekBar seekBar) {}

  /**
   * Called by the seek bar and by onTouch on release, and logs the same event in every case.
   * pendingDirection goes back to -1 only when it was 0 or 1.
   */
  public final void onStopTrackingTouch(SeekBar seekBar) {
    int direction = pendingDirection;
    if (direction == clockWiseDirection) {
      Logger3.log("ObCShape", "cropshape_menu_adjustment_rotate");
      pendingDirection = -1;
    } else if (direction == 0) {
      Logger3.log("ObCShape", "cropshape_menu_adjustment_rotate");
      pendingDirection = -1;
    } else {
      Logger3.log("ObCShape", "cropshape_menu_adjustment_rotate");
    }
  }

  public final boolean onTouch(View view, MotionEvent motionEvent) {
    int action = motionEvent.getAction();
    // ACTION_DOWN chooses the direction from the view id, applies one step at once and schedules
    // repeatRunnable.
    if (action == 0) {
      if (view.getId() == R.id.btnAntiClockWiseRotate) {
        pendingDirection = 0;
        rotateAntiClockWise();
      } else {
        if (view.getId() == R.id.btnClockWiseRotate) {
          pendingDirection = clockWiseDirection;
          rotateClockWise();
        }
      }
      // The pressed state is set by hand because returning true below keeps the button's own touch
      // handling from running.
      view.setPressed(true);
      if (handler == null) {
        handler = new Handler();
      }

      Handler currentHandler = handler;
      if (repeatRunnable == null) {
        repeatRunnable = new DelayedAction(this, 8);
      }

      currentHandler.postDelayed(repeatRunnable, (long) repeatDelayMs);
    } else if (action == 1 || action == 3) {
      // The stop event is logged only while the activity is valid, the fragment is added and the
      // seek bar exists.
      if (ActivityUtils.isActivityValid(getActivity()) && isAdded()) {
        SeekBar seekBar = rotateSeekBar;
        if (seekBar != null) {
          onStopTrackingTouch(seekBar);
        }
      }
      Handler activeHandler = handler;
      if (activeHandler != null && repeatRunnable != null) {
        // Removing the callback stops any step still pending from this press.
        activeHandler.removeCallbacks(repeatRunnable);
      }
      view.setPressed(false);
    }
    // Every action is consumed, so the buttons never produce their own click events.
    return true;
  }

  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    View antiClockWiseView = antiClockWiseButton;
    if (antiClockWiseView != null) {
      antiClockWiseView.setOnTouchListener(this);
    }

    View clockWiseView = clockWiseButton;
    if (clockWiseView != null) {
      clockWiseView.setOnTouchListener(this);
    }

    // The seek bar listener and custom thumb are set only when the activity is valid; the button
    // touch listeners do not depend on it.
    if (ActivityUtils.isActivityValid(getActivity())) {
      SeekBar seekBar = rotateSeekBar;
      if (seekBar != null) {
        seekBar.setOnSeekBarChangeListener(this);
        rotateSeekBar.setThumb(
            ContextCompat.getDrawable(getActivity(), R.drawable.ob_cs_ic_bkg_op_thumb));
      }
    }

    if (valueText != null) {
      // The label starts at 0 to match the centred progress.
      valueText.setText(String.valueOf(0));
    }
  }

  /**
   * Does nothing when the seek bar sits at 0. Button steps never move the seek bar, so this limit
   * and the label follow its last dragged position rather than the sticker's angle. The
   * isValidForRotate flag is only logged and does not stop the -0.1-degree turn.
   */
  public final void rotateAntiClockWise() {
    if (ActivityUtils.isActivityValid(getActivity())
            && isAdded()
            && valueText != null
            && rotateSeekBar != null
            && rotateSeekBar.getProgress() != 0
            && listener != null) {
      TextView defaultTextView = valueText;
      defaultTextView.setText(String.valueOf((rotateSeekBar.getProgress() - 180 * 2) / 2));
      ObCShapeStickerView stickerView = listener.getShapeStickerView();
      if (stickerView != null) {
        stickerView.updateHandlingSticker();
        if (!stickerView.isLocked()) {
          Sticker sticker = stickerView.handlingSticker;
          if (sticker != null) {
            Matrix moveMatrix = stickerView.moveMatrix;
            moveMatrix.set(sticker.matrix);
            Sticker currentSticker = stickerView.handlingSticker;
            float angle = currentSticker.getMatrixAngle(currentSticker.matrix);
            Logger3.debug("StickerView",
                " Angle : " + angle + " ********* " + stickerView.midPoint.x
                    + " ********* " + stickerView.midPoint.y + "isValidForRotate : "
                    + (Math.round(angle) <= 0 && Math.round(angle) >= -180));
            PointF midPoint = stickerView.midPoint;
            moveMatrix.postRotate(-0.1F, midPoint.x, midPoint.y);
            stickerView.handlingSticker.setMatrix(moveMatrix);
            stickerView.modified = true;
            stickerView.invalidate();
          }
        }
      }
    }
  }

  /**
   * Mirror of rotateAntiClockWise: it stops at the seek bar's maximum and turns 0.1 degrees
   * clockwise about midPoint.
   */
  public final void rotateClockWise() {
    if (ActivityUtils.isActivityValid(getActivity())
            && isAdded()
            && valueText != null
            && rotateSeekBar != null
            && rotateSeekBar.getProgress() != rotateSeekBar.getMax()
            && listener != null) {
      TextView defaultTextView = valueText;
      defaultTextView.setText(String.valueOf((rotateSeekBar.getProgress() - 180 * 2) / 2));
      ObCShapeStickerView stickerView = listener.getShapeStickerView();
      if (stickerView != null) {
        stickerView.updateHandlingSticker();
        if (!stickerView.isLocked()) {
          Sticker sticker = stickerView.handlingSticker;
          if (sticker != null) {
            Matrix moveMatrix = stickerView.moveMatrix;
            moveMatrix.set(sticker.matrix);
            Sticker currentSticker = stickerView.handlingSticker;
            float angle = currentSticker.getMatrixAngle(currentSticker.matrix);
            Logger3.debug("StickerView",
                " Angle : " + angle + " ********* " + stickerView.midPoint.x
                    + " ********* " + stickerView.midPoint.y + "isValidForRotate : "
                    + (Math.round(angle) >= 0 && Math.round(angle) <= 180));
            PointF midPoint = stickerView.midPoint;
            moveMatrix.postRotate(0.1F, midPoint.x, midPoint.y);
            stickerView.handlingSticker.setMatrix(moveMatrix);
            stickerView.modified = true;
            stickerView.invalidate();
          }
        }
      }
    }
  }

  /**
   * On becoming visible it recentres the seek bar and resets the label to 0. The sticker keeps its
   * angle because a programmatic setProgress is not a user change, so onProgressChanged ignores
   * it.
   */
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      Log.println(Log.INFO, "RotationFragment", "VISIBLE");
      try {
        if (rotateSeekBar != null) {
          rotateSeekBar.setProgress(180 * 2);
        }
        if (valueText != null) {
          valueText.setText(String.valueOf(0));
        }
      } catch (Throwable th) {
        th.printStackTrace();
      }
    } else {
      Log.println(Log.INFO, "RotationFragment", "HIDE");
    }
  }
}

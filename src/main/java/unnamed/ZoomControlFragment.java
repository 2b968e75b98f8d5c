/*
 * Fragment that turns button touches and seek-bar drags into zoom commands on a PlayerControls
 * instance. Portrait uses a horizontal SeekBar, and landscape a VerticalSeekBar plus a cancel
 * button; the view-handling methods re-check orientation to pick the matching views. onCreateView
 * finds the views, onViewCreated attaches this fragment as listener, and onDestroyView detaches
 * and clears them. The bars start at ArgChecks.currentZoom and are reset to it whenever the
 * fragment becomes visible. This class sets zoomController only to null, so commands go out only
 * after other code assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;

import com.digitalmarketing.slideshowmaker.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

/**
 * Fragment with buttons and a seek bar to control zoom.
 */

public class ZoomControlFragment extends BaseProgressFragment implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public ImageView btnZoomOutView;
    public ImageView btnCancelView;
    public ImageView btnZoomInView;
    public SeekBar uiControlSeekBar;
    public VerticalSeekBar sbControlSeekBar;
    public PlayerControls zoomController;
    /**
     * Last bar position seen, seeded from the current zoom truncated to int; onProgressChanged
     * compares against it to tell direction.
     */
    public int progress = (int) ArgChecks.currentZoom;

    @Override
    public final void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        android.os.Bundle extra = getArguments();
        if (extra != null) {
            extra.getFloat("zoom");
        }
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        android.view.View rootView = layoutInflater.inflate(R.layout.text_zoom_ui_control_fragment, viewGroup, false);
        // Only the current orientation's seek bar is looked up; the others stay null, which the
        // null checks in onDestroyView and resetProgress allow for.
        try {
            btnZoomInView = (ImageView) rootView.findViewById(R.id.btnZoomIn);
            btnZoomOutView = (ImageView) rootView.findViewById(R.id.btnZoomOut);
            if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                uiControlSeekBar = (SeekBar) rootView.findViewById(R.id.uiControl);
                uiControlSeekBar.setProgress((int) ArgChecks.currentZoom);
            } else {
                btnCancelView = (ImageView) rootView.findViewById(R.id.btnCancel);
                sbControlSeekBar = (VerticalSeekBar) rootView.findViewById(R.id.sbControl);
                sbControlSeekBar.setProgress((int) ArgChecks.currentZoom);
            }

        } catch (final Throwable t) {
            t.printStackTrace();
        }

        return rootView;
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both zoom buttons exist in either orientation, so they are wired unconditionally.
        btnZoomInView.setOnTouchListener(this);
        btnZoomOutView.setOnTouchListener(this);
        if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            uiControlSeekBar.setOnSeekBarChangeListener(this);
        } else {
            btnCancelView.setOnClickListener(this);
            sbControlSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into this fragment.
        if (uiControlSeekBar != null) {
            uiControlSeekBar.setOnSeekBarChangeListener(null);
            uiControlSeekBar = null;
        }
        if (sbControlSeekBar != null) {
            sbControlSeekBar.setOnSeekBarChangeListener(null);
            sbControlSeekBar = null;
        }
        if (btnCancelView != null) {
            btnCancelView.setOnClickListener(null);
            btnCancelView = null;
        }
        if (btnZoomInView != null) {
            btnZoomInView.setOnTouchListener(null);
            btnZoomInView = null;
        }
        if (btnZoomOutView != null) {
            btnZoomOutView.setOnTouchListener(null);
            btnZoomOutView = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Programmatic setProgress calls from resetProgress arrive with fromUser false and are not
        // forwarded.
        if (fromUser && zoomController != null) {
            // tells the controller whether the progress went up since the last change
            int progress = -1;
            int adjustValue = seekBar.getProgress();
            if (adjustValue > 15) {
                // Example: stored 20, new 25 keeps -1 and sends true; new 20 or lower sets 0 and
                // sends false, so an equal value counts as not rising.
                if (adjustValue <= this.progress) {
                    progress = 0;
                }
                // Stored before notifying, so the next change compares against this value.
                this.progress = adjustValue;
                zoomController.onZoomProgressChanged((progress != 0));
            } else {
                if (adjustValue <= this.progress) {
                    progress = 0;
                }
                this.progress = adjustValue;
                zoomController.onZoomProgressChanged((progress != 0));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (zoomController != null) {
            // Ending a drag signals completion, like releasing a zoom button in onTouch.
            zoomController.onZoomFinished();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-syncs the bar with the shared current zoom each time the page is shown.
            resetProgress();
        }
    }

    /**
     * Moves the visible bar to the current zoom; any failure, such as getResources on a detached
     * fragment throwing IllegalStateException, is logged.
     */
    public final void resetProgress() {
        try {
            if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
                if (uiControlSeekBar != null) {
                    uiControlSeekBar.setProgress((int) ArgChecks.currentZoom);
                }
            } else {
                if (sbControlSeekBar != null) {
                    sbControlSeekBar.setProgress((int) ArgChecks.currentZoom);
                }
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        PlayerControls zoomController;
        // Every touch event, including down, move and up, runs one zoom step, so holding a button
        // repeats zoomIn or zoomOut for each event delivered.
        switch (view.getId()) {
            case R.id.btnZoomIn:
                zoomController = this.zoomController;
                if (zoomController != null) {
                    zoomController.zoomIn();
                }
                break;
            case R.id.btnZoomOut:
                zoomController = this.zoomController;
                if (zoomController != null) {
                    zoomController.zoomOut();
                }
                break;
        }

        // 1 is MotionEvent.ACTION_UP, so releasing the button finishes the zoom after its last
        // step.
        if (motionEvent.getAction() == 1) {
            zoomController = this.zoomController;
            if (zoomController != null) {
                zoomController.onZoomFinished();
            }
        }

        // Returning true consumes the event, so the view's own touch handling and any click
        // listener do not run.
        return true;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Only the landscape cancel button has this click listener.
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // popBackStackImmediate() is called only when a manager exists and holds back-stack entries.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    childFragmentManager.getBackStackEntryCount();
                }
            } catch (final Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Dropping the controller here and in onDetach stops later events from reaching it.
        super.onDestroy();
        if (zoomController != null) {
            zoomController = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (zoomController != null) {
            zoomController = null;
        }
    }

}

/*
 * Shows one shared value, the static ArgChecks.shadow, on a seek bar and a text label, and reports
 * user changes to a PlayerControls listener. Portrait uses a horizontal SeekBar; landscape uses a
 * VerticalSeekBar plus a cancel button, both under the id sbControl. Views are found in
 * onCreateView, wired in onViewCreated and unwired in onDestroyView, and syncProgress re-reads the
 * shared value. The fragment never writes ArgChecks.shadow after onCreate; it only passes progress
 * to the listener.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public class TextControlFragment extends BaseProgressFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	public PlayerControls listener;
	public SeekBar seekBar;
	public VerticalSeekBar verticalSeekBar;
	public ImageView cancelButton;
	public TextView valueText;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle arguments = this.getArguments();
		// Bundle.getFloat gives 0 when "shadow" is absent; with no arguments at all, the shared
		// value keeps whatever it held before.
		if (arguments != null) {
			ArgChecks.shadow = arguments.getFloat("shadow");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		View view = inflater.inflate(R.layout.text_control_fragment, container, false);
		try {
			this.valueText = view.findViewById(R.id.txtValue);
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				this.seekBar = view.findViewById(R.id.sbControl);
				// The float is truncated toward zero for display, so 12.7 shows as 12.
				this.seekBar.setProgress((int) ArgChecks.shadow);
			} else {
				this.cancelButton = view.findViewById(R.id.btnCancel);
				this.verticalSeekBar = view.findViewById(R.id.sbControl);
				this.verticalSeekBar.setProgress((int) ArgChecks.shadow);
			}

			this.valueText.setText(String.valueOf((int) ArgChecks.shadow));
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.listener != null) {
			this.listener = null;
		}

	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if (this.seekBar != null) {
			this.seekBar.setOnSeekBarChangeListener(null);
			this.seekBar = null;
		}

		if (this.verticalSeekBar != null) {
			this.verticalSeekBar.setOnSeekBarChangeListener(null);
			this.verticalSeekBar = null;
		}

		if (this.cancelButton != null) {
			this.cancelButton.setOnClickListener(null);
			this.cancelButton = null;
		}

		if (this.valueText != null) {
			this.valueText = null;
		}

	}

	@Override
	public final void onDetach() {
		super.onDetach();
		if (this.listener != null) {
			this.listener = null;
		}

	}

	/**
	 * Both bars route here; the label shows the bar's progress, and the listener gets the same
	 * int.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		this.valueText.setText(String.valueOf(seekBar.getProgress()));
		if (this.listener != null) {
			this.listener.onProgressChanged(seekBar.getProgress());
		}

	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		if (this.listener != null) {
			this.listener.onStopTracking();
		}

	}

	@Override
	public final void onClick(View view) {
		// Pops the back stack of the manager holding this fragment only when it has entries;
		// otherwise the click leaves navigation as it is.
		if (view.getId() == R.id.btnCancel) {
			try {
				androidx.fragment.app.FragmentManager fragmentManager = this.getFragmentManager();
				if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
					fragmentManager.popBackStackImmediate();
				} else {
					this.getChildFragmentManager().getBackStackEntryCount();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Relies on onCreateView having found the views for the same orientation; a bar or button
		// missing here throws NullPointerException.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.seekBar.setOnSeekBarChangeListener(this);
		} else {
			this.cancelButton.setOnClickListener(this);
			this.verticalSeekBar.setOnSeekBarChangeListener(this);
		}

	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Re-reads the shared value each time the page becomes visible.
		if (isVisibleToUser) {
			this.syncProgress();
		}

	}

	/**
	 * The null checks let this run before the view exists; a null valueText then throws inside the
	 * try and is only printed.
	 */
	public final void syncProgress() {
		try {
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (this.seekBar != null) {
					this.seekBar.setProgress((int) ArgChecks.shadow);
				}
			} else if (this.verticalSeekBar != null) {
				this.verticalSeekBar.setProgress((int) ArgChecks.shadow);
			}

			this.valueText.setText(String.valueOf((int) ArgChecks.shadow));
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}

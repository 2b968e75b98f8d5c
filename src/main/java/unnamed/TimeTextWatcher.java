package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches one of the three fields (kind 0 hours, 1 minutes, 2 seconds) of the split screen's
 * "split at" time dialog: once the typed time is valid again, the fields' errors are cleared.
 */
public final class TimeTextWatcher implements TextWatcher {
    public final SplitAudioFragment fragment;
    public final EditText hours;
    public final EditText minutes;
    public final EditText seconds;
    public final int kind;

    public TimeTextWatcher(SplitAudioFragment fragment, EditText hours, EditText minutes, EditText seconds, int kind) {
        this.fragment = fragment;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SplitAudioFragment.clearTimeErrors(fragment, hours, minutes, seconds);
    }
}

/*
 * Bottom sheet for entering a start and an end time as hours, minutes and seconds. onCreateDialog
 * inflates the layout and wires the OK and back buttons. It fills the six fields from the
 * START_TIME, END_TIME and END_DURATION millisecond arguments and makes the sheet non-hideable.
 * submitTime rebuilds two h:m:s strings from the fields, converts them to milliseconds, and checks
 * them against the song duration. It then passes them to timeListener.onProgress and dismisses the
 * sheet. timeListener must be set before OK does anything.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;

public class TimeAdjustDialog extends ProgressBottomSheet implements View.OnClickListener {
    /**
     * When null, submitTime returns at once, with no message and no dismissal.
     */
    public ProgressLogger timeListener;
    /**
     * Read from END_DURATION in onCreateDialog; submitTime uses it as the upper bound for both
     * times.
     */
    public long songDuration;
    public EditText startMinuteEdit;
    public EditText startSecondEdit;
    public EditText endMinuteEdit;
    public EditText endSecondEdit;
    public EditText startHoursEdit;
    public EditText endHoursEdit;
    public Button okButton;
    public ImageView backButton;

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds2.btnOk) {
            Logger3.log();
            submitTime();
        } else if (viewId == ViewIds2.back) {
            Logger3.log();
            // Dismisses only while the activity is valid and the fragment is attached.
            // dismissAllowingStateLoss does not throw if the state has already been saved.
            if (ActivityUtils.isValidContext(activity) && isAdded()) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View timeAdjustmentView = View.inflate(getContext(), LayoutIds3.obaudiopicker_layout_adjustment_time, null);
        dialog.setContentView(timeAdjustmentView);

        startMinuteEdit = timeAdjustmentView.findViewById(ViewIds2.editStartMinute);
        startSecondEdit = timeAdjustmentView.findViewById(ViewIds2.editStartSecond);
        endMinuteEdit = timeAdjustmentView.findViewById(ViewIds2.editEndMinute);
        endSecondEdit = timeAdjustmentView.findViewById(ViewIds2.editEndSecond);
        startHoursEdit = timeAdjustmentView.findViewById(ViewIds2.editStartHours);
        endHoursEdit = timeAdjustmentView.findViewById(ViewIds2.editEndHours);
        okButton = timeAdjustmentView.findViewById(ViewIds2.btnOk);
        backButton = timeAdjustmentView.findViewById(ViewIds2.back);

        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Without arguments, or outside a valid attached state, the fields keep their layout
        // defaults and songDuration stays 0.
        if (getArguments() != null && ActivityUtils.isValidContext(activity) && isAdded()) {
            long startTime = getArguments().getLong("START_TIME");
            Logger3.log();

            songDuration = getArguments().getLong("END_DURATION");
            Logger3.log();

            // Milliseconds become whole seconds, then split. Example: 3,725,000 ms gives 3725 s,
            // so hour 1, minute 62 % 60 = 2, and second 5.
            startTime /= 1000;
            // Hours are not wrapped, so a time of 90,000 s shows 25 hours.
            int startHour = (int) (startTime / 3600);
            int startMinutes = (int) ((startTime / 60) % 60);
            int startSeconds = (int) (startTime % 60);
            Logger3.log();

            startHoursEdit.setText(String.format(getString(StringIds.obaudiopicker_format_time), startHour));
            startMinuteEdit.setText(String.format(getString(StringIds.obaudiopicker_format_time), startMinutes));
            startSecondEdit.setText(String.format(getString(StringIds.obaudiopicker_format_time), startSeconds));


            long endTime = getArguments().getLong("END_TIME");
            Logger3.log();
            // Same split as the start time; fractions of a second are dropped by the integer
            // division.
            endTime /= 1000;
            int endHour = (int) (endTime / 3600);
            int endMinutes = (int) ((endTime / 60) % 60);
            int endSeconds = (int) (endTime % 60);
            endHoursEdit.setText(String.format(getString(StringIds.obaudiopicker_format_time), endHour));
            endMinuteEdit.setText(String.format(getString(StringIds.obaudiopicker_format_time), endMinutes));
            endSecondEdit.setText(String.format(getString(StringIds.obaudiopicker_format_time), endSeconds));
            Logger3.log();
        }

        // The dialog keeps its behavior in a private field; make the sheet non-hideable
        try {
            Logger3.log();
            // getDeclaredField searches only the exact runtime class. If the dialog is a subclass,
            // the lookup throws NoSuchFieldException and the sheet stays hideable.
            Field behaviorField = dialog.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior behavior = (BottomSheetBehavior) behaviorField.get(dialog);
            behavior.setHideable(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Pressing the keyboard action on the last field is handled by this listener, created with
        // kind 2.
        endSecondEdit.setOnEditorActionListener(new EditorActionListener2(this, 2));
        return dialog;
    }

    @Override
    public final void onDismiss(final DialogInterface di) {
        // Adds nothing beyond the default dismiss handling.
        super.onDismiss(di);
    }

    public final void submitTime() {
        if (timeListener == null)
            return;
        String startHour = startHoursEdit.getText().toString();
        String startMin = startMinuteEdit.getText().toString();
        String startSec = startSecondEdit.getText().toString();
        // Example: fields 0, 1 and 30 give the string "0:1:30", which toMillis converts. The
        // result is then compared with other millisecond values.
        String startTimeStr = String.valueOf(new StringBuilder().append(startHour).append(":").append(startMin).append(":").append(startSec));
        Logger3.log();
        long startTime = PermissionHelper.toMillis(startTimeStr);
        String endHour = endHoursEdit.getText().toString();
        String endMin = endMinuteEdit.getText().toString();
        String endSec = endSecondEdit.getText().toString();
        String endTimeStr = String.valueOf(new StringBuilder().append(endHour).append(":").append(endMin).append(":").append(endSec));
        long endTime = PermissionHelper.toMillis(endTimeStr);
        Logger3.log();
        long songDuration = this.songDuration;
        if (ActivityUtils.isValidContext(activity) && isAdded()) {
            Logger3.log();
            String songDur = PermissionHelper.formatTime(songDuration);
            // Equal start and end are rejected first, with the same message used below for a
            // reversed range.
            if (endTime - startTime == 0) {
                Logger3.log();
                Toast.makeText(activity, getString(StringIds.obaudiopicker_err_time_enter), Toast.LENGTH_LONG).show();
                return;
            }
            // Either time past the song length is rejected, and the message shows the formatted
            // duration.
            if (endTime > songDuration || startTime > songDuration) {
                Toast.makeText(activity, String.format(getString(StringIds.obaudiopicker_err_time_end_song_duration), songDur), Toast.LENGTH_SHORT).show();
                return;
            }
            // Example: duration 180000, start 30000 and end 20000 pass the two checks above but
            // are rejected here.
            if (endTime < startTime) {
                Toast.makeText(activity, getString(StringIds.obaudiopicker_err_time_enter), Toast.LENGTH_LONG).show();
                return;
            }
        }
        Logger3.log();
        timeListener.onProgress(startTime, endTime);
        if (ActivityUtils.isValidContext(activity) && isAdded()) {
            // Dismissal comes after the listener has the new range, and only while the fragment is
            // still attached.
            dismissAllowingStateLoss();
        }
    }
}

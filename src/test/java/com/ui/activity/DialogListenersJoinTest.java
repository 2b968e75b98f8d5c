/*
 * Drives each dialog listener by calling its click method directly or by clicking the dialog's
 * view, then checks what the user would see: dialogs dismissed, intents started, clipboard text, a
 * cancelled FFmpeg session with its output removed, and a range handed to a listener. Each test
 * builds its own activity under Robolectric and runs the main looper by hand where dialogs or
 * fragments need posted work.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.DialogActionListener;
import unnamed.DialogClickListener4;
import unnamed.MusicPreviewDialog;
import unnamed.ProgressLogger;
import unnamed.TimeAdjustDialog;

/**
 * First-commit listeners joined where the build had stand-ins: BusinessCardClickListener
 * on the home's welcome and exact-alarm dialogs, DialogActionListener on the music sheet's credit
 * dialog (Copy / OK), DialogClickListener4 on its export dialog's Cancel; TimeAdjustDialog (brought
 * in, nothing opens it) checks the typed range and hands it to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogListenersJoinTest {

    @Test
    public void homeDialogButtons() {
        // Marks the notification question as already asked, so this launch shows the welcome
        // dialog instead.
        AppPreferences.getInstance().editor.putBoolean("is_notification_permission_asked", true).commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, start).setup().get();
        // Runs main-looper work due within 500 ms, which the welcome dialog needs before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(home.welcomeDialog.isShowing());
        home.welcomeDialog.findViewById(R.id.btnHowToUse).performClick();
        assertFalse(home.welcomeDialog.isShowing());
        Intent howTo = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), howTo.getComponent().getClassName());
        assertEquals(20, howTo.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        // With exact alarms not allowed, checkExactAlarmPermission shows its dialog; the setting
        // holds for the rest of this test.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        home.checkExactAlarmPermission();
        assertTrue(home.alarmDialog.isShowing());
        home.alarmDialog.findViewById(R.id.txtViewRE_Yes).performClick();
        assertFalse(home.alarmDialog.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // A second call shows the dialog again, this time to check that the close icon dismisses
        // it.
        home.checkExactAlarmPermission();
        assertTrue(home.alarmDialog.isShowing());
        home.alarmDialog.findViewById(R.id.imageViewRE_close).performClick();
        assertFalse(home.alarmDialog.isShowing());
    }

    @Test
    public void musicSheetCreditAndCancelButtons() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MusicPreviewDialog sheet = new MusicPreviewDialog();
        // The sheet's fields are set by hand, so its listeners run without the sheet ever being
        // shown.
        sheet.activity = activity;
        sheet.clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        sheet.musicPromotedText = "Music promoted by Test Band";
        sheet.activeDialog = new AlertDialog.Builder(activity).setMessage("credits").show();
        // Kind 0 copies the promoted text to the clipboard; kind 1 dismisses the active dialog.
        new DialogActionListener(sheet, 0).onClick(null);
        assertEquals("Music promoted by Test Band", sheet.clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
        new DialogActionListener(sheet, 1).onClick(null);
        assertFalse(sheet.activeDialog.isShowing());

        // Cancel of the export dialog: the running conversion stops and its output is dropped.
        File output = new File(activity.getCacheDir(), "converted.mp3");
        // A real 60-second conversion of a generated tone; -re reads the input at its own rate, so
        // the session is still running when Cancel is pressed.
        sheet.trimTask = FFmpegKit.executeAsync("-y -re -f lavfi -i sine=frequency=440:duration=60 " + output.getPath(), session -> { });
        // Waits up to 10 s (100 × 100 ms) for the output to appear, so the cancel path has a file
        // to delete.
        for (int i = 0; i < 100 && !output.exists(); i++) {
            Thread.sleep(100);
        }
        AlertDialog export = new AlertDialog.Builder(activity).setMessage("exporting").show();
        // Kind 0 with the Negative button is the Cancel path, expected to dismiss the dialog,
        // delete the output and cancel the session.
        new DialogClickListener4(sheet, output.getPath(), 0).onClick(export, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(export.isShowing());
        assertFalse(output.exists());
        FFmpegSession session = sheet.trimTask;
        // Cancellation finishes on FFmpegKit's own thread, so the return code is polled for up to
        // 10 s.
        for (int i = 0; i < 100 && session.returnCode == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(session.returnCode);
        assertTrue(ReturnCode.isCancel(session.returnCode));
    }

    @Test
    public void timeSheetChecksAndReportsTheRange() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimeAdjustDialog sheet = new TimeAdjustDialog();
        Bundle args = new Bundle();
        // Times are milliseconds: the end 3730000 is 1 h 2 min 10 s and the song length 3800000 is
        // 1 h 3 min 20 s.
        args.putLong("START_TIME", 3725000L);
        args.putLong("END_TIME", 3730000L);
        args.putLong("END_DURATION", 3800000L);
        sheet.setArguments(args);
        long[] range = new long[2];
        // Records what OK reports; range[1] stays 0 until a valid range is accepted.
        sheet.timeListener = new ProgressLogger() {
            @Override
            public void onProgress(long start, long end) {
                range[0] = start;
                range[1] = end;
            }

            @Override
            public void log(int i, String a, String b) {
            }
        };
        sheet.show(activity.getSupportFragmentManager(), "time");
        // Runs the fragment transaction so the sheet's views exist and are filled from the
        // arguments.
        shadowOf(Looper.getMainLooper()).idle();
        // 3725 s shows as 1 h 2 min 5 s.
        assertEquals("01", sheet.startHoursEdit.getText().toString());
        assertEquals("02", sheet.startMinuteEdit.getText().toString());
        assertEquals("05", sheet.startSecondEdit.getText().toString());
        // Past the song's length: refused with a toast, the sheet stays.
        sheet.endHoursEdit.setText("02");
        sheet.okButton.performClick();
        assertEquals(0L, range[1]);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        sheet.endHoursEdit.setText("01");
        sheet.okButton.performClick();
        // Lets any work posted by the OK click run before the range is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3725000L, range[0]);
        assertEquals(3730000L, range[1]);
    }
}

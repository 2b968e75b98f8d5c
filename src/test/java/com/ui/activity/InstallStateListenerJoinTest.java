/*
 * Runs a flexible update end to end against Play's FakeAppUpdateManager: the test registers the
 * update helper's listener, feeds the fake the offer, acceptance, download and install steps, and
 * checks the restart offer in the host's content view and the single unregister call. The helper
 * is built and wired by hand rather than through the home screen.
 */
package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUpdateManager2;

/**
 * Home's flexible in-app update (AppUpdateManager2, as NEWBusinessCardMainActivity.onCreate sets it up)
 * with the first-commit InstallStateListener in its installStateListener slot: a finished download
 * offers the restart, the installed state unregisters the listener. Play is its served fake.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallStateListenerJoinTest {

    /**
     * Records each unregister call before passing it on, so the test can see which listener was
     * removed while the fake still drops it.
     */
    static final class RecordingFake extends FakeAppUpdateManager {
        final List<InstallStateUpdatedListener> removed = new ArrayList<>();

        RecordingFake(android.content.Context context) {
            super(context);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            removed.add(listener);
            super.unregisterListener(listener);
        }
    }

    @Test
    public void downloadedOffersRestartAndInstalledUnregisters() {
        // A BaseFragmentActivity with fragment code 1 is the host whose content view is searched
        // for the restart offer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A new helper rather than the shared instance, so the fields set here belong to this test
        // alone.
        AppUpdateManager2 update = new AppUpdateManager2();
        update.activity = host;
        update.downloadedMessage = "Update downloaded successfully.";
        RecordingFake play = new RecordingFake(host);
        update.updateManager = play;
        // Registered by hand, since the home's onCreate, which would do it, is not run here.
        play.registerListener(update.installStateListener);
        play.setUpdateAvailable(72, AppUpdateType.FLEXIBLE);
        AppUpdateInfo info = play.getAppUpdateInfo().getResult();
        update.onFlexibleUpdateInfo(info);
        // Each fake step reports a new install state to the registered listener; the download's
        // completion is what the restart offer waits for.
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = findText(host.findViewById(android.R.id.content), "Update downloaded successfully.");
        assertNotNull("restart offer shown", message);
        TextView restart = findText(host.findViewById(android.R.id.content), "RESTART");
        assertNotNull(restart);
        restart.performClick();
        // The installed state is expected to make the helper unregister its listener.
        play.installCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, play.removed.size());
        assertSame(update.installStateListener, play.removed.get(0));
    }

    static TextView findText(View view, String text) {
        // Matches case-insensitively, so RESTART matches whatever case the button text has, and
        // returns the first hit of a depth-first walk, or null when none is found.
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

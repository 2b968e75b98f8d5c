/*
 * Opens Settings as BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 1 and checks that the
 * stored industry list starts empty. It then opens the industry dialog, ticks row 1 and closes the
 * dialog. Afterwards AppPreferences must hold exactly one entry marked as added, named after that
 * row. The main looper is drained after each step so that the clicks and the dialog's posted work
 * finish before the next check.
 */
package com.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.IndustryPreference;

/**
 * Industry preferences: Settings (BaseFragmentActivity 1, as the home's settings button
 * starts it) lists the industries; a ticked one is stored as the choice the template feed reads
 * ("industry_preference_list").
 */
@RunWith(RobolectricTestRunner.class)
public class IndustryPreferenceTest {

    @Test
    public void tickedIndustryIsStoredForTheFeed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPreferences.getInstance().getIndustryPreferences().isEmpty());

        host.findViewById(R.id.btnIndustryPreference).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's list is measured and laid out by hand at 1080x1920, so
        // findViewByPosition(1) can find a bound row.
        RecyclerView industries = dialog.findViewById(R.id.listAllCategories);
        industries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        industries.layout(0, 0, 1080, 1920);
        industries.getLayoutManager().findViewByPosition(1).performClick(); // "Business & Finance"
        shadowOf(Looper.getMainLooper()).idle();

        // The stored list is read only after btnClose, and the dialog must no longer be showing by
        // then.
        dialog.findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        List<IndustryPreference> stored = AppPreferences.getInstance().getIndustryPreferences();
        List<String> added = new ArrayList<>();
        for (IndustryPreference preference : stored) {
            // Entries whose preferenceAdded is null or false are skipped, so a stored list that
            // holds every industry still yields just the one ticked name.
            if (Boolean.TRUE.equals(preference.getPreferenceAdded())) {
                added.add(preference.getName());
            }
        }
        assertEquals(1, added.size());
        assertEquals("Business & Finance", added.get(0));
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

/** A page of the font picker's how-to screen (ObFontBaseFragmentActivity): its host and its title. */
public class BaseFontFragment extends Fragment {
    public Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            baseActivity = (Activity) context;
        }
    }

    /** The host's toolbar title (only the how-to host has one). */
    public void setToolbarTitle(String title) {
        if (getActivity() instanceof ObFontBaseFragmentActivity) {
            ((ObFontBaseFragmentActivity) getActivity()).setToolbarTitle(title);
        }
    }
}

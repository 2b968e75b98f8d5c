package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * hostActivity is set only when the attach context is an Activity. It is cleared on detach, so it
 * is null outside attach to detach.
 */
public class BaseActivityFragment extends androidx.fragment.app.l {
    public Activity hostActivity;

    @Override // androidx.fragment.app.l
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override // androidx.fragment.app.l
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
            DebugLog.trace();
        }
    }

    @Override // androidx.fragment.app.l
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.l
    public void onDetach() {
        // Cleared before super.onDetach runs.
        this.hostActivity = null;
        super.onDetach();
    }
}

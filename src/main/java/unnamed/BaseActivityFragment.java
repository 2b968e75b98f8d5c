/*
 * Fragment base that keeps a reference to its host Activity between attach and detach.
 * hostActivity is set by onAttach(Context) only when the context is an Activity. It is cleared in
 * onDetach before super runs, so subclasses see null outside that window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class BaseActivityFragment extends androidx.fragment.app.Fragment {
    public Activity hostActivity;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.hostActivity = (Activity) context;
            Logger3.trace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        this.hostActivity = null;
        super.onDetach();
    }
}

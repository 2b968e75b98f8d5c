package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ui.activity.BaseFragmentTutorialVideoActivity;

/**
 * Base of the screen BaseFragmentTutorialVideoActivity hosts (the tutorial video page):
 * baseActivity is that host (null when attached elsewhere or detached), activity the attached
 * activity; the progress dialog is BaseFragment's.
 */
public class BaseFragment4 extends BaseFragment {
    public BaseFragmentTutorialVideoActivity baseActivity;
    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        if (context instanceof BaseFragmentTutorialVideoActivity) {
            this.baseActivity = (BaseFragmentTutorialVideoActivity) context;
        }
    }

    @Override
    public void onDetach() {
        this.baseActivity = null;
        this.activity = null;
        super.onDetach();
    }
}

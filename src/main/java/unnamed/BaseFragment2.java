package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import com.ui.activity.BaseFragmentActivity;

/**
 * Base of the screens hosted by BaseFragmentActivity. baseActivity is the host (null when
 * attached elsewhere or detached); the toolbar helpers act on the host's toolbar.
 */
public class BaseFragment2 extends BaseFragment {
    public BaseFragmentActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseFragmentActivity) {
            this.baseActivity = (BaseFragmentActivity) context;
        }
    }

    @Override
    public void onDetach() {
        this.baseActivity = null;
        super.onDetach();
    }

    public void setToolbarTitle(int titleResId) {
        if (this.baseActivity != null && this.baseActivity.toolbarTitle != null) {
            this.baseActivity.toolbarTitle.setText(titleResId);
        }
    }

    public void setToolbarTitle(String title) {
        if (this.baseActivity != null && this.baseActivity.toolbarTitle != null) {
            this.baseActivity.toolbarTitle.setText(title);
        }
    }

    public void setToolbarTitleBold() {
        if (this.baseActivity != null && this.baseActivity.toolbarTitle != null) {
            this.baseActivity.toolbarTitle.setTypeface(this.baseActivity.toolbarTitle.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * Flat toolbar, for screens with their own tab strip right under it.
     */
    public void removeToolBarElevation() {
        if (this.baseActivity != null) {
            if (this.baseActivity.toolbar != null) {
                this.baseActivity.toolbar.setElevation(0.0f);
            }
            if (this.baseActivity.toolbarLayout != null) {
                this.baseActivity.toolbarLayout.setElevation(0.0f);
            }
        }
    }

    /**
     * Opens another hosted screen: a new BaseFragmentActivity with the given
     * EXTRA_FRAGMENT_SIGNUP value.
     */
    public void openSignupFragment(int screen) {
        if (this.baseActivity != null && isAdded()) {
            Intent intent = new Intent(this.baseActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", screen);
            startActivity(intent);
        }
    }
}

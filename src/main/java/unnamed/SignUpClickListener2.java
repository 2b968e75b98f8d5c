package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * "How to use" button of the first-launch welcome dialog: closes the dialog and opens the
 * how-to-use screen, value 20 of BaseFragmentActivity's EXTRA_FRAGMENT_SIGNUP.
 */
public final class SignUpClickListener2 implements View.OnClickListener {
    public final NEWBusinessCardMainActivity activity;

    public SignUpClickListener2(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialogCompat dialog = this.activity.welcomeDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (ActivityUtils.isContextAlive(this.activity)) {
            Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 20);
            this.activity.startActivity(intent);
        }
    }
}

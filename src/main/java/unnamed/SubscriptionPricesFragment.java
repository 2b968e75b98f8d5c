package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The subscription screen, value 4 of BaseFragmentActivity (every Pro button). It shows the
 * app's purchase screen, PremiumPurchaseFragment, inside the host instead of as a bottom sheet: a
 * dialog fragment added to a container draws in place. The host's arguments go to it ("come_from"
 * defaults to "pro_button"), and activity results reach it through this screen.
 */
public class SubscriptionPricesFragment extends BaseFragment2 {
    public static final String TAG_PURCHASE = PremiumPurchaseFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout host = new FrameLayout(inflater.getContext());
        // Only this screen's own view hierarchy is searched for the child's container.
        host.setId(R.id.layoutFHostFragment);
        return host;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null && getChildFragmentManager().findFragmentByTag(TAG_PURCHASE) == null) {
            Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
            if (!args.containsKey("come_from")) {
                args.putString("come_from", "pro_button");
            }
            PremiumPurchaseFragment purchaseFragment = new PremiumPurchaseFragment();
            purchaseFragment.setArguments(args);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layoutFHostFragment, purchaseFragment, TAG_PURCHASE)
                    .commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment purchaseFragment = getChildFragmentManager().findFragmentByTag(TAG_PURCHASE);
        if (purchaseFragment != null) {
            purchaseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
